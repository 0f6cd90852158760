/*
 * Shows a FollowMeFragment inside fl_fragment of the activity_follow_me layout. It sets a
 * string-resource title and a back icon that finishes the activity.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.bravatro.assemble.R;

import friends.FollowMeFragment;
import app.ui2.SafeClickListener;

public class FollowMeActivity extends BaseActivity {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(getString(R.string.title_follow_me));
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_follow_me);
        super.onCreateContent(savedInstanceState);
        // On recreation the fragment manager restores the earlier fragment from saved state, so
        // adding another here would stack a second copy in fl_fragment. A fragment is created only
        // on a fresh start.
        if (savedInstanceState == null) {
            FollowMeFragment fragment = new FollowMeFragment();
            // The fragment is added to fl_fragment and the transaction committed when there is no
            // saved state.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment,fragment).show(fragment).commit();
        }
    }
}
