/*
 * Fetches simple user info with a GET request whose query string comes from the inherited request
 * parameters. It then hands the parsed JSON, or an error, to a ResultCallback through a
 * ResponseListener.
 */
package app.userinfo;

import android.content.Context;
import android.os.Bundle;

import android.net.Uri;

import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.RequestDataCallback;

import org.json.JSONObject;

import app.net.callback.ErrorInfo;
import app.net.callback.ResultCallback;

import host.RequestHost;

import request.BaseRequest;

public class UserInfoPresenter extends BaseRequest {
    public UserInfoPresenter(Context ctx, RequestHost view) {
        super(view);
    }

    public void loadUserInfo(final ResultCallback callback) {
        Bundle params = buildParams();
        final BaseRequest.ResponseListener listener = new BaseRequest.ResponseListener(callback);
        Uri.Builder url = Uri.parse(RuntimeData.getInstance().getURL("user/get_simple_userinfo")).buildUpon();
        // Each entry from buildParams becomes a query parameter, read back with getString.
        for (String key : params.keySet()) {
            url.appendQueryParameter(key, params.getString(key));
        }
        HTTPCaller.Instance().get(String.class, url.build().toString(), new RequestDataCallback<String>() {
            @Override
            public void dataCallback(int responseCode, String text) {
                // Any exception inside this try is reported through onFailure with the response
                // code and the raw text. That covers a body that is not JSON and also an exception
                // thrown by onSuccess itself.
                try {
                    listener.onSuccess(new JSONObject(text));
                } catch (Exception e) {
                    listener.onFailure(new ErrorInfo(responseCode, "request failed", text));
                }
            }
        });
    }
}
