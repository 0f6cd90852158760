/*
 * Hosts a configured WebView and bridges it to a host screen, reached through view, and to a
 * presenter whose model handles JavaScript calls, URL interception, downloads and redirect
 * logging. Setup runs through init, which registers a payment broadcast receiver, then
 * onCreateContent, which configures the WebView, then loadForm, which loads the form URL with
 * extra headers. The nested Chrome client, page client and download listener report page state
 * back through shared fields such as currentUrl, progressBar and the two file callbacks. File
 * uploads go from onShowFileChooser through chooseFileType to a picker, and handleFileResult or
 * resetFileCallbacks must then answer the stored callback exactly once.
 */
package com.app.webwidget;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import app.api.ServiceHolder;
import app.presenter2.BasePresenter;

import com.app.model.RuntimeData;
import com.app.model.form.WebForm;
import com.app.model.net.RequestDataCallback;
import com.app.util.MLog;
import com.app.widget.CoreWidget;
import com.yuanfen.widget.webwidget.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import broadcast.BroadcastHelper;

import app.view2.BaseView;

public class WebWidget extends CoreWidget {

	/**
	 * Read from view in onCreateContent and onNewIntent2; when it is null or has no URL, loadForm
	 * closes the host screen instead of loading.
	 */
	public WebForm form = null;
	public ProgressBar progressBar = null;
	public CustomWebView webView = null;
	public WebViewCallback view = null;
	public WebViewPresenter presenter = null;
	public boolean showProgress = false;
	public String jsInterfaceName = "JsCallback";
	/**
	 * Copied from the form in onCreateContent; when false, onKeyDown never navigates back inside
	 * the page history.
	 */
	public boolean checkBack = false;
	/**
	 * Set on every page start and every intercepted navigation, so it holds the latest requested
	 * URL, not only finished ones.
	 */
	public String currentUrl = "";

	public PayReceiver payReceiver = null;

	public String packageName;
	/**
	 * At most one of this and fileCallbackArray is expected to be pending; handleFileResult and
	 * resetFileCallbacks null whichever they answer.
	 */
	public ValueCallback<Uri> fileCallback;
	public ValueCallback<Uri[]> fileCallbackArray;
	/**
	 * Sent with every loadForm and loadUrl call; loadForm puts the Referer entry each time, and a
	 * repeated put replaces the value rather than adding a second one.
	 */
	public Map<String,String> headers = new HashMap<>();

    public WebWidget(Context context) {
        this(context, null);
    }

    public WebWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

	@Override
	public void addViewAction() {
		// All three handlers are inner classes, so they read and write this widget's fields such
		// as progressBar, currentUrl and the file callbacks.
		webView.setWebChromeClient(new NativeWebChromeClient());
		webView.setWebViewClient(new NativeWebViewClient());
		webView.setDownloadListener(new NativeDownloadListener());
	}

	public void loadUrlIfReady(String paramString) {
		// A GONE bar means onPageFinished has hidden it, so no load is in progress; otherwise the
		// request is refused with a toast.
		if (this.progressBar.getVisibility() == View.GONE) {
			this.webView.loadUrl(paramString);
		} else {
			view.showToast(R.string.webview_not_load_finish);
		}
	}

	public class NativeWebChromeClient extends WebChromeClient {

