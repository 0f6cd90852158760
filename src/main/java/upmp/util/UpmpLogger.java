/*
 * Writes messages to the Android log and can also append them to a text file in external storage.
 * log routes a message to the Log method for its level. When fileLogEnabled is set, it also
 * appends a line to upmp_log.txt. error and debug filter on the shared static logLevel. Because
 * logLevel starts at Integer.MAX_VALUE, both stay silent until it is lowered.
 */
package upmp.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class UpmpLogger
{
    /**
     * error logs only when this is <= Log.ERROR, and debug only when it is <= Log.DEBUG; setting
     * Log.DEBUG enables both.
     */
    public static int logLevel = Integer.MAX_VALUE;

    public static boolean fileLogEnabled = false;

    public static int log(int level, String tag, String msg)
    {
        int lineCount = 0;

        // A null tag or message returns 0 without writing to logcat or the file.
        if (tag == null || msg == null)
        {
            return lineCount;
        }

        // A level outside the five listed writes nothing to logcat and returns 0, but still
        // reaches the file step when that is enabled.
        switch (level)
        {
            case Log.VERBOSE:
                lineCount = Log.v(tag, msg);
                break;
            case Log.DEBUG:
                lineCount = Log.d(tag, msg);
                break;
            case Log.INFO:
                lineCount = Log.i(tag, msg);
                break;
            case Log.WARN:
                lineCount = Log.w(tag, msg);
                break;
            case Log.ERROR:
                lineCount = Log.e(tag, msg);
                break;
        }

        if (fileLogEnabled)
        {
            StringBuilder sb = new StringBuilder();
            sb.append("[ ERROR ] ").append(tag).append(":").append(msg);

            String strMessage = sb.toString();

            try
            {
                File sdcard = Environment.getExternalStorageDirectory();
                File fLog = new File(sdcard.getAbsolutePath() + File.separator + "upmp_log.txt");
                // The file is created if missing and opened in append mode, so entries build up
                // across calls; an IOException is printed and the logcat count is still returned.
                if (!fLog.exists())
                {
                    fLog.createNewFile();
                }

                strMessage += "\n";
                FileOutputStream fos = new FileOutputStream(fLog, true);
                fos.write(strMessage.getBytes());
                fos.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        return lineCount;
    }

    public static int error(String tag, String msg)
    {
        // Returns the logcat result, or 0 when the message is filtered out.
        if (logLevel <= Log.ERROR)
        {
            return log(Log.ERROR, tag, msg);
        }
        return 0;
    }

    public static int debug(String tag, String msg)
    {
        int lineCount = 0;

        if (logLevel <= Log.DEBUG)
        {
            log(Log.DEBUG, tag, msg);
        }

        return lineCount;
    }
}
