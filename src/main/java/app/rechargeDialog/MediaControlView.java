/*
 * View contract for setting playback volume and the size of a positioned item.
 */
package app.rechargeDialog;

import app.view2.BaseView;

public interface MediaControlView extends BaseView {
    // 设置音量
    void setVolume(float volume);
    // 设置显示状态
    void setSize(int position, int width, int height);
}
