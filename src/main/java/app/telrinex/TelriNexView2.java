package app.telrinex;

import com.app.model.protocol.bean.TelriNex;

import app.view2.BaseView;

/**
 * 语音速配页：速配信息到达、速配被关闭、数据需要刷新。各回调按需实现。
 */
public interface TelriNexView2 extends BaseView {

    /** 速配信息（标题、提示、滚动文案、挂后台状态） */
    default void onTelriNexInfo(TelriNex info) {
    }

    /** 速配信息有更新 */
    default void onTelriNexUpdated(TelriNex info) {
    }

    /** 速配已结束，页面关闭 */
    default void onTelriNexClose() {
    }

    /** 刷新数据 */
    default void onDataRefresh() {
    }
}
