/*
 * Presenter with no setup, no teardown and no view, since getView returns null. Its only work is
 * getModel, which hands out the app settings API from the request manager.
 */
package com.app.webwidget;

import android.content.Context;

import app.api.AppSettingsApi;

import app.presenter2.BasePresenter;

import app.view2.BaseView;

public class WebViewPresenter extends BasePresenter {
    @Override
    public void init(Context context) {

    }

    @Override
    public BaseView getView() {
        return null;
    }

    public AppSettingsApi getModel() {
        return getRequestManager().getAppSettings();
    }

    @Override
    public void onDestroy() {

    }
}
