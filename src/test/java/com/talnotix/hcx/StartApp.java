package com.talnotix.hcx;

import android.app.Activity;
import android.app.Dialog;

import com.app.model.RuntimeData;
import com.bravatro.assemble.activity.LauncherActivity;
import com.bravatro.assemble.activity.LoginActivity;
import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.assemble.activity.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.yuanfen.YuanFenTabFragment;
import backend.Backend;
import backend.Store;

/**
 * The start command (README, "Start"): runs the app in Robolectric from its manifest (YApplication,
 * then LauncherActivity) against the backend stand-in, as a user with the permissions allowed does:
 * agrees to the privacy policy, signs in by phone as a user the stand-in holds (with the code the
 * stand-in sent by SMS), and reaches the main tabs. Prints each screen it reaches: the activity
 * (or dialog) and its visible texts.
 */
@RunWith(AppTestRunner.class)
public class StartApp {

    /**
     * Prints a header line, then the root's visible texts joined by " | ".
     */
    static void show(String name, android.view.View root) {
        System.out.println("== " + name);
        System.out.println("   " + String.join(" | ", App.texts(root)));
    }

    static void show(Activity activity) {
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    static void show(Dialog dialog) {
        show(dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
    }

    @Test
    public void start() {
        Store.Account user = App.newUser("小明", 1);
        // Granted before the launcher opens, so the run takes the path of a user who has allowed
        // them.
        App.grantPermissions();

        Activity launcher = App.open(LauncherActivity.class);
        show(launcher);
        // Printed only if a dialog is showing; the run goes on either way.
        Dialog privacy = App.dialog();
        if (privacy != null) {
            show(privacy);
        }
        Activity login = App.passLauncher(launcher);
        show(login);

        App.click(((LoginActivity) login).widget.phoneLoginButton);
        PhoneLoginActivity phone = (PhoneLoginActivity) App.follow(login);
        show(phone);
        App.type(phone, com.pelsaro.login.R.id.et_phone, user.mobile);
        App.click(phone.findViewById(com.pelsaro.login.R.id.tv_send_verifycode));
        // The token appears when the send request returns. Reading the store earlier could give no
        // code.
        App.waitFor(() -> phone.phoneLoginWidget.presenter.smsToken != null);
        App.type(phone, com.pelsaro.login.R.id.et_verifiycode, Backend.get().store.lastSmsCode(user.mobile));
        show(phone);
        App.click(phone.findViewById(com.pelsaro.login.R.id.tv_phone_login));
        // A finishing screen alone doesn't show the sign-in was stored, so both are awaited.
        App.waitFor(() -> phone.isFinishing() && RuntimeData.getInstance().getLoginStatus());

        Activity next = App.follow(phone);
        // If the phone screen started nothing, the next activity is looked for as started from the
        // application.
        Activity main = next != null ? next : App.follow(org.robolectric.RuntimeEnvironment.getApplication());
        if (main instanceof MainActivity) {
            YuanFenTabFragment home = (YuanFenTabFragment) ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("home");
            // Waits for at least one row, so the printed 推荐 list is not empty.
            App.waitFor(() -> home.onlineFragment != null && home.onlineFragment.recyclerView.getAdapter() != null
                    && home.onlineFragment.recyclerView.getAdapter().getItemCount() > 0);
            show(main);
            System.out.println("   推荐: " + App.rows(home.onlineFragment.recyclerView));
        } else if (main != null) {
            show(main);
        }
    }
}
