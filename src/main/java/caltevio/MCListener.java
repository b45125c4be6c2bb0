/*
 * Receives XML messages from one multicast group, parses each with JAXB and writes it as a small
 * XML file into the current data folder, later zipping that folder for upload. setup must run
 * before start: it opens the socket, builds the marshallers and empties both folders. The receive
 * loop in run and upload, which other threads call, both hold this object's lock while touching
 * the folders and firstRcvdDate, so a folder swap never happens mid-write. In alert mode a
 * datagram is read as nornerix.EVLAMessage with PelraRix as fallback; otherwise it is read as
 * caltevio EVLAMessage and written one file per device.
 */
package caltevio;

import PelraRix.PelraRix;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.LinkedList;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import velriFen.VelriFen;

public class MCListener extends Thread {

  public MCListener(){
    try {
      // Only the first two characters of the local hostname are kept; this prefix starts every
      // file and zip name, and an unresolvable host ends the JVM with status 3.
      antennaName = InetAddress.getLocalHost().getHostName().substring(0, 2);
    }
    catch (UnknownHostException e) {
      System.out.println("Can't get hostname!");
      System.exit(3);
    }
    
    zipper = new Zip();
    
    firstRcvdDate = null;
  }
  
  /**
   * Must be called once before start. d1 becomes the first upload folder and d2 the first data
   * folder; every failure here ends the JVM with its own status code, so run never works with
   * half-built state.
   */
  public void setup(String mcGroup, int port, String d1, String d2, String jaxb) {
    // The context path passed in also selects alert mode, which adds a second PelraRix parser used
    // as a fallback.
    norneRix = jaxb.equalsIgnoreCase("nornerix");
    this.mcGroup = mcGroup;
    currentUploadFolder = d1;
    currentDataFolder = d2;
    System.out.println("MCListener: Creating at port " + port + " for group " + mcGroup);
    try {
      mcSock = new MulticastSocket( port );
    }
    catch( IOException ie ) {
      System.out.println("Some problem: " + ie.getMessage());
      System.exit(4);
    }
    try {
      mcSock.joinGroup( InetAddress.getByName( mcGroup ) );
    }
    catch( IOException ie ) {
      System.out.println("Some problem: " + ie.getMessage());
      System.exit(5);
    }
    if( mcSock == null ) {
      System.out.println("Bad news - no multicast socket after create/join ops!");
      System.exit(6);
    }
    try {
      JAXBContext jc = JAXBContext.newInstance( jaxb );
      marshall = jc.createMarshaller();
    }
    catch( JAXBException je ) {
      System.out.println("Couldn't create XML marshaller!");
      System.exit(7);
    }
    try {
      JAXBContext jc = JAXBContext.newInstance( jaxb );
      unmarshall = jc.createUnmarshaller();
    }
    catch( JAXBException je ) {
      System.out.println("Couldn't create XML unmarshaller!");
      System.exit(8);
    }
    if (norneRix) {
      try {
        // The PelraRix pair is built only in alert mode; in monitor mode marshallX and unmarshallX
        // stay null and run never reaches them.
        JAXBContext jc = JAXBContext.newInstance( "PelraRix" );
        marshallX = jc.createMarshaller();
      }
      catch( JAXBException je ) {
        System.out.println("Couldn't create XML marshaller for PelraRix!");
        System.exit(71);
      }
      try {
        JAXBContext jc = JAXBContext.newInstance( "PelraRix" );
        unmarshallX = jc.createUnmarshaller();
      }
      catch( JAXBException je ) {
        System.out.println("Couldn't create XML unmarshaller for PelraRix!");
        System.exit(81);
      }
    }
    boolean success;
    // Both folders are emptied at start: each entry is deleted in turn, a failed delete (such as a
    // non-empty subfolder) is only reported, and a missing folder is made with mkdir, which does
    // not create parent folders.
    File f = new File(d1);
    if( f.exists() ) {
      String[] files = f.list();
      for( int i = 0; i < files.length; i++ ) {
        success = (new File(d1 + "/" + files[i])).delete();
        if( !success ) {
          System.out.println("Something failed when trying to delete file "+files[i]+ "!");
        }
      }
    }
    else {
      success = f.mkdir();
      if( !success ) {
        System.out.println("Something failed when trying to create " + d1 + "!");
        System.exit(1);
      }
    }
    f = new File(d2);
    if( f.exists() ) {
      String[] files = f.list();
      for( int i = 0; i < files.length; i++ ) {
        success = (new File(d2 + "/" + files[i])).delete();
        if( !success ) {
          System.out.println("Something failed when trying to delete file "+files[i]+ "!");
        }
      }
    }
    else {
      success = f.mkdir();
      if( !success ) {
        System.out.println("Something failed when trying to create " + d2 + "!");
        System.exit(2);
      }
    }
  }

