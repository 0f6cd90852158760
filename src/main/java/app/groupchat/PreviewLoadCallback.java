/*
 * Receives the result of the preview-url retry. On success it reaches the row through the retry
 * and its ImagePreviewCallback to hide the progress bar; on failure the bar stays visible.
 */
package app.groupchat;

import android.view.View;

import com.app.model.net.RequestDataCallback;
import com.app.util.MLog;
import com.pelsaro.ranks.R;

public class PreviewLoadCallback extends RequestDataCallback<Boolean> {
    public final PreviewRetryRunnable retry;

    public PreviewLoadCallback(PreviewRetryRunnable retry) {
        this.retry = retry;
    }

    @Override
    public void dataCallback(Boolean result) {
        MLog.i("chatlog", "图片加载结果:" + result);
        if (result != null && result) {
            retry.callback.holder.setViewVisibility(R.id.pb_image_load_state, View.INVISIBLE);
        }
    }
}
