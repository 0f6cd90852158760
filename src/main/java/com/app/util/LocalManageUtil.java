/*
 * Stores the language choice as an int in a private SharedPreferences file. getSetLocale maps that
 * int to a Locale, with 0 or any unknown value falling back to the system locale. setLocal makes
 * the chosen locale the JVM default and builds a configuration with it. saveSelectLanguage writes
 * the choice and then calls setLocal.
 */
package com.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * 应用内语言：0 跟随系统，1 简体中文，2 繁体中文，3 英文。选择存在偏好里，setLocal 把它套到 Context 上。
 */
public class LocalManageUtil {

    private static final String SP_NAME = "language_setting";
    private static final String KEY_LANGUAGE = "language_select";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveSelectLanguage(Context context, int select) {
        sp(context).edit().putInt(KEY_LANGUAGE, select).apply();
        // The new value is applied asynchronously, but the in-memory preferences already return
        // it, so setLocal sees the new choice.
        setLocal(context);
    }

    private static int getSelectLanguage(Context context) {
        return sp(context).getInt(KEY_LANGUAGE, 0);
    }

    private static Locale getSetLocale(Context context) {
        switch (getSelectLanguage(context)) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return Locale.TRADITIONAL_CHINESE;
            case 3:
                return Locale.ENGLISH;
            default:
                // Any value other than 1, 2 or 3 follows the system.
                return getSystemLocale();
        }
    }

    private static Locale getSystemLocale() {
        // The system resources are read so that a locale already applied to the app does not mask
        // the device's own choice.
        Configuration config = Resources.getSystem().getConfiguration();
        if (Build.VERSION.SDK_INT >= 24) {
            return config.getLocales().get(0);
        }
        return config.locale;
    }

    /**
     * 当前选用的语言，形如"zh_CN"。
     */
    public static String getLocalSaveLanguage(Context context) {
        Locale locale = getSetLocale(context);
        String country = locale.getCountry();
        // For example, SIMPLIFIED_CHINESE gives "zh_CN" and ENGLISH, which has no country, gives
        // "en".
        return country == null || country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "_" + country;
    }

    /**
     * 把选用的语言套到 context 上，返回应使用的 Context。
     */
    public static Context setLocal(Context context) {
        Locale locale = getSetLocale(context);
        // Changing the default locale also affects every later locale-dependent formatting in the
        // process.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // The configuration is copied first, so the live one is not changed on the API 24+ path.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and later, only the returned Context carries the locale; the passed one
            // keeps its resources.
            return context.createConfigurationContext(config);
        }
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return context;
    }
}
