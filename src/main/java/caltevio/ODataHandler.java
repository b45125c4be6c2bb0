package caltevio;

public class ODataHandler {
  
  /**
   * Shares the same data folders as MonitorDataHandler, and setup empties them, so both must not
   * run in one process.
   */
  public ODataHandler() {
    mcl.setup( mcGroup, port, DATA_FOLDER1, DATA_FOLDER2, "caltevio" );
    mcl.start();
  }
  
  private int port = 20013;
  private String mcGroup = "239.193.2.4";  // the monitor data multicast group
  private EVLAMessage mdx;
  private MCListener mcl = new MCListener();
  private UploadMonitor fs;
  
  private static final String DATA_FOLDER1 = "/tmp/monitorData1";
  private static final String DATA_FOLDER2 = "/tmp/monitorData2";

}
