/*
 * Puts a switched power file and a zip in /tmp and starts a SwitchedPowerUploadMonitor. Only the
 * switched power file is expected to be copied to the archive host and moved into /tmp/rspr.tmp.
 */
package caltevio;

import static caltevio.Multicast.ANT;
import static caltevio.Multicast.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/**
 * The monitor scans /tmp every 30 seconds, so this test waits for one scan.
 */
class SwitchedPowerUploadMonitorTest {

  @Test
  void switchedPowerFilesGoToTheArchiveAndMoveToTheStore() throws Exception {
    String name = ANT + "_2026_346_00_00_00.switched_power.xz";
    File spFile = new File( "/tmp", name );
    File archived = new File( "/home/vlba/metadata/switchedpower", name );
    File stored = new File( "/tmp/rspr.tmp", name );
    File other = new File( "/tmp", "mdx." + ANT + ".20261212000000.zip" );
    archived.delete();
    stored.delete();
    Files.writeString( spFile.toPath(), "switched power" );
    Files.writeString( other.toPath(), "not switched power" );
    try {
      new SwitchedPowerUploadMonitor().start();

      // 50 seconds covers one 30-second scan plus the upload.
      assertTrue( waitFor( stored, 50 ) );
      assertEquals( "switched power", Files.readString( archived.toPath() ) );
      // The filter rejects the zip, so it stays, and the finally block removes it.
      assertTrue( other.exists() );
    }
    finally {
      other.delete();
    }
  }

}