  @Override
  public void run() {
    DatagramPacket pack;
    int msgCount = 0;
    int fileSeq = 1;
    boolean checkPelraRix;
    String basename, stringOut, name;
    StringWriter stringy;
    System.out.println("Waiting for MC now: " + (norneRix ? "NorneRix" : "CalteVio"));
    while( running ) {
      if (!stopped) {
        // A fresh packet spans the whole 4096-byte buffer; a longer datagram is cut to that length
        // before parsing.
        pack = new DatagramPacket( buf, buf.length );
        try {
          mcSock.receive( pack );
        }
        catch( IOException ie ) {
          System.out.println("Some problem: " + ie.getMessage());
          continue;
        }
        // stopRcv may have been called while receive was waiting; that datagram is dropped.
        if (stopped) {
          continue;
        }
        
        // Cleared so the write block below sees only this datagram's result; at most one of the
        // three gets set, since adxX is tried only when adx fails and mdx only outside alert mode.
        adx = null;
        adxX = null;
        mdx = null;
        
        System.out.println("Received: "+pack.getLength()+"bytes");
        System.out.println("RcvdData: "+new String(pack.getData(), 0, pack.getLength()));
        
        if (norneRix) {
          checkPelraRix = false;
          try {
            adx = (nornerix.EVLAMessage) unmarshall.unmarshal( new StringReader( new String( pack.getData(), 0, pack.getLength() ) ) );
          }
          catch( JAXBException je ) {
            // An alert that fails the EVLAMessage schema is retried as PelraRix before being
            // dropped.
            checkPelraRix = true;
          }
          if (checkPelraRix) {
            try {
              adxX = (PelraRix) unmarshallX.unmarshal( new StringReader( new String( pack.getData(), 0, pack.getLength() ) ) );
            }
            catch( JAXBException je ) {
              // String.valueOf turns a null message into "null"; a failure whose message mentions
              // "alerts" is dropped without a log line, any other is logged with the raw data.
              if (!String.valueOf(je.getMessage()).contains("alerts")) {
                System.out.println("\nAlerts Unmarshall failed: "+je.getMessage());
                System.out.println("Data: "+new String(pack.getData(), 0, pack.getLength()));
              }
              continue;
            }
          }
        } else {
          try {
            mdx = (EVLAMessage) unmarshall.unmarshal( new StringReader( new String( pack.getData(), 0, pack.getLength() ) ) );
          }
          catch( JAXBException je ) {
            System.out.println("\nEVLA Msg Unmarshall failed: "+je.getMessage());
            System.out.println("Data: "+new String(pack.getData(), 0, pack.getLength()));
            continue;
          }
        }
      }

      // Held while a message is written, so upload never swaps the folders or clears
      // firstRcvdDate halfway through it.
      synchronized (this) {
        if (mdx != null) { //Monitor message
          System.out.println("EVLA Msg");
          // mdxOut is reused for every device: it carries the incoming location and timestamp and
          // exactly one device, so each monitor file holds a single device.
          mdxOut = new EVLAMessage();
          mdxOut.device = new LinkedList<EVLAMessage.Device>();
          mdxOut.setLocation(mdx.getLocation());
          mdxOut.setTimestamp(mdx.getTimestamp());
          Iterator<EVLAMessage.Device> iter;
          msgCount++;
          iter = mdx.getDevice().iterator();
          while (iter.hasNext()) {
            System.out.println("EVLA Msg - got device");
            EVLAMessage.Device device = iter.next();
            // For folder /tmp/monitorData2, antenna "ab" and device "rx", the name is
            // /tmp/monitorData2/ab_rx_<date>_1_monitor.xml, the date part coming from
            // VelriFen.mjd2Date on the message timestamp.
            basename = currentDataFolder+"/"+antennaName+"_"+device.getName()+"_"+VelriFen.mjd2Date(mdx.getTimestamp());
          
            name = basename+"_"+fileSeq+"_monitor.xml";
            // Checked before the sequence search below, which changes only the number, so the
            // folder part of the final name is the one checked here.
            if (!isInFolder(currentDataFolder, name)) {
              System.out.println("Device name leads outside of data folder, skipping: " + device.getName());
              continue;
            }
            mdxOut.device.clear();
            mdxOut.device.add(device);
          
            stringy = new StringWriter();
            try {
              marshall.marshal(mdxOut, stringy);
            }
            catch( JAXBException je ) {
              System.out.println("Marshall failed: " + je.getMessage());
              continue;
            }
            stringOut = stringy.toString();
            try {
              // Picks the first free number: if the _1_ and _2_ files already exist, fileSeq ends
              // at 3 and the file is written as _3_.
              while (new File(name).exists()) {
                fileSeq++;
                name = basename+"_"+fileSeq+"_monitor.xml"; 
              }
              System.out.println("EVLA Msg - write file "+name);
              fw = new FileWriter( name );
              try {
                fw.write( stringOut );
              }
              finally {
                fw.close();
              }
              // Reset only after a successful write; after a failed one fileSeq keeps its raised
              // value for the next name.
              fileSeq = 1;
            }
            catch( IOException ie ) {
              System.out.println("FileWriter failed: " + ie.getMessage());
            }
          }
          // Set from the first monitor message after each upload, even when every device was
          // skipped; upload uses it to name the archive.
          if (firstRcvdDate == null){
            firstRcvdDate = VelriFen.mjd2Date(mdx.getTimestamp());
          }
          mdx = null;
        }
      
        if (adx != null) { //Alert message in EVLAMessage format
          System.out.println("EVLA Alert");
          msgCount++;
          if (adx.getDevice().isEmpty()) {
            System.out.println("Alert without device, skipping");
            adx = null;
            // continue here leaves the synchronized block, releasing the lock, and starts the next
            // receive.
            continue;
          }
          // Only the first device names the file; the whole message, all devices included, is
          // written unchanged.
          nornerix.EVLAMessage.Device device = adx.getDevice().get(0);
          System.out.println("EVLA Alert - got device");
          basename = currentDataFolder+"/"+antennaName+"_"+device.getName()+"_"+VelriFen.mjd2Date(adx.getTimestamp());
        
          name = basename+"_"+fileSeq+"_alert.xml";
          if (!isInFolder(currentDataFolder, name)) {
            System.out.println("Device name leads outside of data folder, skipping: " + device.getName());
            adx = null;
            continue;
          }
        
          stringy = new StringWriter();
          try {
            marshall.marshal(adx, stringy);
          }
          catch( JAXBException je ) {
            System.out.println("Marshall failed: " + je.getMessage());
            continue;
          }
          stringOut = stringy.toString();
          try {
            while (new File(name).exists()) {
              fileSeq++;
              name = basename+"_"+fileSeq+"_alert.xml"; 
            }
            System.out.println("EVLA Alert - writing file "+name);
            fw = new FileWriter( name );
            try {
              fw.write( stringOut );
            }
            finally {
              fw.close();
            }
            fileSeq = 1;
          }
          catch( IOException ie ) {
            System.out.println("FileWriter failed: " + ie.getMessage());
            continue;
          }
          // In both alert branches the date is recorded only after a file was actually written,
          // unlike the monitor branch.
          if (firstRcvdDate == null){
            firstRcvdDate = VelriFen.mjd2Date(adx.getTimestamp());
          }
          adx = null;
        }
      
        if (adxX != null) { //Alert message in PelraRix format
          System.out.println("EVLA Alert (PelraRix)");
          msgCount++;
          if (adxX.getXAlert().isEmpty()) {
            System.out.println("PelraRix message without XAlert, skipping");
            adxX = null;
            continue;
          }
          PelraRix.XAlert xa = adxX.getXAlert().get(0);
          System.out.println("EVLA XAlert - got XAlert");
          // The device name comes from the first XAlert's archive entry, and the date from the
          // message timestamp through greg2Date instead of mjd2Date.
          basename = currentDataFolder+"/"+antennaName+"_"+xa.getArchive().getDev()+ "_"+VelriFen.greg2Date(adxX.getTimestamp().toGregorianCalendar());
        
          name = basename+"_"+fileSeq+"_xalert.xml";
          if (!isInFolder(currentDataFolder, name)) {
            System.out.println("Device name leads outside of data folder, skipping: " + xa.getArchive().getDev());
            adxX = null;
            continue;
          }
        
          stringy = new StringWriter();
          try {
            marshallX.marshal(adxX, stringy);
          }
          catch( JAXBException je ) {
            System.out.println("MarshallX failed: " + je.getMessage());
            continue;
          }
          stringOut = stringy.toString();
          try {
            while (new File(name).exists()) {
              fileSeq++;
              name = basename+"_"+fileSeq+"_xalert.xml"; 
            }
            System.out.println("EVLA XAlert - writing file "+name);
            fw = new FileWriter( name );
            try {
              fw.write( stringOut );
            }
            finally {
              fw.close();
            }
            fileSeq = 1;
          }
          catch( IOException ie ) {
            System.out.println("FileWriter failed: " + ie.getMessage());
            continue;
          }
          if (firstRcvdDate == null){
            firstRcvdDate = VelriFen.greg2Date(adxX.getTimestamp().toGregorianCalendar());
          }
          adxX = null;
        }
      }
    }
    // leave the multicast group
    try {
      // After quit has closed the socket, leaving the group fails and is just logged; closing an
      // already closed socket has no effect.
      mcSock.leaveGroup( InetAddress.getByName(mcGroup) );
    }
    catch( IOException ie ) {
      System.out.println("Some problem when leaving multicast group: " + ie.getMessage());
    }
    mcSock.close();
  }
  
