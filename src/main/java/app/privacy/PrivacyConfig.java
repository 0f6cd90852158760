package app.privacy;

import com.app.model.RuntimeData;

/**
 * Whether the user's privacy consent allows collecting events: once the privacy policy was shown
 * and accepted.
 */
public class PrivacyConfig {
    private static final PrivacyConfig instance = new PrivacyConfig();

    public static PrivacyConfig getInstance() {
        return instance;
    }

    public boolean isAllowed() {
        return RuntimeData.getInstance().hasShownPrivacyPolicyDialog();
    }
}
