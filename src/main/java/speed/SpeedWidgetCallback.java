package speed;

import com.app.model.protocol.bean.AgoraDialog;

import app.view2.BaseView;

/**
 * 在线速配页
 */
public interface SpeedWidgetCallback extends BaseView {

    /** 匹配成功，展示对方后再接通 */
    void showAttachment(AgoraDialog agoraDialog);

    /** 匹配成功，直接接通 */
    void showAttachmentDirectly(AgoraDialog agoraDialog);

    /** 已停止匹配 */
    void onMatchStop();

    /** 换一个：重新进入速配 */
    void changeMatch();

    /** 关闭页面 */
    void closeWidget();

    /** 对方拒绝或挂断 */
    void onCallClosed();

    /** 开始匹配 */
    void onMatchStart();

    /** 速配配置（星球用户、文案）已加载 */
    void onSpeedDataLoaded();
}