  /**
   * Called from outside this thread; it waits for a message that is being written, so no file
   * goes into a folder after it is zipped.
   */
  public synchronized void upload( boolean redo ){
    boolean success = false;
    // A normal upload (redo false) empties the previous upload folder, then swaps roles: with data
    // in /tmp/alertData2 and upload in /tmp/alertData1, new messages go to the now empty
    // alertData1 while alertData2 is zipped. redo true skips both steps and zips the same upload
    // folder again.
    if (!redo){
      File f = new File(currentUploadFolder);
      String[] files = f.list();
      for (int i = 0; i < files.length; i++) {
        success = (new File(currentUploadFolder + "/" + files[i])).delete();
        if( !success ) {
          System.out.println("Something failed when trying to delete file "+files[i]+ "!");
        }
      }
      // Switch the roles of the data and upload folders
      String tmp = currentUploadFolder;
      currentUploadFolder = currentDataFolder;
      currentDataFolder = tmp;
    }
    if (firstRcvdDate != null){
      String zipName;
      if (norneRix){
        // Antenna "ab" and first date D give adx.ab.D.zip in alert mode and mdx.ab.D.zip
        // otherwise, created inside fs.zipFolder.
        zipName = "adx."+antennaName+"."+firstRcvdDate+"."+UPLOAD_ARCHIVE;
      } else {
        zipName = "mdx."+antennaName+"."+firstRcvdDate+"."+UPLOAD_ARCHIVE;
      }
      // Only a successfully built archive is queued on the UploadMonitor; zipIt returning false
      // means nothing is queued.
      if (zipper.zipIt( currentUploadFolder, fs.zipFolder+zipName ) ) {
        fs.add( zipName );
      } else {
        System.out.println("No files in zip files, no zip file, skip upload.");
      }
      // Cleared either way, so the next upload only zips if new messages were handled meanwhile.
      firstRcvdDate = null;
    }
  }
  
