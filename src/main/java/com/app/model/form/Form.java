/*
 * Abstract base for forms, holding two page-navigation flags that JSON serialization skips.
 */
package com.app.model.form;

import annotation.JsonField;

public abstract class Form {
    @JsonField(serialize = false)
    public boolean closeCurrentPage = false;
    @JsonField(serialize = false)
    public boolean isOpenNewTask = false;

}
