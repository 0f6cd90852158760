package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the one-click sign-in SDK's auth page look: the settings the app gives it.
 */
public class AuthUIConfig {

    public final boolean navHidden;
    public final boolean privacyState;

    private AuthUIConfig(Builder builder) {
        this.navHidden = builder.navHidden;
        this.privacyState = builder.privacyState;
    }

    public static class Builder {
        private boolean navHidden;
        private boolean privacyState;

        public Builder setNavHidden(boolean hidden) {
            this.navHidden = hidden;
            return this;
        }

        /** Whether the agreement box starts ticked. */
        public Builder setPrivacyState(boolean checked) {
            this.privacyState = checked;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
