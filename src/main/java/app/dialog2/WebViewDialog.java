package app.dialog2;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import com.app.activity.CoreActivity;
import com.app.activity.SimpleCoreActivity;
import app.api.ServiceHolder;
import com.app.base.R;
import app.callback.ItemListener;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.ClientUrl;
import com.app.util.MLog;
import com.app.util.NUtil;
import com.app.util.Util;
import com.app.webwidget.CustomWebView;
import threading.ThreadManager;

public class WebViewDialog extends DialogFragment {
    /**
     * May be null. It gets first refusal on each routed URL through accept and is sent consume("")
     * after every dismiss call.
     */
    public ItemListener listener;
    public CustomWebView webView;
    public String jsInterfaceName = "JsCallback";
    /**
     * Stays empty until onCreate copies the "url" argument, and an empty value makes
     * onActivityCreated dismiss at once.
     */
    public String url = "";
    /**
     * Written in onPageStarted on the UI thread and read by isDialogPage, which also runs from the
     * JavaScript bridge's own thread; volatile makes the latest value visible to that thread.
     */
    private volatile String pageUrl;
    /**
     * Set in onActivityCreated from the resolved URL; while it is null, isDialogPage returns
     * false.
     */
    private volatile Uri dialogUri;

    public static WebViewDialog newInstance(String url ) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        WebViewDialog fragment = new WebViewDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void dismiss() {
        // The WebView cleanup is posted to the view's queue, so detaching and destroy run on the
        // UI thread after the dialog has been dismissed; any exception there is ignored.
        super.dismiss();
        if(webView!=null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ViewParent view = webView.getParent();
                        if (view != null) {
                            ViewGroup variable = (ViewGroup)view;
                            variable.removeView(webView);
                        }
                        webView.removeAllViews();
                        webView.destroy();
                    } catch (Exception e) {
                    }
                }
            });
        }
        // The listener is called on an executor thread, not the UI thread, and once for each
        // dismiss call, so a page that triggers several dismiss paths notifies it several times.
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if(listener!=null)
                   listener.consume("");
            }
        });
    }

    @JavascriptInterface
    public String getClientUrl(final String url) {
        MLog.e("webviewdialog", "getClientUrl "+url);
        if(!TextUtils.isEmpty(url) && !"app://popup/close".equals(url)) {
            if(!isDialogPage()){
                return "JsCallback";
            }
            ClientUrl cu = new ClientUrl(url);
            String canClose = cu.getQuery("close_popup");
            ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                if(listener == null || !listener.accept(url)){
                    ServiceHolder.getAppHelper().getRouter().openUrl(url);
                }
                }
            });
            // Here only close_popup=0 keeps the dialog open, so a URL with no close_popup closes
            // it. shouldOverrideUrlLoading follows the same outcome, but by checking for an empty
            // value or "1".
            if(!TextUtils.equals("0", canClose)){
                dismiss();
            }
        }else {
            dismiss();
        }
        return "JsCallback";
    }

    private boolean isDialogPage() {
        String current = pageUrl;
        Uri expected = dialogUri;
        // False until a page has started, until dialogUri is set, or when the dialog URL has no
        // host.
        if(TextUtils.isEmpty(current) || expected == null || expected.getHost() == null){
            return false;
        }
        Uri currentUri = Uri.parse(current);
        return expected.getHost().equalsIgnoreCase(currentUri.getHost())
                && TextUtils.equals(expected.getScheme(), currentUri.getScheme());
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Requested before super, which attaches the fragment's view to the dialog; window
        // features must be requested before any content is added.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        if(TextUtils.isEmpty(url)){
            dismiss();
            return;
        }
        // ColorDrawable(0) is fully transparent, so only the page's own pixels are visible.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if(TextUtils.isEmpty(url)){
            return;
        }
        String target = resolveUrl(url);
        dialogUri = Uri.parse(target);
        webView.loadUrl(target);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FragmentDialog_FullScreen);
        this.getActivity();
        Bundle bundle = getArguments();
        if(bundle == null)
            return;
        // Without arguments, url stays "" and onActivityCreated dismisses.
        url = bundle.getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.layout_html_dialog, null);
        webView = (CustomWebView) view.findViewById(R.id.popupw_webview);
        initWebView(webView);
        // The view's colour and its background's alpha are both set to 0, so the dialog's content
        // behind the page stays see-through.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        return view;
    }

    public final String resolveUrl(String url){
        if(TextUtils.isEmpty(url)){
            return "";
        }
        if(!url.startsWith("popup://")){
            return "";
        }

        url = url.replace("popup://", "/");
        String resolvedUrl = RuntimeData.getInstance().getURL(url);
        return NUtil.get(resolvedUrl);
    }

    @SuppressWarnings("deprecation")
    public final void initWebView(WebView webView) {
        // Every navigation goes through WebDialogClient, which decides between closing, loading
        // and routing.
        WebViewClient wvc = new WebDialogClient();
        webView.setWebViewClient(wvc);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setSoundEffectsEnabled(true);
        webView.setNetworkAvailable(true);

        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 8388608 bytes is 8 MiB of app cache, stored in the app's cache directory.
        settings.setAppCacheMaxSize(8388608L);
        String appCachePath = RuntimeData.getInstance().getContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setAppCacheEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This mode exists only from API 21, hence the check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Exposes this fragment's @JavascriptInterface methods, of which getClientUrl is the only
        // one, to page scripts under jsInterfaceName.
        webView.addJavascriptInterface(this, jsInterfaceName);
    }


    //根据url的不同前缀执行不同的跳转方式
    public class WebDialogClient  extends WebViewClient {

        @Override
        public void onFormResubmission(WebView paramWebView, Message paramMessage1, Message paramMessage2) {
            if(MLog.debug) {
                MLog.e("NativeWebViewClient onFormResubmission", "");
            }
            super.onFormResubmission(paramWebView, paramMessage1, paramMessage2);
        }

        @Override
        public void onPageFinished(WebView paramWebView, String paramString) {
            MLog.i("zhangsan", " onPageFinished paramString "+paramString);
            super.onPageFinished(paramWebView, paramString);
            // The current activity is taken from RuntimeData and its progress indicator is hidden
            // only while it is usable.
            CoreActivity activity = (CoreActivity) RuntimeData.getInstance().getCurrentActivity();
            if(Util.isActivityUseable(activity)){
                activity.hideProgress();
            }

        }

        @Override
        public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
            MLog.i("zhangsan", "请求: "+paramString);
            // Records the URL of every page start for isDialogPage. super is not called, so the
            // base class adds no handling of its own.
            pageUrl = paramString;
        }

        @Override
        public void onReceivedError(WebView paramWebView, int paramErrorCode, String paramString1, String paramString2) {
            if(MLog.debug) {
                System.err.println("<<<<<<<<onReceivedError>>>>>> ");
                System.out.println("errorCode= " + paramErrorCode);
                System.out.println("description= " + paramString1);
                System.out.println("failingUrl= " + paramString2);
            }

            super.onReceivedError(paramWebView, paramErrorCode, paramString1, paramString2);
            try {
                // Any load error closes the dialog, and a failure from dismiss is ignored so that
                // the toast still appears on the current activity.
                dismiss();
            }catch(Exception e){

            }
            SimpleCoreActivity activity = (SimpleCoreActivity) RuntimeData.getInstance().getCurrentActivity();
            if(Util.isActivityUseable(activity)){
                activity.showToast("当前网络不稳定");
            }
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView paramWebView, HttpAuthHandler paramHttpAuthHandler, String paramString1, String paramString2) {
            super.onReceivedHttpAuthRequest(paramWebView, paramHttpAuthHandler, paramString1, paramString2);
        }

        @Override
        public void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
            // Certificate errors always cancel the load instead of proceeding.
            paramSslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            MLog.e("webviewdialog", "shouldOverrideUrlLoading "+url);
            if(TextUtils.isEmpty(url) || "app://popup/close".equals(url)){
                dismiss();
                return true;
            }
            ClientUrl cu = new ClientUrl(url);
            String canClose = cu.getQuery("close_popup");
            if(TextUtils.isEmpty(canClose) || TextUtils.equals("1", canClose)){
                dismiss();
            }
            if(url.startsWith("http://") || url.startsWith("https://")){
                return super.shouldOverrideUrlLoading(view, url);
            }
            // As with the bridge, a page whose scheme or host differs from the dialog's own URL
            // cannot make the app open links.
            if(!isDialogPage()){
                return true;
            }
            if(listener != null && listener.accept(url)){
                return true;
            }
            ServiceHolder.getAppHelper().getRouter().openUrl(url);
            return true;
        }
    }

}
