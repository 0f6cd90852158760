/*
 * The first test walks from the main tab through the settings page to the logout dialog and
 * confirms it. It then checks that the session is gone from RuntimeData and from the backend
 * store, and that the app restarts through the launcher onto the login screen. The second test
 * cancels the same dialog and checks that nothing changed.
 */
package com.talnotix.hcx.account;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;

import com.app.dialog.ExitLoginDialog;
import com.app.model.RuntimeData;
import com.bravatro.assemble.activity.LauncherActivity;
import com.bravatro.assemble.activity.LoginActivity;
import com.bravatro.assemble.activity.MySettingActivity;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Backend;

/** Signing out from the settings (ExitLoginDialog): the session ends and the app starts again signed out. */
@RunWith(AppTestRunner.class)
public class SignOutTest {

    @Test
    public void signingOutEndsTheSessionAndGoesBackToTheLauncher() {
        App.signIn();
        // The sid is kept from before logout so the store can afterwards be checked for that
        // session's removal.
        String sid = RuntimeData.getInstance().getSid();
        Activity main = App.launch();
        App.click(main.findViewById(com.bravatro.assemble.R.id.tv_tab_sign_in));
        App.clickText(main.getWindow().getDecorView(), "设置");
        Activity settings = App.follow(main);
        assertTrue(settings instanceof MySettingActivity);

        App.click(settings.findViewById(com.pelsaro.mysetting.R.id.tv_Log_out));
        Dialog ask = App.dialog();
        assertTrue(ask instanceof ExitLoginDialog);
        App.clickText(ask.getWindow().getDecorView(), "退出登录");
        // The store and navigation checks hold only once the login status has flipped, so the test
        // waits for it.
        App.waitFor(() -> !RuntimeData.getInstance().getLoginStatus());

        assertNull(Backend.get().store.accountBySid(sid));
        Activity launcher = App.follow(settings);
        assertTrue(launcher instanceof LauncherActivity);
        // Passing the launcher while signed out must land on the login screen.
        assertTrue(App.passLauncher(launcher) instanceof LoginActivity);
    }

    @Test
    public void cancellingKeepsTheUserSignedIn() {
        App.signIn();
        Activity settings = App.open(MySettingActivity.class);
        App.click(settings.findViewById(com.pelsaro.mysetting.R.id.tv_Log_out));
        App.clickText(App.dialog().getWindow().getDecorView(), "取消");
        // settle lets the dialog's dismissal run before the test asserts that no dialog is
        // showing.
        App.settle();
        assertNull(App.dialog());
        assertTrue(RuntimeData.getInstance().getLoginStatus());
        assertNotNull(Backend.get().store.accountBySid(RuntimeData.getInstance().getSid()));
    }
}
