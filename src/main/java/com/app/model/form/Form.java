package com.app.model.form;

import app.annotation.ou_2;

public abstract class Form {
    /**
     * Marked so it is left out of the serialized form.
     */
    @ou_2(serialize = false)
    public boolean closeCurrentPage = false;
    @ou_2(serialize = false)
    public boolean isOpenNewTask = false;

}
