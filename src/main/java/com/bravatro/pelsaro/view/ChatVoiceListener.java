/*
 * Callbacks for sending a recorded voice file path, or for cancelling a recording.
 */
package com.bravatro.pelsaro.view;

import app.view2.BaseView;

public interface ChatVoiceListener extends BaseView {

    /**
     * 语音发送消息
     */
    void onVoiceSend(String path);

    /**
     * 取消
     */
    void onVoiceCancel();
}
