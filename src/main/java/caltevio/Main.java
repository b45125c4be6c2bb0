/*
 * Starts alert, monitor and switched power threads, which outlive main.
 */
package caltevio;

public class Main {

  public static void main( String[] args ) {
    new AlertDataHandler();
    new MonitorDataHandler();
    SwitchedPowerUploadMonitor spm = new SwitchedPowerUploadMonitor();
    spm.start();
  }

}
