/*
 * Drives a feed post's detail page through taps and its chat input, then checks both the stored
 * post and the text the page shows. openFromFeed and send are the two steps the tests share. The
 * first finds the feed row by its text and follows the activity that row starts. The second types
 * into the detail's chat input and clicks its send button. Polls that read a post's comment list
 * do so inside synchronized on the store.
 */
package com.talnotix.hcx.dynamic;

import static com.talnotix.hcx.dynamic.DynamicSteps.post;
import static com.talnotix.hcx.dynamic.DynamicSteps.shown;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.assemble.activity.DynamicDetailActivity;
import com.pelsaro.dynamicdetail.DynamicDetailWidget;
import com.pelsaro.dynamiclist.R;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.dynamic.DynamicFragment;
import backend.FeedData;
import backend.Store;

/** A post's detail (DynamicDetailActivity), opened from its row in the feed: its comments and likes. */
@RunWith(AppTestRunner.class)
public class DetailTest {

    /** The detail of the post, opened by a tap on its row in the feed. */
    static DynamicDetailActivity openFromFeed(String text) {
        DynamicFragment feed = DynamicSteps.feed();
        App.click(DynamicSteps.row(feed.recyclerView, text));
        // follow returns the activity the feed's host started on the click, so the cast holds only
        // if the row opens the detail.
        return (DynamicDetailActivity) DynamicSteps.follow(feed.getActivity());
    }

    /**
     * Sends a comment as a user would: the text goes into the widget's chat input, and the send
     * button, found by its id in the chat-input library's resources, is clicked; nothing is
     * awaited here.
     */
    static void send(DynamicDetailActivity detail, String comment) {
        detail.dynamicDetailWidget.chatInput.setContent(comment);
        App.click(detail.findViewById(com.braletia.chatinput.R.id.tv_send));
    }

    @Test
    public void commentAndLikeAreSavedAndSeen() {
        Store.Account her = App.newUser("晒图的", 0);
        FeedData.Post p = post(her, "新买的花", "image");
        Store.Account me = App.signIn(App.newUser("路过的", 1));
        DynamicDetailActivity detail = openFromFeed("新买的花");
        // With no comments the counter reads 0 and the empty-list prompt appears; passing
        // shown(detail) as the message prints the whole page text when this fails.
        assertTrue(shown(detail), shown(detail).contains("评论(0)"));
        assertTrue(shown(detail), shown(detail).contains("还没有评论，快来抢沙发吧"));

        send(detail, "真好看");
        // Polls under the store's monitor until the backend has stored exactly one comment.
        App.waitFor(() -> { synchronized (DynamicSteps.store()) { return p.comments.size() == 1; } });
        App.waitFor(() -> "评论成功".equals(App.toast()));
        RecyclerView post = detail.findViewById(R.id.recyclerview);
        // Adapter position 0 of the detail's list is the post itself, and its like control is
        // clicked here.
        App.click(post.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_like));
        App.waitFor(() -> p.likes.contains(me.id));

        assertEquals(me.id, p.comments.get(0).userId);
        assertEquals("真好看", p.comments.get(0).message);
        // After one comment and one like, the post's header line shows the time followed by both
        // counts at 1.
        App.waitFor(() -> shown(detail).contains("刚刚 1 1"));
        DynamicDetailWidget widget = detail.dynamicDetailWidget;
        // Each comment row's texts joined by spaces: nickname, age, message, time.
        assertEquals("路过的 25 真好看 刚刚", String.join(" ", App.rows(widget.commentFragment.recyclerView)));
        assertTrue(shown(detail), shown(detail).contains("评论(1)"));
    }

    @Test
    public void tappingAnothersCommentAnswersThem() {
        Store.Account her = App.newUser("发问的", 0);
        Store.Account him = App.newUser("抢沙发的", 1);
        FeedData.Post p = post(her, "猜猜这是哪", "image");
        DynamicSteps.store().feeds.addComment(p, him.id, "是西湖吧", 0);
        App.signIn(her);
        DynamicDetailActivity detail = openFromFeed("猜猜这是哪");
        RecyclerView comments = detail.dynamicDetailWidget.commentFragment.recyclerView;

        View row = DynamicSteps.row(comments, "是西湖吧");
        // Tapping another user's comment makes the next send a reply to its writer, which
        // replyUserId confirms below.
        App.click(row.findViewById(R.id.tv_content));
        DynamicSteps.pause(500);
        send(detail, "明明是千岛湖");

        App.waitFor(() -> { synchronized (DynamicSteps.store()) { return p.comments.size() == 2; } });
        assertEquals(him.id, p.comments.get(1).replyUserId);
        App.waitFor(() -> App.rows(comments).size() == 2);
        // the post's author answered: her comment shows 楼主
        assertEquals("发问的 25 楼主 回复@抢沙发的：明明是千岛湖 刚刚", App.rows(comments).get(1));
    }

    @Test
    public void aPostDeletedSinceTheFeedShowedItLeavesItsPageToAFinger() {
        Store.Account her = App.newUser("删帖的", 0);
        FeedData.Post p = post(her, "一会儿就删", "image");
        App.signIn(App.newUser("手慢的", 1));
        DynamicFragment feed = DynamicSteps.feed();
        // The post is dropped from the store after the feed has rendered it but before its row is
        // tapped, so the detail asks for a post the backend no longer has.
        synchronized (DynamicSteps.store()) {
            DynamicSteps.store().feeds.posts.remove(p.id);
        }
        App.click(DynamicSteps.row(feed.recyclerView, "一会儿就删"));
        DynamicDetailActivity detail = (DynamicDetailActivity) DynamicSteps.follow(feed.getActivity());
        App.waitFor(() -> "动态已删除".equals(App.toast()));

        // a finger drags up the page and taps the top-right menu: the page stays, with no menu to open
        DynamicSteps.drag(detail.getWindow().getDecorView(), -400);
        App.tap(detail.findViewById(R.id.view_top_right));
        // The page must remain open with its more-menu hidden.
        assertFalse(detail.isFinishing());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_dynamic_more).getVisibility());
    }
}
