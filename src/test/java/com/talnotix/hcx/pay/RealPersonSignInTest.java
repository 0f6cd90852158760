package com.talnotix.hcx.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bravatro.pelsaro.R;
import com.bravatro.pelsaro.dialog.RewardDialog;
import com.bravatro.pelsaro.dialog.SignInRealityDialog;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Store;

/** A user who passed the real-person check signs in on the 我的 tab through the real-person sign-in dialog. */
@RunWith(AppTestRunner.class)
public class RealPersonSignInTest {

    @Test
    public void realPersonSignsInFromTheRealPersonDialog() {
        Store.Account me = App.newUser("阿真", 0);
        me.realPersonStatus = 1;
        App.signIn(me);
        Activity main = App.launch();
        App.click(main.findViewById(com.bravatro.assemble.R.id.tv_tab_sign_in));
        View reality = main.findViewById(com.pelsaro.person.R.id.rl_reality_vip);
        // the tab picks its sign-in block from the user and the sign-in list it last had: the user's
        // reply may come first, so the real-person block shows once the tab is shown again
        TextView describe = main.findViewById(com.pelsaro.person.R.id.tv_reality_describe);
        App.waitFor(() -> describe.getText().toString().equals("真人认证用户每日签到领积分"));
        App.click(main.findViewById(com.bravatro.assemble.R.id.tv_tab_home));
        App.click(main.findViewById(com.bravatro.assemble.R.id.tv_tab_sign_in));
        App.waitFor(() -> reality.getVisibility() == View.VISIBLE);

        App.click(main.findViewById(com.pelsaro.person.R.id.tv_reality_sign));
        Dialog dialog = App.dialog();
        assertTrue(dialog instanceof SignInRealityDialog);
        App.waitFor(() -> App.texts(dialog.getWindow().getDecorView()).contains("立即签到"));
        App.click(dialog.findViewById(R.id.tv_sign_reality));
        App.waitFor(() -> App.dialog() instanceof RewardDialog);

        assertEquals(1, me.signedDays.size());
        assertTrue(App.texts(App.dialog().getWindow().getDecorView()).contains("10积分"));
    }
}
