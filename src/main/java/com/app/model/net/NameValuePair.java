package com.app.model.net;

/**
 * One request parameter (a form field, or a file path in postFile). A sensitive one (a phone
 * number) is sent as it is but never shown in logs.
 */
public class NameValuePair {
    private final String name;
    private final String value;
    private final boolean sensitive;

    public NameValuePair(String name, String value) {
        this(false, name, value);
    }

    public NameValuePair(boolean sensitive, String name, String value) {
        this.sensitive = sensitive;
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name + "=" + (sensitive && value != null ? "***" : value);
    }
}
