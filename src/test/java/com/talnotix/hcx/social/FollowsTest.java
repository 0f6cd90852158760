/*
 * Checks following, fans, friends and blocking through the app's pages and the user API against
 * the store. In the store, follows maps a user id to the ids that user follows, and blacks maps a
 * user id to the ids that user has blocked. A test builds its relations in one of three ways:
 * through the user page's menu (Social.userMenu), through the API call in follow(), or by writing
 * to the store directly in followsMe(). It then opens a page by URL, from one's own page or from
 * the settings, and reads its texts. Refusals are read from the error reason of the API's reply.
 */
package com.talnotix.hcx.social;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.BaseProtocol;
import com.bravatro.assemble.R;
import com.bravatro.assemble.activity.BlackListActivity;
import com.bravatro.assemble.activity.FollowMeActivity;
import com.bravatro.assemble.activity.FriendsActivity;
import com.bravatro.assemble.activity.SettingFollow;
import com.bravatro.assemble.activity.UserDetailActivity;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.LinkedHashSet;
import java.util.List;

import app.api.AppApi;
import app.friendship.FriendShipFragment;
import backend.Backend;
import backend.Store;

@RunWith(AppTestRunner.class)
public class FollowsTest {

    Store store = Backend.get().store;

    /** What the follow button on a user's page sends. */
    static BaseProtocol follow(Store.Account other) {
        // Social.reply turns the callback call into its reply, so the refusal tests can read
        // getError_reason() from it.
        return Social.reply(cb -> AppApi.getUserApi().requestByFlag(other.id, cb));
    }

    void followsMe(Store.Account other, Store.Account me) {
        // Writes into the store directly, so the fan side is filled without signing in as the
        // other user; computeIfAbsent creates the set on that user's first follow.
        store.follows.computeIfAbsent(other.id, k -> new LinkedHashSet<>()).add(me.id);
    }

    /** The texts of a tab's list (its refresh footer lies below the list, off the screen). */
    static List<String> shown(Fragment f) {
        return App.texts(f.getView().findViewById(R.id.recyclerview));
    }

    @Test
    public void followPageListsWhomIFollowAndWhoFollowsMe() {
        Store.Account me = App.signIn(App.newUser("阿明", 1));
        Store.Account a = App.newUser("可可", 0), b = App.newUser("糖糖", 0), c = App.newUser("夏夏", 0);
        Social.userMenu(a, "关注");
        Social.userMenu(b, "关注");
        // Following through the menu is answered asynchronously, so the page is opened only after
        // both ids are in my set.
        App.waitFor(() -> store.follows.get(me.id).containsAll(List.of(a.id, b.id)));
        followsMe(c, me);

        SettingFollow page = (SettingFollow) Social.openUrl("app://followings?type=like");
        List<String> likes = App.texts(page.getWindow().getDecorView());
        assertTrue(likes.toString(), likes.containsAll(List.of("可可", "糖糖")));
        assertFalse(likes.contains("夏夏"));

        // The same page switches to its fans tab; settle lets the new list load before its texts
        // are read.
        App.click(page.findViewById(R.id.tv_follow_me));
        App.settle();
        List<String> fans = App.texts(page.getWindow().getDecorView());
        assertTrue(fans.toString(), fans.contains("夏夏"));
        assertFalse(fans.contains("可可"));

        App.click(page.findViewById(R.id.tv_me_follow));
        App.settle();
        // After switching back, the list is looked up inside the fragment container, since the
        // tab's fragment holds it.
        RecyclerView list = (RecyclerView) Social.find(page.findViewById(R.id.fl_fragment), RecyclerView.class);
        App.click(Social.row(list, "可可"));
        // The row's tap is checked through the next intent the shadow recorded, without starting
        // that page.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unfollowIsSeenWhenTheFollowPageReopens() {
        Store.Account me = App.signIn(App.newUser("阿明", 1));
        Store.Account a = App.newUser("可可", 0), b = App.newUser("糖糖", 0);
        follow(a);
        follow(b);
        // 可可 and 糖糖 were followed through the API; only 糖糖 is unfollowed through the menu, and the
        // test waits for the store to drop her.
        Social.userMenu(b, "取消关注");
        App.waitFor(() -> !store.follows.get(me.id).contains(b.id));

        Activity page = Social.openUrl("app://followings?type=like");
        List<String> likes = App.texts(page.getWindow().getDecorView());
        assertTrue(likes.contains("可可"));
        assertFalse(likes.contains("糖糖"));
    }

