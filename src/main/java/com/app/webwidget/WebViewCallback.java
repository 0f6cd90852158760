/*
 * View contract a web page host implements, extending BaseView with hooks for load errors, page
 * title, page finish, WebView status codes and file picking. getFile hands its file list back
 * through the RequestDataCallback instead of returning it.
 */
package com.app.webwidget;

import android.webkit.WebView;

import com.app.model.form.WebForm;
import com.app.model.net.RequestDataCallback;

import java.util.List;

import app.view2.BaseView;

public interface WebViewCallback extends BaseView {


    /**
     * 错误的页面
     */
    void webError(WebView webView, boolean flag);

    /**
     * 回调form
     */
    WebForm getForm();

    /**
     * 结束
     */
    void onFinish();

    /**
     * 获取文件
     */
    void getFile(RequestDataCallback<List<String>> callback, String url);

    /**
     * 设置标题
     *
     */
    void title(String title);

    /**
     * 页面显示完成
     */
    void onPageFinish(WebView webView, final boolean needloadsrc, final boolean flag);

    /**
     * WebView的状态
     */
    void onWebViewStatus(int status);
}
