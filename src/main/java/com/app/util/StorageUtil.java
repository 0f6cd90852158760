/*
 * Resolves storage root paths as absolute strings ending in '/', so callers can append file names
 * directly. Both external lookups fall back to the app's internal files directory when external
 * storage is unmounted or cannot be obtained. The context comes from RuntimeData, so it must
 * already be set.
 */
package com.app.util;

import android.content.Context;
import android.os.Environment;

import com.app.model.RuntimeData;

import java.io.File;

/**
 * 存储根目录，返回的路径都以"/"结尾。
 */
public class StorageUtil {

    private static Context context() {
        return RuntimeData.getInstance().getContext();
    }

    /**
     * 应用内部文件目录。
     */
    public static String getInternalFileStorageDirectory() {
        return context().getFilesDir().getAbsolutePath() + "/";
    }

    /**
     * SD 卡根目录；没有挂载时用应用内部目录。
     */
    public static String getExternalStorageDirectory() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dir = Environment.getExternalStorageDirectory();
            if (dir != null) {
                return dir.getAbsolutePath() + "/";
            }
        }
        return getInternalFileStorageDirectory();
    }

    /**
     * SD 卡上的应用私有目录；取不到时用应用内部目录。
     */
    public static String getExternalPrivateFilesDirectory() {
        // A null type asks for the app-specific external root itself rather than a subfolder.
        File dir = context().getExternalFilesDir(null);
        if (dir == null) {
            return getInternalFileStorageDirectory();
        }
        return dir.getAbsolutePath() + "/";
    }
}
