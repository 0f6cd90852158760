/*
 * Runnable that performs the OSS upload on the executor, using the fields of its
 * PrepareUploadCallback and the AliOss response.
 */
package app.api2;

import com.app.model.protocol.bean.AliOss;

// 上传任务
public class UploadTask implements Runnable {

    public final PrepareUploadCallback outer;
    public final AliOss oss;

    public UploadTask(PrepareUploadCallback outer, AliOss oss) {
        this.outer = outer;
        this.oss = oss;
    }

    @Override
    public void run() {
        AppRequestApi.uploadWithCallback(outer.api, outer.filePath, oss, outer.callback, outer.progress);
    }
}