  protected void quit(){
    running = false;
    // Closing the socket ends a receive that is waiting, so the loop sees running and stops.
    mcSock.close();
    // Also stops the linked UploadMonitor, so setFtpSend must have been called before quit.
    fs.quit();
  }
  
  /**
   * Both paths are made canonical, resolving .. and symbolic links; the separator is appended so
   * /tmp/alertData2x does not count as inside /tmp/alertData2. Device name "/../../y" gives
   * /tmp/alertData2/ab_/../../y_..., which resolves to /tmp/y_... and is rejected. An IOException
   * counts as outside.
   */
  private static boolean isInFolder(String folder, String path) {
    try {
      String base = new File(folder).getCanonicalPath();
      String target = new File(path).getCanonicalPath();
      return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }
    catch( IOException ie ) {
      return false;
    }
  }
  
  protected void stopRcv(){
    // Nothing shown clears this flag, so receiving stays off for the rest of this listener's life.
    stopped = true;
  }
  
  protected void setFtpSend(UploadMonitor ftpSend){
    fs = ftpSend;
  }
  
  private byte[] buf = new byte[4096];
  private volatile boolean running = true;
  private volatile boolean stopped = false;
  private MulticastSocket mcSock = null;
  
  private String mcGroup;
  
  private String currentDataFolder;
  private String currentUploadFolder;
  
  /**
   * Date string of the first message handled since the last upload, or null; reset by upload.
   */
  private String firstRcvdDate;
  private Marshaller marshall;
  private Unmarshaller unmarshall;
  private Marshaller marshallX;
  private Unmarshaller unmarshallX;
  private EVLAMessage mdx;
  private EVLAMessage mdxOut;
  private nornerix.EVLAMessage adx;
  private PelraRix adxX;
  
  private boolean norneRix = false;
  
  private Zip zipper = null;
  
  private FileWriter fw;
  
  private UploadMonitor fs;
  
  private static final String UPLOAD_ARCHIVE = "zip";
  
  private String antennaName = null;
}
