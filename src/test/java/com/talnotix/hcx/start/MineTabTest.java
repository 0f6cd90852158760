/*
 * Checks the entries of the 我的 tab on a fixed 360x720 dp xhdpi screen. Each test signs in, opens
 * the tab through mine(), taps one entry, and checks the activity that is started next. mine()
 * opens the tab by its label and then waits until 等级 is shown, so that later taps find the loaded
 * tab rather than an empty one.
 */
package com.talnotix.hcx.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.activity.WebActivity;
import com.bravatro.assemble.activity.CharmLevelActivity;
import com.bravatro.assemble.activity.EditInfoActivity;
import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.assemble.activity.UserDetailActivity;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The 我的 tab: its top menu, its edit entry and avatar, and its menu rows. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class MineTabTest {

    private static MainActivity mine() {
        MainActivity main = (MainActivity) App.launch();
        App.tapText(main.getWindow().getDecorView(), "我的");
        App.waitFor(() -> App.texts(main.getWindow().getDecorView()).contains("等级"));
        return main;
    }

    @Test
    public void theLevelMenuOpensHerCharmLevels() {
        // The nanoTime suffix gives the nickname up to five varying digits, so repeated runs don't
        // reuse one name.
        App.signIn(App.newUser("小鹿" + System.nanoTime() % 100000, 0));
        Activity main = mine();

        App.clickText(main.getWindow().getDecorView(), "等级");

        Activity page = App.follow(main);
        // The page itself is the failure message, so a failing run names the activity that
        // actually opened.
        assertTrue(String.valueOf(page), page instanceof CharmLevelActivity);
        assertTrue(App.texts(page.getWindow().getDecorView()).contains("魅力等级"));
    }

    @Test
    public void theEditEntryOpensTheEditorAndTheAvatarMyPage() {
        App.signIn();
        MainActivity main = mine();
        App.tapText(main.getWindow().getDecorView(), "编辑资料");
        assertTrue(App.follow(main) instanceof EditInfoActivity);

        // The avatar is looked up inside the fragment tagged sign_in, not the whole window, so the
        // tap hits that fragment's iv_avatar.
        App.tap(main.getSupportFragmentManager().findFragmentByTag("sign_in").getView().findViewById(com.pelsaro.person.R.id.iv_avatar));
        assertTrue(App.follow(main) instanceof UserDetailActivity);
    }

    @Test
    public void theHelpRowOpensTheHelpPage() {
        App.signIn();
        Activity main = mine();
        App.tapText(main.getWindow().getDecorView(), "帮助与反馈");
        // The start may be recorded on the activity's shadow or on the application's, depending on
        // which context started it, so both are checked before reading the component.
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
    }
}
