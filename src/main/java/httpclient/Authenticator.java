package httpclient;

import java.util.List;

import okhttp3.HttpUrl;

/**
 * Receives the authentication challenges of a response; NONE ignores them.
 */
public interface Authenticator {

    /**
     * Does nothing with the challenges; for clients that need no handling.
     */
    Authenticator NONE = new Authenticator() {
        @Override
        public void onChallenge(HttpUrl url, List<Challenge> challenges) {
        }
    };

    void onChallenge(HttpUrl url, List<Challenge> challenges);
}
