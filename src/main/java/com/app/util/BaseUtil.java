/*
 * Holds static helpers that share no state. A private daysAgo counts calendar days back from local
 * midnight, and both chat-time formatters branch on its result. getTime formats with a fresh
 * SimpleDateFormat in Locale.CHINA. Other helpers cover default avatar choice, "width x height"
 * parsing, opening notification settings and bringing the app's task to the front.
 */
package com.app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.app.base.R;
import com.app.model.protocol.bean.Image;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 头像默认图、聊天时间显示、图片尺寸解析、通知设置与前台切换。
 */
public class BaseUtil {

    /**
     * This is indexed by Calendar.DAY_OF_WEEK minus one, since Sunday is 1 in Calendar.
     */
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 默认头像：男（sex 为 1）与女各一张。
     */
    public static int getDefaultAvatar(int sex) {
        return sex == 1 ? R.mipmap.icon_default_avatar : R.mipmap.icon_default_avatar_woman;
    }

    public static String getTime(long timeMillis, String pattern) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * 秒级时间戳按 pattern 格式化。
     */
    public static String getTimeStr(long timeSeconds, String pattern) {
        // The multiplication is done in long, so second timestamps beyond the int range do not
        // overflow.
        return getTime(timeSeconds * 1000L, pattern);
    }

    /**
     * 距今天的天数：0 今天，1 昨天……；时间在今天之后为负。
     */
    private static int daysAgo(long timeMillis) {
        // Today's local midnight is the anchor for counting days.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long start = today.getTimeInMillis();
        if (timeMillis >= start) {
            // Any time from midnight onward is today (0). A time at or beyond the next midnight
            // returns -1, however far ahead it is.
            return timeMillis - start < 24L * 3600 * 1000 ? 0 : -1;
        }
        // Subtracting one keeps an exact midnight in the earlier day. For example, a time 1 ms
        // before today's midnight gives 0/86400000 + 1 = 1, which is yesterday. A time exactly 24
        // h before midnight also gives 1, but one more millisecond earlier gives 2.
        return (int) ((start - timeMillis - 1) / (24L * 3600 * 1000)) + 1;
    }

    private static boolean isThisYear(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        return now.get(Calendar.YEAR) == time.get(Calendar.YEAR);
    }

    /**
     * 聊天消息上的时间：今天"HH:mm"，昨天"昨天 HH:mm"，今年"MM-dd HH:mm"，更早"yyyy-MM-dd HH:mm"。
     */
    public static String getP2PChatTime(long timeMillis, Context context) {
        // A future time returns -1, so it skips the first two branches and is shown with its date.
        int days = daysAgo(timeMillis);
        if (days == 0) {
            return getTime(timeMillis, "HH:mm");
        } else if (days == 1) {
            return "昨天 " + getTime(timeMillis, "HH:mm");
        } else if (isThisYear(timeMillis)) {
            return getTime(timeMillis, "MM-dd HH:mm");
        }
        return getTime(timeMillis, "yyyy-MM-dd HH:mm");
    }

    /**
     * 会话列表上的时间：今天"HH:mm"，昨天"昨天"，一周内星期几，更早"yy/MM/dd"。
     */
    public static String getRecentChatTime(long timeMillis, Context context) {
        int days = daysAgo(timeMillis);
        // Future times (-1) are also shown as a clock time here, unlike in getP2PChatTime.
        if (days <= 0) {
            return getTime(timeMillis, "HH:mm");
        } else if (days == 1) {
            return "昨天";
        } else if (days < 7) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(timeMillis);
            return WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
        }
        return getTime(timeMillis, "yy/MM/dd");
    }

    /**
     * 图片的宽高，取自"宽X高"形式的 size；没有时为 0。
     */
    public static int[] getSize(Image image) {
        int[] size = new int[]{0, 0};
        if (image == null || TextUtils.isEmpty(image.getSize())) {
            return size;
        }
        // The lowercased text is split on x or *, so "720X1280" and "720*1280" both parse to 720
        // and 1280.
        String[] parts = image.getSize().toLowerCase(Locale.US).split("[x*]");
        // Any other number of parts leaves both values at 0.
        if (parts.length == 2) {
            try {
                size[0] = Integer.parseInt(parts[0].trim());
                size[1] = Integer.parseInt(parts[1].trim());
            } catch (NumberFormatException e) {
                // Both values are reset, so a valid width is never returned with a missing height.
                size[0] = 0;
                size[1] = 0;
            }
        }
        return size;
    }

    /**
     * 打开本应用的通知设置。
     */
    public static void openSetting(Context context) {
        Intent intent = new Intent();
        // API 26 and later open the app's notification page directly; older systems open the app
        // details page.
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // The flag is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 把应用的任务切到前台；launch 为 true 且找不到任务时重新打开应用。
     */
    public static void setTopApp(Context context, boolean launch) {
        if (context == null) {
            return;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // This looks at up to 100 tasks and brings the first one whose top activity is in this
            // package to the front.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
            if (tasks != null) {
                for (ActivityManager.RunningTaskInfo task : tasks) {
                    if (task.topActivity != null && context.getPackageName().equals(task.topActivity.getPackageName())) {
                        am.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_WITH_HOME);
                        return;
                    }
                }
            }
        }
        // Only reached when no matching task was found or moved.
        if (launch) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(intent);
            }
        }
    }
}
