package app.pushapi;

/**
 * Receives the device token a push provider issues once it has registered.
 */
public interface TokenCallback {
    /**
     * Called with the token exactly as the provider issued it.
     */
    void onToken(String token);
}
