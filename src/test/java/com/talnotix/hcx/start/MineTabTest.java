package com.talnotix.hcx.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bravatro.assemble.activity.CharmLevelActivity;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The 我的 tab's top menu: its 等级 entry opens the user's level page. */
@RunWith(AppTestRunner.class)
public class MineTabTest {

    @Test
    public void theLevelMenuOpensHerCharmLevels() {
        App.signIn(App.newUser("小鹿" + System.nanoTime() % 100000, 0));
        Activity main = App.launch();
        App.click(main.findViewById(com.bravatro.assemble.R.id.tv_tab_sign_in));
        App.waitFor(() -> App.texts(main.getWindow().getDecorView()).contains("等级"));

        App.clickText(main.getWindow().getDecorView(), "等级");

        Activity page = App.follow(main);
        assertTrue(String.valueOf(page), page instanceof CharmLevelActivity);
        assertTrue(App.texts(page.getWindow().getDecorView()).contains("魅力等级"));
    }
}
