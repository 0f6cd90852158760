package com.app.model.form;

import java.util.HashMap;

/**
 * Opens a tab of the main screen: "name" is the tabbar:// url, the other entries its parameters.
 */
public class TabbarForm extends Form {
    private HashMap<String, Object> params;

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }
}
