/*
 * Shows a web page inside a WebWidget and reads data back from each page it loads. onCreateWidget
 * registers a FeeStay object as a JavaScript bridge. After every page finishes loading,
 * onPageFinish runs a script that reads the "meet" meta tag and passes its action and content
 * attributes to FeeStay.getFeeStay, which stores them. webError swaps the page for a network-error
 * view, and refresh swaps it back and reloads. Back taps go through the widget's own history
 * before the activity closes, and rapid taps on the title toggle debug mode.
 */
package com.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;

import app.api.AppApi;
import com.app.base.R;
import com.app.dialog.FeeStayDialog;
import com.app.model.RuntimeData;
import com.app.model.form.WebForm;
import com.app.model.net.RequestDataCallback;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.StatusBarHelper;
import com.app.webwidget.WebViewCallback;
import com.app.webwidget.WebWidget;
import com.app.widget.CoreWidget;

import java.util.List;

import app.presenter.ProfilePresenter;
import app.view2.BaseView2;
import com.bravatro.pelsaro.view.ProfileView;

/**
 * 网页的界面
 */
public class WebActivity extends BaseActivity implements WebViewCallback,
        BaseView2, ProfileView {

    /**
     * Assigned only in onCreateWidget, so the click listener, refresh, webError and onPageFinish
     * all depend on that call having run first.
     */
    private WebWidget webWidget = null;
    private View netErrorView = null;
    private Button btnRefresh = null;
    /**
     * The same name is used when the bridge is registered and inside the script run in
     * onPageFinish, so both always agree on it.
     */
    public String jsCustomObjectName = "feeStay";//JS调用App的对象名
    private FeeStay feeStay;
    private FeeStayDialog feeStayDialog;

    /**
     * Shared by the network-error refresh button and the top-left back icon, which are told apart
     * by view id.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_network_error) {// 网络错误，点击了刷新
                refresh();
            } else if (v.getId() == R.id.view_top_left) {
                // A back tap first goes to the widget as a back key with no event, and the
                // activity finishes only when the widget does not consume it.
                if (!webWidget.onKeyDown(KeyEvent.KEYCODE_BACK, null)) {
                    finish();
                }
            }
        }
    };

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // Set before the base call so that the base class's create logic already sees this page's
        // name.
        className = "WebActivity";
        super.onAfterCreate(savedInstanceState);

    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // enableSlowWholeDocumentDraw only takes effect if it is called before any WebView is
        // created, so it comes before setContentView inflates the widget.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.activity_web);
        super.onCreateContent(savedInstanceState);

        StatusBarHelper.setStatusBarColor(this, android.R.color.white, false);

        netErrorView = findViewById(R.id.network_error);

        btnRefresh = (Button) findViewById(R.id.btn_network_error);

        setShowAd(false);

    }

    @Override
    public void addViewAction() {
        btnRefresh.setOnClickListener(onClickListener);
        setLeftPic(R.mipmap.icon_back_black, onClickListener);
        // 添加标题action
        txtTitle.setOnClickListener(new OnLogSwitchClickListener());

    }

    /**
     * Any failure in reading or casting the parameter, such as a ClassCastException, yields null
     * instead of crashing.
     */
    @Override
    public WebForm getForm() {
        try {
            return (WebForm) getParam();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 处理新页面打开，传递新参数的事件
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        webWidget.onNewIntent2();
    }

    @Override
    public CoreWidget onCreateWidget() {
        webWidget = (WebWidget) findViewById(R.id.widget_web);
        webWidget.init(this, "", true);
        if (feeStay == null) {
            feeStay = new FeeStay();
        }
        // Makes the object visible to page scripts as window.feeStay, which is the name the
        // injected script in onPageFinish calls.
        webWidget.addJsInterface(feeStay, jsCustomObjectName);
        return webWidget;
    }

    /**
     * Js调用App的对象类
     */
    public class FeeStay {
        /**
         * Holds the last values reported by a page; they are overwritten on every report and kept
         * when a page reports nothing.
         */
        private String action;
        private String content;

        /**
         * Page JavaScript calls this on the WebView's background bridge thread, not the main
         * thread.
         */
        @JavascriptInterface
        public void getFeeStay(String action, String content) {
            this.action = action;
            this.content = content;
            MLog.i("ansen", "getAction:" + this.action + "--getContent:" + this.content);
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Undoes webError by hiding the error view, showing the widget again and reloading the current
     * page.
     */
    private void refresh() {
        netErrorView.setVisibility(View.GONE);
        webWidget.setVisibility(View.VISIBLE);
        webWidget.reload();
    }

    /**
     * 打开网页
     *
     * @param url 网页地址
     */
    private void openWithBrowser(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void onFinish() {
        this.finish();
    }

    @Override
    public void title(String title) {
        MLog.i("ansen", "标题:" + title);
        setTitle(title);
    }

    @Override
    public void webError(WebView view, boolean real) {
        // The widget is hidden, not destroyed, so refresh can show it again and reload it.
        netErrorView.setVisibility(View.VISIBLE);
        webWidget.setVisibility(View.GONE);
        showRightRefresh(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        MLog.i("shizhe", "webError canGoBack " + view.canGoBack());
    }

    @Override
    public void onWebViewStatus(int status) {
        MLog.i("shizhe", "onWebViewStatus:" + status);
    }

    @Override
    public void onPageFinish(WebView view, boolean canGoBack, boolean isFirst) {
        MLog.i("shizhe", "onPageFinish canGoBack " + view.canGoBack());
        // Runs only for the first page. If the widget can already go back, the right button is
        // hidden; otherwise it becomes a close icon that finishes the activity.
        if (isFirst) {
            if (canGoBack) {
                hiddenRight();
            } else {
                setRightPic(R.mipmap.close_icon_white, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
        // Runs after every page load. If the page has no meta tag named "meet", querySelector
        // returns null and getAttribute throws inside the page, so getFeeStay is not called and
        // the previously stored values stay.
        webWidget.loadUrlIfReady("javascript:window." + jsCustomObjectName + ".getFeeStay(document.querySelector('meta[name=\"meet\"]').getAttribute('action'),document.querySelector('meta[name=\"meet\"]').getAttribute('content'));");
    }

    private void showFeeStayDialog(String content) {
        // The dialog and its listener are created once and reused; each call only replaces the
        // text before showing it.
        if (null == feeStayDialog) {
            feeStayDialog = new FeeStayDialog(this);
            feeStayDialog.setListener(callBack);
        }
        feeStayDialog.setContent(content);
        feeStayDialog.show();
    }

    private FeeStayDialog.ConfirmCancelListener callBack = new FeeStayDialog.ConfirmCancelListener() {
        @Override
        public void onConfirm() {

        }

        @Override
        public void onCancel() {
            // Cancelling the dialog closes the whole page, while confirming does nothing here.
            finish();
        }
    };

    @Override
    public void getFile(RequestDataCallback<List<String>> callBack, String fileTyle) {
    }

    public void getPicture(RequestDataCallback<String> callBack) {

    }

    @Override
    public ProfilePresenter getPresenter() {
        // Created lazily on first request and then reused.
        if (null == presenter) {
            presenter = new ProfilePresenter(this);
        }
        return this.presenter;
    }

    private ProfilePresenter presenter;

    public class OnLogSwitchClickListener implements OnClickListener {

        // 调试模式连续点击次数（开关）
        private int titleClickCount = 0;
        private long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            // A tap within 500 ms of the previous one, or the very first tap while lastClickTime
            // is 0, adds one; a slower tap resets the count to 0. The first 11 quick taps reach 11
            // and toggle the mode. After a pause, the resetting tap counts as 0, so 11 more quick
            // taps are needed.
            if (currentTime - lastClickTime < 500 || lastClickTime == 0) {
                titleClickCount++;
            } else {
                titleClickCount = 0;
            }
            lastClickTime = currentTime;
            if (titleClickCount > 10) {
                titleClickCount = 0;
                RuntimeData.getInstance().getAppConfig()
                        .setDebug(!MLog.debug);
                SPManager.getInstance().putBoolean("launcher_start_debug", MLog.debug);
                if (MLog.debug) {
                    showToast("已开启调试模式");
                } else {
                    showToast("已关闭调试模式");
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        // On teardown the bridge object is dropped, the app service gets a "close" call, and the
        // "sdk_result" preference is read with the true flag. presenter is used without a null
        // check.
        super.onDestroy();
        feeStay = null;
        AppApi.getAppServiceImpl().openSpeedPage("", "close");
        presenter.getRequestManager().getPreference("sdk_result", true);
    }

    public boolean isPaySuccess() {
        String success = (String) presenter.getRequestManager().getPreference("sdk_result", false);
        // TextUtils.equals treats a missing value as not equal, so a null preference counts as not
        // paid.
        return TextUtils.equals(success, "success");
    }

    /**
     * The page holds its presenter for the app helper; it edits no profile, so a suggested nickname
     * has nowhere to go.
     */
    @Override
    public void setNickname(String nickname) {
    }

    @Override
    public void close() {
        finish();
    }
}
