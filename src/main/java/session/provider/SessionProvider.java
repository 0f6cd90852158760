package session.provider;

import session.Session;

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
