package session.provider;

import pictureloader.Session;

/**
 * Provides the current session
 *
 */
public interface SessionProvider {

    /**
     * Returns the session
     * @return the given session
     */
    Session getSession();
}
