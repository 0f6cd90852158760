/*
 * Shows a network diagnostics screen with local connection details, HTTP request statistics and a
 * ping test against two targets, and posts the test output to the server. refresh fills the two
 * info panels on open and when the refresh button is pressed. The test button starts one ping
 * against the app's current server URL and one against a fixed public site. Ping callbacks become
 * Messages on messageHandler, which updates the log, the progress bar and the result texts. The
 * server ping's final message (what -1) re-enables the test button and calls sendReport, which
 * also adds the public-site lines collected in pingBuffer.
 */
package com.bravatro.assemble.activity;

import android.content.Context;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.activity.BaseActivity;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.HttpLogStatistics;
import com.app.model.net.NameValuePair;
import com.app.model.net.Ping;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.util.MLog;
import com.app.util.Util;
import com.bravatro.assemble.R;

import java.util.ArrayList;
import java.util.List;

import app.event.MessageManager;

public class NetworkReportActivity extends BaseActivity {

	public TextView baseInfoText, httpInfoText, pingInfoText, pingResultText;
	public Button refreshButton, testButton;
	public TextView baiduResultText;
	public ProgressBar pingProgress;
	public ProgressBar waitProgress;
    /**
     * Both are created on the first test click and reused after that; onDestroy stops whichever
     * ones exist.
     */
    public Ping urlPing, baiduPing;
    /**
     * Stays null until the first test click; sendReport reads it, so sendReport must only run
     * after a test has started.
     */
    public StringBuilder pingBuffer;

	@Override
	public void addViewAction() {
		refreshButton.setOnClickListener(clickListener);
		testButton.setOnClickListener(clickListener);
		// pingProgress is only looked up in non-debug builds, so in debug mode it stays null and
		// gets no listener.
		if (pingProgress != null) {
			pingProgress.setOnClickListener(clickListener);
		}
	}

