/*
 * Activity that shows a web page in a WebWidget, with the title bar wired for back, close and
 * refresh. After each page load it runs a script that reads the action and content attributes of a
 * meta tag named meet. The page passes them back through the JavaScript object registered under
 * jsCustomObjectName, which stores them in FeeStay. Main-frame load results switch the right-hand
 * button between hidden and a close icon, and load errors swap the page for a network-error view
 * with a refresh action. Tapping the title quickly more than ten times in a row toggles the debug
 * setting and saves it.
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

import app.api.AppApi;
import app.presenter.ProfilePresenter;
import app.view2.BaseView2;
import com.bravatro.pelsaro.view.ProfileView;
import com.app.dialog.FeeStayDialog.ConfirmCancelListener;

import java.util.List;

public class VipWebActivity extends BaseActivity implements WebViewCallback, BaseView2, ProfileView {

    private WebWidget webWidget = null;
    private View netErrorView = null;
    private Button btnRefresh = null;
    private FeeStay feeStay;
    private FeeStayDialog feeStayDialog;
    private ProfilePresenter presenter;
    /**
     * The script in onPageFinish is built from this same field, so the registered JavaScript name
     * and the injected call always match.
     */
    public String jsCustomObjectName = "feeStay";
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_network_error) {
                refresh();
            } else if (v.getId() == R.id.view_top_left) {
                // Finishes only when the widget reports that it did not handle the back key;
                // otherwise the widget handles the key itself. This branch matches the left
                // container's id, which setLeftPic wires to this listener.
                if (!webWidget.onKeyDown(KeyEvent.KEYCODE_BACK, null)) {
                    finish();
                }
            }
        }
    };

    private ConfirmCancelListener callBack = new ConfirmCancelListener() {

        @Override
        public void onConfirm() {

        }

        @Override
        public void onCancel() {
            // Cancelling the fee dialog closes the page, while confirming does nothing.
            finish();
        }
    };


    @Override
    public void addViewAction() {
        btnRefresh.setOnClickListener(onClickListener);
        setLeftPic(R.mipmap.icon_title_back, onClickListener);
        txtTitle.setOnClickListener(new OnLogSwitchClickListener());
    }

    @Override
    public WebForm getForm() {
        try {
            // Any failure, including a ClassCastException when the parameter is not a WebForm,
            // yields null.
            return (WebForm) getParam();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isPaySuccess() {
        // Counts as paid only when the stored sdk_result string equals "success"; a missing value
        // is null and fails the check.
        String result = (String) presenter.getRequestManager().getPreference("sdk_result", false);
        return TextUtils.equals(result, "success");
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        className = "WebActivity";
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This must run before any WebView is created in the process, so it comes before
            // setContentView inflates the layout.
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.activity_web_vip);
        // The layout is set before the superclass runs, so any view lookups it performs see this
        // page's title bar.
        super.onCreateContent(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true);
        netErrorView = findViewById(R.id.network_error);
        btnRefresh = (Button) findViewById(R.id.btn_network_error);
        setShowAd(false);
    }

    @Override
    public CoreWidget onCreateWidget() {
        webWidget = (WebWidget) findViewById(R.id.widget_web);
        webWidget.init(this, "", true);
        // An existing FeeStay is reused, so values already received survive if the widget is
        // created again.
        if (feeStay == null) {
            feeStay = new FeeStay();
        }
        webWidget.addJsInterface(feeStay, jsCustomObjectName);
        return webWidget;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        feeStay = null;
        AppApi.getAppServiceImpl().openSpeedPage("", "close");
        // Called with true here, unlike the false used when reading in isPaySuccess.
        presenter.getRequestManager().getPreference("sdk_result", true);
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        webWidget.onNewIntent2();
    }

    @Override
    public void onPageFinish(final WebView view, boolean isLoadSuccess, boolean mainFrame) {
        MLog.i("shizhe", "onPageFinish canGoBack " + view.canGoBack());
        // Only main-frame results change the right button: success hides it, failure shows a close
        // icon, and a subframe result leaves it as it is.
        if (mainFrame && isLoadSuccess) {
            hiddenRight();
        } else if (mainFrame && !isLoadSuccess) {
            setRightPic(R.mipmap.close_icon_white, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Runs after every page finish, including failed and subframe loads, so FeeStay holds the
        // values from the latest page that ran the script.
        webWidget.loadUrlIfReady("javascript:window." + jsCustomObjectName + ".getFeeStay(document.querySelector('meta[name=\"meet\"]').getAttribute('action'),document.querySelector('meta[name=\"meet\"]').getAttribute('content'));");
    }

    @Override
    public void onWebViewStatus(int webViewStatus) {
        MLog.i("shizhe", "onWebViewStatus:" + webViewStatus);

    }

    private void openWithBrowser(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void refresh() {
        netErrorView.setVisibility(View.GONE);
        webWidget.setVisibility(View.VISIBLE);
        webWidget.reload();
    }

    private void showFeeStayDialog(String msg) {
        // The dialog and its listener are created once and reused, and each call only replaces the
        // message.
        if (feeStayDialog == null) {
            feeStayDialog = new FeeStayDialog(this);
            feeStayDialog.setListener(callBack);
        }
        feeStayDialog.setContent(msg);
        feeStayDialog.show();
    }

    @Override
    public void title(String title) {
        MLog.i("ansen", "标题:" + title);
        setTitle(title);
    }

    @Override
    public void webError(final WebView view, boolean mainFrame) {
        // The page and the error view swap visibility here; refresh swaps them back before
        // reloading.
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

    @Override public ProfilePresenter getPresenter() {
        // Created lazily, so isPaySuccess and onDestroy rely on the presenter having been created
        // by this time.
        if (presenter == null) presenter = new ProfilePresenter(this);
        return presenter;
    }

    @Override public void getFile(RequestDataCallback<List<String>> callback, String path) {
    }

    public void getPicture(RequestDataCallback<String> receiver) {
    }

    public class FeeStay {

        @JavascriptInterface
        public void getFeeStay(String action, String content) {
            // Called from JavaScript with the two meta attributes; either can be null when the
            // page has no such meta tag.
            this.action = action;
            this.content = content;
            MLog.i("ansen", "getAction:" + action + "--getContent:" + content);
        }

        private String action;

        private String content;

        public String getAction() {
            return action;
        }

        public String getContent() {
            return content;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }

    public class OnLogSwitchClickListener implements View.OnClickListener {
        private int titleClickCount = 0;
        private long lastClickTime = 0;

        @Override public void onClick(View v) {
            long curTime = System.currentTimeMillis();
            // The first tap counts because lastClickTime is 0, and a gap of 500 ms or more resets
            // the count to 0. From a fresh start, the eleventh tap within the window makes the
            // count 11 and triggers the toggle.
            if (curTime - lastClickTime < 500 || lastClickTime == 0) {
                titleClickCount++;
            } else {
                titleClickCount = 0;
            }
            lastClickTime = curTime;

            if (titleClickCount > 10) {
                titleClickCount = 0;
                // The new debug value is the opposite of MLog.debug, and the value read back from
                // MLog.debug is what gets saved and chooses the toast.
                RuntimeData.getInstance().getAppConfig().setDebug(!MLog.debug);
                SPManager.getInstance().putBoolean("launcher_start_debug", MLog.debug);
                if (MLog.debug)
                    showToast("已开启调试模式");
                else
                    showToast("已关闭调试模式");
            }
        }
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
