package caltevio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs the regular files of one folder into a zip archive, each entry named after its file.
 */
public class Zip {

  /**
   * Returns false, and leaves no archive behind, when the folder holds no file or the archive
   * can't be written.
   */
  public boolean zipIt( String folder, String zipFile ) {
    // Only regular files are taken, so subfolders are skipped and entry names carry no path. Null
    // means the folder is missing or cannot be listed.
    File[] files = new File(folder).listFiles( File::isFile );
    if( files == null || files.length == 0 ) {
      return false;
    }
    // An existing zipFile is overwritten.
    try( ZipOutputStream zos = new ZipOutputStream( new FileOutputStream( zipFile ) ) ) {
      for( File f : files ) {
        zos.putNextEntry( new ZipEntry( f.getName() ) );
        Files.copy( f.toPath(), zos );
        zos.closeEntry();
      }
    }
    catch( IOException ie ) {
      System.out.println("Zip failed: " + ie.getMessage());
      // The catch runs after try-with-resources has closed the stream, so the partial file can be
      // deleted.
      new File(zipFile).delete();
      return false;
    }
    return true;
  }

}
