/*
 * Covers the lists of one user's posts. The first test reaches the user's own posts through the
 * 我的动态 entry and deletes one through a confirm dialog. The second reaches another user's posts
 * from her profile, opened through an app link. Posts are added to the backend store directly,
 * pages are followed with App.follow, and checks read the pages' joined texts and the store's
 * feeds.
 */
package com.talnotix.hcx.dynamic;

import static com.talnotix.hcx.dynamic.DynamicSteps.post;
import static com.talnotix.hcx.dynamic.DynamicSteps.shown;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.assemble.activity.MineDynamicActivity;
import com.bravatro.assemble.activity.TaUserDynamicActivity;
import com.pelsaro.dynamiclist.R;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.api.AppApi;
import backend.FeedData;
import backend.Store;

/** One user's posts: mine (我的动态, from the 我的 tab), and another user's (from their page). */
@RunWith(AppTestRunner.class)
public class MyPostsTest {

    @Test
    public void myPostIsListedAndDeleted() {
        Store.Account me = App.signIn(App.newUser("我自己", 1));
        FeedData.Post p = post(me, "我的第一条", "image");
        Activity main = App.launch();
        App.click(main.findViewById(com.bravatro.assemble.R.id.tv_tab_sign_in));
        App.clickText(main.getWindow().getDecorView(), "我的动态");
        Activity mine = App.follow(main);
        assertTrue(mine instanceof MineDynamicActivity);
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        // The single row's texts joined in order: name, 25, 刚刚 for a fresh post, the delete
        // button, the post text and a trailing 0.
        assertEquals("我自己 25 刚刚 删除 我的第一条 0", String.join(" ", App.rows(list)));

        App.click(DynamicSteps.row(list, "我的第一条").findViewById(R.id.tv_delete));
        assertTrue(App.texts(App.dialog().getWindow().getDecorView()).contains("确定删除此条动态吗？"));
        // a tap on the page around the confirm card cancels it and the post stays
        View window = App.dialog().getWindow().getDecorView();
        // Taps 20 px in from the window's bottom-left corner, outside the card; this must close
        // the dialog without deleting.
        App.tapAt(window, 20, window.getHeight() - 20);
        assertNull(App.dialog());
        App.click(DynamicSteps.row(list, "我的第一条").findViewById(R.id.tv_delete));
        App.click(App.dialog().findViewById(com.bravatro.assemble.R.id.tv_confirm));

        // The post must leave the store first, then the list must empty.
        App.waitFor(() -> !DynamicSteps.store().feeds.posts.containsKey(p.id));
        App.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anotherUsersPostsOpenFromTheirPage() {
        Store.Account her = App.newUser("她呀", 0);
        post(her, "她的旧动态", "image");
        post(her, "她的新动态", "image");
        App.signIn(App.newUser("访客", 1));
        Activity main = App.open(MainActivity.class);
        // Her profile is opened through the app router with her id.
        AppApi.getAppServiceImpl().openUrl("app://users/profile?user_id=" + her.id);
        Activity page = App.follow(main);
        // The header must count her two posts; the brackets are compared exactly as written.
        assertTrue(shown(page), shown(page).contains("她的动态（2)"));

        App.clickText(page.getWindow().getDecorView(), "查看全部动态");
        Activity posts = App.follow(page);

        assertTrue(posts instanceof TaUserDynamicActivity);
        RecyclerView list = posts.findViewById(R.id.recyclerview);
        App.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(shown(posts), shown(posts).startsWith("她的动态（2)"));
        // Rows come newest first: the later post leads and the earlier one follows.
        assertTrue(App.rows(list).get(0), App.rows(list).get(0).startsWith("她呀 女 | 25岁 她的新动态"));
        assertTrue(App.rows(list).get(1), App.rows(list).get(1).startsWith("她呀 女 | 25岁 她的旧动态"));
    }
}
