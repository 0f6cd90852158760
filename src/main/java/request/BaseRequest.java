package request;

import android.content.Context;
import android.os.Bundle;

import com.app.model.RuntimeData;

import app.net.callback.ErrorInfo;
import app.net.callback.ResultCallback;
import host.RequestHost;

/**
 * Base of the simple API requests: the app context, the screen that asked, and the parameters
 * every request carries (the session and client ids).
 */
public abstract class BaseRequest {

    public final Context context;
    public final RequestHost host;

    /**
     * The context comes from RuntimeData rather than from the host, so every request uses the same
     * app-wide context.
     */
    public BaseRequest(RequestHost host) {
        this.host = host;
        this.context = RuntimeData.getInstance().getContext();
    }

    /**
     * Each call returns a fresh Bundle, so a subclass can add its own keys without affecting other
     * requests; sid and cid are read at call time, not at construction.
     */
    public Bundle buildParams() {
        Bundle params = new Bundle();
        params.putString("sid", RuntimeData.getInstance().getSid());
        params.putString("cid", RuntimeData.getInstance().getCid());
        params.putString("format", "json");
        return params;
    }

    /**
     * Hands a request's outcome to the caller's ResultCallback.
     */
    public static class ResponseListener implements ResultCallback {
        /**
         * May be null: every outcome is then dropped without error.
         */
        private final ResultCallback callback;

        public ResponseListener(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object json) {
            if (callback != null) {
                callback.onSuccess(json);
            }
        }

        @Override
        public void onCancel() {
            if (callback != null) {
                callback.onCancel();
            }
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            if (callback != null) {
                callback.onFailure(errorInfo);
            }
        }
    }
}
