/*
 * Checks that a newly built ODataHandler writes a monitor message from its own multicast group
 * into /tmp/monitorData2, using the same file naming as MainTest's monitor files.
 */
package caltevio;

import static caltevio.Multicast.ANT;
import static caltevio.Multicast.message;
import static caltevio.Multicast.send;
import static caltevio.Multicast.waitFor;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class ODataHandlerTest {

  @Test
  void monitorMessageIsWritten() throws Exception {
    new ODataHandler();
    send( "239.193.2.4", 20013, message( "61386.5", "ant" ) );
    assertTrue( waitFor( new File( "/tmp/monitorData2", ANT + "_ant_20261212120000_1_monitor.xml" ), 5 ) );
  }

}
