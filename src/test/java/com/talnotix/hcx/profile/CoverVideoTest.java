/*
 * Covers the cover-video page reached from the edit page's VIDEO row: picking and uploading a
 * video, seeing it on the user page, and deleting an existing one. The picked file's bytes are
 * compared with the upload stored under the account's coverVideoUrl. The delete test starts from
 * an upload and URL placed in the store before sign-in.
 */
package com.talnotix.hcx.profile;

import static com.talnotix.hcx.profile.ProfileSteps.choose;
import static com.talnotix.hcx.profile.ProfileSteps.editRows;
import static com.talnotix.hcx.profile.ProfileSteps.file;
import static com.talnotix.hcx.profile.ProfileSteps.openUrl;
import static com.talnotix.hcx.profile.ProfileSteps.pick;
import static com.talnotix.hcx.profile.ProfileSteps.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bravatro.assemble.R;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Backend;
import backend.Store;

/** One's cover video (个人视频): a video picked on the phone becomes the cover of one's page; it can be deleted. */
@RunWith(AppTestRunner.class)
public class CoverVideoTest {

    /**
     * Adapter position of the video row in the edit page's list.
     */
    static final int VIDEO = 1;

    Store store = Backend.get().store;

    /** A signed-in user who has an avatar (the page shows the cover video before the avatar). */
    Store.Account userWithAvatar() {
        Store.Account me = App.newUser("有视频", 0);
        store.uploads.put("uploads/avatar_" + me.id, new byte[]{9});
        me.avatarUrl = "uploads/avatar_" + me.id;
        return App.signIn(me);
    }

    @Test
    public void pickedVideoBecomesTheCoverOfOnesPage() {
        Store.Account me = userWithAvatar();
        Activity edit = openUrl("app://users/edit_profile");
        row(editRows(edit), VIDEO);
        Activity cover = ProfileSteps.follow(edit);

        App.click(cover.findViewById(R.id.tv_add));
        // The 视频 choice starts the picker; pick answers it with a three-byte .mp4 whose duration
        // is set to 10000.
        choose("视频");
        pick(cover, file(".mp4", new byte[]{4, 4, 4}));
        // A taken pick selects the upload button, so the check fails here if the picked video was
        // not accepted.
        assertTrue(cover.findViewById(R.id.tv_upload).isSelected());
        App.click(cover.findViewById(R.id.tv_upload));
        // The page finishes after the upload, so coverVideoUrl can be read right after.
        App.waitFor(cover::isFinishing);

        assertArrayEquals(new byte[]{4, 4, 4}, store.uploads.get(me.profile.coverVideoUrl));
        Activity page = ProfileSteps.userPage(me.id);
        ViewGroup dots = page.findViewById(R.id.ll_page);
        // The cover video and the avatar make two dots on the user page.
        App.waitFor(() -> dots.getChildCount() == 2);
    }

    @Test
    public void coverVideoIsDeleted() {
        // The cover upload is stored and the account points at it before sign-in, so the page
        // opens with its delete icon shown.
        Store.Account me = App.newUser("删视频", 1);
        store.uploads.put("uploads/cover_" + me.id, new byte[]{8});
        me.profile.coverVideoUrl = "uploads/cover_" + me.id;
        App.signIn(me);
        Activity edit = openUrl("app://users/edit_profile");
        row(editRows(edit), VIDEO);
        Activity cover = ProfileSteps.follow(edit);

        assertEquals(View.VISIBLE, cover.findViewById(R.id.iv_delete).getVisibility());
        App.click(cover.findViewById(R.id.iv_delete));
        App.click(App.dialog().findViewById(R.id.tv_confirm));

        // A deleted cover leaves coverVideoUrl as an empty string, which is what the wait checks
        // for.
        App.waitFor(() -> me.profile.coverVideoUrl.isEmpty());
    }
}
