/*
 * Drives the reply list page through its upload menu to the text, photo and voice upload pages,
 * then checks the backend store's reply list for the signed-in account after each submit.
 * uploadPage opens the list, taps its upload icon, picks a menu entry and returns both the list
 * and the page it started. Tests act on the second page and then return to the first with back.
 * Successful cases assert the stored content type and, for files, the uploaded bytes. Refused or
 * failed cases (empty text, a recording deleted before sending) assert a toast, the page staying
 * open and nothing stored. Voice tests grant the microphone permission before the page opens.
 */
package com.talnotix.hcx.profile;

import static com.talnotix.hcx.profile.ProfileSteps.back;
import static com.talnotix.hcx.profile.ProfileSteps.choose;
import static com.talnotix.hcx.profile.ProfileSteps.file;
import static com.talnotix.hcx.profile.ProfileSteps.pick;
import static com.talnotix.hcx.profile.ProfileSteps.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.bravatro.assemble.R;
import com.bravatro.assemble.activity.EditAccosstingReplyActivity;
import com.bravatro.assemble.activity.UpLoadActivity;
import com.bravatro.assemble.activity.UpLoadTextActivity;
import com.bravatro.assemble.activity.UploadPhotoActivity;
import com.bravatro.pelsaro.view.VoiceRecordView;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Store;

/**
 * Uploading one's accost replies (a text, a voice, a photo), each from its page, which the reply
 * list page (回复语) opens from its upload menu.
 */
@RunWith(AppTestRunner.class)
public class ReplyUploadTest {

    /**
     * The backend's store, which the assertions read directly to see what the app's requests
     * saved.
     */
    Store store = Backend.get().store;

    List<Store.Word> replies(Store.Account me) {
        // An account with no replies has no entry, so the default empty list lets the refusal
        // tests call isEmpty without a null check; that default is not put back into the map.
        return store.replyMessages.getOrDefault(me.id, new ArrayList<>());
    }

    /** The reply list page, and the upload page its menu opens for the choice. */
    Activity[] uploadPage(String choice) {
        Activity list = ProfileSteps.open(EditAccosstingReplyActivity.class, new Intent());
        App.click(list.findViewById(R.id.iv_upload));
        choose(choice);
        // Index 0 is the list page and index 1 is the page that follow reports the list started;
        // tests act on index 1 and pass both to back.
        return new Activity[]{list, ProfileSteps.follow(list)};
    }

    @Test
    public void textReplyIsUploaded() {
        Store.Account me = App.signIn();
        Activity[] pages = uploadPage("上传文字");
        assertTrue(pages[1] instanceof UpLoadTextActivity);

        // The text is typed with a space at each end, and the assertion below expects it stored
        // without them.
        App.type(pages[1], R.id.et_accossting, " 你好呀，很高兴认识你 ");
        App.click(pages[1].findViewById(R.id.tv_upload));
        back(pages[0], pages[1]);

        assertEquals("你好呀，很高兴认识你", replies(me).get(0).content);
        assertEquals("text/normal", replies(me).get(0).contentType);
        assertEquals("上传成功！正在审核中", App.toast());
    }

    @Test
    public void emptyTextReplyIsRefused() {
        Store.Account me = App.signIn();
        Activity[] pages = uploadPage("上传文字");

        // Submitting with the field never typed into is the empty case; the toast is polled for,
        // then the page must still be open and the store empty.
        App.click(pages[1].findViewById(R.id.tv_upload));

        App.waitFor(() -> App.toast().equals("请输入回复内容"));
        assertFalse(pages[1].isFinishing());
        assertTrue(replies(me).isEmpty());
    }

    @Test
    public void photoReplyIsUploaded() {
        Store.Account me = App.signIn();
        Activity[] pages = uploadPage("上传照片");
        Activity photos = pages[1];
        assertTrue(photos instanceof UploadPhotoActivity);

        // Taps the first cell of the photo grid, which raises a chooser; its 照片 entry leads to the
        // picker that pick answers with a two-byte .jpg file.
        row(photos.findViewById(R.id.recyclerview), 0);
        choose("照片");
        pick(photos, file(".jpg", new byte[]{3, 3}));
        App.click(photos.findViewById(R.id.tv_save));
        back(pages[0], photos);

        assertEquals("image/normal", replies(me).get(0).contentType);
        // The reply's file key indexes store.uploads, so the bytes compared are the ones the
        // upload sent, not just the reply's metadata.
        assertArrayEquals(new byte[]{3, 3}, store.uploads.get(replies(me).get(0).file));
    }

    @Test
    public void voiceReplyIsRecordedAndUploaded() throws Exception {
        // Granted on the application before the page opens, so recording can start without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Store.Account me = App.signIn();
        Activity[] pages = uploadPage("上传语音");
        Activity voice = pages[1];
        assertTrue(voice instanceof UpLoadActivity);

        // The first tap on iv_record starts recording and the second, after the wait, stops it.
        App.click(voice.findViewById(R.id.iv_record));
        VoiceRecordView recorder = voice.findViewById(R.id.iv_upload_talk);
        // what the microphone wrote
        Files.write(Paths.get(recorder.getRecordingFilePath()), new byte[]{6, 6});
        // Waits 5.3 s of wall-clock time between start and stop; the stored duration is then
        // asserted to be 5 whole seconds.
        long end = System.currentTimeMillis() + 5300;
        App.waitFor(() -> System.currentTimeMillis() > end);
        App.click(voice.findViewById(R.id.iv_record));
        App.click(voice.findViewById(R.id.tv_send));
        back(pages[0], voice);

        Store.Word w = replies(me).get(0);
        assertEquals("audio/normal", w.contentType);
        assertEquals(5, w.duration);
        assertArrayEquals(new byte[]{6, 6}, store.uploads.get(w.file));
    }

    @Test
    public void voiceReplyThatCannotBeUploadedIsNotSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Store.Account me = App.signIn();
        // Only the upload page is kept, because this test never returns to the list.
        Activity voice = uploadPage("上传语音")[1];

        App.click(voice.findViewById(R.id.iv_record));
        VoiceRecordView recorder = voice.findViewById(R.id.iv_upload_talk);
        long end = System.currentTimeMillis() + 5300;
        App.waitFor(() -> System.currentTimeMillis() > end);
        App.click(voice.findViewById(R.id.iv_record));
        // the recording is gone from the phone before it is sent, so its upload fails
        Files.deleteIfExists(Paths.get(recorder.getRecordingFilePath()));
        App.click(voice.findViewById(R.id.tv_send));

        App.waitFor(() -> "上传失败".equals(App.toast()));
        // Lets pending work after the failure toast run, so the empty store and the open page are
        // checked once nothing more is queued.
        App.settle();
        assertTrue(replies(me).isEmpty());
        assertFalse(voice.isFinishing());
    }
}
