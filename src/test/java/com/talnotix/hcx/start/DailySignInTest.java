/*
 * Drives the daily sign-in through the UI and checks the backend store: each test signs in an
 * account, opens the tab through its tv_tab_sign_in view, taps the sign entry, and checks which
 * dialog shows and how many days the account's signedDays holds. The first test walks the full
 * path from a streak of 0 through SignInDialog to RewardDialog. The second seeds today's date
 * first, so the tap goes straight to the reward.
 */
package com.talnotix.hcx.start;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;

import com.bravatro.pelsaro.dialog.RewardDialog;
import com.bravatro.pelsaro.dialog.SignInDialog;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Store;

/** The daily sign-in on the 我的 tab: sign today, get the day's reward, once a day. */
@RunWith(AppTestRunner.class)
public class DailySignInTest {

    private static Activity mineTab() {
        Activity main = App.launch();
        App.click(main.findViewById(com.bravatro.assemble.R.id.tv_tab_sign_in));
        return main;
    }

    @Test
    public void signingInTodayRecordsTheDayAndShowsTheReward() {
        Store.Account me = App.signIn();
        Activity main = mineTab();
        assertTrue(App.texts(main.getWindow().getDecorView()).contains("已连续签到0天"));

        App.click(main.findViewById(com.pelsaro.person.R.id.tv_sign));
        Dialog dialog = App.dialog();
        assertTrue(dialog instanceof SignInDialog);
        assertTrue(App.texts(dialog.getWindow().getDecorView()).contains("已连续签到0天"));
        App.click(dialog.findViewById(com.bravatro.pelsaro.R.id.tv_sign));
        // The reward dialog replaces the sign-in dialog only after the sign request replies, so
        // the test polls for it instead of reading App.dialog() at once.
        App.waitFor(() -> App.dialog() instanceof RewardDialog);

        // Exactly one day is recorded for the single tap.
        assertEquals(1, me.signedDays.size());
        assertTrue(App.texts(App.dialog().getWindow().getDecorView()).contains("10积分"));
        // The streak line is read only after the tab shows 已签到, and by then it must read 1 day.
        App.waitFor(() -> App.texts(main.getWindow().getDecorView()).contains("已签到"));
        assertTrue(App.texts(main.getWindow().getDecorView()).contains("已连续签到1天"));
    }

    @Test
    public void aSecondSignInTheSameDayOnlyShowsTheReward() {
        Store.Account me = App.signIn();
        // Marks today as signed in yyyy-MM-dd form with the default time zone, so the tap skips
        // SignInDialog.
        me.signedDays.add(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        Activity main = mineTab();
        App.click(main.findViewById(com.pelsaro.person.R.id.tv_sign));
        assertTrue(App.dialog() instanceof RewardDialog);
        // The second tap leaves the count at 1 and adds no duplicate day.
        assertEquals(1, me.signedDays.size());
    }
}
