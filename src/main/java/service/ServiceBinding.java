package service;

import android.content.ServiceConnection;

import app.state.ItemLabel;

/**
 * A payment service the cashier has bound, listed in ViewState.items so that it is unbound when the
 * plugin session ends: its name, package and class, and the connection that holds it.
 */
public final class ServiceBinding implements ItemLabel {

    public final String label;
    public final String packageName;
    public final String className;
    public final String action;
    public final String version;
    /**
     * Kept so the session can unbind with this same connection object.
     */
    public final ServiceConnection connection;

    public ServiceBinding(String label, String packageName, String className, String action, String version,
                          ServiceConnection connection) {
        this.label = label;
        this.packageName = packageName;
        this.className = className;
        this.action = action;
        this.version = version;
        this.connection = connection;
    }

    public ServiceConnection getConnection() {
        return connection;
    }

    /**
     * ItemLabel slots hold package, class, action and version in that order.
     */
    @Override
    public String getFirst() {
        return packageName;
    }

    @Override
    public String getSecond() {
        return className;
    }

    @Override
    public String getThird() {
        return action;
    }

    @Override
    public String getFourth() {
        return version;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
