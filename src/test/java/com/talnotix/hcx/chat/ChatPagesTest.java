/*
 * Covers the message tab's other pages: call records, system notices, the service chat, chat
 * settings and remarks, the news steward switch, visitors and the intimacy dialog. Tests create
 * accounts and backend data directly or through Peer, open the message tab through ChatTest's
 * helpers, follow started activities with next or Pages.follow, then check both the views and the
 * store. list and badge find views inside the main screen's tree. An @After hook unsubscribes
 * every ChatPresenter from MessageManager, so chats left open by one test do not write into the
 * next.
 */
package com.talnotix.hcx.chat;

import static com.talnotix.hcx.chat.ChatTest.find;
import static com.talnotix.hcx.chat.ChatTest.messageTab;
import static com.talnotix.hcx.chat.ChatTest.next;
import static com.talnotix.hcx.chat.ChatTest.shows;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.assemble.activity.ChatActivity;
import com.bravatro.assemble.activity.ChatSettingActivity;
import com.bravatro.assemble.activity.EditAccosstingActivity;
import com.bravatro.assemble.activity.NewsStewardActivity;
import com.bravatro.assemble.activity.SeenActivity;
import com.bravatro.assemble.activity.SystemChatActivity;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.api.AppApi;
import app.chat.ChatPresenter;
import app.event.MessageManager;
import backend.Backend;
import backend.ChatApi;
import backend.Store;

/** The chat part's other pages: the message tab's call records, system messages, chat settings, visitors. */
@RunWith(AppTestRunner.class)
public class ChatPagesTest {

    /**
     * The chats a test opened are left open (nothing destroys them here); their presenters stop
     * hearing the socket, as a closed chat's do, so they don't write their old messages into the
     * next test's database.
     */
    @After
    public void chatsClosed() {
        // JUnit runs this after every test, including ones that failed.
        MessageManager.getInstance().unsubscribeClass(ChatPresenter.class);
    }

