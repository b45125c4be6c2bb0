/*
 * Same wiring as the alert handler, but in monitor mode (context path "caltevio") on port 20010,
 * and here the UploadMonitor starts before the listener.
 */
package caltevio;

public class MonitorDataHandler {
  
  public MonitorDataHandler() {
    mcl.setup( mcGroup, port, DATA_FOLDER1, DATA_FOLDER2, "caltevio" );
    fs = new UploadMonitor();
    fs.setMclListener(mcl);
    mcl.setFtpSend(fs);
    fs.start();
    mcl.start();
  }
  
  private int port = 20010;
  private String mcGroup = "239.193.2.2";  // the monitor data multicast group
  private MCListener mcl = new MCListener();
  private UploadMonitor fs;
  
  private static final String DATA_FOLDER1 = "/tmp/monitorData1";
  private static final String DATA_FOLDER2 = "/tmp/monitorData2";

}
