/*
 * Storage contract for download records kept in a HashMap: load or write the whole set, update or
 * remove one record, drop records older than a given time, or delete everything.
 */
package unnamed;

import android.util.SparseArray;

import androidx.media3.database.DatabaseIOException;

import java.io.IOException;
import java.util.HashMap;

public interface DownloadStorage {
  boolean hasDownloads() throws DatabaseIOException;

  void loadDownloads(HashMap downloads) throws IOException;

  void writeDownloads(HashMap downloads) throws IOException;

  void loadDownload(HashMap downloads, SparseArray states) throws IOException;

  void setDownloadFlag(zz download, boolean flag);

  void removeDownload(zz download);

  void delete() throws DatabaseIOException;

  void removeDownloadsBefore(long time);
}