    /** The shown list whose rows the given adapter makes (pages of the main tabs use the same ids). */
    static RecyclerView list(android.view.View v, Class<?> adapter) {
        // Depth-first search of the view tree: a view matches only as a RecyclerView whose adapter
        // is an instance of the class, the first match in child order wins, and null means none
        // matched, as for a list whose adapter is not set yet.
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView found = list(g.getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void callRecordsTabListsTheCallsMade() {
        Store.Account me = App.signIn(App.newUser("阿东", 1));
        Store.Account her = App.newUser("小琪", 0);
        Store store = Backend.get().store;
        // A finished video call is built under the store's lock, accepted 65000 ms before it
        // closed, which the row shows as 01:05 (65 s is 1 min 5 s).
        synchronized (store) {
            Store.Dialog d = store.newDialog(me.id, her.id, "video");
            d.action = "close";
            d.acceptedAt = System.currentTimeMillis() - 65000;
            d.closedAt = System.currentTimeMillis();
        }
        Activity main = messageTab(me);

        App.clickText(main.getWindow().getDecorView(), "通话记录");
        // The list is found by its adapter class because the main tabs' pages reuse the same ids.
        RecyclerView list = list(main.getWindow().getDecorView(), app.callrecord.CallRecordAdapter.class);
        App.waitFor(() -> list.getAdapter().getItemCount() > 0);
        String row = App.rows(list).get(0);
        assertTrue(row, row.contains("小琪") && row.contains("通话时长 01:05"));
    }

    @Test
    public void systemNoticeListedAndOpenedInTheSystemChat() {
        Store.Account me = App.signIn(App.newUser("阿东", 1));
        Activity main = messageTab(me);

        // ChatApi.notice sends the notice through the backend, and its conversation row then shows
        // an unread count until the system chat is opened and left.
        ChatApi.notice(Backend.get(), me.id, "您的头像已通过审核");
        App.waitFor(() -> shows(main, "您的头像已通过审核"));
        assertEquals(View.VISIBLE, badge(main, "您的头像已通过审核").getVisibility());
        App.click(find(main, "您的头像已通过审核"));
        Activity system = next(main);
        assertTrue(system instanceof SystemChatActivity);
        App.waitFor(() -> shows(system, "您的头像已通过审核") && shows(system, "系统消息"));
        // The system chat hides its input, so no message can be typed there.
        assertNotEquals(View.VISIBLE, system.findViewById(com.pelsaro.chat.R.id.chat_input).getVisibility());
        App.click(system.findViewById(com.pelsaro.chat.R.id.view_top_left));
        assertTrue(system.isFinishing());
        App.waitFor(() -> badge(main, "您的头像已通过审核").getVisibility() != View.VISIBLE);
    }

    /** The unread count on the conversation row that shows the text. */
    static View badge(Activity main, String text) {
        return ChatListTest.row(find(main, text)).findViewById(com.pelsaro.chatlist.R.id.tv_unread_count);
    }

    @Test
    public void serviceChatFromTheFeedbackPageTakesMessages() {
        Store.Account me = App.signIn(App.newUser("阿东", 1));
        messageTab(me);
        AppApi.getAppServiceImpl().openUrl("app://advises");
        Activity feedback = next(null);
        App.clickText(feedback.getWindow().getDecorView(), "联系客服");
        Activity service = next(feedback);
        assertTrue(service instanceof SystemChatActivity);
        App.waitFor(() -> shows(service, "官方客服"));

        App.type(service, com.braletia.chatinput.R.id.et_content, "充值没到账");
        App.click(service.findViewById(com.braletia.chatinput.R.id.tv_send));
        // The service chat's message is stored in the user's conversation with account id 2, its
        // text wrapped as the JSON object {"content": ...}.
        App.waitFor(() -> Backend.get().store.conversation(me.id, 2).size() == 1);
        assertEquals("{\"content\":\"充值没到账\"}", Backend.get().store.conversation(me.id, 2).get(0).content);
        App.waitFor(() -> shows(service, "充值没到账"));
    }

    @Test
    public void remarkSetInTheChatSettingsIsKeptAndShown() {
        Store.Account me = App.signIn(App.newUser("阿东", 1));
        Peer her = new Peer(App.newUser("小琪", 0));
        Activity main = messageTab(me);
        // Her message gives the tab a conversation row, and the chat is opened from that row.
        her.say(me, "你好");
        App.waitFor(() -> shows(main, "你好"));
        App.click(find(main, "你好"));
        Activity chat = Pages.follow(main);
        App.waitFor(() -> shows(chat, "小琪"));

        // The title opens a menu dialog whose "聊天设置" entry leads to the settings page, where
        // "设置备注" opens the remark dialog.
        App.click(chat.findViewById(com.pelsaro.chat.R.id.ll_title));
        App.clickText(App.dialog().getWindow().getDecorView(), "聊天设置");
        Activity settings = next(chat);
        assertTrue(settings instanceof ChatSettingActivity);
        App.clickText(settings.getWindow().getDecorView(), "设置备注");
        android.app.Dialog remark = App.dialog();
        ((EditText) remark.findViewById(com.app.base.R.id.tv_remark)).setText("同事小琪");
        App.click(remark.findViewById(com.app.base.R.id.tv_commit));

        // Remarks are kept per user as a map from the other account's id to its text; getOrDefault
        // avoids a null while the user has none yet.
        App.waitFor(() -> "同事小琪".equals(Backend.get().store.remarks.getOrDefault(me.id, java.util.Collections.emptyMap()).get(her.account.id)));
        App.waitFor(() -> shows(settings, "同事小琪"));
        assertTrue(shows(settings, "聊天设置"));
        App.click(settings.findViewById(com.bravatro.assemble.R.id.view_top_left));
        assertTrue(settings.isFinishing());
        App.click(chat.findViewById(com.pelsaro.chat.R.id.view_top_left));
        Pages.closed(chat);
        // Once the chat is closed, the tab's row shows the remark in place of her name.
        App.waitFor(() -> shows(main, "同事小琪"));
        App.click(find(main, "你好"));
        Activity again = next(main);
        // Opening the chat again shows the remark as its title.
        App.waitFor(() -> shows(again, "同事小琪"));
    }

    @Test
    public void remarkLongerThanTenIsRefused() {
        Store.Account me = App.signIn(App.newUser("阿东", 1));
        Store.Account her = App.newUser("小琪", 0);
        Activity chat = ChatMessagesTest.chatWith(me, her);

        App.click(chat.findViewById(com.pelsaro.chat.R.id.ll_title));
        App.clickText(App.dialog().getWindow().getDecorView(), "聊天设置");
        Activity settings = next(chat);
        App.clickText(settings.getWindow().getDecorView(), "设置备注");
        android.app.Dialog remark = App.dialog();
        ((EditText) remark.findViewById(com.app.base.R.id.tv_remark)).setText("一二三四五六七八九十一");
        // The text set above is eleven characters, one over the limit of ten the toast names.
        App.click(remark.findViewById(com.app.base.R.id.tv_commit));

        App.waitFor(() -> App.toast().contains("备注不能超过10个字"));
        // A refused remark leaves the user with no remarks map at all, and the settings page still
        // shows her name.
        assertNull(Backend.get().store.remarks.get(me.id));
        assertTrue(shows(settings, "小琪"));
    }

    @Test
    public void newsStewardSwitchOpensTheAccostPagesAndIsSaved() {
        Store.Account me = App.signIn(App.newUser("阿东", 1));
        Activity main = messageTab(me);

        // A new account shows the assistant as not turned on.
        App.waitFor(() -> shows(main, "缘分助手未开启"));
        App.clickText(main.getWindow().getDecorView(), "消息管家");
        Intent opened = shadowOf(main).getNextStartedActivity();
        // The steward's intent may come from the main activity or from the application, so both
        // are checked.
        if (opened == null) opened = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsStewardActivity.class.getName(), opened.getComponent().getClassName());
        // The page is built through a controller so it can be paused and stopped once it is left.
        ActivityController<NewsStewardActivity> page = Robolectric.buildActivity(NewsStewardActivity.class, opened).setup();
        NewsStewardActivity steward = page.get();
        App.settle();
        App.click(steward.findViewById(com.pelsaro.newssteward.R.id.tv_say_ralvavel));
        // With the assistant off, the accost page is refused with a toast and no activity starts.
        assertEquals("请先开启缘分助手", App.toast());
        assertNull(shadowOf(steward).getNextStartedActivity());

        App.click(steward.findViewById(com.pelsaro.newssteward.R.id.sb_open_localfirst));
        App.click(steward.findViewById(com.pelsaro.newssteward.R.id.tv_say_ralvavel));
        assertEquals(EditAccosstingActivity.class.getName(),
                shadowOf(steward).getNextStartedActivity().getComponent().getClassName());
        App.click(steward.findViewById(com.bravatro.assemble.R.id.view_top_left));
        assertTrue(steward.isFinishing());
        page.pause().stop();
        // The switch's value, 1 under chat_assistant in the account's settings, is waited for only
        // after the page has been paused and stopped.
        App.waitFor(() -> Integer.valueOf(1).equals(me.settings.get("chat_assistant")));
    }

    /** The visitor's look at the user's page, through the visitor's own app (a profile request). */
    static void visit(Store.Account visitor, Store.Account user) {
        // The profile request made through the visitor's own session is what counts as the visit.
        new Peer(visitor).post("/api/users/profile", "user_id", String.valueOf(user.id));
    }

    @Test
    public void visitorsListedForAMember() {
        Store.Account me = App.newUser("阿东", 1);
        // vip is set before signing in; with it the visitor list shows names and hides the VIP
        // intercept.
        me.vip = true;
        App.signIn(me);
        visit(App.newUser("小鹿", 0), me);
        Activity main = messageTab(me);

        App.waitFor(() -> shows(main, "小鹿 看过你"));
        App.clickText(main.getWindow().getDecorView(), "谁看过我");
        Activity seen = next(main);
        assertTrue(seen instanceof SeenActivity);
        RecyclerView list = seen.findViewById(com.pelsaro.chatlist.R.id.recyclerview);
        App.waitFor(() -> list.getAdapter().getItemCount() == 1);
        String row = App.rows(list).get(0);
        // "来访1次" counts the single visit made above.
        assertTrue(row, row.contains("小鹿") && row.contains("来访1次"));
        assertNotEquals(View.VISIBLE, seen.findViewById(com.pelsaro.chatlist.R.id.rl_vip_intercept).getVisibility());
    }

    @Test
    public void visitorsBlurredAndBehindTheVipOfferForOthers() {
        Store.Account me = App.signIn(App.newUser("阿东", 1));
        visit(App.newUser("小鹿", 0), me);
        messageTab(me);
        AppApi.getAppServiceImpl().openUrl("app://users/visitors");
        Activity seen = next(null);
        RecyclerView list = seen.findViewById(com.pelsaro.chatlist.R.id.recyclerview);
        App.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Without vip, the one visitor's row leaves out the name and the intercept layer shows.
        assertFalse(App.rows(list).get(0).contains("小鹿"));
        assertEquals(View.VISIBLE, seen.findViewById(com.pelsaro.chatlist.R.id.rl_vip_intercept).getVisibility());
        App.click(seen.findViewById(com.pelsaro.chatlist.R.id.tv_open_vip));
        // The VIP offer dialog opens after the tap, so it is waited for before its texts are read.
        App.waitFor(() -> App.dialog() != null);
        assertTrue(App.texts(App.dialog().getWindow().getDecorView()).contains("会员专属标识"));
    }

    @Test
    public void intimacyOfTheChatShownInItsDialog() {
        Store.Account me = App.signIn(App.newUser("阿东", 1));
        Peer her = new Peer(App.newUser("小琪", 0));
        for (int i = 0; i < 12; i++) her.say(me, "第" + i + "条");
        Activity chat = ChatMessagesTest.chatWith(me, her.account);
        // After these twelve messages the chat's intimacy reads 12℃.
        App.waitFor(() -> shows(chat, "12℃"));

        App.click(chat.findViewById(com.pelsaro.chat.R.id.ll_title));
        App.clickText(App.dialog().getWindow().getDecorView(), "亲密度 12℃");
        android.app.Dialog intimacy = App.dialog();
        assertTrue(intimacy instanceof app.intimacy.IntimacyDialog);
        // Runs the main looper's tasks due within the next 1100 ms before the dialog's texts are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        java.util.List<String> texts = App.texts(intimacy.getWindow().getDecorView());
        // 12℃ plus the 38℃ still needed puts Lv2 at 50℃.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Lv1", "Lv2", "仅差38℃升级", "Lv2 可以视频通话")));
        App.click(intimacy.findViewById(com.app.base.R.id.iv_close));
        assertFalse(intimacy.isShowing());
    }
}
