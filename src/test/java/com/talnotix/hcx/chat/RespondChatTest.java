/*
 * Walks the quick-reply editor reached from the 我的 tab. The rows must be filled in order, so a
 * later row starts nothing until the first is done. The test saves a text reply, then a photo
 * reply fed through a picker result delivered by hand. It then reopens the photo row and turns it
 * into a voice reply through the transfer page. After each save it checks the backend's
 * fastMessages and uploads. The saved list is read once and indexed again after later edits, so
 * the test relies on the store updating that same list.
 */
package com.talnotix.hcx.chat;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.assemble.activity.AudioChatActivity;
import com.bravatro.assemble.activity.ImageChatActivity;
import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.assemble.activity.RespondChatActivity;
import com.bravatro.assemble.activity.TextChatActivity;
import com.bravatro.assemble.activity.TransferChatActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import android.Manifest;

import com.pelsaro.perfect.audiotag.PerfectAudioView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Paths;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Store;

import static org.robolectric.Shadows.shadowOf;

/** The quick replies (编辑快速回复语): edited in order, a text, then a photo, which is then replaced by a voice. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class RespondChatTest {

    /**
     * Joins every text in the page's view tree with spaces, for contains checks in assertions.
     */
    static String shown(Activity a) {
        return String.join(" ", App.texts(a.getWindow().getDecorView()));
    }

    @Test
    public void textThenPhotoRepliesSavedThenThePhotoReplacedByAVoice() throws Exception {
        Store.Account me = App.signIn(App.newUser("阿宁", 1));
        // reached from the 我的 tab's menu
        Activity main = Pages.open(MainActivity.class, new Intent());
        App.tapText(main.getWindow().getDecorView(), "我的");
        // The menu fills asynchronously; the test waits for the row before tapping it.
        App.waitFor(() -> App.row(main.findViewById(com.bravatro.assemble.R.id.rv_menu), "编辑快速回复语") != null);
        App.tap(App.row(main.findViewById(com.bravatro.assemble.R.id.rv_menu), "编辑快速回复语"));
        Activity list = Pages.follow(main);
        assertTrue(list instanceof RespondChatActivity);
        RecyclerView rows = list.findViewById(com.pelsaro.editinfo.R.id.recyclerview);
        App.waitFor(() -> Pages.row(rows, "打个招呼") != null);
        // none edited yet: the page asks to edit them in order, and the later ones wait
        Dialog tip = App.dialog();
        assertNotNull(tip);
        tip.dismiss();
        App.click(Pages.row(rows, "发张照片"));
        // Clicking the second row before the first is done must start no page.
        assertNull(shadowOf(list).peekNextStartedActivity());

        App.click(Pages.row(rows, "打个招呼"));
        Activity text = Pages.follow(list);
        assertTrue(text instanceof TextChatActivity);
        App.type(text, com.pelsaro.editinfo.R.id.et_content, "你好，很高兴认识你");
        App.click(text.findViewById(com.pelsaro.editinfo.R.id.tv_upload));
        // Pages.back returns the editor's result to the list and resumes it, which is when the
        // row's status is expected to change.
        Pages.back(list, text);
        // Runs 400 ms of delayed main-thread work so the toast has shown before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals("提交成功! 正在审核中", App.toast());
        App.waitFor(() -> App.texts(Pages.row(rows, "打个招呼")).contains("已完成"));
        // Fetched once; indexes 0 and 1 are checked again after the later edits.
        List<Store.Word> saved = Backend.get().store.fastMessages.get(me.id);
        assertEquals("你好，很高兴认识你", saved.get(0).content);

        App.click(Pages.row(rows, "发张照片"));
        Activity image = Pages.follow(list);
        assertTrue(image instanceof ImageChatActivity);
        App.click(image.findViewById(com.pelsaro.editinfo.R.id.tv_upload));
        // A three-byte file serves as the picked photo; its bytes are compared with the upload
        // below.
        File photo = File.createTempFile("reply", ".jpg");
        Files.write(photo.toPath(), new byte[]{7, 7, 7});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The upload click started the picker; its RESULT_OK answer is delivered directly, with
        // this file as the only selection.
        shadowOf(image).receiveResult(shadowOf(image).getNextStartedActivity(), Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        Pages.back(list, image);
        App.waitFor(() -> App.texts(Pages.row(rows, "发张照片")).contains("已完成"));
        assertEquals("image", saved.get(1).contentType);
        // The saved content is the upload's key, and looking it up must return the same three
        // bytes.
        assertArrayEquals(new byte[]{7, 7, 7}, Backend.get().store.uploads.get(saved.get(1).content));

        // the photo reply may become another kind: upload again, choose a voice
        App.click(Pages.row(rows, "发张照片"));
        Activity again = Pages.follow(list);
        // 重新上传 finishes this page and starts the transfer page, which is followed from the
        // finished page.
        App.clickText(again.getWindow().getDecorView(), "重新上传");
        assertTrue(again.isFinishing());
        Activity transfer = Pages.follow(again);
        assertTrue(transfer instanceof TransferChatActivity);
        App.click(transfer.findViewById(com.pelsaro.editinfo.R.id.tv_edit));
        App.click(App.dialog().findViewById(com.pelsaro.editinfo.R.id.tv_audio));
        Activity voice = Pages.follow(transfer);
        assertTrue(voice instanceof AudioChatActivity);
        // The voice page still names the row it replaces.
        assertTrue(shown(voice).contains("发张照片"));
        // The microphone permission is granted before the record button is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        App.click(voice.findViewById(com.bravatro.assemble.R.id.iv_record));
        PerfectAudioView recorder = voice.findViewById(com.bravatro.assemble.R.id.voice_record_view);
        // what the microphone wrote
        Files.write(Paths.get(recorder.getRecordingFilePath()), new byte[]{9, 9});
        // 5300 ms of real time pass between start and stop; the saved duration below is expected
        // to be 5.
        long end = System.currentTimeMillis() + 5300;
        App.waitFor(() -> System.currentTimeMillis() > end);
        App.click(voice.findViewById(com.bravatro.assemble.R.id.iv_record));
        App.click(voice.findViewById(com.bravatro.assemble.R.id.tv_send));
        Pages.back(list, voice);
        // Index 1 now holds an audio entry, so the photo reply was replaced in place, not
        // appended.
        assertEquals("audio", saved.get(1).contentType);
        assertEquals(5, saved.get(1).duration);
        assertArrayEquals(new byte[]{9, 9}, Backend.get().store.uploads.get(saved.get(1).content));
    }
}
