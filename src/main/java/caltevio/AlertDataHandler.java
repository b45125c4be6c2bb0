package caltevio;

/**
 * Opens the alert multicast group and spools each decoded alert to XML files that an UploadMonitor
 * zips and sends.
 */
public class AlertDataHandler {
  
  /**
   * The listener is wired to its uploader before either thread starts, so neither sees a null
   * peer.
   */
  public AlertDataHandler() {
    mcl.setup( mcGroup, port, DATA_FOLDER1, DATA_FOLDER2, "nornerix" );
    fs = new UploadMonitor();
    fs.setMclListener(mcl);
    mcl.setFtpSend(fs);
    mcl.start();
    fs.start();
  }
  
  protected void quit() {
    mcl.quit();
  }
  
  protected void stopRcv(){
    mcl.stopRcv();
  }
  
  /**
   * Passing false swaps the data and upload folders before zipping; true re-zips the current
   * upload folder.
   */
  protected void upload(boolean b) {
    mcl.upload( b );
  }
  
  private int port = 20011;
  private String mcGroup = "239.193.2.3";  // the alert data multicast group
  private MCListener mcl = new MCListener();
  private UploadMonitor fs;
  
  private static final String DATA_FOLDER1 = "/tmp/alertData1";
  private static final String DATA_FOLDER2 = "/tmp/alertData2";

}
