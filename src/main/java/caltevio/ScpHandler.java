package caltevio;

import java.io.IOException;

/**
 * Copies files to the archive host with the system's scp client in batch mode. The host is the
 * setting scp.host (host, user@host or host:port); user, key and host key come from the ssh
 * configuration.
 */
public class ScpHandler {

  /**
   * Returns true only when scp reports the copy done; otherwise prints why.
   */
  public boolean sendFile( String remoteFile, String localFile ) {
    // Read on every call, so a changed scp.host takes effect on the next send without a restart.
    String host = System.getProperty("scp.host");
    if( host == null || host.isEmpty() ) {
      System.out.println("No archive host set (-Dscp.host=...), can't send " + localFile);
      return false;
    }
    try {
      // The scp:// form lets the setting carry a port; the absolute remoteFile follows the host's "/".
      Process scp = new ProcessBuilder( "scp", "-B", localFile, "scp://" + host + "/" + remoteFile )
          .redirectErrorStream( true ).start();
      // Stderr is merged into this stream and read to the end before waitFor, so scp cannot block
      // on a full pipe. -B makes scp fail instead of waiting for a password.
      String output = new String( scp.getInputStream().readAllBytes() ).trim();
      if( scp.waitFor() == 0 ) {
        return true;
      }
      System.out.println("scp of " + localFile + " to " + host + " failed: " + output);
    }
    catch( IOException ie ) {
      System.out.println("Can't run scp: " + ie.getMessage());
    }
    catch( InterruptedException e ) {
      // Restores the interrupt flag and reports failure without printing anything.
      Thread.currentThread().interrupt();
    }
    return false;
  }

}
