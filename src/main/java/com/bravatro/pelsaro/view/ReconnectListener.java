/*
 * Callback a view implements so that a reconnect can be triggered.
 */
package com.bravatro.pelsaro.view;

import app.view2.BaseView;

public interface ReconnectListener extends BaseView {
    /**
     * 重连
     */
    void reconnect();
}
