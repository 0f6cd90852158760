/*
 * Tests the launcher's start-up paths under Robolectric, driving each screen through the shared
 * App helpers. Each test first sets the signed-in and permission state, then opens the launcher or
 * main activity, and checks which activity comes next and what text is on screen. The tests cover
 * the privacy-policy dialog, the permission explanation and the system request, a pushed link, a
 * broken tab package, and recreating the main tabs.
 */
package com.talnotix.hcx.start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.app.model.RuntimeData;
import com.bravatro.assemble.activity.LauncherActivity;
import com.bravatro.assemble.activity.LoginActivity;
import com.bravatro.assemble.activity.MainActivity;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The launcher: privacy dialog, permissions, start-up requests, then sign-in or the main tabs. */
@RunWith(AppTestRunner.class)
public class LaunchTest {

    @Test
    public void signedOutLaunchAsksForThePrivacyPolicyThenOpensSignIn() {
        App.signOut();
        // Permissions are granted up front, so the privacy dialog is the only thing between launch
        // and sign-in.
        App.grantPermissions();
        Activity launcher = App.open(LauncherActivity.class);
        Dialog privacy = App.dialog();
        assertTrue(String.join("", App.texts(privacy.getWindow().getDecorView())).contains("《隐私政策》"));

        Activity next = App.passLauncher(launcher);

        // Agreeing is recorded in the shared runtime data. The refusal test checks that this flag
        // stays false.
        assertTrue(RuntimeData.getInstance().hasShownPrivacyPolicyDialog());
        assertTrue(next instanceof LoginActivity);
        assertTrue(App.texts(next.getWindow().getDecorView()).contains("手机号登录"));
    }

    @Test
    public void signedInLaunchOpensTheMainTabs() {
        App.signIn();
        Activity next = App.launch();
        assertTrue(next instanceof MainActivity);
        // The main tabs open on the "home" tag when no tab is named in the intent.
        assertEquals("home", ((MainActivity) next).getCurrentTag());
        assertTrue(App.texts(next.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("缘分", "动态", "消息", "我的")));
    }

    @Test
    public void aPushedLinkOfTheAppIsHandedToTheMainTabs() {
        App.signIn();
        App.grantPermissions();
        Intent push = new Intent();
        // The link is built from the app's scheme constant. The assertion below compares against
        // the literal form, so it also fixes what that constant must produce.
        push.putExtra("client_url", pn.AppConstants.xCode + "://main/home");
        Activity next = App.passLauncher(App.open(LauncherActivity.class, push));
        assertTrue(next instanceof MainActivity);
        // The launcher hands the link to MainActivity in the "str" extra, the same extra that
        // selects a tab when opened directly.
        assertEquals("app://main/home", next.getIntent().getStringExtra("str"));
    }

    @Test
    public void aThemePackageOfTheDynamicTabsThatCannotBeReadStillLeadsToTheMainTabs() throws Exception {
        App.signIn();
        // The config is the shared runtime singleton, so the finally block turns dynamic tabs off
        // again to keep other tests unaffected.
        com.app.model.AppConfig config = RuntimeData.getInstance().getAppConfig();
        config.setDynamicTab(true);
        try {
            java.io.File appJson = new java.io.File(com.app.util.WeexUtil.getWeexJsPath() + "/dist/app.json");
            appJson.getParentFile().mkdirs();
            // The JSON stops after an open array, so reading the tab list fails and launch must
            // fall back to the normal tabs.
            java.nio.file.Files.write(appJson.toPath(), "{\"tabs\":[".getBytes("UTF-8")); // a package cut short
            assertTrue(App.launch() instanceof MainActivity);
        } finally {
            config.setDynamicTab(false);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void turningThePhoneOnATabLeavesOnePageOnScreen() {
        App.signIn();
        // opened on 消息 (as a message's notice opens it), then on to 我的
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("str", "message")).setup();
        App.settle();
        App.tapText(controller.get().getWindow().getDecorView(), "我的");
        assertEquals("sign_in", controller.get().getCurrentTag());

        // recreate() destroys and rebuilds the activity as a configuration change does, letting
        // the fragment manager restore saved tab fragments. Counting the visible ones catches a
        // restored page drawn under a newly added one.
        controller.recreate();
        App.settle();
        int shown = 0;
        for (Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
            if (java.util.Arrays.asList(MainActivity.TAGS).contains(page.getTag()) && !page.isHidden()) shown++;
        }
        assertEquals(1, shown);
    }

    @Test
    public void refusingThePrivacyPolicyClosesTheApp() {
        App.signOut();
        App.grantPermissions();
        Activity launcher = App.open(LauncherActivity.class);
        App.tapText(App.dialog().getWindow().getDecorView(), "不同意");
        assertTrue(launcher.isFinishing());
        assertFalse(RuntimeData.getInstance().hasShownPrivacyPolicyDialog());
        // Refusing must not start any next activity.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void withoutPermissionsTheLauncherExplainsThemAndAsksTheSystem() {
        // Permissions are left ungranted here, so agreeing to the privacy policy leads to the
        // explanation dialog.
        App.signOut();
        Activity launcher = App.open(LauncherActivity.class);
        App.tapText(App.dialog().getWindow().getDecorView(), "同意");
        Dialog explain = App.dialog();
        assertNotNull(explain.findViewById(com.app.base.R.id.ll_phone_permission));
        App.tapText(explain.getWindow().getDecorView(), "开启权限");

        ShadowActivity.PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        // Robolectric shows no system prompt. The test therefore grants the permissions itself and
        // feeds a result with every entry granted to the launcher's callback.
        App.grantPermissions();
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        assertTrue(App.passLauncher(launcher) instanceof LoginActivity);
    }
}