	@Override
	public void onCreateContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_network_report);
		super.onCreateContent(savedInstanceState);
		
		baseInfoText = (TextView) findViewById(R.id.txt_base_info);
		httpInfoText = (TextView) findViewById(R.id.txt_http_info);
		pingInfoText = (TextView) findViewById(R.id.txt_ping_info);
		// In debug mode the raw ping log is visible from the start. Otherwise a progress bar
		// starting at 0 stands in for the log, and tapping the bar reveals the log.
		if (MLog.debug) {
			pingInfoText.setVisibility(View.VISIBLE);
		} else {
			pingProgress = (ProgressBar) findViewById(R.id.pb_ping_progress);
			pingProgress.setProgress(0);
		}
		pingResultText = (TextView) findViewById(R.id.txt_ping_result);

		baiduResultText = (TextView) findViewById(R.id.txt_ping_result_baidu);
		refreshButton = (Button) findViewById(R.id.btn_refresh);
		testButton = (Button) findViewById(R.id.btn_test);
		waitProgress = (ProgressBar) findViewById(R.id.pb_ping_wait);
		
    }
		

	@Override
	public void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);


		setTitle("网络状态");
		setLeftPic(R.mipmap.icon_title_back, clickListener);
		// Lets the log text view scroll; the handler also scrolls it to the newest line.
		pingInfoText.setMovementMethod(ScrollingMovementMethod.getInstance());
		refresh();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops any pinger that a test created.
		if (urlPing != null)
			urlPing.stop();
		if (baiduPing != null)
			baiduPing.stop();
	}
	/**
	 * 刷新信息
	 */
	public final void refresh() {
		showBaseInfo();
		showHttpInfo();
	}

	/**
	 * 本地网络信息
	 */
	public final void showBaseInfo() {
		StringBuilder sb = new StringBuilder();
		sb.append("网络类型: " + Util.getAPNType(this)).append("    ");
		sb.append("状态: " + (Util.isNetworkAvailable() ? "可用" : "不可用"))
				.append("\r\n");
		// nextLine records whether a WIFI name was written and chooses the separator after the
		// proxy. If both SSID and proxy are shown, a line break follows the proxy; otherwise four
		// spaces follow, so the later fields stay on the same line.
		boolean nextLine = false;
		if (Util.isWIFIConnected(this)) {
			WifiManager wifiManager = (WifiManager) getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			String ssid = wifiInfo != null ? wifiInfo.getSSID() : null;
			if (!TextUtils.isEmpty(ssid)) {
				sb.append("当前WIFI: " + ssid).append("    ");
				nextLine = true;
			}
		}
		String host = Proxy.getDefaultHost();
		int port = Proxy.getDefaultPort();
		// With no system proxy the host is null or the port is -1, and the proxy field is left
		// out.
		if (host != null && port > -1) {
			sb.append("代理: ").append(host).append(":").append(port);
			if (nextLine) {
				sb.append("\r\n");
			} else {
				sb.append("    ");
			}
		}
		sb.append("WS状态: "
				+ (MessageManager.getInstance().isSocketConnected() ? "已连接" : "未连接"))
				.append("  ");
		sb.append("uid: " + BaseRuntimeData.getInstance().getUserId()).append(
				" ");
		sb.append("http:").append(
				HttpLogStatistics.instance().getDetails()).append(" ");
		sb.append(MLog.getReportLog());
		baseInfoText.setText(sb.toString());
	}
	
	
	public final void sendReport() {
		StringBuilder sb = new StringBuilder();
		// The report joins the current text of all three panels, the HTTP details again, and the
		// buffered public-site ping lines, separated by CRLF.
		sb.append(baseInfoText.getText()).append("\r\n");
		sb.append(httpInfoText.getText()).append("\r\n");
		sb.append(HttpLogStatistics.instance().getDetails()).append("\r\n");
		sb.append(pingInfoText.getText()).append("\r\n");
		// pingBuffer must be non-null here. The only caller is the handler's -1 branch, which
		// follows a test click that creates the buffer.
		sb.append(pingBuffer.toString());
		MLog.i("ping", sb.toString());
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// The body carries the joined text as data and network as type.
		list.add(new NameValuePair("data", sb.toString()));
        list.add(new NameValuePair("type", "network"));
		HTTPCaller http = HTTPCaller.Instance();
		String url = "/api/users/report";
        http.post(GeneralResultP.class, url, list, null);
	}

	/**
	 * 请求的网络信息
	 */
	public final void showHttpInfo() {
		HttpLogStatistics.StatisticsReport report = HttpLogStatistics.instance().getReport();
		httpInfoText.setText(report.getReport());
	}
	
	public View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
            // Three of these ids are views on this screen; view_top_left is the title bar's back
            // area, which setLeftPic gave this listener.
            if (v.getId() == R.id.pb_ping_progress) {
				pingProgress.setVisibility(View.GONE);
				pingInfoText.setVisibility(View.VISIBLE);
			} else if (v.getId() == R.id.view_top_left) {
				finish();
			} else if (v.getId() == R.id.btn_test) {
				// The button stays disabled until the server ping's -1 message re-enables it, so a
				// second test can't start while one is running.
				v.setEnabled(false);
				if (urlPing == null) {
					urlPing = new Ping();
				}
				if (baiduPing == null) {
					baiduPing = new Ping();
				}
				if (pingBuffer == null) {
					pingBuffer = new StringBuilder();
				}
				// The buffer is cleared on each run, so the upload holds only lines from the
				// latest test.
				pingBuffer.setLength(0);
				waitProgress.setVisibility(View.VISIBLE);
				pingResultText.setVisibility(View.GONE);
                baiduResultText.setVisibility(View.GONE);
				pingInfoText.setText("");
				if (pingProgress != null) {
					pingProgress.setVisibility(View.VISIBLE);
					// The max of 50 matches the 50 pings requested, so each sequence number moves
					// the bar one step; for example, sequence 25 shows half.
					pingProgress.setMax(50);
				}
                baiduPing.ping("http://www.baidu.com", 50, new RequestDataCallback<String>() {
                    @Override
                    public void dataCallback(final int sequence, String data) {
                        // A sequence of -1 is the public-site ping's last message. It is re-sent
                        // as what -2 so the handler can tell it apart from the server ping's own
                        // -1. All other lines go only to pingBuffer, not to the screen.
                        if (sequence == -1) {
                            Message msg = messageHandler.obtainMessage();
                            msg.what = -2;
                            msg.obj = data;
                            messageHandler.sendMessage(msg);
                        } else {
                            pingBuffer.append(data);
                        }
                    }
                });
				urlPing.ping(RuntimeData.getInstance().urlManager.currentUrl,50, new RequestDataCallback<String>() {
					@Override
					public void dataCallback(final int sequence, String data) {
						// Every server ping callback, the final -1 included, is forwarded with its
						// sequence number as what.
						Message msg = messageHandler.obtainMessage();
						msg.what = sequence;
						msg.obj = data;
						messageHandler.sendMessage(msg);
					}
				});
			} else if (v.getId() == R.id.btn_refresh) {
				refresh();
			}
		}
	};

	/**
	 * Built with no Looper argument, so it binds to the looper of the thread that creates the
	 * activity, and handleMessage runs on that thread.
	 */
	public Handler messageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// -1 ends the server ping: show its result, re-enable the button, hide both progress
			// indicators, then upload.
			if (msg.what == -1) {
				pingResultText.setText((String) msg.obj);
				pingResultText.setVisibility(View.VISIBLE);
				testButton.setEnabled(true);
				if (pingProgress != null) {
					pingProgress.setVisibility(View.GONE);
				}
				waitProgress.setVisibility(View.GONE);
                sendReport();
			}
            // This check is separate from the -1 check, so every message other than -2, the -1 one
            // included, also reaches the else branch and is appended to the log.
            if (msg.what == -2) {
                baiduResultText.setText((String) msg.obj);
                baiduResultText.setVisibility(View.VISIBLE);

            } else {
                pingInfoText.append("\r\n");
                pingInfoText.append((String) msg.obj);
                if (pingInfoText.getVisibility() == View.VISIBLE) {
                    // Scrolls so the last line sits at the bottom of the view.
                    // getLineTop(lineCount) is the full text height, so 900 px of text in a 300 px
                    // view gives a scroll of 600. Text shorter than the view gives a value of 0 or
                    // less, and the view resets to the top.
                    int scrollAmount = pingInfoText.getLayout().getLineTop(pingInfoText.getLineCount());
                    scrollAmount -= pingInfoText.getHeight();
                    if (scrollAmount > 0) {
                        pingInfoText.scrollTo(0, scrollAmount);
                    } else {
                        pingInfoText.scrollTo(0, 0);
                    }
                }
                if (pingProgress != null) {
                    // The sequence number is used as progress against the max of 50.
                    pingProgress.setProgress(msg.what);
                }
            }
		}
	};
}
