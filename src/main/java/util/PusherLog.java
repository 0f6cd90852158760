/*
 * Writes debug lines under a fixed Android tag unless enabled is false; with the defaults,
 * log("x") emits "pusher-->x".
 */
package util;

import android.util.Log;

public class PusherLog {

    public static String tag = "pusher";
    public static boolean enabled = true;
    public static String separator = "-->";

    public static void log(String text){
        if(enabled) {
            Log.d("pusher--------", tag + separator + text);
        }
    }
}
