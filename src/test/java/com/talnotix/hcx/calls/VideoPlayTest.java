package com.talnotix.hcx.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.bravatro.assemble.R;
import com.app.model.form.VideoForm;
import com.bravatro.assemble.activity.FullScreenPlayActivity;
import com.bravatro.assemble.activity.FullScreenPlayNewActivity;
import com.bravatro.assemble.activity.MainActivity;
import com.dueeeke.videoplayer.player.VideoView;
import com.pelsaro.fullscreenplay.FullScreenPlayWidget;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.api.AppApi;
import backend.Backend;
import backend.Store;

/** Video play: a user's cover video, tapped on her page, plays full screen through the player stand-in. */
@RunWith(AppTestRunner.class)
public class VideoPlayTest {

    @Test
    public void theCoverVideoOnHerPagePlaysFullScreenUntilClosed() {
        Store.Account her = App.newUser("封面视频", 0);
        String video = "uploads/" + her.id + "_cover.mp4";
        Store store = Backend.get().store;
        synchronized (store) {
            store.uploads.put(video, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            her.profile.coverVideoUrl = video;
            her.profile.coverVideoImageUrl = video;
            her.avatarUrl = "uploads/" + her.id + "_avatar.png"; // the page shows its photos above an avatar
        }
        App.signIn(App.newUser("看视频", 1));
        MainActivity main = App.open(MainActivity.class);
        AppApi.getAppServiceImpl().openUrl("app://users/profile?user_id=" + her.id);
        Activity page = SpeedDatingTest.next(main);
        ViewPager banner = page.findViewById(R.id.vp_banner);
        App.waitFor(() -> banner.findViewById(R.id.player_container) != null);

        App.click(banner.findViewById(R.id.player_container));
        Activity play = SpeedDatingTest.next(page);
        assertTrue(play instanceof FullScreenPlayActivity);
        FullScreenPlayWidget widget = ((FullScreenPlayActivity) play).fullScreenPlayWidget;
        assertEquals(Backend.get().fileUrl(video), widget.videoForm.url);
        App.waitFor(() -> widget.player.getCurrentPlayState() == VideoView.STATE_PLAYING);

        App.click(play.findViewById(R.id.iv_back));
        assertTrue(play.isFinishing());
    }

    /** The newer full-screen page (nothing opens it yet; opened as the router opens form pages): no video, no page. */
    @Test
    public void theNewFullScreenPageClosesWithoutAVideoAndPlaysOne() {
        App.signIn(App.newUser("新播放页", 1));
        MainActivity main = App.open(MainActivity.class);
        AppApi.getAppServiceImpl().openFormPage(FullScreenPlayNewActivity.class, new VideoForm());
        Activity empty = SpeedDatingTest.next(main);
        assertTrue(empty.isFinishing());

        VideoForm form = new VideoForm();
        form.url = new java.io.File(main.getCacheDir(), "clip.mp4").toURI().toString();
        AppApi.getAppServiceImpl().openFormPage(FullScreenPlayNewActivity.class, form);
        FullScreenPlayNewActivity play = (FullScreenPlayNewActivity) SpeedDatingTest.next(main);
        App.waitFor(() -> play.fullScreenPlayNewWidget.player.getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertFalse(play.isFinishing());
    }
}
