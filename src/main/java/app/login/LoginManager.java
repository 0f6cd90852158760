/*
 * A shared instance creates the SDK helper lazily, together with its token and click listeners.
 * Each login call stores the callback, applies the page config and asks for a token with a 5000 ms
 * timeout. The SDK answers through the two listeners, which parse its JSON with readField and
 * forward it to the stored callback.
 */
package app.login;

import android.content.Context;

import com.app.util.MLog;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

import org.json.JSONObject;

/**
 * One-click sign-in through the carrier (the gateway auth SDK): shows its auth page and hands the
 * token, the page's events and its end to a LoginCallback. Result codes are the SDK's: 600000 a
 * token, 600001 the page is shown, 700000 the user left the page, 700003 the agreement box
 * changed.
 */
public class LoginManager {

    private static LoginManager instance;
    public PhoneNumberAuthHelper authHelper;
    /**
     * Replaced by every login call, so only the latest caller hears results; while it is null the
     * listeners forward nothing.
     */
    public LoginCallback callback;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public TokenResultListener tokenListener = new TokenResultListener() {
        @Override
        public void onTokenSuccess(String result) {
            String code = readField(result, "code");
            if (callback == null) {
                return;
            }
            if ("600001".equals(code)) {
                callback.onAuthPageShown();
            } else if ("600000".equals(code)) {
                callback.onSuccess(readField(result, "token"));
                // The page is closed only after the callback has the token; other success codes
                // leave it open.
                authHelper.quitLoginPage();
            }
        }

        @Override
        public void onTokenFailed(String result) {
            MLog.i("onekey", "token failed " + result);
            // Any failure closes the page first, even when no callback is set.
            authHelper.quitLoginPage();
            if (callback == null) {
                return;
            }
            if ("700000".equals(readField(result, "code"))) {
                callback.onFinish();
            } else {
                callback.onFailure(readField(result, "msg"));
            }
        }
    };

    public AuthUIControlClickListener clickListener = new AuthUIControlClickListener() {
        @Override
        public void onClick(String code, Context context, String json) {
            if (callback == null) {
                return;
            }
            Object data = json;
            if ("700003".equals(code)) {
                // For the agreement box the raw JSON is replaced by a Boolean that is true only
                // when isChecked reads "true". Other codes pass the JSON string unchanged.
                data = "true".equals(readField(json, "isChecked"));
            }
            callback.onClickEvent(code, data, authHelper);
        }
    };

    public void initAuthHelper(Context context) {
        // The helper is built once, with the application context rather than the given one; later
        // calls keep the first helper and listeners.
        if (authHelper == null) {
            authHelper = PhoneNumberAuthHelper.getInstance(context.getApplicationContext(), tokenListener);
            authHelper.setUIClickListener(clickListener);
        }
    }

    public void login(Context context, AuthUIConfig config, LoginCallback callback) {
        this.callback = callback;
        initAuthHelper(context);
        authHelper.setAuthUIConfig(config);
        authHelper.getLoginToken(context, 5000);
    }

    /** A field of the SDK's JSON answer, "" when it has none. */
    public static String readField(String json, String name) {
        try {
            // Malformed or null JSON is caught and yields "", the same result as a missing field.
            return new JSONObject(json).optString(name, "");
        } catch (Exception e) {
            return "";
        }
    }
}
