package app.login;

import android.content.Context;

import com.mobile.auth.gatewayauth.AuthUIConfig;

/**
 * Builds the look of the one-click sign-in page: no navigation bar, the agreement box ticked
 * unless the app asks the user to tick it.
 */
public class ViewConfigProvider {

    private static ViewConfigProvider instance;

    public static synchronized ViewConfigProvider getInstance() {
        if (instance == null) {
            instance = new ViewConfigProvider();
        }
        return instance;
    }

    public AuthUIConfig createConfig(Context context, boolean needAgreementCheck) {
        return new AuthUIConfig.Builder()
                .setNavHidden(true)
                .setPrivacyState(!needAgreementCheck)
                .create();
    }
}
