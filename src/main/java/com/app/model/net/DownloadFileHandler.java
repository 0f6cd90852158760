/*
 * Downloads a response body into a file as a callback handler. The constructor prepares the file,
 * onResponse streams the body in 100 KB chunks while reporting progress, and onSuccess or
 * onFailure ends the exchange. cancel sets a flag that the streaming loop and the later steps
 * check, and cancels the stored Call if one is set. cancel(true) also deletes the partly written
 * file. A failed request deletes the file before handing the failure to the parent.
 */
package com.app.model.net;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.app.util.MLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Writes the body of a 200 or 206 response to a file, with cancel and delete-on-cancel support.
 */
public abstract class DownloadFileHandler extends HttpResponseHandler {
    private File file;
    /**
     * 请求是否已被取消
     */
    private boolean isCancel = false;
    /**
     * 取消时删除未下载完的文件
     */
    private boolean isDelete = false;
    private String scene;
    private ProgressUIListener progressUIListener = null;
    public boolean isAppend = false;
    private Call call = null;

    /**
     * Progress goes to this listener instead of onProgress; a null listener falls back to
     * onProgress when the body is read.
     */
    public DownloadFileHandler(String url, String path, boolean append, ProgressUIListener progressUIListener) {
        this(url, new File(path), append);
        this.progressUIListener = progressUIListener;
    }

    public void cancel(boolean isDelete) {
        this.isDelete = isDelete;
        cancel();
    }

    public File getFile() {
        return file;
    }

    public long getFileLength() {
        return file.length();
    }

    public String getFilePath() {
        if (null == file) {
            return null;
        }
        return file.getAbsolutePath();
    }

    public String getScene() {
        return scene;
    }

    /**
     * The file is deleted on any request failure, even in append mode, so its earlier content is
     * lost too.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        if (file != null) {
            try {
                file.delete();
            } catch (Exception ee) {
                if (MLog.debug) {
                    ee.printStackTrace();
                }
            }
        }
        super.onFailure(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A handler cancelled before the response arrives writes nothing and calls neither success
        // nor failure.
        if (this.isCancel) {
            return;
        }

        // 请求出错，返回body text
        if (response.code() > 299) {
            // Status codes above 299 send the raw body to onFailure, and the file is never opened.
            onFailure(response.code(), response.body().bytes());
            return;
        }

        // Only 200 and 206 write the body; any other code up to 299 skips writing and goes
        // straight to onSuccess.
        if (response.code() == HttpURLConnection.HTTP_OK
                || response.code() == HttpURLConnection.HTTP_PARTIAL) {
            InputStream is = null;
            byte[] buf = new byte[100 * 1024];
            int len = 0;
            FileOutputStream fos = null;
            try {
                if (progressUIListener == null) {
                    progressUIListener = new ProgressUIListener() {
                        @Override
                        public void onUIProgressChanged(long currentBytes, long contentLength,
                                                        float percent, float speed) {
                            DownloadFileHandler.this.onProgress(currentBytes, contentLength, percent, speed);
                        }
                    };
                }
                ResponseBody responseBody = ProgressHelper.withProgress(response.body(), progressUIListener);
                fos = new FileOutputStream(file, isAppend);
                is = responseBody.byteStream();

                // Reading stops at end of stream, or at the next chunk once cancel has set the
                // flag; that chunk is not written.
                while ((len = is.read(buf)) != -1) {
                    if (!this.isCancel) {
                        fos.write(buf, 0, len);
                    } else {
                        break;
                    }
                }
            } catch (Exception e) {

                // Exceptions after a cancel are silent. Otherwise the message bytes, or a single
                // zero byte when there is no message, go to onFailure and success is skipped.
                if (!this.isCancel) {
                    byte[] bytes = new byte[1];
                    if (e.getLocalizedMessage() != null) {
                        bytes = e.getLocalizedMessage().getBytes();
                    }
                    onFailure(response.code(), bytes);
                    e.printStackTrace();
                }
                return;
            } finally {
                // Runs on every exit path: a cancelled download is removed only when cancel(true)
                // was used, and the stream is closed either way.
                if (this.isCancel) {
                    if (isDelete) {
                        try {
                            file.delete();
                        } catch (Exception e) {
                            if (MLog.debug) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                        if (MLog.debug) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        if (!this.isCancel) {
            Headers headrs = response.headers();
            // Success carries the converted headers and a null body, since the data is in the
            // file.
            this.onSuccess(response.code(), this.getHeaders(headrs), null);
        }
        setCall(null);

    }


    @Override
    public void setCall(Call call) {
        this.call = call;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @param file      下载文件
     * @param isAppend  是否以追加方式写入文件
     */
    public DownloadFileHandler(String url, File file, boolean isAppend) {
        super(false, false, url);
        this.file = file;
        // Without append, a leftover file at the path is removed at construction, before any
        // request runs.
        if (!isAppend && this.file.exists()) {
            this.file.delete();
        }
        this.isAppend = isAppend;
    }

    /**
     * The flag is set before the Call is cancelled, so the streaming loop stops even when no Call
     * has been stored yet.
     */
    public void cancel() {
        this.isCancel = true;
        if (call != null) {
            call.cancel();
        }
    }

}
