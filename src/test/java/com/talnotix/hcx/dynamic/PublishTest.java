/*
 * Drives the post-creation page opened from the feed's create button. It types text and hands the
 * picture-selector result back to the page as if photos were picked on the phone. It then taps the
 * top-right button and reads the backend store. openFromFeed and pickPhotos hold the shared steps,
 * and photo writes the temp files whose bytes are later compared with the stored uploads. The
 * second test shows that text alone is refused with a toast, and that nothing reaches the store.
 */
package com.talnotix.hcx.dynamic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.assemble.activity.CreateDynamicActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsaro.dynamiclist.R;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.dynamic.DynamicFragment;
import backend.FeedData;
import backend.Store;

/** Publishing a post (CreateDynamicActivity, from the feed's button): text and photos picked on the phone. */
@RunWith(AppTestRunner.class)
public class PublishTest {

    /**
     * The click starts an activity from the feed's host activity, and App.follow builds whatever
     * was started; the cast fails if the button opened any other page.
     */
    static CreateDynamicActivity openFromFeed() {
        DynamicFragment feed = DynamicSteps.feed();
        App.click(feed.createButton);
        return (CreateDynamicActivity) App.follow(feed.getActivity());
    }

    /** Taps the grid's add cell, picks 照片, and picks the files in the picture selector it opens. */
    static void pickPhotos(CreateDynamicActivity create, File... photos) {
        // The add cell is taken to be the last adapter position, so with no photos yet it is
        // position 0; the row must be laid out for findViewHolderForAdapterPosition to return its
        // holder.
        RecyclerView grid = create.findViewById(R.id.recyclerview);
        App.click(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView);
        App.clickText(App.dialog().getWindow().getDecorView(), "照片");
        // The selector intent must have been started by the 照片 choice, so the result below answers
        // that request.
        Intent selector = shadowOf(create).getNextStartedActivity();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File f : photos) {
            LocalMedia media = new LocalMedia();
            media.setPath(f.getPath());
            media.setRealPath(f.getPath());
            // Every picked file is marked image/jpeg, whatever bytes it holds.
            media.setMimeType("image/jpeg");
            picked.add(media);
        }
        // PictureSelector.putIntentResult packs the list into the result intent the page reads
        // back; settle lets the grid take in the new photos.
        shadowOf(create).receiveResult(selector, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        App.settle();
    }

    /**
     * Writes each value, cut to a byte, into a new temp .jpg file; photo(3, 4) gives a two-byte
     * file with bytes {3, 4}.
     */
    static File photo(int... values) throws Exception {
        File f = File.createTempFile("photo", ".jpg");
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        Files.write(f.toPath(), bytes);
        return f;
    }

    @Test
    public void textAndPhotosArePublished() throws Exception {
        Store.Account me = App.signIn(App.newUser("爱拍照", 0));
        CreateDynamicActivity create = openFromFeed();

        App.type(create, R.id.et_content, "周末去了海边");
        pickPhotos(create, photo(1, 2), photo(3, 4));
        App.click(create.findViewById(com.bravatro.assemble.R.id.btn_top_right));
        // Publishing ends by finishing the page, so once isFinishing is true the post can be read
        // from the store.
        App.waitFor(create::isFinishing);

        List<FeedData.Post> mine = DynamicSteps.store().feeds.newestFirst(me.id);
        assertEquals(1, mine.size());
        FeedData.Post p = mine.get(0);
        assertEquals("周末去了海边", p.content);
        assertEquals("image", p.type);
        assertEquals(2, p.files.size());
        // Files keep the pick order: the second picked photo, photo(3, 4), is file 1 and its
        // stored upload holds {3, 4}.
        assertArrayEquals(new byte[]{3, 4}, DynamicSteps.store().uploads.get(p.files.get(1)));
    }

    @Test
    public void postWithoutPhotosIsRefused() {
        Store.Account me = App.signIn(App.newUser("只写字", 0));
        CreateDynamicActivity create = openFromFeed();

        App.type(create, R.id.et_content, "只有一句话");
        App.click(create.findViewById(com.bravatro.assemble.R.id.btn_top_right));

        // The refusal is checked before settling: the toast reads 发动态需图片哦～ and the page stays
        // open.
        assertEquals("发动态需图片哦～", App.toast());
        assertFalse(create.isFinishing());
        // After the looper settles, still no post exists for this user.
        App.settle();
        assertTrue(DynamicSteps.store().feeds.newestFirst(me.id).isEmpty());
    }
}
