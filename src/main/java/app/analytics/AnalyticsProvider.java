/*
 * Process-wide holder for the analytics delegate, reached through the eagerly created static
 * instance; the delegate stays null until setDelegate is called, and hasDelegate reports whether
 * it is set.
 */
package app.analytics;

import app.tracker.AnalyticsDelegate;

public class AnalyticsProvider {
    public static AnalyticsProvider instance = new AnalyticsProvider();
    public AnalyticsDelegate delegate = null;

    public static AnalyticsProvider getInstance() {
        return instance;
    }

    public AnalyticsDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(AnalyticsDelegate delegate) {
        this.delegate = delegate;
    }

    public boolean hasDelegate() {
        return !(delegate == null);
    }
}
