/*
 * Carries one download's inputs and live state between the caller, Downloader and the callbacks.
 * Downloader writes filePath, totalSize, downloadedSize and speed into the object it was given. It
 * is Serializable, so it can travel in an Intent or Bundle.
 */
package app.download;

import java.io.Serializable;

/**
 * 一次下载（安装包等）：地址、名称、校验值，以及下载中的进度、速度与下好的文件路径。
 */
public class DialogData implements Serializable {

    private String url;
    private String name;
    private String title;
    /**
     * The expected digest. When empty, nothing is checked after a download, and an existing file
     * is never reused.
     */
    private String md5;
    /**
     * A size known in advance, used as the total only when the server sends no content length.
     */
    private long bytes;
    /**
     * Set by Downloader before the request starts, so it holds the path even when the download
     * fails.
     */
    private String filePath;
    private long downloadedSize;
    /**
     * Zero or less means unknown. After the transfer, Downloader then sets it to the number of
     * bytes received.
     */
    private long totalSize;
    /**
     * 字节/秒。
     */
    private long speed;
    private boolean autoInstall;
    private boolean dismissable;
    private boolean showDialog;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getBytes() {
        return bytes;
    }

    public void setBytes(long bytes) {
        this.bytes = bytes;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public boolean isAutoInstall() {
        return autoInstall;
    }

    public void setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
    }

    public boolean isDismissable() {
        return dismissable;
    }

    public void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }
}
