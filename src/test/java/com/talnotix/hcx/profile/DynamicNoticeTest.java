/*
 * Checks the dynamics notices page as the signed-in user sees it. Each test puts a post of that
 * user into the backend store, adds her comment or his like to it, and opens the page through the
 * app router from the main activity. It then taps the notice row. A comment row brings up the chat
 * input, and sending from it appends a reply comment to the post in the store. A like row starts
 * the post's detail page and counts one view of the post.
 */
package com.talnotix.hcx.profile;

import static com.talnotix.hcx.profile.ProfileSteps.row;
import static com.talnotix.hcx.profile.ProfileSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.assemble.R;
import com.bravatro.assemble.activity.DynamicDetailActivity;
import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.assemble.activity.PelvoFenActivity;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import app.api.AppApi;
import backend.Backend;
import backend.FeedData;
import backend.Store;

/** The dynamics notices (动态通知): others' comments on and likes of one's posts; a comment is answered from there, a like opens the post. */
@RunWith(AppTestRunner.class)
public class DynamicNoticeTest {

    /**
     * The backend store that the pages read from. Tests write into it directly, so data must be in
     * place before the page that loads it is opened.
     */
    Store store = Backend.get().store;

    /** A post of one's own with a photo. */
    FeedData.Post post(Store.Account me) {
        FeedData.Post p = store.feeds.newPost(me.id);
        p.content = "海边的日落";
        // The photo bytes are stored under the same key that is then added to the post's files, so
        // the post points at an upload that exists.
        store.uploads.put("uploads/sunset_" + p.id, new byte[]{1});
        p.files.add("uploads/sunset_" + p.id);
        return p;
    }

    /** The notices page, opened by the app's router. */
    Activity notices() {
        Activity main = ProfileSteps.open(MainActivity.class, new Intent());
        // The router starts the notices page from the main activity, and follow then picks up that
        // started page, so the main activity must already be open.
        AppApi.getAppServiceImpl().openPelvoFen();
        Activity page = ProfileSteps.follow(main);
        assertTrue(page instanceof PelvoFenActivity);
        return page;
    }

    @Test
    public void commentIsAnsweredFromTheNotices() {
        Store.Account me = App.signIn();
        Store.Account her = App.newUser("小雪", 0);
        FeedData.Post p = post(me);
        store.feeds.addComment(p, her.id, "好美的日落", 0);
        Activity page = notices();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // The list loads asynchronously, so the row is tapped only after its text shows both the
        // commenter's name and her message.
        App.waitFor(() -> shown(page).contains("小雪 好美的日落"));

        row(list, 0);
        View input = page.findViewById(R.id.chat_input);
        assertEquals(View.VISIBLE, input.getVisibility());
        App.type(page, R.id.et_content, "谢谢你");
        App.click(page.findViewById(R.id.tv_send));

        // The comment count is read while holding the store's monitor. Two comments means hers at
        // index 0 and the answer appended at index 1.
        App.waitFor(() -> { synchronized (store) { return p.comments.size() == 2; } });
        FeedData.Comment answer = p.comments.get(1);
        assertEquals(me.id, answer.userId);
        assertEquals(her.id, answer.replyUserId);
        assertEquals("谢谢你", answer.message);
        // The input hides again only after the send has gone through, so this too is awaited.
        App.waitFor(() -> input.getVisibility() == View.GONE);
    }

    @Test
    public void likeOpensThePost() {
        Store.Account me = App.signIn();
        Store.Account him = App.newUser("大山", 1);
        FeedData.Post p = post(me);
        p.likes.add(him.id);
        Activity page = notices();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        App.waitFor(() -> shown(page).contains("大山 赞了你的动态"));
        List<String> rows = App.rows(list);
        assertEquals(1, rows.size());

        row(list, 0);
        // The detail page may be started from the activity or from the application, so both
        // shadows are polled. Then the activity's intent is taken first and the application's is
        // taken when the activity has none.
        App.waitFor(() -> shadowOf(page.getApplication()).peekNextStartedActivity() != null
                || shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        if (next == null) next = shadowOf(page.getApplication()).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), next.getComponent().getClassName());
        // Seen must be exactly 1, so opening the post from a like counts a single view.
        assertEquals(1, p.seen);
    }
}
