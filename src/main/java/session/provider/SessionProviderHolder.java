/*
 * Shares one lazily created holder whose getSession forwards to the provider stored in its public
 * delegate field. It returns null while no delegate is set.
 */
package session.provider;

import pictureloader.Session;

/**
 * Singleton that forwards to a delegate session provider
 *
 */
public class SessionProviderHolder implements SessionProvider{

    public static SessionProviderHolder instance;
    public SessionProvider delegate;

    /**
     * Returns the instance
     * @return the instance
     */
    public static SessionProviderHolder getInstance(){
        // The unlocked test skips locking once the instance exists. The second test inside the
        // lock stops two threads that both saw null from each creating an instance.
        if(instance == null){
            synchronized (SessionProviderHolder.class) {
                if(instance == null){
                    instance = new SessionProviderHolder();
                }
            }
        }
        return instance;
    }
    @Override
    public Session getSession(){
        return delegate == null ? null : delegate.getSession();
    }


}
