package com.talnotix.hcx.social;

import android.app.Activity;

import com.bravatro.assemble.activity.*;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Store;

@RunWith(AppTestRunner.class)
public class ScratchTest {

    @Test
    public void openAll() {
        Store.Account me = Social.signIn(0);
        Class<?>[] all = {PrivacySettingActivity.class, NotificationSettingActivity.class, NobleSettingActivity.class,
                FeeSettingActivity.class, BlackListActivity.class, SettingFollow.class, FollowMeActivity.class,
                FriendsActivity.class, FeedBackActivity.class, CharmLevelActivity.class, FortuneLevelActivity.class,
                GuardianActivity.class};
        for (Class<?> c : all) {
            try {
                @SuppressWarnings("unchecked")
                Activity a = App.open((Class<Activity>) c);
                System.out.println(c.getSimpleName() + ": " + App.texts(a.getWindow().getDecorView()));
            } catch (Throwable t) {
                System.out.println(c.getSimpleName() + " FAILED: " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
