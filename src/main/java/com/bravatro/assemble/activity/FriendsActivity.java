/*
 * Shows a FriendShipFragment in fl_fragment of the activity_friends layout, with a back icon that
 * finishes the activity and a string-resource title.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.app.activity.BaseActivity;
import com.bravatro.assemble.R;

import app.friendship.FriendShipFragment;
import app.ui2.SafeClickListener;

public class FriendsActivity extends BaseActivity {


    /**
     * Set to the support fragment manager during onCreateContent and null before that.
     */
    public FragmentManager fragmentManager;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
        setTitle(getString(R.string.friend_ship_friend));
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_friends);
        super.onCreateContent(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        FriendShipFragment fragment = new FriendShipFragment();
        // Checking the container rather than savedInstanceState skips the add whenever a fragment,
        // such as one restored after recreation, already sits in fl_fragment. The new instance
        // built above is then simply not used.
        if (fragmentManager.findFragmentById(R.id.fl_fragment) == null) {
            fragmentManager.beginTransaction().add(R.id.fl_fragment, fragment).show(fragment).commit();
        }
    }

}
