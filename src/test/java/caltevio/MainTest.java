/*
 * Starts the whole program once through Main.main and checks the files that monitor and alert
 * messages sent over multicast lead to in /tmp/monitorData2 and /tmp/alertData2. The tests don't
 * depend on each other's order: each waits for a file with its own name, and counts compare a
 * folder's entries before and after its own messages.
 */
package caltevio;

import static caltevio.Multicast.ANT;
import static caltevio.Multicast.message;
import static caltevio.Multicast.send;
import static caltevio.Multicast.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the program as Main does and sends it monitor and alert messages.
 */
class MainTest {

  static final File MONITOR = new File("/tmp/monitorData2");
  static final File ALERT = new File("/tmp/alertData2");

  @BeforeAll
  static void start() {
    Main.main( new String[0] );
  }

  @Test
  void monitorMessageGivesOneFilePerDevice() throws Exception {
    // One monitor message with two devices is expected to give two files, each holding only its
    // own device's points.
    send( "239.193.2.2", 20010, message( "61386.5", "rx", "fe" ) );
    File rx = new File( MONITOR, ANT + "_rx_20261212120000_1_monitor.xml" );
    File fe = new File( MONITOR, ANT + "_fe_20261212120000_1_monitor.xml" );
    assertTrue( waitFor( rx, 5 ) && waitFor( fe, 5 ) );
    String rxXml = Files.readString( rx.toPath() );
    assertTrue( rxXml.contains("location=\"st\" timestamp=\"61386.5\"") && rxXml.contains("rxTemp") );
    assertFalse( rxXml.contains("feTemp") );

    // A second message for the same device and time gets sequence 2 instead of replacing the first
    // file.
    send( "239.193.2.2", 20010, message( "61386.5", "rx" ) );
    assertTrue( waitFor( new File( MONITOR, ANT + "_rx_20261212120000_2_monitor.xml" ), 5 ) );
  }

  @Test
  void monitorSkipsOtherXmlAndDevicesOutsideTheFolder() throws Exception {
    // With this folder there, a device "up/../../x" would resolve to /tmp/x.
    assertTrue( new File( MONITOR, ANT + "_up" ).mkdir() );
    File escaped = new File( "/tmp/monitorEscape_20261213000000_1_monitor.xml" );
    escaped.delete();
    // Counted after the mkdir, so the new folder isn't the one new entry expected below.
    int before = MONITOR.list().length;

    send( "239.193.2.2", 20010, "<pelraRix timestamp=\"2026-12-13T00:00:00Z\"/>" );
    send( "239.193.2.2", 20010, message( "61387", "up/../../monitorEscape" ) );
    send( "239.193.2.2", 20010, message( "61387", "ok" ) );

    // The wait on the last message's file is taken as the point by which the two messages before
    // it were handled.
    assertTrue( waitFor( new File( MONITOR, ANT + "_ok_20261213000000_1_monitor.xml" ), 5 ) );
    assertFalse( escaped.exists() );
    assertEquals( before + 1, MONITOR.list().length );
  }

  @Test
  void alertsAreWrittenWholeInEitherFormat() throws Exception {
    // Unlike a monitor message, an alert with two devices gives one file, named after the first
    // device and holding both.
    send( "239.193.2.3", 20011, message( "61386.75", "lo", "fe" ) );
    File alert = new File( ALERT, ANT + "_lo_20261212180000_1_alert.xml" );
    assertTrue( waitFor( alert, 5 ) );
    String xml = Files.readString( alert.toPath() );
    assertTrue( xml.contains("loTemp") && xml.contains("feTemp") );

    send( "239.193.2.3", 20011, "<pelraRix timestamp=\"2026-12-12T10:20:30Z\"><xAlert origin=\"mib\" id=\"7\""
        + " state=\"1\" timestamp=\"2026-12-12T10:20:30Z\"><archive host=\"h\" dev=\"ifp\" mon=\"t\"/>"
        + "</xAlert></pelraRix>" );
    // The name takes the dev attribute and the digits of the ISO timestamp: 2026-12-12T10:20:30Z
    // becomes 20261212102030.
    File xalert = new File( ALERT, ANT + "_ifp_20261212102030_1_xalert.xml" );
    assertTrue( waitFor( xalert, 5 ) );
    assertTrue( Files.readString( xalert.toPath() ).contains("dev=\"ifp\"") );
  }

  @Test
  void alertListenerDropsXmlThatFitsNeitherFormat() throws Exception {
    int before = ALERT.list().length;
    // A message cut off, as one longer than the receive buffer would be.
    send( "239.193.2.3", 20011, message( "61388", "cut" ).substring( 0, 20 ) );
    send( "239.193.2.3", 20011, message( "61388", "next" ) );
    assertTrue( waitFor( new File( ALERT, ANT + "_next_20261214000000_1_alert.xml" ), 5 ) );
    // Only the file for the second message is new; the cut message left nothing.
    assertEquals( before + 1, ALERT.list().length );
  }

}
