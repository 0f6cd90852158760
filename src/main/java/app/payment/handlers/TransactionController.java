package app.payment.handlers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.unionpay.mobile.android.upviews.lv_2;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.state.ViewState;

/**
 * Sends the cashier's requests to the payment gateway (ViewState.gatewayUrl + "/" + request name,
 * form-encoded) on a worker thread and turns the answer into one outcome on the main thread:
 * success (the reply, decrypted with the session key, has "resp" "00"), failure, a cancelled or
 * refused request, or a timeout when no answer came in time.
 */
public class TransactionController {

    public static final int MSG_TIMEOUT = 2006;
    public static final int MSG_RESPONSE = 2004;
    public static final long TIMEOUT_MS = 30000L;

    /** Told of each request's outcome. */
    public interface Listener {
        void onSuccess(String formData, String orderId);

        void onFailure(String message);

        void onCancel(String message);

        void onMessage(String message);
    }

    /** The key that opens the gateway's replies for this session. */
    public static class SecurityState {
        public String key;

        public String getKey() {
            return key;
        }
    }

    public final ViewState viewState;
    public final ViewState errorState = new ViewState();
    public final ViewState failState = new ViewState();
    public final ViewState cancelState = new ViewState();
    public final SecurityState securityState = new SecurityState();
    public final lv_2 form;
    public Listener listener;
    public String orderId;
    public boolean pending;

    public final Handler handler = new Handler(Looper.getMainLooper(), new ResultMessageHandler(this));

    /** Worker results arrive here as message 0 and go on as a response message. */
    public final Handler responseHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            pending = false;
            handler.sendMessage(handler.obtainMessage(MSG_RESPONSE, msg.obj));
            return true;
        }
    });

    public TransactionController(ViewState viewState, lv_2 form, String orderId, Listener listener) {
        this.viewState = viewState;
        this.form = form;
        this.orderId = orderId;
        this.listener = listener;
        if (viewState.errorMessage == null) {
            viewState.errorMessage = "网络连接超时，请稍后再试";
        }
        errorState.errorMessage = "支付信息有误";
        failState.errorMessage = "支付失败";
        cancelState.errorMessage = "支付未完成";
    }

    public void setSessionKey(String hexKey) {
        securityState.key = hexKey;
    }

    /** Sends a request; its outcome reaches the listener. */
    public void submit(String name, HashMap params) {
        new Thread(new BundleFetchTask(this, name, params)).start();
    }

    public void cancel() {
        pending = false;
        handler.removeMessages(MSG_TIMEOUT);
        handler.removeMessages(MSG_RESPONSE);
    }

    /** Posts the request and waits for the answer: "success" and the reply text as "result". */
    public Bundle requestBundle(String name, HashMap params) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("success", false);
        if (viewState.gatewayUrl == null) {
            return bundle;
        }
        HttpURLConnection conn = null;
        try {
            StringBuilder body = new StringBuilder();
            if (params != null) {
                Iterator it = params.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry e = (Map.Entry) it.next();
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    body.append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                }
            }
            conn = (HttpURLConnection) new URL(viewState.gatewayUrl + "/" + name).openConnection();
            conn.setConnectTimeout((int) TIMEOUT_MS);
            conn.setReadTimeout((int) TIMEOUT_MS);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            if (conn.getResponseCode() == 200) {
                InputStream in = conn.getInputStream();
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                int n;
                while ((n = in.read(b)) > 0) {
                    buf.write(b, 0, n);
                }
                in.close();
                bundle.putBoolean("success", true);
                bundle.putString("result", buf.toString("UTF-8"));
            }
        } catch (Exception e) {
            bundle.putBoolean("success", false);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bundle;
    }

    /** A request starts: without an answer in time, the timeout message is shown. */
    public static void beginRequest(TransactionController tc) {
        tc.pending = true;
        tc.handler.removeMessages(MSG_TIMEOUT);
        tc.handler.sendEmptyMessageDelayed(MSG_TIMEOUT, TIMEOUT_MS);
    }

    public static boolean checkResult(JSONObject json) {
        return json != null && "00".equals(json.optString("resp"));
    }

    public static Handler getHandler(TransactionController tc) {
        return tc.handler;
    }

    public static Handler getResponseHandler(TransactionController tc) {
        return tc.responseHandler;
    }

    public static ViewState getViewState(TransactionController tc) {
        return tc.viewState;
    }

    public static ViewState getErrorState(TransactionController tc) {
        return tc.errorState;
    }

    public static ViewState getFailState(TransactionController tc) {
        return tc.failState;
    }

    public static ViewState getCancelState(TransactionController tc) {
        return tc.cancelState;
    }

    public static SecurityState getSecurityState(TransactionController tc) {
        return tc.securityState;
    }

    public static lv_2 getPayResult(TransactionController tc) {
        return tc.form;
    }

    public static String getOrderId(TransactionController tc) {
        return tc.orderId;
    }

    public static void handleSuccess(TransactionController tc, String formData, String orderId) {
        if (tc.listener != null) {
            tc.listener.onSuccess(formData, orderId);
        }
    }

    public static void showMessage(TransactionController tc, String message) {
        tc.pending = false;
        if (tc.listener != null) {
            tc.listener.onMessage(message);
        }
    }

    public static void showError(TransactionController tc, String message) {
        if (tc.listener != null) {
            tc.listener.onFailure(message);
        }
    }

    public static void showFailure(TransactionController tc, String message) {
        if (tc.listener != null) {
            tc.listener.onFailure(message);
        }
    }

    public static void showCancel(TransactionController tc, String message) {
        if (tc.listener != null) {
            tc.listener.onCancel(message);
        }
    }
}
