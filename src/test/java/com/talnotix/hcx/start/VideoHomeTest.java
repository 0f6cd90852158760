/*
 * Opens the video home feed through the router from the main activity, pulls it down, and compares
 * its rows with StartApi.nearby for the signed-in viewer, one page of at most 20. The viewer's
 * nickname takes nanoTime mod 100000 as a suffix, so repeated runs in one store likely add
 * distinct viewers.
 */
package com.talnotix.hcx.start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.app.model.protocol.bean.User;
import com.bravatro.assemble.activity.VideoHomePlayActivity;
import com.pelsaro.video_play.VideoHomePlayWidget;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import app.api.AppApi;
import backend.Backend;
import backend.StartApi;
import backend.Store;

/** The video home feed (VideoHomePlayActivity): pulled down, it lists the users the stand-in holds. */
@RunWith(AppTestRunner.class)
public class VideoHomeTest {

    @Test
    public void pullingTheVideoFeedListsTheStandInsUsers() {
        Store.Account her = App.newUser("视频小姐姐", 0);
        Store.Account me = App.signIn(App.newUser("看视频的人" + System.nanoTime() % 100000, 1));
        Activity main = App.launch();
        AppApi.getAppServiceImpl().openVideoHomePlay(her.id);
        Activity feed = App.follow(main);
        assertTrue(feed instanceof VideoHomePlayActivity);
        VideoHomePlayWidget widget = feed.findViewById(com.bravatro.assemble.R.id.widget);

        // the feed asks for the nearby list: the store's other users (the suite's too), the user's city first, one page
        List<Store.Account> all = StartApi.nearby(Backend.get().store, me);
        // The expected page is the first 20 of the nearby order, or all of it when there are
        // fewer.
        List<Store.Account> near = all.subList(0, Math.min(all.size(), 20));

        App.pullDown(widget.smartRefreshLayout);

        // the feed's list is shared app-wide (VideoHomePresenter.DATA) and may still hold an earlier account's: wait for this pull's
        App.waitFor(() -> {
            // Each poll moves the main looper on by 100 ms, so work posted with a delay by the
            // pull can run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            List<User> shown = widget.presenter.getDataModel().getVideoList();
            // Matching the size and both end ids of the presenter's list, and the adapter's count,
            // tells this pull's result apart from an older list.
            return shown.size() == near.size() && widget.adapter.getItemCount() == near.size()
                    && shown.get(0).getId() == near.get(0).id && shown.get(shown.size() - 1).getId() == near.get(near.size() - 1).id;
        });
        List<String> rows = App.rows(widget.recyclerView);
        assertEquals(rows.toString(), near.size(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertTrue(rows.toString(), rows.get(i).startsWith(near.get(i).nickname + " "));
        }
        // The viewer is left out of the feed, so no row may carry the viewer's nickname.
        assertFalse(rows.stream().anyMatch(r -> r.contains(me.nickname + " ")));
    }
}
