/*
 * Signs a VIP in on the main screen's sign-in tab and checks the dialog opened for the user's kind
 * of membership. It also checks the signed day that dialog records and the reward dialog that
 * follows. Each test sets the account's flags before sign-in, launches the main activity and
 * switches tabs. Checks on a dialog's content first wait for the 立即签到 text to show.
 */
package com.talnotix.hcx.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.bravatro.pelsaro.R;
import com.bravatro.pelsaro.dialog.RewardDialog;
import com.bravatro.pelsaro.dialog.SignInAnnualVipDialog;
import com.bravatro.pelsaro.dialog.SignInVipDialog;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.Store;

/** A VIP's daily sign-in on the 我的 tab: the VIP (or the year's VIP) sign-in dialog signs today and shows the reward. */
@RunWith(AppTestRunner.class)
public class VipSignInTest {

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen: 签到 is tapped where it lies on the card
    public void vipSignsInFromTheVipDialog() {
        // newUser's second argument is 1 here and 0 in the annual test; vip is then set by hand on
        // the account before sign-in.
        Store.Account me = App.newUser("阿金", 1);
        me.vip = true;
        App.signIn(me);
        Activity main = App.launch();
        App.click(main.findViewById(com.bravatro.assemble.R.id.tv_tab_sign_in));

        // For a VIP who is not annual, tv_sign opens SignInVipDialog; App.dialog returns the
        // dialog shown last.
        App.click(main.findViewById(com.pelsaro.person.R.id.tv_sign));
        Dialog dialog = App.dialog();
        assertTrue(dialog instanceof SignInVipDialog);
        // Waiting for 立即签到 keeps the order checks below from running before that text is in the
        // dialog.
        App.waitFor(() -> App.texts(dialog.getWindow().getDecorView()).contains("立即签到"));
        List<String> texts = App.texts(dialog.getWindow().getDecorView());
        // Texts come in view order: the heading is the first entry and the sign button's label the
        // last.
        assertEquals("每日签到领积分", texts.get(0));
        assertEquals("立即签到", texts.get(texts.size() - 1));
        // App.tap presses the button where it lies, which needs the phone-sized screen configured
        // on this test.
        App.tap(dialog.findViewById(R.id.tv_sign_vip));
        App.waitFor(() -> App.dialog() instanceof RewardDialog);

        // One sign-in must leave exactly one signed day on the account, and the reward dialog must
        // show 10积分.
        assertEquals(1, me.signedDays.size());
        assertTrue(App.texts(App.dialog().getWindow().getDecorView()).contains("10积分"));
    }

    @Test
    public void annualVipSignsInFromTheYearsVipDialog() {
        Store.Account me = App.newUser("阿年", 0);
        me.vip = true;
        me.annualVip = true;
        App.signIn(me);
        Activity main = App.launch();
        App.click(main.findViewById(com.bravatro.assemble.R.id.tv_tab_sign_in));
        // The annual block's 年度会员 label must show before tv_annual_sign is tapped, since the tab
        // fills its blocks after launch.
        App.waitFor(() -> App.texts(main.getWindow().getDecorView()).contains("年度会员"));

        App.click(main.findViewById(com.pelsaro.person.R.id.tv_annual_sign));
        Dialog dialog = App.dialog();
        assertTrue(dialog instanceof SignInAnnualVipDialog);
        App.waitFor(() -> App.texts(dialog.getWindow().getDecorView()).contains("立即签到"));
        // The year's VIP dialog uses its own button id, tv_sign_yearvip, not tv_sign_vip.
        App.click(dialog.findViewById(R.id.tv_sign_yearvip));
        App.waitFor(() -> App.dialog() instanceof RewardDialog);

        assertEquals(1, me.signedDays.size());
    }
}
