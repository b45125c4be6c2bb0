/*
 * A background thread queues file names through add and waits until the queue has entries. It then
 * copies each file from the local zip folder to a fixed remote folder with scp, deleting the local
 * copy and dequeuing the name on success. Between rounds it polls every few seconds, and every
 * fifteen minutes it asks the listener set by setMclListener to upload. quit ends the loop after
 * the current wait or round.
 */
package caltevio;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public class UploadMonitor extends Thread {
ScpHandler		scp = new ScpHandler();
Vector<String>	filesToSend;
volatile boolean	running = true;

protected String	zipFolder = "/tmp/";
protected String	uploadFolder;
private MCListener	mcl;

private static final int UPLOAD_PERIOD = 15 * 60 * 1000;

	public UploadMonitor() {
		System.out.println("FileSender: Creating...");
		filesToSend = new Vector<String>();
	}
	
	public void add(String name) {
		synchronized (this) {
			// Duplicate names are ignored, so a file queued twice is sent once per round.
			if(!filesToSend.contains(name)) 
				filesToSend.add(name);
		}
	}
	
	protected void quit() {
		running = false;
	}
	
	public void run() {
	boolean				fileUploadGood = true;
	boolean				exitLoop = false, success;
	int    				sleepTime = 1000;
	Date				lastUpload = new Date();
		
		while(running) {
			do {
				try {
				if(fileUploadGood) 
					sleepTime = 3000;
				else {
					// Back off after a failed upload, doubling up to one minute
					sleepTime = sleepTime*2<60000?sleepTime*2:60000;
					System.out.println("Sleeping for " + sleepTime);
				}
					
				Thread.sleep(sleepTime);
					// UPLOAD_PERIOD is 900000 ms, so this fires once more than fifteen minutes
					// have passed.
					if(lastUpload.getTime() + UPLOAD_PERIOD < new Date().getTime()) {
						mcl.upload(false);
						lastUpload = new Date();
					}
				} catch(Exception e) {
				}
			} while(filesToSend.size() == 0 && running);
			int count = filesToSend.size();
			System.out.println(new Date() + " Start uploading " + count + " alert and monitor data files now");
			// This holds the same lock as add, so names queued during a round wait until it
			// finishes.
			synchronized(this) {
				Iterator<String> iter = filesToSend.iterator();
				uploadFolder = "/home/vlba/metadata/data/";
				while(!exitLoop && iter.hasNext()) {
					String zipName = iter.next();
					fileUploadGood = scp.sendFile(uploadFolder + zipName, zipFolder + zipName);

					count--;
					if(fileUploadGood) {
						System.out.println(new Date() + " Deleting: " + zipFolder + zipName + 
								" -- " + count + " files left to upload");
						success = (new File(zipFolder + zipName)).delete();
						if(!success) 
							System.out.println("Something failed when trying to delete " + zipFolder+zipName + "!");
						iter.remove();
					} else {
						System.out.println(new Date() + " Error during upload, do not delete " + zipFolder + zipName);
						// A failed file stays queued. Only the last file's result sets the next
						// wait: 3000 ms after success, otherwise double the previous wait, e.g.
						// 6000 then 12000, capped at 60000.
						try { Thread.sleep(5000); } catch(Exception e) {}
					}
				}
				exitLoop = false;
			}
		}
	}
	
	protected void setMclListener(MCListener m) {
		mcl = m;
	}
}
