package log;

import android.util.Log;

import upmp.util.UpmpLogger;

/**
 * Info-level logging through UpmpLogger, written only when its level lets info through.
 */
public final class Logger {

    public static int info(String tag, String msg) {
        // Below info level nothing is written and 0 comes back.
        if (UpmpLogger.logLevel <= Log.INFO) {
            return UpmpLogger.log(Log.INFO, tag, msg);
        }
        return 0;
    }
}
