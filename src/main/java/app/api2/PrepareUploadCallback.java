/*
 * Receives the prepare-upload response that AppRequestApi.uploadFile requested. On success it
 * moves the blocking OSS upload onto the ThreadManager executor through UploadTask, carrying the
 * path, callback and progress listener it was built with.
 */
package app.api2;

import com.app.model.CustomerProgress;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.AliOss;

import callback.WeexCallback;
import threading.ThreadManager;

// 准备上传
public class PrepareUploadCallback extends RequestDataCallback<AliOss> {
    public final AppRequestApi api;
    public final String filePath;
    public final WeexCallback callback;
    public final CustomerProgress progress;

    public PrepareUploadCallback(AppRequestApi api, String filePath, WeexCallback callback, CustomerProgress progress) {
        this.api = api;
        this.filePath = filePath;
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void dataCallback(final AliOss data) {
        super.dataCallback(data);
        if (null != data && data.isErrorNone()) {//请求数据成功
            ThreadManager.getInstance().getExecutor().execute(new UploadTask(this, data));
        } else {
            // A null response leaves callback uncalled; only a non-null error response reports an
            // empty name.
            if (null != callback && null != data) {
                callback.weexCallback("", null);
            }
        }
    }
}
