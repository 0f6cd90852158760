/*
 * Builds app storage paths and manages the files under them. getSavePath picks a root from
 * RuntimeData flags: external storage, the external private files directory, or internal storage.
 * It also makes sure that root is a directory. Most path getters append getFolderName() and a
 * subfolder such as /cache, /image or /file, then create it with makeDir. The folder name is kept
 * in the static FOLDER_NAME, set from the package name only when external storage is selected, or
 * through setFolderName. The remaining helpers delete files, measure folder sizes and format byte
 * counts.
 */
package com.app.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import com.app.model.RuntimeData;

import java.io.File;
import java.math.BigDecimal;
import java.util.UUID;


public class FileUtil
{
    /**
     * Starts empty, so paths lie directly under the root unless external storage fills it or
     * setFolderName sets it.
     */
    private static String FOLDER_NAME = "";
    
    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes, passed as minSize to getSavePath.
     */
    private static final long MIN_STORAGE = 50 * 1024 * 1024;
    
    /**
     * Deletes everything below root depth-first but keeps root itself; failed deletions are
     * ignored.
     */
    public static void clearCache(File root)
    {
        if (root == null)
        {
            return;
        }
        File files[] = root.listFiles();
        if (files != null)
        {
            for (File f : files)
            {
                if (f.isDirectory())
                { // 判断是否为文件夹
                    // Children go first because File.delete removes a directory only when it is
                    // empty.
                    clearCache(f);
                    try
                    {
                        f.delete();
                    }
                    catch (Exception e)
                    {
                    }
                }
                else
                {
                    if (f.exists())
                    { // 判断是否存在
                        // On a plain file listFiles returns null, so this call returns at once
                        // before the delete.
                        clearCache(f);
                        try
                        {
                            f.delete();
                        }
                        catch (Exception e)
                        {
                        }
                    }
                }
            }
        }
    }
    
    public static void clearCacheByPath(String path)
    {
        if (TextUtils.isEmpty(path))
        {
            return;
        }
        File file = new File(path);
        clearCache(file);
    }
    
    public static void deleteFile(String file)
    {
        if (TextUtils.isEmpty(file))
        {
            return;
        }
        File target = new File(file);
        if (target.exists())
        {
            target.delete();
        }
    }
    
    /**
     * Only direct children are deleted, and a non-empty subdirectory stays because delete fails on
     * it.
     */
    public static void deleteFilesByDirectory(String path)
    {
        File directory = new File(path);
        if (!directory.exists() || !directory.isDirectory())
        {
            return;
        }
        
        // listFiles returns null on an I/O error.
        if (directory.listFiles() == null)
        {
            return;
        }
        for (File item : directory.listFiles())
        {
            item.delete();
        }
    }
    
    public static String getAudioCachePath()
    {
        String path = FileUtil.getCachePath();
        if (TextUtils.isEmpty(path))
        {
            return null;
        }
        return path + "/audio";
    }
    
    public static String getCacheFilePath(String url)
    {
        File file = FileUtil.getVideoCacheFile(url);
        if(file == null)return "";
        return file.getAbsolutePath();
    }
    
    public static String getCachePath()
    {
        String savePath = FileUtil.getSavePath(MIN_STORAGE);
        if (TextUtils.isEmpty(savePath))
        {
            return null;
        }
        
        // Root and folder name are joined with no separator added here; only "/cache" carries its
        // own slash.
        savePath = savePath + getFolderName() + "/cache";
        makeDir(savePath);
        return savePath;
    }
    
