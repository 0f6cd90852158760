/*
 * Checks the message tab's conversation list against the backend: a Peer sends messages, and the
 * tests wait for the rows to show the last text and the unread count. They open the chat, pin or
 * delete conversations through the row's long-press menu, reload the list after its in-memory copy
 * is cleared, and pull up for more. ChatTest's helpers find views by text and open the message
 * tab. row climbs from a found view to its list item, and menu long-presses that item. The @After
 * hook unsubscribes ChatPresenter from MessageManager.
 */
package com.talnotix.hcx.chat;

import static com.talnotix.hcx.chat.ChatTest.find;
import static com.talnotix.hcx.chat.ChatTest.messageTab;
import static com.talnotix.hcx.chat.ChatTest.next;
import static com.talnotix.hcx.chat.ChatTest.shows;
import static org.junit.Assert.*;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravatro.assemble.activity.ChatActivity;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;
import com.velnonex.pullrefreshlayout.PullRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.chat.ChatPresenter;
import app.event.MessageManager;
import backend.Backend;
import backend.Store;

/** The message tab's conversations: last message, unread count, opened, deleted. */
@RunWith(AppTestRunner.class)
public class ChatListTest {

    /** A chat the test left open stops hearing the socket, as a closed chat does (else it writes into the next test's database). */
    @After
    public void chatsClosed() {
        MessageManager.getInstance().unsubscribeClass(ChatPresenter.class);
    }

    /** The conversation row (the list item) holding the view. */
    static View row(View v) {
        // Climbs parents until the view is a direct child of a RecyclerView, which is the item
        // view; the starting view must lie inside such an item.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void conversationShowsLastMessageAndUnreadCountOpensAndIsDeleted() {
        Store.Account me = App.signIn(App.newUser("阿强", 1));
        Peer her = new Peer(App.newUser("小慧", 0));
        Activity main = messageTab(me);

        // Two messages give an unread count of 2, and the second becomes the row's last message.
        her.say(me, "你好");
        her.say(me, "周末有空吗");
        App.waitFor(() -> shows(main, "周末有空吗"));
        View row = row(find(main, "周末有空吗"));
        assertEquals("小慧", ((TextView) row.findViewById(com.pelsaro.chatlist.R.id.tv_nickname)).getText().toString());
        TextView unread = row.findViewById(com.pelsaro.chatlist.R.id.tv_unread_count);
        App.waitFor(() -> "2".equals(unread.getText().toString()));
        assertEquals(View.VISIBLE, unread.getVisibility());

        // Opening the chat shows both messages; after going back the row's unread badge is hidden.
        App.click(row);
        Activity chat = next(main);
        assertTrue(chat instanceof ChatActivity);
        App.waitFor(() -> shows(chat, "周末有空吗") && shows(chat, "你好"));
        App.click(chat.findViewById(com.pelsaro.chat.R.id.view_top_left));
        App.waitFor(() -> row(find(main, "周末有空吗")).findViewById(com.pelsaro.chatlist.R.id.tv_unread_count).getVisibility() != View.VISIBLE);

        PopupWindow menu = menu(main, "周末有空吗");
        assertTrue(menu.isShowing());
        App.click(find(menu.getContentView(), "删除聊天"));
        App.waitFor(() -> !shows(main, "周末有空吗"));
        // deletedChats maps the user's id to the ids of partners whose chats were deleted, so this
        // confirms the backend recorded the delete.
        App.waitFor(() -> Backend.get().store.deletedChats.getOrDefault(me.id, java.util.Collections.emptySet()).contains(her.account.id));
    }

    @Test
    public void conversationsShownWhenTheAppStartsAgain() {
        Store.Account me = App.signIn(App.newUser("阿强", 1));
        Peer her = new Peer(App.newUser("小慧", 0));
        Activity main = messageTab(me);
        her.say(me, "明天见");
        App.waitFor(() -> shows(main, "明天见"));

        // the app's process ends (its memory goes, its database stays) and the user starts it again
        com.app.model.dao.bean.ChatListDM.clear();
        Activity again = App.launch();
        App.click(again.findViewById(com.bravatro.assemble.R.id.tv_tab_message));
        App.waitFor(() -> shows(again, "明天见"));
    }

    @Test
    public void pinnedThenTheOtherDeletedDeletesTheOneTapped() {
        Store.Account me = App.signIn(App.newUser("阿强", 1));
        Peer xu = new Peer(App.newUser("许知意", 0));
        Peer gu = new Peer(App.newUser("顾盼", 0));
        Activity main = messageTab(me);
        xu.say(me, "早安");
        gu.say(me, "晚安");
        App.waitFor(() -> shows(main, "早安") && shows(main, "晚安"));
        PopupWindow menu = menu(main, "早安");
        // Pinning may reorder the rows; the delete below finds its row again by the 晚安 text, and
        // the pinned chat must survive.
        App.click(find(menu.getContentView(), "置顶"));

        App.click(find(menu(main, "晚安").getContentView(), "删除聊天"));
        App.waitFor(() -> !shows(main, "晚安"));
        assertTrue(shows(main, "早安"));
        App.waitFor(() -> Backend.get().store.deletedChats.getOrDefault(me.id, java.util.Collections.emptySet()).contains(gu.account.id));
        // The entry exists by now, since the wait above saw it.
        assertFalse(Backend.get().store.deletedChats.get(me.id).contains(xu.account.id));
    }

    @Test
    public void pullingUpPastTheLastConversationPutsTheListBack() {
        Store.Account me = App.signIn(App.newUser("阿强", 1));
        Peer her = new Peer(App.newUser("小慧", 0));
        Activity main = messageTab(me);
        her.say(me, "在吗");
        App.waitFor(() -> shows(main, "在吗"));

        // a finger pulls the list up past its one conversation and lets go: there is no next page
        PullRefreshLayout pull = main.findViewById(com.pelsaro.chatlist.R.id.pull_refresh_layout);
        long t = SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f;
        float y = pull.getHeight() / 2f;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of 20 px, 30 ms apart, drag the finger 400 px up from the middle; the up
        // event lands where the last move ended.
        for (int i = 1; i <= 20; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x, y - 20 * i, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 630, MotionEvent.ACTION_UP, x, y - 400, 0));
        // The release starts a load; with no next page it ends and the footer returns to 上拉加载更多.
        assertTrue(pull.loading);
        App.waitFor(() -> !pull.loading && "上拉加载更多".equals(pull.footerView.getText().toString()));
    }

    /** The menu a long press on the conversation row showing the text opens. */
    static PopupWindow menu(Activity main, String text) {
        row(find(main, text)).performLongClick();
        // The long press shows a PopupWindow, and Robolectric's shadow application reports the
        // latest one shown.
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
