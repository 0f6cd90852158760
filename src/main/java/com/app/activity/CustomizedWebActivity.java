/*
 * Shows a web page in a WebWidget under a transparent status bar and lets the page hand data back
 * through a FeeStay object registered for JavaScript. After each page finishes, injected
 * JavaScript reads the action and content attributes of the meta tag named "meet" into that
 * object. A load error swaps the page for a network-error view with a refresh action. The title
 * back arrow first gives the web widget a chance to go back. The presenter is created lazily by
 * getPresenter and is used in onDestroy to query the "sdk_result" preference.
 */
package com.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;

import app.api.AppApi;
import app.presenter.ProfilePresenter;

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

import app.view2.BaseView2;
import com.bravatro.pelsaro.view.ProfileView;

public class CustomizedWebActivity extends BaseActivity implements WebViewCallback, BaseView2, ProfileView {

    private WebWidget webWidget = null;
    private View netErrorView = null;
    private Button btnRefresh = null;
    private ProfilePresenter presenter;
    //定义和h5交互的定义客页面Javascript接口
    public String jsCustomObjectName = "feeStay";
    private FeeStay feeStay;
    private FeeStayDialog feeStayDialog;

    public class FeeStay {
        private String action;
        private String content;

        public String getAction() {
            return action;
        }

        public String getContent() {
            return content;
        }

        @JavascriptInterface
        public void getFeeStay(String action, String content) {
            this.action = action;
            this.content = content;
            MLog.i("ansen", "getAction:" + action + "--getContent:" + content);
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // Set before super.onAfterCreate so the base class sees it.
        className = "WebActivity";
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(final Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 21) {
            // Must run before any WebView is created, hence before setContentView inflates the
            // layout.
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.activity_web_customized);
        super.onCreateContent(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true);

        // Looked up after setContentView; webError and refresh toggle these two views.
        netErrorView = this.findViewById(R.id.network_error);
        btnRefresh = (Button) this.findViewById(R.id.btn_network_error);
        this.setShowAd(false);
    }

    @Override
    public CoreWidget onCreateWidget() {
        webWidget = (WebWidget) findViewById(R.id.widget_web);

        webWidget.init(this, "", true);
        // Reuses one FeeStay per activity and registers it before the widget is returned.
        if (feeStay == null) {
            feeStay = new FeeStay();
        }
        webWidget.addJsInterface(feeStay, jsCustomObjectName);
        return webWidget;
    }

    @Override
    public void onWebViewStatus(int statusNum) {
        MLog.i("shizhe", "onWebViewStatus:" + statusNum);
    }

    @Override
    public void title(String title) {
        MLog.i("ansen", "标题:" + title);
        setTitle(title);
    }

    @Override
    public WebForm getForm() {
        try {
            // Returns null when the param is not a WebForm, because the cast exception is
            // swallowed.
            return (WebForm) getParam();
        } catch (Exception ex) {
        }
        return null;
    }

    @Override
    public void webError(WebView view, boolean isMainPage) {
        netErrorView.setVisibility(View.VISIBLE);
        webWidget.setVisibility(View.GONE);
        showRightRefresh(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        MLog.i("shizhe", "webError canGoBack " + view.canGoBack());
    }

    @Override
    public void onPageFinish(WebView view, boolean isMainPage, boolean isError) {
        MLog.i("shizhe", "onPageFinish canGoBack " + view.canGoBack());
        // A failed main page hides the right button; a failed sub-page shows a close button
        // instead.
        if (isMainPage && isError) {
            hiddenRight();
        } else if (isError && !isMainPage) {
            this.setRightPic(R.mipmap.close_icon_white, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // If the page has no meta named "meet", querySelector returns null and the script throws
        // in the page, so FeeStay keeps its earlier values.
        String js = "javascript:window." + jsCustomObjectName + ".getFeeStay(document.querySelector('meta[name=\"meet\"]').getAttribute('action'),document.querySelector('meta[name=\"meet\"]').getAttribute('content'));";
        webWidget.loadUrlIfReady(js);
    }

    @Override
    public void addViewAction() {
        // The refresh button and the back arrow share one listener that dispatches on view id.
        btnRefresh.setOnClickListener(onClickListener);
        setLeftPic(R.mipmap.icon_title_back, onClickListener);
        txtTitle.setOnClickListener(new OnLogSwitchClickListener());
    }

    @Override
    public void onFinish() {
        this.finish();
    }

    public void getPicture(RequestDataCallback<String> callBack) {
    }

    @Override
    public void getFile(RequestDataCallback<List<String>> callBack, String types) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        webWidget.onNewIntent2();
    }

    public class OnLogSwitchClickListener implements View.OnClickListener {
        private int titleClickCount = 0;
        private long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long time = System.currentTimeMillis();
            // A tap within 500 ms of the last one, or the very first tap, adds one; a slower tap
            // resets to 0. Eleven quick taps reach 11 and toggle; after a pause it takes twelve.
            if (time - lastClickTime < 500 || lastClickTime == 0) {
                titleClickCount++;
            } else {
                titleClickCount = 0;
            }
            lastClickTime = time;

            if (titleClickCount > 10) {
                titleClickCount = 0;
                // The stored value and the toast both read MLog.debug after setDebug.
                RuntimeData.getInstance().getAppConfig().setDebug(!MLog.debug);
                SPManager.getInstance().putBoolean("launcher_start_debug", MLog.debug);
                if (MLog.debug) {
                    showToast("已开启调试模式");
                } else {
                    showToast("已关闭调试模式");
                }
            }
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_network_error) {
                refresh();
            } else if (v.getId() == R.id.view_top_left) {
                // If the widget handles back (such as by going back in its history), the activity
                // stays open; otherwise it finishes.
                if (webWidget.onKeyDown(KeyEvent.KEYCODE_BACK, null)) {
                    return;
                }
                finish();
            }
        }
    };

    private void refresh() {
        // Undoes webError's view swap before reloading.
        netErrorView.setVisibility(View.GONE);
        webWidget.setVisibility(View.VISIBLE);
        webWidget.reload();
    }

    private void openWithBrowser(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private FeeStayDialog.ConfirmCancelListener callBack = new FeeStayDialog.ConfirmCancelListener() {
        @Override
        public void onCancel() {
            finish();
        }

        @Override
        public void onConfirm() {
        }
    };

    private void showFeeStayDialog(String msg) {
        if (feeStayDialog == null) {
            feeStayDialog = new FeeStayDialog(this);
            feeStayDialog.setListener(callBack);
        }
        feeStayDialog.setContent(msg);
        feeStayDialog.show();
    }

    public boolean isPaySuccess() {
        // True only when the stored "sdk_result" equals "success"; TextUtils.equals gives false
        // for null.
        String result = (String) presenter.getRequestManager().getPreference("sdk_result", false);
        if (TextUtils.equals(result, "success")) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        feeStay = null;
        AppApi.getAppServiceImpl().openSpeedPage("", "close");
        presenter.getRequestManager().getPreference("sdk_result", true);
    }

    @Override
    public ProfilePresenter getPresenter() {
        // Created on first call and reused afterwards.
        if (presenter == null)
            presenter = new ProfilePresenter(this);
        return presenter;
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