    public static String getCurrentAppCacheSize(String path)
    {
        try
        {
            // Any exception gives "" instead of a size.
            return getFormatSize(getFolderSize(new File(path)));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
    }
    
    public static String getCurrentAppSavePath()
    {
        String savePath = getSavePath(MIN_STORAGE);
        if (TextUtils.isEmpty(savePath))
        {
            return null;
        }
        
        return savePath + getFolderName();
    }
    
    /**
     * 获取文件的扩展名
     * @param name 文件名
     * @return 扩展名，不包含"."，没有"."时返回unknown，输入为空时输出为null
     */
    public static String getFileExtendName(String name)
    {
        if(TextUtils.isEmpty(name)){
            return null;
        }
        // The text after the last dot is kept: "a.tar.gz" gives "gz", and "a." gives "".
        int idx = name.lastIndexOf('.');
        if (idx < 0)
        {
            return "unknown";
        }
        return name.substring(idx + 1);
    }
    
    public static String getFileName(String filePath)
    {
        if (TextUtils.isEmpty(filePath))
        {
            return "";
        }
        filePath = filePath.trim();
        // Without a "/", lastIndexOf gives -1 and the whole trimmed string is returned; "/x/y.png"
        // gives "y.png".
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }

    /**
     * 从url中提取文件名。 若最后一个"/"在"?"之后，则随机生成一个
     */
    public static String getFileNameByUrl(String url)
    {
        if(TextUtils.isEmpty(url)){
            return null;
        }
        int idx = url.lastIndexOf('?');
        int start = url.lastIndexOf("/") + 1;
        if(idx > 0 && start > idx){
            return UUID.randomUUID().toString();
        }
        return url.substring(start, idx < 0 ? url.length():idx);
    }
    
    public static String getFilePath()
    {
        String filePath = FileUtil.getSavePath(MIN_STORAGE) + getFolderName() + "/file";
        makeDir(filePath);
        return filePath;
    }
    
    public static String getFolderName()
    {
        // Filled lazily and only once, and only while external storage is selected.
        if (RuntimeData.getInstance().isSDCardExternalStore() && TextUtils.isEmpty(FOLDER_NAME))
        {
            FOLDER_NAME = Util.getPackageName(RuntimeData.getInstance().getContext());
        }
        
        return FOLDER_NAME;
    }
    
    public static double getFolderSize(File file) throws Exception
    {
        double size = 0;
        try
        {
            // On a plain file or an unreadable directory listFiles is null, and the resulting
            // exception is caught below. That level then adds 0.
            File fileList[] = file.listFiles();
            for (File aFileList : fileList)
            {
                if (aFileList.isDirectory())
                {
                    size = size + getFolderSize(aFileList);
                }
                else
                {
                    size = size + aFileList.length();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return size;
    }
    
    /**
     * Uses 1024-based units. 500 gives "500.0 Byte", 1536 gives kiloByte 1.5 and "1.50 KB", and 0
     * gives "0".
     */
    public static String getFormatSize(double size)
    {
        double kiloByte = size / 1024;
        if (size == 0)
        {
            return "0";
        }
        
        if (kiloByte < 1)
        {
            return size + " Byte";
        }
        
        double megaByte = kiloByte / 1024;
        if (megaByte < 1)
        {
            // Going through Double.toString keeps the short decimal form before rounding to two
            // places half-up.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " KB";
        }
        
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1)
        {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " MB";
        }
        
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1)
        {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " GB";
        }
        
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " TB";
    }
    
    public static String getImageCachePath()
    {
        String savePath = getSavePath(MIN_STORAGE);
        if (TextUtils.isEmpty(savePath))
        {
            return null;
        }
        savePath = savePath + getFolderName() + "/image";
        makeDir(savePath);
        return savePath;
    }
    
    public static String getPakageCachePath()
    {
        String savePath = getSavePath(MIN_STORAGE);
        if (TextUtils.isEmpty(savePath))
        {
            return null;
        }
        
        savePath = savePath + Util.getPackageName(RuntimeData.getInstance().getContext()) + "/cache";
        makeDir(savePath);
        return savePath;
        
    }
    
    public static String getPicturePath(boolean isTmp)
    {
        // One fixed file name; with isTmp any old copy is deleted so the caller starts fresh.
        String saveFile = getSavePath(MIN_STORAGE) + getFolderName() + "/file";
        makeDir(saveFile);
        saveFile += "/picture.png";
        if (isTmp)
        {
            deleteFile(saveFile);
            
        }
        return saveFile;
    }
    
    public static String getPluginPath()
    {
        String path = StorageUtil.getInternalFileStorageDirectory() + "/lib";
        makeDir(path);
        return path;
    }
    
    public static String getPrivatePath()
    {
        
        String path = StorageUtil.getInternalFileStorageDirectory() + FOLDER_NAME;
        makeDir(path);
        return path;
    }
    
    /**
     * Returns the root unchanged, possibly "" or null. When a plain file sits at that path, it is
     * deleted and a directory is created in its place.
     */
    public static String getSavePath(long minSize)
    {
        String savePath = "";
        if (RuntimeData.getInstance().isSDCardExternalStore())
        {
            savePath = StorageUtil.getExternalStorageDirectory();
        }
        else if (RuntimeData.getInstance().isSDCardPrivateStore())
        {
            savePath = StorageUtil.getExternalPrivateFilesDirectory();
        }
        else
        {
            savePath = StorageUtil.getInternalFileStorageDirectory();
        }
        if (!(savePath == null || savePath.equals("")))
        {
            File file = new File(savePath);
            if (!file.exists())
            {
                file.mkdirs(); // 目录不存在创建目录
            }
            else
            {
                if (!file.isDirectory())
                {
                    file.delete();
                    file.mkdirs();
                }
            }
        }
        return savePath;
    }
    
    
    public static File getVideoCacheFile(String url)
    {
        String path = FileUtil.getCachePath();
        if (TextUtils.isEmpty(path))
        {
            return null;
        }
        // The name comes only from Util.md5(url) and Util.getExtensionName(url). The same URL
        // therefore maps to the same file, which lets DownloadUtil.load find an earlier download.
        path += "/" + Util.md5(url) + "." + Util.getExtensionName(url);
        return new File(path);
    }
    
    public static String getVideoCachePath()
    {
        String path = FileUtil.getCachePath();
        if (TextUtils.isEmpty(path))
        {
            return null;
        }
        
        return path + "/" + "video";
    }
    
    public static boolean isEmptyFile(String path)
    {
        if(TextUtils.isEmpty(path))return true;
        
        File file = new File(path);
        // A missing file and a zero-length file both count as empty.
        if(!file.exists() || file.length() <= 0){
            return true;
        }
        return false;
    }
    
    public static boolean isExist(String path, boolean isCheckFileListEmpty)
    {
        if (TextUtils.isEmpty(path))
        {
            return false;
        }
        File file = new File(path);
        if (isCheckFileListEmpty)
        {
            // list() is null for a non-directory, so in this mode a plain file reports false.
            return file.exists() && file.list() != null && file.list().length > 0;
        }
        return file.exists();
    }
    
    public static boolean isFileExists(String path)
    {
        return isExist(path, false);
    }
    
    /**
     * Returns true only when directories were created; an existing path and a failed mkdirs both
     * give false.
     */
    public static boolean makeDir(String dirPath)
    {
        File dir = new File(dirPath);
        if (!dir.exists())
        {
            return dir.mkdirs();
        }
        return false;
    }
    
    public static void setFolderName(String folderName)
    {
        if (!TextUtils.isEmpty(folderName))
        {
            FOLDER_NAME = folderName;
        }
    }
    
    @SuppressLint("NewApi")
    public static boolean support()
    {
        // True from API level 18 upward.
        if (android.os.Build.VERSION.SDK_INT > 17)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
