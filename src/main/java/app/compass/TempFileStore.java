/*
 * Reads text entries one at a time from a file laid out as a 12-byte header of three ints (total,
 * read index, write index), followed by 1024-byte slots that each begin with a 4-byte length.
 * resetFile recreates the file with an empty header. readEntry checks the header with
 * isValidHeader and resets the file when it is out of range, then returns the slot at the read
 * index and advances that index.
 */
package app.compass;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import yq.AppPaths;
import yq.Limits;

public class TempFileStore {
  public static boolean resetFile() {
    if (file.exists()) {
      file.delete();
    }
    if (!file.getParentFile().exists()) {
      file.getParentFile().mkdirs();
    }
    try {
      file.createNewFile();
      RandomAccessFile raf = new RandomAccessFile(file, "rw");
      raf.seek(0L);
      // The header starts as total 0, read index 0 and write index 1, and readEntry reads nothing
      // while the read index is 0.
      raf.writeInt(0);
      raf.writeInt(0);
      raf.writeInt(1);
      raf.close();
      onFileReset();
    } catch (IOException e) {
      return false;
    }
    return file.exists();
  }

  public static String readEntry() {
    File current = file;
    if (current == null) {
      return null;
    } else if (!current.exists()) {
      return null;
    } else {
      long offset;
      int total;
      int length;
      byte[] data;
      try {
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        raf.seek(0L);
        total = raf.readInt();
        int readIndex = raf.readInt();
        int writeIndex = raf.readInt();
        if (!isValidHeader(total, readIndex, writeIndex)) {
          raf.close();
          resetFile();
          return null;
        }
        // A read index equal to the write index means no pending entry, so null is returned and
        // the file is left unchanged.
        if (readIndex != 0) {
          if (readIndex != writeIndex) {
            // records are 1024-byte slots after a 12-byte header
            offset = (long) ((readIndex - 1) * 1024 + 12) + 0L;
            raf.seek(offset);
            length = raf.readInt();
            data = new byte[length];
            raf.seek(offset + 4L);
            boolean notAtLimit;
            int index;
            for (index = 0; index < length; ++index) {
              data[index] = raf.readByte();
            }

            // Decoded with the platform default charset.
            String entry = new String(data);
            int MAX_VALUE = Limits.maxEntries;
            if (total < MAX_VALUE) {
              index = readIndex + 1;
            } else {
              // Once total reaches the maximum, reading past the last slot wraps back to slot 1.
              notAtLimit = readIndex != MAX_VALUE;
              index = notAtLimit ? readIndex + 1 : 1;
            }

            raf.seek(4L);
            raf.writeInt(index);
            raf.close();
            return entry;
          }
        }
        raf.close();
      } catch (IOException e) {
        return null;
      }

      return null;
    }
  }

  public static void onFileReset() {
  }

  public static boolean isValidHeader(int total, int readIndex, int writeIndex) {
    return total >= 0 && total <= Limits.maxEntries && readIndex >= 0 && readIndex <= total + 1 && writeIndex >= 1 && writeIndex <= total + 1 && writeIndex <= Limits.maxEntries;
  }

  public static String fileName = "Temp_in.dat";
  public static File file = new File(AppPaths.dataDir, fileName);

}
