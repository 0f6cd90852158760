/*
 * Manages one downloadable resource, which is an image, an SVGA archive or a bundle of native
 * libraries. It first tries a path saved earlier under the key_version entry in SPManager, and if
 * that fails it downloads the URL through HTTPCaller and unzips it. For native libraries it also
 * checks the archive md5 and calls System.load on each listed library. Status moves from NONE to
 * LOADING to FINISHED, and every failure sets it back to NONE so a later load can retry. The two
 * callbacks fire once each, with 0 on success or -1 on failure, and are then cleared; progress
 * also receives -1 on failure.
 */
package com.app.plugin;

import android.text.TextUtils;

import com.app.model.CustomerCallback;
import com.app.model.CustomerProgress;
import com.app.model.net.DownloadFileHandler;
import com.app.model.net.HTTPCaller;
import com.app.model.net.Header;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.util.RSAUtil;
import com.app.util.SPManager;
import com.app.util.WeexUtil;
import com.app.util.ZIP;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PluginB {
    public static final int TYPE_IMAGE = 1;//图片
    public static final int TYPE_SVGA = 2;//svga
    public static final int TYPE_SO = 3;//so
    /**
     * Status values: NONE allows a new load, LOADING blocks repeat calls while a download runs,
     * and FINISHED is what isFinished reports.
     */
    private final int STATUS_NONE = 0;//未加载
    private final int STATUS_LOADING = 1;//正在加载
    private final int STATUS_FINISHED = 2;//加载完成
    public int type = 0;//类型
    public String key = null;//key
    public String url = null;//路径
    public String md5 = null;//md5
    public String version = "";
    private CustomerProgress progress = null;
    private int status = STATUS_NONE;//0未加载 1正在loading 2loading完成
    private int priority = 0;//权重
    /**
     * File names of the libraries, relative to the unzipped folder; a TYPE_SO load fails while
     * this is null.
     */
    private List<String> soName = null;
    private CustomerCallback pluginManagerCallback;
    private CustomerCallback afterLoadCallback;

    public PluginB(int type, String version, String key, String url, String md5, int priority) {
        this.type = type;
        this.key = key;
        this.url = url;
        this.md5 = md5;
        this.version = version;
        this.priority = priority;
    }

    public PluginB() {

    }

    public void setPluginManagerCallback(CustomerCallback mPluginManagerCallback) {
        this.pluginManagerCallback = mPluginManagerCallback;
    }


    /**
     * Version is part of the storage key, e.g. key "emoji" and version "3" give "emoji_3", so a
     * new version never reuses an older saved path.
     */
    private String getVersionKey() {
        return key + "_" + version;
    }

    /**
     * Tries the saved path only, with no download. It returns true only when that path exists and,
     * for TYPE_SO, every listed library loads; any other type value returns false.
     */
    private boolean load() {
        if (status != STATUS_NONE) {
            return false;
        }
        boolean isLoadSuccess = false;
        String cachePath = SPManager.getInstance().getString(getVersionKey(), "");

        MLog.i("PluginB", cachePath);
        if (TextUtils.isEmpty(cachePath)) {
            return false;
        }
        // For TYPE_SO the saved path is the unzipped folder, and loadFromFilePath sets the status
        // itself.
        if (type == TYPE_SO) {
            isLoadSuccess = FileUtil.isFileExists(cachePath);
            if (isLoadSuccess) {
                isLoadSuccess = loadFromFilePath(cachePath);
            }
        } else if (type == TYPE_SVGA || type == TYPE_IMAGE) {
            isLoadSuccess = FileUtil.isExist(cachePath, true);//如果没有下载到本地 则重新下载
            if (isLoadSuccess) {
                status = STATUS_FINISHED;
                if (afterLoadCallback != null) {
                    afterLoadCallback.customerCallback(0);
                    afterLoadCallback = null;
                }
            }
        }
        // Fired here only on success; on a miss the callback is kept for the download result.
        if (isLoadSuccess && pluginManagerCallback != null) {
            pluginManagerCallback.customerCallback(0);
            pluginManagerCallback = null;
        }
        return isLoadSuccess;
    }

    /**
     * Changes no status, so each caller resets it to NONE before calling.
     */
    private void loadFail() {
        if (progress != null) {
            progress.onProgress(-1);
        }
        if (pluginManagerCallback != null) {
            pluginManagerCallback.customerCallback(-1);
            pluginManagerCallback = null;
        }
        if (afterLoadCallback != null) {
            afterLoadCallback.customerCallback(-1);
            afterLoadCallback = null;
        }
    }

    /**
     * Memory copy of the saved path, filled lazily by getFilePath.
     */
    public String filePath;

    public void setAfterLoadCallback(CustomerCallback action) {
        afterLoadCallback = action;
    }

    public void loadWithCallback(CustomerCallback action) {
        setAfterLoadCallback(action);
        load(null);
    }

    /**
     * Synchronized so that two callers cannot both see NONE and start two downloads.
     */
    public synchronized void load(CustomerProgress progress) {
        if (status != STATUS_NONE) {
            return;//正在下载 或者下载完成了
        }
        if (load()) {
            return;
        }
        // LOADING is set before the download starts so that repeat calls return at once.
        status = STATUS_LOADING;
        String downloadUrl = url;
        // An empty url gives up quietly: status goes back to NONE and no callback is fired.
        if (TextUtils.isEmpty(downloadUrl)) {
            status = STATUS_NONE;
            return;
        }

        this.progress = progress;
        String cachePath = FileUtil.getCacheFilePath(url);
        HTTPCaller.Instance().downloadFile(downloadUrl, new DownloadFileHandler(downloadUrl, cachePath, false, null) {//开始下载
            @Override
            public void onProgress(long currentBytes, long totalBytes, float progress, float netSpeed) {
                if (PluginB.this.progress != null) {
                    // The library reports a fraction, so 0.375 becomes 37.
                    PluginB.this.progress.onProgress((int) (progress * 100));//下载进度
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Any code other than 200 counts as a failed download.
                if (i != 200) {//下载失败
                    status = STATUS_NONE;
                    loadFail();
                    return;
                }
                // The archive path comes from getFilePath, meaning the filePath field or else the
                // value saved under the key_version entry.
                String zipPath = getFilePath();
                String cacheFileName = null;

                if (type == TYPE_SO) {
                    // For native libraries the archive must match md5 before it is unzipped; a
                    // mismatched file is deleted so it is not reused.
                    if (!isArchiveMatching(zipPath)) {
                        FileUtil.deleteFile(zipPath);
                        status = STATUS_NONE;
                        loadFail();
                        return;
                    }
                    String path = FileUtil.getPluginPath();
                    // The folder name returned by unzip is appended, e.g. the plugin path plus "/"
                    // plus that name, giving the folder that holds the libraries.
                    cacheFileName = unzip(zipPath, path);
                    if (!TextUtils.isEmpty(cacheFileName)) {
                        String filePath = path;
                        if (!TextUtils.isEmpty(cacheFileName)) {
                            //解压后的文件名
                            filePath = filePath + "/" + cacheFileName;
                        }
                        // On failure loadFromFilePath has already set status back to NONE.
                        if (!loadFromFilePath(filePath)) {
                            loadFail();
                            return;
                        }
                        // The path is saved only after the libraries loaded, so the next load()
                        // can skip the download.
                        SPManager.getInstance().putString(getVersionKey(), filePath);//保存正确的插件路径
                        FileUtil.deleteFile(cachePath);//删除缓存文件
                    } else {
                        loadFail();
                    }
                } else {
                    // Images and SVGA skip the md5 check and finish as soon as unzip returns a
                    // name.
                    String path = FileUtil.getFilePath();
                    cacheFileName = unzip(zipPath, path);
                    if (!TextUtils.isEmpty(cacheFileName)) {
                        String filePath = path;
                        if (!TextUtils.isEmpty(cacheFileName)) {
                            //解压后的文件名
                            filePath = filePath + "/" + cacheFileName;
                        }
                        SPManager.getInstance().putString(getVersionKey(), filePath);
                        status = STATUS_FINISHED;
                        if (afterLoadCallback != null) {
                            afterLoadCallback.customerCallback(0);
                            afterLoadCallback = null;
                        }
                    } else {
                        loadFail();
                    }
                }
                //下载完成
                if (cacheFileName != null && pluginManagerCallback != null) {
                    pluginManagerCallback.customerCallback(0);
                    pluginManagerCallback = null;
                }
            }


            @Override
            public void onFailure(int errorCode, byte[] data) {
                // Resetting to NONE lets a later load call try the download again.
                super.onFailure(errorCode, data);
                status = STATUS_NONE;
                loadFail();
            }
        });
    }


    /**
     * Creates dest when it is missing. It returns null when the source file is absent or
     * extraction throws, and callers treat null as a failure.
     */
    public String unzip(String source, String dest) {
        if (!FileUtil.isFileExists(source)) {
            return null;
        }
        if (!FileUtil.isExist(dest, true)) {
            FileUtil.makeDir(dest);
        }
        try {
            return ZIP.UnZipFolder(source, dest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * An empty expected md5 accepts any archive. Otherwise both values are trimmed and compared
     * ignoring case, so "AB12 " matches "ab12".
     */
    private boolean isArchiveMatching(String archivePath) {
        if (TextUtils.isEmpty(md5)) {
            return true;
        }
        if (TextUtils.isEmpty(archivePath) || !FileUtil.isFileExists(archivePath)) {
            return false;
        }
        String archiveMd5 = RSAUtil.getMd5ByFileName(archivePath);
        return !TextUtils.isEmpty(archiveMd5) && md5.trim().equalsIgnoreCase(archiveMd5.trim());
    }

    /**
     * Looks for a sibling file with ".md5" in place of ".so", e.g. libx.so becomes libx.md5. With
     * no such file the library passes; with one, the file must be non-empty and contain the
     * computed md5.
     */
    private boolean checkSoFile(String filePath) {
        String md5Path = filePath.replace(".so", ".md5");
        File checkFile = new File(md5Path);
        boolean is = true;
        if (checkFile.exists()) {
            String fileContent = WeexUtil.loadLocalFile(md5Path);
            String fileMd5 = RSAUtil.getMd5ByFileName(filePath);
            MLog.d("plugin", filePath + ",md5=" + fileContent + ";targetMd5=" + fileMd5);
            is = (TextUtils.isEmpty(fileContent) ? false : (fileContent.contains(fileMd5) ? true : false));
        }
        return is;
    }

    /**
     * Loads each listed library from filePath in list order and stops at the first one that is
     * empty or fails its check; libraries already loaded by then stay loaded. An empty list counts
     * as success.
     */
    private boolean loadFromFilePath(String filePath) {
        boolean isSuccess = false;
        synchronized (this) {
            try {
                MLog.i("PluginB", filePath);
                MLog.i("SoType", type + key);
                // Returns at once, leaving status unchanged.
                if (soName == null) {
                    return false;
                }
                boolean checkSo = true;
                Iterator<String> it = soName.iterator();
                while (it.hasNext()) {
                    String soName = it.next();
                    String tmpPath = filePath + "/" + soName;
                    boolean isCheck = false;
                    if (!FileUtil.isEmptyFile(tmpPath)) {
                        isCheck = checkSoFile(tmpPath);
                        if (isCheck) {
                            MLog.i("PluginB", "\u52a0\u8f7d:" + tmpPath + " check=" + isCheck);
                            System.load(tmpPath);
                        }
                    }
                    if (!isCheck) {
                        checkSo = false;
                        break;
                    }
                }
                isSuccess = checkSo;
                if (isSuccess) {
                    status = STATUS_FINISHED;
                    MLog.i("PluginB", "\u52a0\u8f7d\u5b8c\u6210");
                    if (afterLoadCallback != null) {
                        afterLoadCallback.customerCallback(0);
                        afterLoadCallback = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any failure, including a caught exception, sets status back to NONE so a retry is
            // possible.
            if (!isSuccess) {
                status = STATUS_NONE;
            }
        }
        return isSuccess;
    }

    public boolean isFinished() {
        return status == STATUS_FINISHED;
    }

    public void setPriority(int mPriority) {
        this.priority = mPriority;
    }

    public int getPriority() {
        return this.priority;
    }

    public void addSoName(String soName) {
        if (this.soName == null) {
            this.soName = new ArrayList<>();
        }
        this.soName.add(soName);
    }

    public void setSoName(List<String> mSoNameList) {
        this.soName = mSoNameList;
    }

    public List<String> getSoName() {
        return this.soName;
    }

    /**
     * Once a non-empty path is read from SPManager it is kept in the field and not read again.
     */
    public String getFilePath() {
        if (TextUtils.isEmpty(filePath)) {//如果内存中为空,则获取
            filePath = SPManager.getInstance().getString(getVersionKey());
        }
        return filePath;
    }

    /**
     * Takes the same lock as load(CustomerProgress), so the listener is not replaced while a load
     * is starting.
     */
    public void setProgress(CustomerProgress progress) {
        synchronized (this) {
            this.progress = progress;
        }
    }

    public CustomerCallback getPluginManagerCallback() {
        return pluginManagerCallback;
    }

    public CustomerCallback getAfterSoLoadCallback() {
        return afterLoadCallback;
    }
}
