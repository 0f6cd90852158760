package com.talnotix.hcx;

import static org.junit.Assert.*;

import android.app.Activity;

import com.bravatro.assemble.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpens() {
        Activity a = App.open(LauncherActivity.class);
        System.out.println(App.texts(a.getWindow().getDecorView()));
        Activity next = App.follow(a);
        System.out.println(next);
    }
}
