/*
 * Exercises the album page reached from the edit page's ALBUM row: picking and saving photos,
 * deleting one, and counting the dots on the user page. Both tests read the account held in the
 * backend's store. Each poll of the album holds the store's monitor, so it never overlaps other
 * code that also locks the store. userWithAvatar stores a one-byte avatar upload and points the
 * account at it before sign-in.
 */
package com.talnotix.hcx.profile;

import static com.talnotix.hcx.profile.ProfileSteps.back;
import static com.talnotix.hcx.profile.ProfileSteps.choose;
import static com.talnotix.hcx.profile.ProfileSteps.editRows;
import static com.talnotix.hcx.profile.ProfileSteps.file;
import static com.talnotix.hcx.profile.ProfileSteps.openUrl;
import static com.talnotix.hcx.profile.ProfileSteps.pick;
import static com.talnotix.hcx.profile.ProfileSteps.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.assemble.R;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Backend;
import backend.Store;

/** One's album (个人相册): photos picked on the phone are uploaded to it from the edit page, shown on one's page, and deleted. */
@RunWith(AppTestRunner.class)
public class AlbumTest {

    /**
     * Adapter position of the album row in the edit page's list.
     */
    static final int ALBUM = 2;

    /**
     * The backend's own store object, so the account the test reads is the one requests change.
     */
    Store store = Backend.get().store;

    /** A signed-in user who has an avatar (the page shows its photos beside the avatar). */
    Store.Account userWithAvatar() {
        Store.Account me = App.newUser("有相册", 0);
        // The avatar bytes are stored under the key before the account points at it, so the key
        // always resolves to an upload.
        store.uploads.put("uploads/avatar_" + me.id, new byte[]{9});
        me.avatarUrl = "uploads/avatar_" + me.id;
        return App.signIn(me);
    }

    @Test
    public void pickedPhotosAreUploadedDeletedRightAwayAndShownOnOnesPage() {
        Store.Account me = userWithAvatar();
        Activity edit = openUrl("app://users/edit_profile");
        row(editRows(edit), ALBUM);
        Activity album = ProfileSteps.follow(edit);
        RecyclerView grid = album.findViewById(R.id.recyclerview);

        // In an empty album, position 0 is the cell that starts the picker, which pick then
        // answers.
        row(grid, 0);
        pick(album, file(".jpg", new byte[]{1, 1}), file(".jpg", new byte[]{2, 2}));
        App.click(album.findViewById(R.id.tv_save));
        // The save is taken as finished when the album holds both photos and the save button is no
        // longer selected.
        App.waitFor(() -> { synchronized (store) { return me.profile.album.size() == 2 && !album.findViewById(R.id.tv_save).isSelected(); } });
        // Pick order is kept: the second file, bytes {2, 2}, is album entry 1.
        assertArrayEquals(new byte[]{2, 2}, store.uploads.get(me.profile.album.get(1).file));

        // the first photo just saved is deleted on the same page
        row(grid, 0);
        // Deleting takes two steps: the 删除图片 choice, then the confirm button of the next dialog.
        choose("删除图片");
        App.click(App.dialog().findViewById(R.id.tv_confirm));
        App.waitFor(() -> { synchronized (store) { return me.profile.album.size() == 1; } });
        // With the first photo gone, the {2, 2} photo moves to index 0.
        assertArrayEquals(new byte[]{2, 2}, store.uploads.get(me.profile.album.get(0).file));
        album.onBackPressed();
        // back hands the album page's result to the edit page and resumes it before the user page
        // is opened.
        back(edit, album);

        Activity page = ProfileSteps.userPage(me.id);
        ViewGroup dots = page.findViewById(R.id.ll_page);
        // The one photo left plus the avatar make two dots on the user page.
        App.waitFor(() -> dots.getChildCount() == 2);
    }

    @Test
    public void deletedPhotoLeavesTheAlbum() {
        Store.Account me = userWithAvatar();
        store.addPhoto(me, "uploads/one_" + me.id);
        store.addPhoto(me, "uploads/two_" + me.id);
        Activity edit = openUrl("app://users/edit_profile");
        row(editRows(edit), ALBUM);
        Activity album = ProfileSteps.follow(edit);
        RecyclerView grid = album.findViewById(R.id.recyclerview);
        // Two stored photos give three grid items, one more than the album size; after one delete
        // the count drops to two.
        App.waitFor(() -> grid.getAdapter().getItemCount() == 3);

        row(grid, 0);
        choose("删除图片");
        App.click(App.dialog().findViewById(R.id.tv_confirm));

        App.waitFor(() -> { synchronized (store) { return me.profile.album.size() == 1; } });
        // Deleting row 0 removes the photo added first, leaving the one added second.
        assertEquals("uploads/two_" + me.id, me.profile.album.get(0).file);
        App.waitFor(() -> grid.getAdapter().getItemCount() == 2);
    }
}
