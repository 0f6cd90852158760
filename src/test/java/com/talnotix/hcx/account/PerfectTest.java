/*
 * Drives the profile-completion pager opened from the main screen's "完善资料" menu row through its
 * avatar, voice and later steps, checking both the pager's page index and what the backend store
 * recorded. Each test signs an account in, launches the app and calls open, which taps the tab,
 * then the row, follows the started activity and waits for the first step to be built. Tests that
 * must start on a later step set the account's fields before signing in. The voice test grants the
 * record permission first, and the rebuild test drives the activity through its own controller so
 * it can recreate it.
 */
package com.talnotix.hcx.account;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.app.model.RuntimeData;
import com.bravatro.assemble.activity.PerfectActivity;
import com.pelsaro.perfect.PerfectWidget;
import com.pelsaro.perfect.audiotag.PerfectAudioView;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;

import backend.Backend;
import backend.Store;

/**
 * Completing the profile step by step (PerfectActivity, from the 我的 tab's 完善资料): the
 * steps the stand-in lists, from the first one not done; the avatar step saves the picture.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class PerfectTest {

    /** Opens the page from the 我的 tab's 完善资料. */
    private static PerfectWidget open(Activity from) {
        // The tab control with this id reveals the menu list that holds the "完善资料" row, and the
        // row is matched by its text.
        App.click(from.findViewById(com.bravatro.assemble.R.id.tv_tab_sign_in));
        App.click(App.row(from.findViewById(com.bravatro.assemble.R.id.rv_menu), "完善资料"));
        Activity screen = App.follow(from);
        assertTrue(screen instanceof PerfectActivity);
        PerfectWidget widget = screen.findViewById(com.bravatro.assemble.R.id.widget);
        // photoItem can still be null right after the activity starts; waiting for it keeps
        // callers from reaching into a step that is not built yet.
        App.waitFor(() -> widget.photoItem != null);
        return widget;
    }

    @Test
    public void theAvatarStepUploadsThePictureThenTheVoiceStepFollows() throws Exception {
        Store.Account me = App.signIn();
        Activity main = App.launch();
        PerfectWidget widget = open(main);
        assertTrue(App.texts(widget).contains("资料越完整，越容易遇到缘分"));
        // Page 0 relies on this account having no avatar yet, since stepsAlreadyDoneAreSkipped
        // shows that an avatar moves the start to page 1.
        assertEquals(0, widget.viewPager.getCurrentItem());
        // back on the first step stays there, and the step still goes on
        App.tap(widget.findViewById(com.pelsaro.editinfo.R.id.view_up));
        assertEquals(0, widget.viewPager.getCurrentItem());

        // Tapping the avatar opens a sheet, and choosing the album makes the screen start a picker
        // for a result, which Pictures.pick answers with an 8x8 PNG from the cache dir.
        App.click(widget.photoItem.getView().findViewById(com.pelsaro.editinfo.R.id.iv_avatar));
        App.click(App.dialog().findViewById(com.pelsaro.editinfo.R.id.tv_album));
        Pictures.pick((Activity) widget.getContext(), Pictures.onThePhone("step.png"));
        App.click(widget.photoItem.getView().findViewById(com.pelsaro.editinfo.R.id.tv_next));
        // The pager reaches index 1 only after the next step's work finishes, hence a wait rather
        // than an immediate assert.
        App.waitFor(() -> widget.viewPager.getCurrentItem() == 1);

        // A non-empty avatarUrl that is also a key in the store's uploads map shows the picked
        // file reached the backend, not just the UI.
        assertFalse(me.avatarUrl.isEmpty());
        assertNotNull(Backend.get().store.uploads.get(me.avatarUrl));
        assertTrue(App.texts(widget.infoItem.getView()).contains("录制语音签名"));
    }

    @Test
    public void theAvatarSheetsCancelOpensNoPicker() {
        App.signIn();
        PerfectWidget widget = open(App.launch());
        App.click(widget.photoItem.getView().findViewById(com.pelsaro.editinfo.R.id.iv_avatar));
        Dialog sheet = App.dialog();
        App.tap(sheet.findViewById(com.pelsaro.editinfo.R.id.tv_cancel));

        // A closed sheet, and App.follow finding no started activity, together show that cancel
        // opened no picker.
        assertFalse(sheet.isShowing());
        assertNull(App.follow((Activity) widget.getContext()));
    }

    @Test
    public void theVoiceStepRecordsThenGoesOn() throws Exception {
        // Granting RECORD_AUDIO up front keeps the first record tap from stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Store.Account me = App.newUser("录语音", 1);
        // Setting avatarUrl before signing in makes the pager start on the voice step at index 1,
        // so infoItem is the step in view.
        me.avatarUrl = "avatar.png";
        App.signIn(me);
        PerfectWidget widget = open(App.launch());
        View step = widget.infoItem.getView();
        View record = step.findViewById(com.pelsaro.editinfo.R.id.iv_record);

        App.tap(record);
        PerfectAudioView recorder = step.findViewById(com.pelsaro.editinfo.R.id.voice_record_view);
        // Two bytes are written to the path the recorder reports, so a file exists there to be
        // sent.
        Files.write(Paths.get(recorder.getRecordingFilePath()), new byte[]{7, 7});
        // The second record tap comes only once 3300 ms of wall-clock time have passed from this
        // point.
        long end = System.currentTimeMillis() + 3300;
        App.waitFor(() -> System.currentTimeMillis() > end);
        App.tap(record);
        App.tapText(step, "发送");
        // The audio URL showing up on the profile marks the send as done; "下一步" is tapped only
        // after that.
        App.waitFor(() -> !me.profile.audioUrl.isEmpty());
        App.tapText(step, "下一步");

        App.waitFor(() -> widget.viewPager.getCurrentItem() == 2);
        // From index 2, view_up goes back one page to 1, unlike on the first step where it stays
        // at 0.
        App.tap(widget.findViewById(com.pelsaro.editinfo.R.id.view_up));
        assertEquals(1, widget.viewPager.getCurrentItem());
    }

    @Test
    public void stepsAlreadyDoneAreSkipped() {
        Store.Account me = App.newUser("有头像", 1);
        me.avatarUrl = "avatar.png";
        App.signIn(me);
        PerfectWidget widget = open(App.launch());
        // An account with an avatar but nothing else opens on index 1, the first step not yet
        // done.
        assertEquals(1, widget.viewPager.getCurrentItem());
    }

    @Test
    public void theStepsPageSurvivesBeingRebuiltByTheSystem() {
        Store.Account me = App.newUser("有语音", 1);
        me.avatarUrl = "avatar.png";
        // With avatar, profileComplete and monologue all set, the pager starts on index 2, which
        // the wait below checks together with fieldItem being built.
        me.profileComplete = true;
        me.monologue = "你好";
        App.signIn(me);
        Activity main = App.launch();
        App.click(main.findViewById(com.bravatro.assemble.R.id.tv_tab_sign_in));
        App.click(App.row(main.findViewById(com.bravatro.assemble.R.id.rv_menu), "完善资料"));
        // Building the page through an ActivityController keeps the handle that recreate needs
        // below.
        ActivityController<PerfectActivity> page = Robolectric.buildActivity(PerfectActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        PerfectWidget widget = page.get().findViewById(com.bravatro.assemble.R.id.widget);
        App.waitFor(() -> widget.fieldItem != null && widget.viewPager.getCurrentItem() == 2);

        // the system rebuilds the page with the steps it kept; the app then starts over from its first page
        page.recreate();
        // After the rebuild settles, the page starts the app config's start activity instead of
        // showing the steps again, compared here by class name.
        App.settle();
        assertEquals(RuntimeData.getInstance().getAppConfig().startActivity.getName(),
                shadowOf(page.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
