/*
 * Callbacks that TelriNexPresenter uses for match state changes, loaded data, and incoming dialog,
 * match and order messages.
 */
package app.telrinex;

import com.app.model.protocol.bean.AgoraDialog;

import app.view2.BaseView;

/**
 * 极速匹配View
 */
public interface TelriNexView extends BaseView {

    /**
     * 极速匹配数据加载完成
     */
    void onTelriNexLoaded();

    /**
     * 刷新数据
     */
    void onDataRefresh();

    /**
     * 结束极速匹配成功
     */
    void onMatchEnded();

    /**
     * 进入极速匹配中
     */
    void onMatchStarted();

    /**
     * 收到对方的拒绝信息
     */
    void onRejectDialog();

    /**
     * 通知极速匹配结果
     */
    void onFastMatchDialog(AgoraDialog dialogMessage);

    /**
     * Called for a full fast_match dialog that is neither an accept nor a repeat.
     */
    void onMatchInvite(AgoraDialog dialogMessage);

    /**
     * Called once for each new order number whose balance type is "diamond".
     */
    void onDiamondPaid();
}
