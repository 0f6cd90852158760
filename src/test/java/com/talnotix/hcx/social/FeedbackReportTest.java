/*
 * Covers the feedback page and the report page, checking each by counting the store's advises or
 * reports before a submit and comparing afterwards. Feedback is reached through a settings entry.
 * Reports are opened by the app service's openReport, starting from MainActivity. Refused
 * submissions (text too short, no reason, a picture that no longer exists) must show a toast,
 * leave the count unchanged and keep the page open. Successful sends are polled under the store's
 * lock until exactly one entry is added, and that entry is then read at the index captured before
 * the submit.
 */
package com.talnotix.hcx.social;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.assemble.R;
import com.bravatro.assemble.activity.FeedBackActivity;
import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.assemble.activity.ReportActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.api.AppApi;
import backend.Backend;
import backend.Store;

@RunWith(AppTestRunner.class)
public class FeedbackReportTest {

    /**
     * The backend's store, which the assertions read to see which feedback and reports arrived.
     */
    Store store = Backend.get().store;


    @Test
    public void feedbackIsSentWithItsType() {
        Store.Account me = App.signIn(App.newUser("小美", 0));
        Activity page = Social.openFromSettings("意见反馈");
        assertTrue(page instanceof FeedBackActivity);
        // Counting first means the new entry is found at index before, whatever the list already
        // held.
        int before = store.advises.size();
        RecyclerView types = page.findViewById(R.id.recyclerview_type);
        // Selects the 功能异常 type row; the sent advise is expected to carry the type "bug".
        App.click(Social.row(types, "功能异常"));
        assertNotEquals(App.fill(Social.row(types, "功能异常").findViewById(R.id.tv_content)),
                App.fill(Social.row(types, "功能建议").findViewById(R.id.tv_content)));
        ((EditText) page.findViewById(R.id.et_feedback)).setText("聊天页面发图片时会卡住一下");
        App.click(page.findViewById(R.id.tv_commit));
        // The size is polled while holding the store's monitor, so the check does not read the
        // list while it is being appended to.
        App.waitFor(() -> { synchronized (store) { return store.advises.size() == before + 1; } });
        Store.Advise sent = store.advises.get(before);
        assertEquals(me.id, sent.userId);
        assertEquals("bug", sent.type);
        assertEquals("聊天页面发图片时会卡住一下", sent.content);
        // The page is expected to finish on its own once the feedback is accepted.
        Social.later(page::isFinishing);
    }

    @Test
    public void feedbackShorterThanEightCharactersIsRefused() {
        App.signIn(App.newUser("小美", 0));
        Activity page = App.open(FeedBackActivity.class);
        int before = store.advises.size();
        App.click(page.findViewById(R.id.tv_commit));
        // Tapping commit with the field empty gives the minimum-length toast at once.
        assertEquals("反馈内容不能少于8个字", App.toast());
        ((EditText) page.findViewById(R.id.et_feedback)).setText("  不好用  ");
        // The padded text is seven characters with its spaces and three without, both under the
        // eight the toast asks for, so this attempt must also be refused.
        App.click(page.findViewById(R.id.tv_commit));
        App.settle();
        assertEquals(before, store.advises.size());
        assertFalse(page.isFinishing());
    }

    /** The report page as the chat page's and a post's report item open it, through the router, from the page shown. */
    static Activity openReport(Store.Account user) {
        // Opening MainActivity gives the router a page to start from, and follow then returns the
        // activity it started.
        Activity shown = App.open(MainActivity.class);
        AppApi.getAppServiceImpl().openReport(user.id);
        Activity page = App.follow(shown);
        assertTrue(page instanceof ReportActivity);
        return page;
    }

    @Test
    public void reportOnAUserIsSent() {
        Store.Account me = App.signIn(App.newUser("阿明", 1));
        Store.Account other = App.newUser("骗子", 0);
        Activity page = openReport(other);
        assertTrue(App.texts(page.getWindow().getDecorView()).contains("举报"));
        int before = store.reports.size();
        ((EditText) page.findViewById(R.id.et_explain)).setText("冒用别人的照片");
        App.click(page.findViewById(R.id.tv_report));
        App.waitFor(() -> { synchronized (store) { return store.reports.size() == before + 1; } });
        Store.Report sent = store.reports.get(before);
        assertEquals(me.id, sent.reporterId);
        assertEquals(other.id, sent.userId);
        assertEquals("冒用别人的照片", sent.content);
        Social.later(page::isFinishing);
    }

    @Test
    public void aReportWhosePictureCannotBeUploadedIsNotSent() throws Exception {
        App.signIn(App.newUser("阿明", 1));
        Activity page = openReport(App.newUser("骗子", 0));
        int before = store.reports.size();
        // the user adds a picture through the grid's add cell, and the picture is then gone from the phone
        RecyclerView pictures = page.findViewById(R.id.recyclerview);
        // The grid's first child is its add cell; tapping it starts the picture picker for a
        // result.
        App.tap(pictures.getChildAt(0));
        File picture = new File(page.getCacheDir(), "gone.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8x8 bitmap is written as a real PNG, so the picked path points to a valid image
            // file at the moment it is picked.
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker is answered directly with PictureSelector's result intent holding one
        // LocalMedia, without going through its UI.
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Deleting after the result is delivered leaves the grid holding the picture while its
        // upload has no file to read; assertTrue confirms the delete happened.
        assertTrue(picture.delete());
        ((EditText) page.findViewById(R.id.et_explain)).setText("冒用别人的照片");
        App.click(page.findViewById(R.id.tv_report));
        // The failed upload must stop the send: no report is stored and the page stays open.
        App.waitFor(() -> "上传失败".equals(App.toast()));
        App.settle();
        assertEquals(before, store.reports.size());
        assertFalse(page.isFinishing());
    }

    @Test
    public void reportWithoutAReasonIsRefused() {
        App.signIn(App.newUser("阿明", 1));
        Activity page = openReport(App.newUser("骗子", 0));
        int before = store.reports.size();
        App.click(page.findViewById(R.id.tv_report));
        // The toast is read right after the tap, before the store is compared.
        assertEquals("请输入举报原因，方便我们核实！", App.toast());
        App.settle();
        assertEquals(before, store.reports.size());
    }
}
