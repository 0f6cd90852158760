package com.talnotix.hcx.account;

import static org.junit.Assert.*;

import android.app.Activity;

import com.bravatro.assemble.activity.PerfectActivity;
import com.pelsaro.perfect.PerfectWidget;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Backend;
import backend.Store;

/**
 * Completing the profile step by step (PerfectActivity, from the 我的 tab's 完善资料): the
 * steps the stand-in lists, from the first one not done; the avatar step saves the picture.
 */
@RunWith(AppTestRunner.class)
public class PerfectTest {

    /** Opens the page from the 我的 tab's 完善资料. */
    private static PerfectWidget open(Activity from) {
        App.click(from.findViewById(com.bravatro.assemble.R.id.tv_tab_sign_in));
        App.click(App.row(from.findViewById(com.bravatro.assemble.R.id.rv_menu), "完善资料"));
        Activity screen = App.follow(from);
        assertTrue(screen instanceof PerfectActivity);
        PerfectWidget widget = screen.findViewById(com.bravatro.assemble.R.id.widget);
        App.waitFor(() -> widget.photoItem != null);
        return widget;
    }

    @Test
    public void theAvatarStepUploadsThePictureThenTheVoiceStepFollows() throws Exception {
        Store.Account me = App.signIn();
        Activity main = App.launch();
        PerfectWidget widget = open(main);
        assertTrue(App.texts(widget).contains("资料越完整，越容易遇到缘分"));
        assertEquals(0, widget.viewPager.getCurrentItem());

        App.click(widget.photoItem.getView().findViewById(com.pelsaro.editinfo.R.id.iv_avatar));
        App.click(App.dialog().findViewById(com.pelsaro.editinfo.R.id.tv_album));
        Pictures.pick((Activity) widget.getContext(), Pictures.onThePhone("step.png"));
        App.click(widget.photoItem.getView().findViewById(com.pelsaro.editinfo.R.id.tv_next));
        App.waitFor(() -> widget.viewPager.getCurrentItem() == 1);

        assertFalse(me.avatarUrl.isEmpty());
        assertNotNull(Backend.get().store.uploads.get(me.avatarUrl));
        assertTrue(App.texts(widget.infoItem.getView()).contains("录制语音签名"));
    }

    @Test
    public void stepsAlreadyDoneAreSkipped() {
        Store.Account me = App.newUser("有头像", 1);
        me.avatarUrl = "avatar.png";
        App.signIn(me);
        PerfectWidget widget = open(App.launch());
        assertEquals(1, widget.viewPager.getCurrentItem());
    }
}