    @Test
    public void followMePageListsMyFans() {
        Store.Account me = App.signIn(App.newUser("小美", 0));
        followsMe(App.newUser("阿哲", 1), me);
        Activity page = Social.openUrl("app://fans");
        assertTrue(page instanceof FollowMeActivity);
        List<String> texts = App.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("阿哲"));
        // With a fan present, the empty-list text must not show.
        assertFalse(texts.contains("还没有人关注你"));
    }

    @Test
    public void friendsPageShowsFriendsFollowsAndFansInItsTabs() {
        Store.Account me = App.signIn(App.newUser("阿明", 1));
        Store.Account a = App.newUser("可可", 0), b = App.newUser("糖糖", 0), c = App.newUser("夏夏", 0);
        follow(a);
        follow(b);
        // 可可 is followed and follows back, which makes her the one friend; 糖糖 is only followed and
        // 夏夏 only follows, so the counts are 1 friend, 2 follows and 2 fans.
        followsMe(a, me);
        followsMe(c, me);

        Activity main = Social.mine();
        assertEquals(List.of("1", "2", "2"), List.of(text(main, R.id.tv_friend), text(main, R.id.tv_like), text(main, R.id.tv_fans)));
        App.tapText(main.getWindow().getDecorView(), "好友");
        FriendsActivity page = (FriendsActivity) App.follow(main);
        FriendShipFragment tabs = (FriendShipFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        assertTrue(App.texts(page.getWindow().getDecorView()).containsAll(List.of("好友", "关注", "粉丝")));
        assertEquals(List.of("可可"), names(shown(tabs.friendFragment)));
        assertEquals(List.of("可可", "糖糖"), names(shown(tabs.focusFragment)));
        // The fans tab is checked with containsAll, so its order does not matter here.
        assertTrue(names(shown(tabs.fansFragment)).containsAll(List.of("可可", "夏夏")));
    }

    @Test
    public void noOneFollowsThemselvesOrWhoBlockedThem() {
        Store.Account me = App.signIn(App.newUser("阿明", 1));
        // Following oneself is refused with a reason, before any blocking is set up.
        assertEquals("不能关注自己", follow(me).getError_reason());
        Store.Account other = App.newUser("冷冷", 0);
        // The block is keyed by the other user's id, so it is they who blocked me.
        store.blacks.computeIfAbsent(other.id, k -> new LinkedHashSet<>()).add(me.id);
        assertEquals("对方已将你拉黑，无法关注", follow(other).getError_reason());
        // getOrDefault is used because a refused follow may leave me with no set at all.
        assertFalse(store.follows.getOrDefault(me.id, new LinkedHashSet<>()).contains(other.id));
    }

    @Test
    public void blockedUserIsListedAndUnblocked() {
        Store.Account me = App.signIn(App.newUser("阿明", 1));
        Store.Account other = App.newUser("闹闹", 0);
        Social.userMenu(other, "拉黑");
        App.waitFor(() -> store.blacks.get(me.id).contains(other.id));

        Activity page = Social.openFromSettings("黑名单");
        assertTrue(page instanceof BlackListActivity);
        RecyclerView list = page.findViewById(R.id.recyclerview);
        assertTrue(App.texts(list).contains("闹闹"));
        // tv_relieve in the blocked user's row lifts the block; the list then shows its empty
        // text.
        App.click(Social.row(list, "闹闹").findViewById(R.id.tv_relieve));
        App.waitFor(() -> !store.blacks.get(me.id).contains(other.id));
        App.waitFor(() -> App.texts(page.getWindow().getDecorView()).contains("暂无黑名单"));

        // Finishing and reopening from the settings shows that the list is read afresh and the
        // unblocked user stays gone.
        page.finish();
        Activity again = Social.openFromSettings("黑名单");
        assertFalse(App.texts(again.getWindow().getDecorView()).contains("闹闹"));
    }

    @Test
    public void blockingEndsTheFollowsBothWays() {
        Store.Account me = App.signIn(App.newUser("阿明", 1));
        Store.Account other = App.newUser("闹闹", 0);
        follow(other);
        followsMe(other, me);
        // requestByStatus on the other user blocks them, as the assertions show: the follows both
        // ways are removed, and a new follow is refused until the block is lifted.
        Social.<BaseProtocol>reply(cb -> AppApi.getUserApi().requestByStatus(other.id, cb));
        assertFalse(store.follows.get(me.id).contains(other.id));
        assertFalse(store.follows.get(other.id).contains(me.id));
        assertEquals("请先将对方移出黑名单", follow(other).getError_reason());
    }

    static String text(Activity page, int id) {
        return ((android.widget.TextView) page.findViewById(id)).getText().toString();
    }

    /** The nicknames shown in a list tab (its rows' first texts). */
    static List<String> names(List<String> texts) {
        List<String> out = new java.util.ArrayList<>();
        for (String t : texts) {
            // Empty-state lines begin with 还没有, as 还没有人关注你 does; for ["还没有人关注你", "可可"] only ["可可"]
            // is kept.
            if (!t.startsWith("还没有")) out.add(t);
        }
        return out;
    }
}
