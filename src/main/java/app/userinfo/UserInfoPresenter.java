package app.userinfo;

import android.content.Context;
import android.os.Bundle;

import app.net.callback.ResultCallback;

import host.RequestHost;

import http.ApiConfig;
import http.HttpClient;

import request.BaseRequest;

/**
 * Request wrapper for the simple user info endpoint.
 */
public class UserInfoPresenter extends BaseRequest {
    /**
     * ctx is not kept; requests use the context held by BaseRequest.
     */
    public UserInfoPresenter(Context ctx, RequestHost view) {
        super(view);
    }

    /**
     * The response goes to callback through ResponseListener.
     */
    public void loadUserInfo(final ResultCallback callback) {
        Bundle params = buildParams();
        BaseRequest.ResponseListener listener = new BaseRequest.ResponseListener(callback);
        // GET to the configured base URL, with the parameters built by BaseRequest.
        HttpClient.request(this.context, ApiConfig.baseUrl(), "user/get_simple_userinfo", params, "GET", listener);
    }
}
