/*
 * Plays videos through the app's full-screen pages and its video feed, waiting each time until a
 * player widget reports STATE_PLAYING. The tests put bytes into the backend store's uploads map
 * under a key and set that key as an account's cover video. They then open a page by profile URL,
 * by form page or by feed index, and follow it with SpeedDatingTest.next or App.follow. The feed
 * tests give the viewer and the shown users the same city name, built fresh per run; the last test
 * relies on that by expecting her in the first row.
 */
package com.talnotix.hcx.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bravatro.assemble.R;
import com.app.model.form.VideoForm;
import com.app.model.protocol.bean.User;
import com.bravatro.assemble.activity.FullScreenPlayActivity;
import com.bravatro.assemble.activity.FullScreenPlayNewActivity;
import com.bravatro.assemble.activity.MainActivity;
import com.dueeeke.videoplayer.player.VideoView;
import com.pelsaro.fullscreenplay.FullScreenPlayWidget;
import com.pelsaro.video_play.VideoHomePlayWidget;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import app.api.AppApi;
import backend.Backend;
import backend.Store;

/** Video play: a user's cover video, tapped on her page, plays full screen through the player stand-in. */
@RunWith(AppTestRunner.class)
public class VideoPlayTest {

    @Test
    public void theCoverVideoOnHerPagePlaysFullScreenUntilClosed() {
        Store.Account her = App.newUser("封面视频", 0);
        // The upload key also serves as the stored URL path; Backend.fileUrl turns it into the
        // address the player gets, as the assertion below checks.
        String video = "uploads/" + her.id + "_cover.mp4";
        Store store = Backend.get().store;
        synchronized (store) {
            // The bytes only need to be present under the key for the page to offer the video.
            store.uploads.put(video, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            her.profile.coverVideoUrl = video;
            her.profile.coverVideoImageUrl = video;
            her.avatarUrl = "uploads/" + her.id + "_avatar.png"; // the page shows its photos above an avatar
        }
        // The viewer is a second account, so the page opened is someone else's profile.
        App.signIn(App.newUser("看视频", 1));
        MainActivity main = App.open(MainActivity.class);
        AppApi.getAppServiceImpl().openUrl("app://users/profile?user_id=" + her.id);
        Activity page = SpeedDatingTest.next(main);
        ViewPager banner = page.findViewById(R.id.vp_banner);
        // The banner's player view exists only after her profile has loaded into the pager.
        App.waitFor(() -> banner.findViewById(R.id.player_container) != null);

        App.click(banner.findViewById(R.id.player_container));
        Activity play = SpeedDatingTest.next(page);
        assertTrue(play instanceof FullScreenPlayActivity);
        // fullScreenPlayWidget, videoForm and player are public fields, read directly to learn
        // what the page was given and what it is doing.
        FullScreenPlayWidget widget = ((FullScreenPlayActivity) play).fullScreenPlayWidget;
        assertEquals(Backend.get().fileUrl(video), widget.videoForm.url);
        App.waitFor(() -> widget.player.getCurrentPlayState() == VideoView.STATE_PLAYING);

        // a tap on the video pauses it
        App.tap(play.findViewById(R.id.tiktok_view));
        // The pause is checked right after the tap, with no wait, so it must happen synchronously.
        assertEquals(VideoView.STATE_PAUSED, widget.player.getCurrentPlayState());
        App.tap(play.findViewById(R.id.iv_back));
        assertTrue(play.isFinishing());
    }

    /** The newer full-screen page (nothing opens it yet; opened as the router opens form pages): no video, no page. */
    @Test
    public void theNewFullScreenPageClosesWithoutAVideoAndPlaysOne() {
        App.signIn(App.newUser("新播放页", 1));
        MainActivity main = App.open(MainActivity.class);
        // An empty VideoForm carries no url, and the page finishes as soon as it opens.
        AppApi.getAppServiceImpl().openFormPage(FullScreenPlayNewActivity.class, new VideoForm());
        Activity empty = SpeedDatingTest.next(main);
        assertTrue(empty.isFinishing());

        VideoForm form = new VideoForm();
        // A file URI in the cache dir, for a file that is never written; the test only waits for
        // the player to report playing.
        form.url = new java.io.File(main.getCacheDir(), "clip.mp4").toURI().toString();
        AppApi.getAppServiceImpl().openFormPage(FullScreenPlayNewActivity.class, form);
        FullScreenPlayNewActivity play = (FullScreenPlayNewActivity) SpeedDatingTest.next(main);
        App.waitFor(() -> play.fullScreenPlayNewWidget.player.getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertFalse(play.isFinishing());
    }

    /** The video home feed: her row, opened the app's way (the feed at that row), plays her cover video. */
    @Test
    public void aRowOfTheVideoHomeFeedPlaysThatUsersVideo() throws Exception {
        // nanoTime mod 100000 adds up to five digits to the name, so the city differs between runs
        // sharing one backend.
        String city = "视频城" + System.nanoTime() % 100000;
        Store.Account before = App.newUser("先放视频的", 0);
        Store.Account her = App.newUser("后放视频的", 0);
        Store store = Backend.get().store;
        synchronized (store) {
            // Both accounts get a video and the city, so her row is not simply the first one and
            // has to be searched for.
            for (Store.Account a : new Store.Account[]{before, her}) {
                String video = "uploads/" + a.id + "_cover.mp4";
                store.uploads.put(video, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
                a.profile.coverVideoUrl = video;
                a.city = city;
            }
        }
        Store.Account me = App.newUser("刷视频", 1);
        me.city = city;
        App.signIn(me);
        Activity main = App.launch();
        // the feed opens at a row of the list it shares with the page that opened it
        AppApi.getAppServiceImpl().openVideoHomePlay(0);
        Activity feed = App.follow(main);
        VideoHomePlayWidget list = feed.findViewById(R.id.widget);
        App.pullDown(list.smartRefreshLayout);
        // The pull-to-refresh is done once the presenter's data holds her id, whatever order the
        // rows are in.
        App.waitFor(() -> list.presenter.getDataModel().getVideoList().stream().anyMatch(u -> u.getId() == her.id));
        List<String> rows = App.rows(list.recyclerView);
        int row = 0;
        // Each row's text starts with the nickname and a space. The loop has no bound, so if she
        // were missing it would throw IndexOutOfBoundsException; the wait above rules that out.
        while (!rows.get(row).startsWith(her.nickname + " ")) {
            row++;
        }

        // Opening again with her index makes the new feed page start at her row.
        AppApi.getAppServiceImpl().openVideoHomePlay(row);
        VideoHomePlayWidget play = App.follow(feed).findViewById(R.id.widget);
        App.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return play.videoView.getCurrentPlayState() == VideoView.STATE_PLAYING;
        });
        // VideoView keeps its URL in the private field mUrl, read here by reflection to see which
        // file actually plays.
        Field url = VideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        assertEquals(Backend.get().fileUrl(her.profile.coverVideoUrl), url.get(play.videoView));
        // The item view is the video view's grandparent, and its tiktok_view tag holds the User
        // that row shows.
        View shown = (View) play.videoView.getParent().getParent();
        assertEquals(her.id, ((User) shown.findViewById(R.id.tiktok_view).getTag()).getId());
    }

    /** The video feed at a phone's size: its first-visit tip put away with a tap, then 视频通话 of the user shown calls her. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theVideoFeedsCallButtonCallsTheUserShown() {
        String city = "通话城" + System.nanoTime() % 100000;
        Store.Account her = App.newUser("视频里的她", 0);
        her.city = city;
        Store.Account me = App.newUser("看了想聊", 1);
        me.city = city;
        // The viewer's account gets diamonds before any call is placed from the feed; d300 is the
        // item name as the Peer helper takes it.
        Peer.buyDiamonds(me, "d300");
        MainActivity main = CallTest.signInAndOpen(me);
        // The try-with-resources block closes her Peer even when an assertion fails.
        try (Peer she = new Peer(her)) {
            AppApi.getAppServiceImpl().openVideoHomePlay(0);
            Activity feed = App.follow(main);
            VideoHomePlayWidget list = feed.findViewById(R.id.widget);
            App.pullDown(list.smartRefreshLayout);
            List<User> users = list.presenter.getDataModel().getVideoList();
            // The wait needs her as the first row, since the call button tapped below belongs to
            // child 0.
            App.waitFor(() -> !users.isEmpty() && users.get(0).getId() == her.id);
            // The first tap would miss while the refreshed list is still offset, so the wait lasts
            // until the list's top reaches window y 0.
            App.waitFor(() -> { // the refreshed list settles back under the top of the screen
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                int[] at = new int[2];
                list.recyclerView.getLocationInWindow(at);
                return at[1] == 0;
            });

            // The first-visit tip covers the feed until its text is tapped.
            App.tapText(feed.getWindow().getDecorView(), "上下滑动切换视频");
            App.tap(list.recyclerView.getChildAt(0).findViewById(R.id.ll_call));
            App.waitFor(() -> she.heard("call"));
            // The backend records the call as a video call, not audio.
            assertEquals("video", CallTest.lastCall(me).type);
            // The call is hung up before the try block closes her Peer, and settle lets the app
            // finish handling the end of the call.
            CallTest.callDialog().hangUp();
            App.settle();
        }
    }
}
