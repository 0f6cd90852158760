/*
 * Checks the feed tab against posts put straight into the backend store before sign-in. It covers
 * a row's header text, liking once, paging, following and accosting the author, and video rows
 * that play as the list settles. Each test creates its authors and posts first, then signs in and
 * opens the tab through DynamicSteps.feed, which waits until the presenter holds posts. Outcomes
 * are read from the fragment's presenter, list and player, and from the store's likes, follows and
 * conversations.
 */
package com.talnotix.hcx.dynamic;

import static com.talnotix.hcx.dynamic.DynamicSteps.post;
import static org.junit.Assert.*;

import android.view.View;

import com.app.model.protocol.bean.Dynamic;
import com.pelsaro.dynamiclist.R;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashSet;
import java.util.Set;

import app.dynamic.DynamicFragment;
import backend.FeedData;
import backend.Store;

/** The feed tab (动态): the posts of everyone, newest first, page by page; a video post plays in its row. */
@RunWith(AppTestRunner.class)
public class FeedTest {

    @Test
    public void feedTabShowsThePosts() {
        Store.Account her = App.newUser("看山的", 0);
        post(her, "山顶的云海", "image");
        App.signIn(App.newUser("看客", 1));

        DynamicFragment feed = DynamicSteps.feed();

        String row = String.join(" ", App.texts(DynamicSteps.row(feed.recyclerView, "山顶的云海")));
        // The row's texts must begin with the author's name, 女, 25岁 and the post text, in that
        // order.
        assertTrue(row, row.startsWith("看山的 女 | 25岁 山顶的云海"));
    }

    @Test
    public void aPostIsLikedFromItsRowOnce() {
        Store.Account her = App.newUser("晒猫的", 0);
        FeedData.Post cat = post(her, "我家猫", "image");
        Store.Account me = App.signIn(App.newUser("爱猫的", 1));
        DynamicFragment feed = DynamicSteps.feed();

        App.click(DynamicSteps.row(feed.recyclerView, "我家猫").findViewById(R.id.rl_like));
        // The like must reach the store first; only then must the row's count read 1.
        App.waitFor(() -> cat.likes.contains(me.id));
        App.waitFor(() -> App.texts(DynamicSteps.row(feed.recyclerView, "我家猫")).contains("1"));

        // A second click is refused with a toast and leaves exactly one like.
        App.click(DynamicSteps.row(feed.recyclerView, "我家猫").findViewById(R.id.rl_like));
        assertEquals("您已经点赞过了！", App.toast());
        assertEquals(1, cat.likes.size());
    }

    @Test
    public void videoPostsPlayInTheirRowsAsTheListComesToRest() {
        Store.Account her = App.newUser("拍视频的", 0);
        FeedData.Post older = post(her, "昨天的视频", "video");
        FeedData.Post newer = post(her, "今天的视频", "video");
        App.signIn(App.newUser("看视频的", 1));
        DynamicFragment feed = DynamicSteps.feed();
        // -1 means no row plays yet right after the tab opens.
        assertEquals(-1, feed.playingPosition);
        DynamicSteps.pause(1000);

        // A small upward drag lets the list come to rest; the newer post, listed first, must then
        // play.
        DynamicSteps.drag(feed.recyclerView, -30);
        assertPlaying(feed, newer);

        // A longer drag moves on, so the older video's row plays instead.
        DynamicSteps.drag(feed.recyclerView, -300);
        assertPlaying(feed, older);
    }

    /** The feed's one player plays the post, in the post's row. */
    static void assertPlaying(DynamicFragment feed, FeedData.Post post) {
        // indexOf is 0 only when the playing item's content starts with this post's text.
        assertEquals(0, feed.presenter.getDynamic(feed.playingPosition).getContent().indexOf(post.content));
        assertTrue(feed.player.isPlaying());
        View row = feed.recyclerView.findViewHolderForAdapterPosition(feed.playingPosition).itemView;
        // The feed's player view must sit inside that row's prepare_view, so it was moved into the
        // playing row.
        assertSame(row.findViewById(R.id.prepare_view), feed.player.getParent());
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPage() {
        Store.Account her = App.newUser("多产的", 0);
        // Eleven posts: a first page of ten leaves one for the next page.
        for (int i = 0; i < 11; i++) {
            post(her, "第" + i + "条", "image");
        }
        App.signIn(App.newUser("翻页的", 1));
        DynamicFragment feed = DynamicSteps.feed();
        assertEquals(10, feed.presenter.getDynamics().size());

        // Scrolls to the last loaded row so that the pull-up starts at the end of the list.
        feed.recyclerView.scrollToPosition(9);
        App.settle();
        DynamicSteps.drag(feed.refreshLayout, -300);

        App.waitFor(() -> feed.presenter.getDynamics().size() > 10);
        Set<String> ids = new HashSet<>();
        for (Dynamic d : feed.presenter.getDynamics()) {
            // Set.add returns false for a repeated id, so any post listed twice fails here.
            assertTrue("shown twice: " + d.getContent(), ids.add(d.getId()));
        }
        // Index 10 is the eleventh item, the oldest post 第0条, because the feed lists newest first.
        assertEquals("第0条", feed.presenter.getDynamic(10).getContent());
    }

    @Test
    public void authorIsFollowedFromThePostsMenu() {
        Store.Account her = App.newUser("晒花的", 0);
        post(her, "阳台的花", "image");
        Store.Account me = App.signIn(App.newUser("赏花的", 1));
        DynamicFragment feed = DynamicSteps.feed();

        App.click(DynamicSteps.row(feed.recyclerView, "阳台的花").findViewById(R.id.iv_dynamic_more));
        App.clickText(App.dialog().getWindow().getDecorView(), "关注");

        App.waitFor(() -> DynamicSteps.store().follows.getOrDefault(me.id, new HashSet<>()).contains(her.id));
    }

    @Test
    public void authorIsAccostedFromThePostsRow() {
        Store.Account her = App.newUser("晒书的", 0);
        post(her, "今天读完的书", "image");
        Store.Account me = App.signIn(App.newUser("爱读书", 1));
        DynamicFragment feed = DynamicSteps.feed();

        App.click(DynamicSteps.row(feed.recyclerView, "今天读完的书").findViewById(R.id.rl_jallalix));

        // The accost must open a conversation between the two users in the store, after which the
        // bottom bar shows her name.
        App.waitFor(() -> !DynamicSteps.store().conversation(me.id, her.id).isEmpty());
        App.waitFor(() -> App.texts(feed.getView().findViewById(R.id.rl_root_bottom)).contains("晒书的"));
    }
}