		private NativeWebChromeClient() {
		}

		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			if (MLog.debug) {
				MLog.i("console", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of "
						+ consoleMessage.sourceId());
			}
			return super.onConsoleMessage(consoleMessage);
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {// 处理地理位置请求
			MLog.i("robin", "获得经纬度" + origin);
			// The user's answer is passed with retain set to false, so the permission is not
			// remembered and the prompt returns on the next request from the same origin.
			super.onGeolocationPermissionsShowPrompt(origin, callback);
			new AlertDialog.Builder(getContext()).setMessage(origin + " 请求获取您的位置")
					.setPositiveButton("允许", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							callback.invoke(origin, true, false);
						}
					}).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							callback.invoke(origin, false, false);
						}
					}).setCancelable(false).create().show();
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
				builder.setMessage(message).setPositiveButton("确定", null);
				// 为避免KeyEvent.KEYCODE_BACK键会将dialog拦截消掉，故需要setOnKeyListener，并返回true，代表当前listener消化了KEYCODE_BACK键了
				builder.setOnKeyListener(new AlertDialog.OnKeyListener() {
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if (MLog.debug) {
							MLog.v("onJsAlert", "keyCode==" + keyCode + "event=" + event);
						}
						// Returning true consumes every key, including back, so together with
						// setCancelable(false) the dialog closes only through its button.
						return true;
					}
				});
				builder.setCancelable(false);
				builder.create().show();
				// The result is confirmed right after the dialog is shown, so the page script
				// continues without waiting for the user to press the button.
				result.confirm();// 非常重要，不再点击confirm后，将不能点击网页上的其他按钮。
			} catch (Exception e) {
				if (MLog.debug) {
					MLog.e(getClass().getName(), e.getMessage());
				}
			}
			return true;
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
			new AlertDialog.Builder(view.getContext()).setMessage(message)
					.setPositiveButton("确定", new AlertDialog.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							result.confirm();
						}
					}).setNegativeButton("取消", new AlertDialog.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							result.cancel();
						}
					}).setOnCancelListener(new AlertDialog.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							// Cancelling the dialog also answers the JsResult, so the page's
							// confirm() call always receives an answer.
							result.cancel();
						}
					}).setOnKeyListener(new AlertDialog.OnKeyListener() {
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							if (MLog.debug) {
								MLog.v("onJsConfirm", "keyCode==" + keyCode + "event=" + event);
							}
							return true;
						}
					}).create().show();
			return true;
		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
				final JsPromptResult result) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
			builder.setMessage(message);
			final EditText input = new EditText(view.getContext());
			input.setSingleLine();
			input.setText(defaultValue);
			builder.setView(input);
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The typed text becomes the return value of the page's prompt() call; the
					// neutral button returns cancel instead.
					result.confirm(input.getText().toString());
				}
			});
			builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					result.cancel();
				}
			});
			builder.setOnKeyListener(new AlertDialog.OnKeyListener() {
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (MLog.debug) {
						MLog.v("onJsPrompt", "keyCode==" + keyCode + "event=" + event);
					}
					return true;
				}
			});
			builder.create().show();
			return true;
		}

		@Override
		public void onProgressChanged(WebView paramWebView, int paramInt) {
			if (showProgress && progressBar != null) {
				progressBar.setProgress(paramInt);
			}
		}

		@Override
		public void onReceivedTitle(WebView view, String paramString) {
			super.onReceivedTitle(view, paramString);
            if (form != null && form.isAllowSetTitle()) {
				// A title beginning with "http", for example a URL reported in place of a real
				// title, is replaced by a loading text.
				if (paramString.startsWith("http")) {
					WebWidget.this.view.title("正在加载...");
				} else {
					WebWidget.this.view.title(paramString);
				}
			}
		}

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			//js上传文件的<input type="file" name="fileField" id="fileField" />事件捕获
			//这里捕捉和安卓交互的js事件，即比如我们点击input这个标签的时候，js会发送信息，接着就触发安卓的代码。这样的话，我们就能跳转系统相册了
			fileCallbackArray = filePathCallback;
			// Each accepted MIME type is logged, and the whole list decides which picker opens;
			// the stored callback is answered later by handleFileResult.
			String[] acceptTypes = fileChooserParams.getAcceptTypes();
			for (int i = 0; i < acceptTypes.length; i++) {
				MLog.d("jordan", "acceptTypes:" + acceptTypes[i]);
			}
			chooseFileType(Arrays.asList(acceptTypes));
			return true;
		}

		@SuppressWarnings("unused")
		public void openFileChooser(ValueCallback<Uri> filePathCallback) {
			fileCallback = filePathCallback;
			openDefaultChooser();
		}

		@SuppressWarnings("unused")
		public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
			fileCallback = filePathCallback;
			openDefaultChooser();
			MLog.d("jordan", "acceptType:" + acceptType);
		}

		@Override
		public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
			super.onReceivedTouchIconUrl(view, url, precomposed);
		}
	}

	public class NativeDownloadListener implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
				long contentLength) {
			if (MLog.debug) {
				System.out.println("url= " + url);
				System.out.println("userAgent= " + userAgent);
				System.out.println("contentDisposition= " + contentDisposition);
				System.out.println("mimetype= " + mimetype);
				System.out.println("contentLength= " + contentLength);
			}
			// Every download, whatever its MIME type, is passed to the model's downloadApk with an
			// empty third argument and true.
			presenter.getModel().downloadApk(url, contentDisposition, "", true);
		}
	}

	public class NativeWebViewClient extends WebViewClient {

		/**
		 * Stays empty until the first page finishes, which is how onPageStarted tells that it is
		 * seeing the first page of this widget.
		 */
		public String lastUrl = "";
		public String startUrl = "";
		/**
		 * Cleared by onReceivedError and reset to true after onPageFinished reports it, so each
		 * reported page carries the error state of its own load.
		 */
		public boolean loadSuccess = true;

		public boolean isCurrentPage() {
			// True when the most recent requested URL is still the first URL loaded, for example
			// when the start page itself failed rather than a page opened from it.
			return  startUrl.equals(currentUrl);
		}

		@Override
		public void onFormResubmission(WebView view, Message dontResend, Message resend) {
			if (MLog.debug) {
				MLog.e("NativeWebViewClient onFormResubmission", "");
			}
			super.onFormResubmission(view, dontResend, resend);
		}

		@Override
		public void onPageFinished(WebView view, String paramString) {
			if (showProgress && progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
			if (clearHistoryPending) {
				// Clearing only after a page finishes keeps that finished page and drops the older
				// entries; the flag is reset so history is cleared once per request.
				webView.clearHistory();
				clearHistoryPending = false;
			}
			MLog.d("casey", "paramString " + paramString);
			if (lastUrl == null) {
				lastUrl = "";
			}
			// A repeated finish for the same URL is skipped, so redirect logging, onPageFinish and
			// the form's script injection run once per distinct URL.
			if (!lastUrl.equals(paramString)) {
				if (presenter != null) {
					presenter.getModel().logRedirect(paramString);
				} else {
					// getPresenter creates the presenter lazily and stores it in the presenter
					// field, so the next line does not see null.
					getPresenter();
					presenter.getModel().logRedirect(paramString);
				}
				if (WebWidget.this.view != null) {
					WebWidget.this.view.onPageFinish(view,isCurrentPage(),loadSuccess);
				}
				loadSuccess = true;
				if (form != null)
					form.evaluateJavascript(webView);
			}
			lastUrl = paramString;
			super.onPageFinished(view, paramString);
		}

		@Override
		public void onPageStarted(WebView view, String paramString, Bitmap paramBitmap) {
			if (showProgress && progressBar != null)
				progressBar.setVisibility(View.VISIBLE);
			MLog.d("casey", "请求: " + paramString);
			currentUrl = paramString;
			// Because lastUrl stays empty until the first page finishes, every start before then,
			// redirects included, overwrites startUrl; the last one wins.
			if(TextUtils.isEmpty(lastUrl)){
				startUrl = paramString;
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			if (MLog.debug) {
				System.err.println("<<<<<<<<onReceivedError>>>>>> ");
				System.out.println("errorCode= " + errorCode);
				System.out.println("description= " + description);
				System.out.println("failingUrl= " + failingUrl);
			}
			super.onReceivedError(view, errorCode, description, failingUrl);
			loadSuccess = false;
			// Reports the failure before onPageFinished runs, so the host learns about it before
			// the matching finish with loadSuccess false.
			WebWidget.this.view.webError(view,isCurrentPage());
		}

		@Override
		public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
			super.onReceivedHttpAuthRequest(view, handler, host, realm);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Any certificate error cancels the load, so such pages do not load and the error is
			// only logged.
			handler.cancel();
			Log.e("webview", "onReceivedSslError " + error);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String paramString) {
			currentUrl = paramString;
			MLog.d("casey", "shouldOverrideUrlLoading + " + paramString);
			// When the model handles the URL, for example a custom scheme, returning true stops
			// the WebView from loading it.
			if (presenter.getModel().handleUrlOverride(paramString)) {
				MLog.d("robin", "WebWidget 拦截成功: " + paramString);
				return true;
			}
			MLog.i("robin", "这个链接不拦截 地址: " + paramString);
			return super.shouldOverrideUrlLoading(view, paramString);
		}

	}

	public boolean clearHistoryPending = false;

	public void onNewIntent2() {
		MLog.d("casey", " onNewIntent ");
		// Setting firstIn again stops the next onResume from reloading a refresh=1 URL on top of
		// the new form.
		firstIn = true;
		form = view.getForm();
		loadForm();
	}

	public Bitmap getBitmap() {
		// Asks the WebView to draw the whole document rather than only the visible part, so the
		// drawing cache can include content off screen.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			WebView.enableSlowWholeDocumentDraw();
		}
		this.webView.setDrawingCacheEnabled(true);
		this.webView.buildDrawingCache();
		return this.webView.getDrawingCache();
	}

	public String getCurrUrl() {
		return this.currentUrl;
	}

	@Override
	public BasePresenter getPresenter() {
		if (presenter == null) {
			presenter = new WebViewPresenter();
		}
		return presenter;
	}

	public void openImageChooser() {

		view.getFile(new RequestDataCallback<List<String>>() {

			@Override
			public void dataCallback(List<String> obj) {
				super.dataCallback(obj);
				handleFileResult(obj,"image");
			}
		},"image");
	}

	/**
	 * Answers whichever file callback is pending: with Uris when at least one path could be
	 * converted, otherwise with null. Video uses only the first path through getFileUri; images
	 * are each inserted into MediaStore and the returned string is parsed. For example, two image
	 * paths where only the second insert succeeds give [null, uri2], and resultOK is true.
	 */
	public final void handleFileResult(List<String> obj,String filetype) {
		// Neither callback is pending, so there is no one to answer; this check also ensures
		// fileCallback is non-null in the else branches below.
		if (fileCallback == null && fileCallbackArray == null) {
			return;
		}


		Uri result = null;

		if(obj != null && obj.size() > 0){

			Uri[] resultArray = new Uri[obj.size()];
			boolean resultOK = false;

			try {
				if ("video".equals(filetype)){
					result = getFileUri(obj.get(0));
					if (result != null){
						resultOK = true;
					}
					// For video the array has size obj.size() but only slot 0 is filled, so with
					// several paths the rest stay null.
					resultArray[0] = result;
				}else{
					for (int i = 0;i < obj.size();i++) {

						String insertedUri = MediaStore.Images.Media.insertImage(
								RuntimeData.getInstance().getContext().getContentResolver(), obj.get(i), null, null);
						Uri resultUri = insertedUri != null ? Uri.parse(insertedUri) : null;
						if (resultUri != null && !resultOK) {
							resultOK = true;
						}
						resultArray[i] = resultUri;
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

			if(resultArray.length > 0 &&  resultOK){
				if(fileCallbackArray != null){
					fileCallbackArray.onReceiveValue(resultArray);
					fileCallbackArray = null;
				}else{
					// The single-Uri callback receives only the first element, even when several
					// images were chosen.
					fileCallback.onReceiveValue(resultArray[0]);
					fileCallback = null;
				}

				return;
			}

		}

		// Reached when the list is empty or no Uri was produced; answering null lets the page's
		// file input finish instead of waiting.
		if(fileCallbackArray != null){
			fileCallbackArray.onReceiveValue(null);
			fileCallbackArray = null;
		}else{
			fileCallback.onReceiveValue(null);
			fileCallback = null;
		}
	}

	public void reload() {
		loadUrl(currentUrl);
	}

	/**
	 * Answers any pending callback with null; it runs on every resume and when the chooser dialog
	 * closes with no choice.
	 */
	public final void resetFileCallbacks() {
		if (fileCallback != null) {
			fileCallback.onReceiveValue(null);
			fileCallback = null;
		}
		if (fileCallbackArray != null) {
			fileCallbackArray.onReceiveValue(null);
			fileCallbackArray = null;
		}
	}

	@Override
	public void onAfterCreate() {
		loadForm();
	}

	@Override
	public void onCreateContent() {
		form = view.getForm();
		loadLayout(R.layout.web_widget);
		progressBar = (ProgressBar) findViewById(R.id.pgb_web_widget_load);
		webView = (CustomWebView) findViewById(R.id.cwebview_main);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.requestFocus(View.FOCUS_DOWN);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setSoundEffectsEnabled(true);// 增加声音效果
		webView.setNetworkAvailable(true);
		// Requires presenter to be non-null here; the model is exposed to page JavaScript under
		// jsInterfaceName, default "JsCallback".
		webView.addJavascriptInterface(presenter.getModel(), jsInterfaceName);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		// 1024 * 1024 * 8 = 8388608 bytes, an 8 MB app cache limit stored under the app's cache
		// directory.
		webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
		String appCacheDir = RuntimeData.getInstance().getContext().getCacheDir().getAbsolutePath();
		webSettings.setAppCachePath(appCacheDir);
		webSettings.setAppCacheEnabled(true);
		webSettings.setUseWideViewPort(true);// 自适应屏幕用的
		webSettings.setDisplayZoomControls(false);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(true);// 启用内置缩放
		webSettings.setSupportZoom(true);// 设置页面可以被缩放
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSavePassword(false);
		webSettings.setGeolocationEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		if (form != null) {
			// Without user cache, every request skips the HTTP cache; otherwise the default cache
			// mode stays in place.
			if (!form.isUserCache()) { // 缓存设置
				webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			}
			if (form.isClearCache()) { // 清除缓存
				// Passes the current time as the cutoff, so almost every entry in the app cache
				// directory is deleted.
				clearCache(getContext());
			}
			checkBack = form.isCheckBack();
			form.addJavascriptInterface(webView);

		}
		if (Build.VERSION.SDK_INT >= 21) {
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//https、http混合访问
		}

		// Used by getFileUri to build the FileProvider authority, so video uploads require that
		// this method has already run.
		packageName = getContext().getPackageName();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		removeAllViews();
		if (this.webView != null) {
			ViewParent localObject = this.webView.getParent();
			// The WebView is detached from its parent before destroy() so that no layout still
			// holds a destroyed view.
			if (localObject != null) {
				((ViewGroup) localObject).removeView(this.webView);
			}
			this.webView.removeAllViews();
			this.webView.destroy();
		}
		if (payReceiver != null) {
			// Pairs with the registration in init; fields are then set to null so later callbacks
			// find no widget state.
			BroadcastHelper.getInstance(getContext()).unregisterReceiver(payReceiver);
		}
		form = null;
		progressBar = null;
		webView = null;
		view = null;
		presenter = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		MLog.i("robin", "onKeyDown canGoBack:" + webView.canGoBack());

		boolean result = false;
		// Only the back key with history behind it enters this branch; any other key, or back on
		// the first page, reports status 1 and returns false.
		if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
			MLog.i("robin", "checkBack:" + checkBack + " 当前url:" + currentUrl);
			if (checkBack) {
				// result becomes true only when checkBack is on and the current URL is not a
				// payment result URL; otherwise the WebView stays on the page.
				result = !presenter.getRequestManager().getAppSettings().isPaymentResultUrl(currentUrl);
				MLog.i("robin", "3333 result:" + result);
			}

			String aa = (String) presenter.getRequestManager().getPreference("sdk_result", true);
			// A stored sdk_result of "success" overrides the check and blocks going back even when
			// checkBack allowed it.
			if (!TextUtils.isEmpty(aa) && aa.equals("success")) {
				result = false;
				MLog.i("robin", "1222 result:" + result);
			}
			MLog.i("robin", "11 result:" + result);

			// The history item is read only for the log lines below and does not change the
			// decision.
			WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
			WebHistoryItem mCurrentItem = mWebBackForwardList.getCurrentItem();
			String  originalUrl= mCurrentItem.getOriginalUrl();

			MLog.d("casey","currUrl "+currentUrl);
			MLog.d("casey","originalUrl "+originalUrl);

			if (result)
				webView.goBack();
			// Status 2 is reported whenever back was pressed with history, whether or not goBack
			// ran.
			view.onWebViewStatus(2);
		} else {
			view.onWebViewStatus(1);
		}
		// Returning false leaves the key event for other handlers, for example the host screen
		// closing itself.
		return result;
	}

	public boolean firstIn = true; // 第一次进入

	@Override
	public void onResume() {
		super.onResume();
		// A URL containing refresh=1 reloads each time the screen returns, but not on the first
		// resume after creation or a new intent.
		if (!TextUtils.isEmpty(currentUrl) && currentUrl.contains("refresh=1")) {
			if (!firstIn) {
				MLog.d("casey"," currUrl.contains " + currentUrl.contains("refresh=1") +" isFirstIn "+firstIn);
				reload();
			}
		}
		resetFileCallbacks();
		firstIn = false;
	}

	public class PayReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// The load action loads the URL from the form carried in the intent; the cancel action
			// calls paymentCancel() in the current page.
			if (action.equals("action.com.google.web.load")) {
				WebForm form = (WebForm) ServiceHolder.getAppHelper().getIntentValue(intent);
				if (form != null) {
					MLog.i("robin", "支付成功 url:" + form.getUrl());
					if (!TextUtils.isEmpty(form.getUrl())) {
						loadUrl(form.getUrl());
					}
				}
			} else if (action.equals("action.pay.cancel")) {
				MLog.i("robin", "支付取消");
				webView.loadUrl("javascript:paymentCancel()");
			}
		}
	}

	public final void openVideoChooser() {

		view.getFile(new RequestDataCallback<List<String>>() {
			@Override
			public void dataCallback(List<String> obj) {
				super.dataCallback(obj);
				handleFileResult(obj,"video");
			}
		},"video");
	}

	/**
	 * 加载url
	 */
	public final void loadForm() {
		// The Referer header is put into headers here, so it goes with this load and with every
		// later loadUrl call.
		headers.put("Referer", "http://v.baidu.com");
		if (form != null && !TextUtils.isEmpty(form.getUrl())) {
			if (!TextUtils.isEmpty(form.getTitle())) {
				view.title(form.getTitle());
			}
			MLog.i("robin", "新的url:" + form.getUrl());
			webView.loadUrl(form.getUrl(),headers);
		}else{
			// With no form or no URL there is nothing to show, so the host screen is asked to
			// finish.
			view.onFinish();
		}
	}
	/**
	 * 添加选择文件类型
	 * @param list 可接受的文件类型
	 */

	public void chooseFileType(List<String> list){
		if (null == list)openImageChooser();
		else if (list.contains("image/*,video/*") || (list.contains("image/*") && list.contains("video/*"))){
			showChooserDialog();
		}else{
			if (list.contains("video/*")){
				openVideoChooser();
			}else{
				openImageChooser();
			}
		}
	}

	public Uri getFileUri(String filePath){
		File file = new File(filePath);
		Uri fileUri;
		if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
			try {
				fileUri = FileProvider.getUriForFile(getActivity(), packageName+".fileprovider",file);

			}catch(Exception e){
				e.printStackTrace();
				return null;
			}
		}else{
			fileUri = Uri.fromFile(file);
		}
		return fileUri;
	}

	/**
	 * 清理缓存
	 * @param context
	 */
	public void clearCache(Context context){
		//清理缓存
		deleteOldFiles(context.getCacheDir(), System.currentTimeMillis());
	}

	public void loadUrl(String paramString) {
		if (!TextUtils.isEmpty(paramString)) {
			MLog.d("casey", "loadUrl -- " + paramString);
			webView.loadUrl(paramString, headers);
		}
	}

	/**
	 * 递归删除旧的缓存文件
	 *
	 * @param dir
	 *            当前删除的目录
	 * @param curTime
	 *            当前时间
	 * @return 已经删除的文件数
	 */
	public final int deleteOldFiles(File dir, long curTime) {
		if (dir == null || !dir.isDirectory())
			return 0;
		int dirCount = 0;
		try {
			File[] files = dir.listFiles();
			// Children are handled before their parent is tried, so a directory is removed only
			// when everything in it was deleted. For example, a.txt plus sub/b.txt returns 3:
			// b.txt, then sub, then a.txt.
			for (File file : files) {
				if (file.isDirectory()) {
					dirCount += deleteOldFiles(file, curTime);
				}
				// 目录下的文件还寻访问到，目录就不会被删除
				if (file.lastModified() < curTime) {
					// The count includes deleted directories as well as files, and files deleted
					// inside subdirectories.
					if (file.delete())
						dirCount++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dirCount;
	}

	public void openDefaultChooser() {
		chooseFileType(null);
	}


	/**
	 * 目前支持不要进度条 有进度条 key的名字 是否扩展html 的 js 方法
	 *
	 * @param view 页面回调
	 * @param javascript_key js 接口名，为空时使用默认值
	 * @param showProgress 是否显示进度条
	 */
	public void init(BaseView view, String javascript_key, boolean showProgress) {
		// Settings are assigned before start(view) is called; the receiver is registered after it
		// and unregistered in onDestroy.
		this.showProgress = showProgress;
		if (!TextUtils.isEmpty(javascript_key)) {
			this.jsInterfaceName = javascript_key;
		}

		start(view);
		this.payReceiver = new PayReceiver();

		BroadcastHelper instance = BroadcastHelper.getInstance(getContext());

		IntentFilter filter = new IntentFilter();
		filter.addAction("action.com.google.web.load");
		filter.addAction("action.pay.cancel");

		instance.registerReceiver(this.payReceiver, filter);
	}

	/**
	 * 显示选择对话框
	 */
	public final void showChooserDialog() {
		MediaSelectDialog dialog = new MediaSelectDialog(getContext(), new MediaSelectDialog.MediaSelectListener() {
			@Override
			public void onImageSelected() {
				openImageChooser();
			}
			@Override
			public void onVideoSelected() {
				openVideoChooser();
			}
			@Override
			public void onDismissed(boolean selected) {
				// Closing the dialog without a choice answers the stored callback with null, so
				// the page's file input does not stay waiting.
				if(!selected)resetFileCallbacks();
			}

		});

        dialog.show();
	}

	@Override
	public void setWidgetView(BaseView baseView) {
		// The cast requires every host screen passed here to implement WebViewCallback; any other
		// BaseView throws ClassCastException.
		this.view = (WebViewCallback) baseView;

	}

	public void setTextSize(WebSettings.TextSize size) {
		webView.getSettings().setTextSize(size);
	}

	public void addJsInterface(Object object, String  name){
		// A null object, null name or empty name is ignored, so nothing is registered in those
		// cases.
		if(name != null  && object != null&& !name.isEmpty()){
			webView.addJavascriptInterface(object,name);
		}
	}

}
