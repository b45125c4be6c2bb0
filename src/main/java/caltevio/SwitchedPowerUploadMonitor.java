/*
 * Polls /tmp/ for files accepted by SwitchedPowerFileFilter, queues their names and copies each
 * with ScpHandler to a fixed remote folder, moving each file that was sent into a local store
 * folder. The queue is a Vector guarded by this object's lock; add and alreadyAdded take the same
 * lock as the upload pass, so names added meanwhile wait until a pass ends. A name stays queued
 * until its send succeeds.
 */
package caltevio;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

// Looks for switched power files in /tmp/ and uploads them one by one
public class SwitchedPowerUploadMonitor extends Thread {

  public SwitchedPowerUploadMonitor() {
    System.out.println("FileSender: Creating...");
    filesToSend = new Vector<String>();
  }
  
  public void add(String name) {
    synchronized (this){
      // Exact, case-sensitive match keeps a name from being queued twice, unlike alreadyAdded,
      // which ignores case.
      if (!filesToSend.contains(name)) {
        filesToSend.add(name);
      }
    }
  }
  
  protected boolean alreadyAdded(String file){
    synchronized (this){
      Iterator<String> iter = filesToSend.iterator();
      String vFile = null;
      while (iter.hasNext()) {
        vFile = iter.next();
        System.out.print("comparing "+vFile+" to "+file);
        if (vFile.equalsIgnoreCase(file)) {
          System.out.println(" -> same");
          return true;
        }
        System.out.println(" -> different");
      }
      return false;
    }
  }
  
  protected void quit() {
    running = false;
  }
  
  public void run() {
    boolean fileUploadGood = true, exitLoop = false;
    boolean success = false;
    Iterator<String> iter;
    String zipName;
    // Starts at 3 s; after a pass whose last send failed it doubles per wait, 6, 12, 24, 48 s,
    // then stays at the 60 s cap until a pass ends with a success.
    int sleepTime = 1000;
    Date lastUpload = new Date();

    while (running) {
      while( true ) {
        try {
          if (fileUploadGood){
            sleepTime = 3000;
          } else {
            // Increase sleep time by a factor of two if upload fails
            sleepTime = sleepTime*2 < 60000 ? sleepTime*2 : 60000;
            System.out.println("Sleeping for " + sleepTime);
          }
          Thread.sleep(sleepTime);
          // Rescans /tmp/ only when more than UPLOAD_PERIOD (30 s) has passed since the last scan;
          // between scans the loop just sleeps.
          if ((lastUpload.getTime() + UPLOAD_PERIOD) < (new Date()).getTime()){
            // look for switched power files again
            lastUpload = new Date();
            File[] spFiles = new File("/tmp/").listFiles(new SwitchedPowerFileFilter());                       
            System.out.println("SP files found: "+spFiles.length);
            for (int i=0;i<spFiles.length;i++){
              add( spFiles[i].getName() );
              System.out.println("added SP file for upload: "+spFiles[i].getName());
            }
          }        
        }
        catch( Exception e ) { }

        // Leaves the wait once something is queued, or when quit was called, in which case one
        // more pass over the queue runs before the outer loop ends.
        if( (filesToSend.size() != 0) || !running )
          break;
      }
      
      int count = filesToSend.size();
      System.out.println(new Date()+" Start uploading "+count+" switched power files now");

      // ready to send files one by one...
      synchronized (this){
        iter = filesToSend.iterator();
        uploadFolder = "/home/vlba/metadata/switchedpower/";
        while( (!exitLoop) && iter.hasNext()) {  // send one file at a time.....
          zipName = iter.next();
          // The first path is under the remote uploadFolder, the second under zipFolder, where the
          // scan found the name.
          fileUploadGood = scp.sendFile(uploadFolder+zipName, zipFolder+zipName);
          count--;
          if (fileUploadGood){
            System.out.println(new Date()+" Deleting: "+zipFolder+zipName+" -- "+count+" files left to upload");
            // create the destination folder if not there
            File tmpTarget = new File(storeFolder);
            if (!tmpTarget.exists()){
              System.out.println("Need to create "+storeFolder+"!");
              if (tmpTarget.mkdir()){
                tmpTarget.setWritable(true, false); 
              } else {
                System.out.println("Something failed when trying to create "+storeFolder+"!");
              }
            }
            // move file to local archive
            success = (new File(zipFolder+zipName)).renameTo(new File(storeFolder+zipName));
            if( !success ) {
              System.out.println("Something failed when trying to move "+zipFolder+zipName+"! ("+success+")");
            }
            // remove filename from list
            iter.remove();
          } else {
            System.out.println(new Date()+" Error during upload, do not move "+zipFolder+zipName);
            // may have network issues, pause for a little while
            try {
              // On failure the name stays queued and, after a 5 s pause, the pass goes on with the
              // next file.
              Thread.sleep(5000);
            }
            catch (Exception e) {}
          }
        }
        exitLoop = false;
      }
    }
  }

  ScpHandler scp = new ScpHandler();
  Vector<String> filesToSend;
  boolean running = true;
  protected String zipFolder = "/tmp/";
  protected String storeFolder = "/tmp/rspr.tmp/";
  protected String uploadFolder;
  private static final int UPLOAD_PERIOD = 30000;

}
