/*
 * Drives the voice signature page, reached from the edit page's VOICE row, with real taps and
 * checks what the server keeps. Before each test the microphone permission is granted, and
 * record() writes known bytes into the recorder's file between its start and stop taps, so the
 * upload can be compared byte for byte. One test sends a 3.3 s recording and then finds its
 * duration and bytes in the store and its length on the edit page and on one's own page. The other
 * test shows a 0.5 s recording refused and not sent, and then a longer one on the same page saved.
 */
package com.talnotix.hcx.profile;

import static com.talnotix.hcx.profile.ProfileSteps.back;
import static com.talnotix.hcx.profile.ProfileSteps.editRows;
import static com.talnotix.hcx.profile.ProfileSteps.openUrl;
import static com.talnotix.hcx.profile.ProfileSteps.row;
import static com.talnotix.hcx.profile.ProfileSteps.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.bravatro.assemble.R;
import com.pelsaro.perfect.audiotag.PerfectAudioView;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import backend.Backend;
import backend.Store;

/** The voice signature (语音签名): recorded on its page from the edit page, kept by the server, shown on one's page. */
@RunWith(AppTestRunner.class)
public class VoiceTest {

    /**
     * Position of the voice signature row as row() takes it on the edit page's list.
     */
    static final int VOICE = 3;

    /**
     * Granted through Robolectric's shadow application before each test, so the record tap already
     * finds RECORD_AUDIO held.
     */
    @Before
    public void microphoneAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** Taps record, lets the given time pass while the microphone writes the bytes, taps again to stop. */
    static void record(Activity page, long millis, byte[] sound) throws Exception {
        App.tap(page.findViewById(R.id.iv_record));
        PerfectAudioView recorder = page.findViewById(R.id.voice_record_view);
        // Written after the start tap, into the file the recorder names, so the upload that
        // follows carries exactly these bytes.
        Files.write(Paths.get(recorder.getRecordingFilePath()), sound);
        // Waits on the wall clock rather than on the looper, so the time the recorder measures
        // between its two taps really passes.
        long end = System.currentTimeMillis() + millis;
        App.waitFor(() -> System.currentTimeMillis() > end);
        App.click(page.findViewById(R.id.iv_record));
    }

    @Test
    public void recordedVoiceIsSavedAndShownOnOnesPage() throws Exception {
        Store.Account me = App.signIn();
        Activity edit = openUrl("app://users/edit_profile");
        row(editRows(edit), VOICE);
        Activity voice = ProfileSteps.follow(edit);
        assertTrue(shown(voice).contains("说一句你最想对TA说的话") || shown(voice).contains("唱一段你喜欢的歌")
                || shown(voice).contains("介绍一下你自己"));

        // 3300 ms is just past three seconds; the duration kept is whole seconds, 3, as the
        // assertions below show.
        record(voice, 3300, new byte[]{5, 4, 3});
        App.click(voice.findViewById(R.id.tv_send));
        // Returns from the voice page to the edit page, which then shows the new length.
        back(edit, voice);

        assertEquals(3, me.profile.audioDuration);
        assertArrayEquals(new byte[]{5, 4, 3}, Backend.get().store.uploads.get(me.profile.audioUrl));
        // The edit row writes the length with ″, while one's own page below writes it as "3s".
        assertTrue(shown(edit).contains("3″"));
        Activity page = ProfileSteps.userPage(me.id);
        App.waitFor(() -> shown(page).contains("3s"));
    }

    @Test
    public void voiceShorterThanTheServersLeastIsNotSent() throws Exception {
        Store.Account me = App.signIn();
        Activity edit = openUrl("app://users/edit_profile");
        row(editRows(edit), VOICE);
        Activity voice = ProfileSteps.follow(edit);

        // 500 ms is under the three seconds the toast below names, so stopping shows the toast and
        // resets the page to its start text.
        record(voice, 500, new byte[]{1});

        assertEquals("录音不能少于3秒", App.toast());
        assertTrue(shown(voice).contains("点击开始录制"));
        assertEquals("", me.profile.audioUrl);

        // recorded again on the same page, long enough this time
        record(voice, 3300, new byte[]{2});
        App.click(voice.findViewById(R.id.tv_send));
        // The send is answered asynchronously, so the test waits for the stored duration instead
        // of asserting it at once.
        App.waitFor(() -> me.profile.audioDuration == 3);
    }
}
