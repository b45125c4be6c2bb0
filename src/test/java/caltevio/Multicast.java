package caltevio;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.StandardProtocolFamily;
import java.net.StandardSocketOptions;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.util.function.BooleanSupplier;

/**
 * Sends messages as a station's sender would, with TTL 0 so they stay on this machine, and waits
 * for the files they lead to.
 */
final class Multicast {

  /** The antenna prefix, taken from the host name as MCListener takes it. */
  static final String ANT;
  static {
    try {
      // A host name shorter than two characters throws here and fails class initialisation.
      ANT = InetAddress.getLocalHost().getHostName().substring(0, 2);
    }
    catch( IOException e ) {
      throw new ExceptionInInitializerError(e);
    }
  }

  static void send( String group, int port, String xml ) throws IOException {
    try( DatagramChannel ch = DatagramChannel.open( StandardProtocolFamily.INET ) ) {
      ch.setOption( StandardSocketOptions.IP_MULTICAST_TTL, 0 );
      // getBytes uses the platform default charset.
      ch.send( ByteBuffer.wrap( xml.getBytes() ), new InetSocketAddress( group, port ) );
    }
  }

  /** Returns whether the condition holds within the given seconds. */
  static boolean within( int seconds, BooleanSupplier condition ) throws InterruptedException {
    // For example, within(5, ...) checks at most 50 times, 100 ms apart.
    for( int i = 0; i < seconds * 10 && !condition.getAsBoolean(); i++ ) {
      Thread.sleep(100);
    }
    // This final check still counts a condition that became true during the last sleep.
    return condition.getAsBoolean();
  }

  static boolean waitFor( File f, int seconds ) throws InterruptedException {
    return within( seconds, f::exists );
  }

  static String message( String timestamp, String... devices ) {
    StringBuilder xml = new StringBuilder("<EVLAMessage location=\"st\" timestamp=\"" + timestamp + "\">");
    for( String d : devices ) {
      // Values go in unescaped, so a device name can carry path characters, as MainTest relies on.
      xml.append("<device name=\"" + d + "\"><monitor name=\"" + d + "Temp\" value=\"21.5\"/></device>");
    }
    return xml.append("</EVLAMessage>").toString();
  }

  private Multicast() {
  }

}
