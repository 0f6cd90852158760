/*
 * Formats a count of seconds as a clock string: mm:ss below an hour, hh:mm:ss below a day, and a
 * day count followed by 天 and hh:mm:ss from one day on.
 */
package app.videocall2;

public class TimeFormatter {
    /**
     * Pads only single-character results, so 7 becomes 07 and 123 stays 123.
     */
    public static String padTwoDigits(long n) {
        return String.valueOf(n).length() < 2 ? "0" + n : String.valueOf(n);
    }

    public static String formatDuration(long seconds) {
        String str = "";
        if (seconds < 60) {
            // Example: 42 becomes 00:42.
            str = padTwoDigits(0) + ":" + padTwoDigits(seconds);
        } else if (seconds < 3600) {
            long min = seconds / 60;
            long sec = seconds % 60;
            str = padTwoDigits(min) + ":" + padTwoDigits(sec);
        } else if (seconds < 86400) {
            long min = seconds / 60;
            long hour = min / 60;
            min = min % 60;
            long sec = seconds % 60;
            // Example: 3725 gives 62 minutes, hour 1, minute 2, second 5, so 01:02:05.
            str = padTwoDigits(hour) + ":" + padTwoDigits(min) + ":" + padTwoDigits(sec);
        } else if(seconds >= 86400){
            long min = seconds / 60;
            long hour = min / 60;
            long day = hour / 24;
            hour = hour % 24;
            min = min % 60;
            long sec = seconds % 60;
            // Example: 90061 gives 1501 minutes and 25 hours, so day 1 and hour 1, giving
            // 01天01:01:01.
            str = padTwoDigits(day) + "天" + padTwoDigits(hour) + ":" + padTwoDigits(min) + ":" + padTwoDigits(sec);
        } else {
            str = "--";
        }
        return str;
    }

}
