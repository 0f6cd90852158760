/*
 * Hosts a CardIdAuthWidget taken from the activity_real_name_authverify layout. It starts the
 * widget with this activity and returns it to the base class, then adds a string-resource title
 * and a black back icon that closes the screen.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.cardidauth.CardIdAuthWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class CardIdAuthActivity extends BaseActivity {
    @Override
    public void addViewAction() {
        setTitle(getString(R.string.title_real_name_auth));
        setLeftPic(R.mipmap.icon_back_black, backListener);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_real_name_authverify);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        CardIdAuthWidget widget = (CardIdAuthWidget) findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    /**
     * Created along with the instance, so it is already set when addViewAction passes it to
     * setLeftPic.
     */
    public SafeClickListener backListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            finish();
        }
    };
}
