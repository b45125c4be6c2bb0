/*
 * Drives one AlertDataHandler through a fixed sequence of tests. Alerts arrive over multicast into
 * whichever of /tmp/alertData1 and /tmp/alertData2 is current. Each upload is expected to zip that
 * folder into /tmp as adx.<ANT>.<time>.zip and swap to the other folder, after which the zip must
 * leave /tmp and appear under ARCHIVE. Each test depends on the folder and spool state the earlier
 * ones leave, so the Order values can't be reshuffled.
 */
package caltevio;

import static caltevio.Multicast.ANT;
import static caltevio.Multicast.message;
import static caltevio.Multicast.send;
import static caltevio.Multicast.waitFor;
import static caltevio.Multicast.within;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer.OrderAnnotation;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Spools alerts and uploads them through the handler's own UploadMonitor to the archive host that
 * stubs/archive-host.sh runs on this machine. The tests run in order on one handler.
 */
@TestMethodOrder(OrderAnnotation.class)
class AlertDataHandlerTest {

  static final File ARCHIVE = new File("/home/vlba/metadata/data");
  /**
   * Shared by every test so that the current spool folder carries over from one test to the next.
   */
  static AlertDataHandler handler;

  @BeforeAll
  static void start() {
    handler = new AlertDataHandler();
  }

  /** Sends an alert for device rx and waits until it is written to folder. */
  static void alert( String mjd, String date, String folder ) throws Exception {
    send( "239.193.2.3", 20011, message( mjd, "rx" ) );
    // The folder argument is the spool folder the handler is expected to be writing into at this
    // point in the sequence.
    assertTrue( waitFor( new File( folder, ANT + "_rx_" + date + "_1_alert.xml" ), 5 ) );
  }

  /** Waits until zip has left /tmp for the archive host, then lists its entries there. */
  static List<String> archived( String zip ) throws Exception {
    // A zip gone from /tmp is taken as uploaded, and only then is the copy under ARCHIVE opened;
    // sorting makes the entry list comparable with List.of.
    assertTrue( within( 30, () -> !new File( "/tmp", zip ).exists() ), zip + " still in /tmp" );
    try( ZipFile z = new ZipFile( new File( ARCHIVE, zip ) ) ) {
      return z.stream().map( e -> e.getName() ).sorted().collect( Collectors.toList() );
    }
  }

  static String[] zipsInTmp() {
    return new File("/tmp").list( (d, n) -> n.startsWith( "adx." + ANT ) );
  }

  @Test
  @Order(1)
  void uploadWithNothingReceivedMakesNoZip() {
    String[] before = zipsInTmp();
    // With nothing received, the handler is expected to leave the adx zips in /tmp as they were.
    handler.upload( false );
    assertArrayEquals( before, zipsInTmp() );
  }

  @Test
  @Order(2)
  void uploadSendsTheSpooledAlertsAndSwapsTheFolders() throws Exception {
    String zip = "adx." + ANT + ".20261212060000.zip";
    new File( ARCHIVE, zip ).delete();
    // This alert lands in alertData1, and after the upload the next one must land in alertData2,
    // which is how the swap is checked.
    alert( "61386.25", "20261212060000", "/tmp/alertData1" );
    handler.upload( false );
    assertEquals( List.of( ANT + "_rx_20261212060000_1_alert.xml" ), archived( zip ) );
    alert( "61386.75", "20261212180000", "/tmp/alertData2" );
  }

  @Test
  @Order(3)
  void redoZipsTheUploadFolderAgainWithoutSwapping() throws Exception {
    String zip = "adx." + ANT + ".20261212180000.zip";
    new File( ARCHIVE, zip ).delete();
    // upload(true) is expected to zip the folder just uploaded again, still holding the 06:00
    // alert, under a name carrying the 18:00 time.
    handler.upload( true );
    assertEquals( List.of( ANT + "_rx_20261212060000_1_alert.xml" ), archived( zip ) );
  }

  @Test
  @Order(4)
  void zipStaysInTmpWhileTheArchiveHostRefuses() throws Exception {
    String zip = "adx." + ANT + ".20261213120000.zip";
    new File( ARCHIVE, zip ).delete();
    // Port 0 picks a free port, and closing the socket leaves nothing listening there, so scp to
    // it fails.
    try( ServerSocket s = new ServerSocket( 0 ) ) {
      System.setProperty( "scp.host", "127.0.0.1:" + s.getLocalPort() );
    }
    alert( "61387.5", "20261213120000", "/tmp/alertData2" );
    handler.upload( false );
    // Gives the upload time to be tried against the closed port before the zip is checked to have
    // stayed.
    Thread.sleep( 6000 );
    assertTrue( new File( "/tmp", zip ).exists() );

    // With the host restored, the zip left in /tmp is expected to go out on a later attempt,
    // holding both alerts spooled in alertData2.
    System.setProperty( "scp.host", "archive-host" );
    assertEquals( List.of( ANT + "_rx_20261212180000_1_alert.xml", ANT + "_rx_20261213120000_1_alert.xml" ),
        archived( zip ) );
  }

  @Test
  @Order(5)
  void alertsWithoutDeviceOrXAlertAreSkipped() throws Exception {
    // One message has no device and one root is not an EVLAMessage; neither should leave a file,
    // which the count in the next test also checks.
    send( "239.193.2.3", 20011, message( "61388" ) );
    send( "239.193.2.3", 20011, "<pelraRix timestamp=\"2026-12-14T00:00:00Z\"/>" );
    alert( "61388.5", "20261214120000", "/tmp/alertData1" );
  }

  @Test
  @Order(6)
  void stopRcvStopsWritingMessages() throws Exception {
    handler.stopRcv();
    send( "239.193.2.3", 20011, message( "61389", "rx" ) );
    Thread.sleep( 1000 );
    // After the swap in test 4, only test 5's last alert should be in alertData1.
    assertEquals( 1, new File("/tmp/alertData1").list().length );
  }

}
