package videospeed;

import app.view2.BaseView;

/**
 * 视频闪约页
 */
public interface VideoSpeedView extends BaseView {

    /** 闪约信息已加载 */
    void onSpeedLoaded();

    /** 闪约已停止 */
    void onSpeedStopped();

    /** 闪约回到未开始 */
    void onSpeedReset();
}
