package caltevio;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the compressed switched power files a station writes, e.g.
 * LA_2026_346_00_00_00.switched_power.xz.
 */
public class SwitchedPowerFileFilter implements FileFilter {

  public boolean accept( File f ) {
    // isFile rejects folders whose names match. The suffix check is case-sensitive.
    return f.isFile() && f.getName().endsWith(".switched_power.xz");
  }

}
