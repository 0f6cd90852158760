/*
 * Hosts PerfectAvatarWidget on a screen with a transparent status bar. The base activity inflates
 * the layout through onCreateContent and gets the started widget from onCreateWidget, which also
 * keeps it in avatarWidget.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.app.activity.BaseActivity;
import com.app.util.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.pelsaro.perfectinformation.PerfectAvatarWidget;
import com.bravatro.assemble.R;

public class PerfectAvatarActivity extends BaseActivity {

    public PerfectAvatarWidget avatarWidget;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_perfect_avatar);
        super.onCreateContent(savedInstanceState);
        // Runs after super.onCreateContent, so it is applied after any status bar setup done
        // there.
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent);
    }

    @Override
    public CoreWidget onCreateWidget() {
        avatarWidget = (PerfectAvatarWidget) findViewById(R.id.widget);
        avatarWidget.start(this);
        return avatarWidget;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling the base method, so Activity's default key handling, the
        // back key's included, is skipped and the key is reported as not consumed.
        return false;
    }
}
