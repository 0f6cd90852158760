package com.bravatro.pelsaro.view;

import app.view2.BaseView;

/**
 * A profile form as its presenter sees it: shows a suggested nickname, and is closed once the
 * profile is saved.
 */
public interface ProfileView extends BaseView {

    /**
     * Shows a suggested nickname in the form.
     */
    void setNickname(String nickname);

    void close();
}
