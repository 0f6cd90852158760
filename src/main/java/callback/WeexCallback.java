package callback;

import app.json.WeexResult;

/**
 * 异步操作（下载、上传、页面协议调用）完成后的回调：key 为结果（文件路径、地址或调用的协议），
 * result 为附带的数据，没有时为 null。
 */
public interface WeexCallback {
    /**
     * An empty key marks a failed step; AudioChatPresenter treats an empty url as a failed upload.
     */
    void weexCallback(String key, WeexResult<Object> result);
}
