/*
 * Keeps a login session in one temp.dat file, either under a "key" folder in the app cache path or
 * under Android/temp/<package>/files on external storage, as chosen by useCacheDir on the shared
 * instance. getAppDir resolves and creates the folder, and getTempFile finds or creates the file
 * inside it. readTempFile returns the file's text as UTF-8. loadLogin parses that text into a
 * UserSession and, when it has both a user id and a sid, copies them into RuntimeData and marks
 * the user as logged in.
 */
package app.login2;

import android.content.Context;
import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.util.StorageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import json.JsonUtil;

public class LoginStore {
    /**
     * 为true时保存到应用cache目录下的key文件夹，为false时保存到Android/temp下的应用目录
     * true: save in the key folder of the cache path; false: save in the application directory under Android/temp
     */
    public boolean useCacheDir = true;

    /**
     * Returns the single instance made when SingletonHolder is first loaded, so a useCacheDir
     * change made by any caller applies to all of them.
     */
    public static LoginStore getInstance() {
        return SingletonHolder.INSTANCE;
    }//SingletonHolder类在jvm中其实只会被初始化一次，所以
    //INSTANCE也不会发生多次实例化。
    public static class SingletonHolder {
        //单实例
        public static final LoginStore INSTANCE = new LoginStore();
    }

    /**
     * 获取应用临时文件存储目录
     * Get the application temporary file storage directory
     *
     * @return 如果目录无法创建则返回SD路径
     */
    public final String getTempDir() {
        String extExternalStorage = StorageUtil.getExternalStorageDirectory();
        //SD卡下的Android/temp目录
        String appDir = extExternalStorage + File.separator + "Android/temp";
        File file = new File(appDir);
        // Android/temp is returned if it already exists as a directory or mkdirs creates it;
        // otherwise the storage root itself is returned.
        if ((file.exists() && file.isDirectory()) || file.mkdirs()) {
            return file.getAbsolutePath();
        }
        return extExternalStorage;
    }

    // 获取应用程序包名路径
    //useCacheDir为true时路径为cache目录下的key文件夹
    public final String getAppDir(Context pContext) {
        String androidPkgPath = pContext.getPackageName();
        // getTempDir runs here even when useCacheDir later replaces this path, so Android/temp may
        // still be created on external storage.
        String dir = getTempDir()
                + File.separator + androidPkgPath + File.separator + "files";

        if (useCacheDir) {
            dir = FileUtil.getCachePath() + "/key";
        }

        MLog.e("devuser", "AndroidPkgPath:" + dir);
        File file = new File(dir);
        //目录不存在或不是目录时创建
        if (!file.exists()) {
            file.mkdirs();
        } else if (!file.isDirectory()) {
            file.mkdirs();
        }
        //these paths are used to operate the temp file.
        return file.getAbsolutePath();
    }

    /**
     * 获取文件，调用者不用考虑文件路径
     * 1.如文件不存在时参数pIsWr为true则创建临时文件,否则返回未创建的文件对象，创建失败返回null
     * <p>
     * The caller does not need to consider the file path
     * 2.文件位置 : 应用目录/temp.dat
     *
     * @param pIsWr 是否需要写.false:标识只是读
     * @return 临时文件
     */

    public final File getTempFile(Context pContext, boolean pIsWr) {
        //使用File类的createNewFile创建文件。
        File file = null;
        String tempFileName = getAppDir(pContext)
                + "/temp.dat";
        file = new File(tempFileName);
        // An existing file is returned whatever pIsWr is. A missing file is created only when
        // pIsWr is true, a failed create gives null, and a missing file with pIsWr false comes
        // back as an uncreated File.
        if (file.exists()) {
            return file;
        } else if (pIsWr) {
            try {
                file.createNewFile();
            } catch (IOException pE) {
                file = null;
                pE.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 读取临时文件中的信息
     * <p>
     * Read temporary file
     *
     * @return 返回临时文件的内容。temp.dat
     */
    public String readTempFile(Context pContext) {
        String temp = null;
        if (pContext == null) return temp;
        File file = getTempFile(pContext, false);
        // A missing file reports length 0, so a missing file and an empty file both return null.
        if (file == null || file.length() == 0)
            return temp;
        try {
            InputStream e = new FileInputStream(file);
            byte[] byteTemp = new byte[e.available()];
            e.read(byteTemp);
            temp = new String(byteTemp, "UTF-8");
            return temp;
        } catch (Exception pE) {
            pE.printStackTrace();
            return temp;
        }
    }

    public UserSession loadLogin(Context context) {
        String content = readTempFile(context);
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        UserSession result = null;
        result = JsonUtil.parseObject(content, UserSession.class);
        // The parsed session is returned even when it is incomplete, but only a session with both
        // a user id and a sid updates RuntimeData. For example, userId "u1" with an empty sid is
        // returned while the login status is left unchanged.
        if (result != null && !TextUtils.isEmpty(result.getUserId())
                && !TextUtils.isEmpty(result.getSid())) {
            // 把用户ID和sid放到运行时数据中去。
            // Put the user id and sid into the runtime data.
            RuntimeData.getInstance().setUserId(result.getUserId());
            RuntimeData.getInstance().setSid(result.getSid());
            // 已登录
            RuntimeData.getInstance().setLoginStatus(true);
        }
        return result;
    }
}
