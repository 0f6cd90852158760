/*
 * Drives the one-to-one chat end to end under AppTestRunner. A signed-in user on the main tabs
 * gets messages from a Peer, opens the chat from the message row or from a tip, sends text, and
 * finds the whole history again after leaving and reopening. Helpers find views by their shown
 * text and read the newest stored message of a sender. The backend store is shared across tests,
 * so each test signs in a fresh user, and the @After step detaches any chat presenter still
 * subscribed.
 */
package com.talnotix.hcx.chat;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.bravatro.assemble.activity.ChatActivity;
import com.bravatro.assemble.activity.MainActivity;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

import app.chat.ChatPresenter;
import app.event.MessageManager;
import backend.Backend;
import backend.Store;

/** One-to-one chat: from the message tab into a chat, sending and receiving, the history kept. */
@RunWith(AppTestRunner.class)
public class ChatTest {

    /** A chat the test left open stops hearing the socket, as a closed chat does (else it writes into the next test's database). */
    @After
    public void chatsClosed() {
        MessageManager.getInstance().unsubscribeClass(ChatPresenter.class);
    }

    /**
     * Walks the stored conversation backwards, so the newest message whose sender is from wins and
     * messages by to are skipped. It returns null when from has sent nothing, and a caller reading
     * .content then fails with a NullPointerException rather than an assertion.
     */
    static Store.Message last(Store.Account from, Store.Account to) {
        List<Store.Message> list = Backend.get().store.conversation(from.id, to.id);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).senderId == from.id) return list.get(i);
        }
        return null;
    }

    /** The main tabs on the message tab, with the live socket open. */
    static Activity messageTab(Store.Account me) {
        Activity main = App.open(MainActivity.class, new Intent());
        App.click(main.findViewById(com.bravatro.assemble.R.id.tv_tab_message));
        // Waiting until the backend sees me online means the socket is up before a peer speaks, so
        // later waits on live messages don't begin before the connection exists.
        App.waitFor(() -> Backend.get().isOnline(me.id));
        return main;
    }

    /** The screen the app opened next (from the given one, or from the application). */
    static Activity next(Activity from) {
        // Asks the given screen first. If it started nothing, or no screen was given, it falls
        // back to whatever was started from the application context itself.
        Activity a = from == null ? null : App.follow(from);
        return a != null ? a : App.follow(org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** The shown view whose text is the given one (the row or button a user taps). */
    static android.view.View find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /**
     * Searches depth-first and returns the first match in child order. A view that is not VISIBLE
     * prunes its whole subtree, so text under a hidden parent is never found. Text is trimmed
     * before comparing, so a shown " 在吗\n" matches "在吗". Returns null when nothing matches.
     */
    static android.view.View find(android.view.View v, String text) {
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString().trim())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Unlike find, this asks whether the text is among those App.texts collects from the whole
     * decor view, with no visibility check made here.
     */
    static boolean shows(Activity a, String text) {
        return App.texts(a.getWindow().getDecorView()).contains(text);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen, where the input lies
    public void textChatBothWaysAndHistoryShownAgain() {
        Store.Account me = App.signIn(App.newUser("阿明", 1));
        Peer her = new Peer(App.newUser("小云", 0)).online();
        Activity main = messageTab(me);

        her.say(me, "在吗");
        App.waitFor(() -> shows(main, "在吗"));
        App.click(find(main, "在吗"));
        Activity chat = Pages.follow(main);
        assertTrue(chat instanceof ChatActivity);
        App.waitFor(() -> shows(chat, "在吗"));

        // The emoticon toggle is tapped twice: the first tap must show the panel, and the second
        // toggles back before the text is typed.
        App.tap(chat.findViewById(com.braletia.chatinput.R.id.iv_emoticon));
        assertTrue(chat.findViewById(com.braletia.chatinput.R.id.el_emoticon_panel).isShown());
        App.tap(chat.findViewById(com.braletia.chatinput.R.id.iv_emoticon));
        App.type(chat, com.braletia.chatinput.R.id.et_content, "你好呀");
        App.tap(chat.findViewById(com.braletia.chatinput.R.id.tv_send));
        App.waitFor(() -> her.got("你好呀"));
        // The store keeps the text wrapped in a JSON object with a content field, so the last
        // message from me must equal that exact JSON string, not the bare text.
        assertEquals("{\"content\":\"你好呀\"}", last(me, her.account).content);

        her.say(me, "晚上一起吃饭吗");
        App.waitFor(() -> shows(chat, "晚上一起吃饭吗"));

        App.click(chat.findViewById(com.pelsaro.chat.R.id.view_top_left));
        // Leaving through the top-left view and waiting for the chat to close; reopening from the
        // row of her newest message must bring back all three messages, not only the live one.
        Pages.closed(chat);
        App.click(find(main, "晚上一起吃饭吗"));
        Activity again = next(main);
        App.waitFor(() -> shows(again, "晚上一起吃饭吗"));
        assertTrue(shows(again, "你好呀"));
        assertTrue(shows(again, "在吗"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen, where the input lies
    public void aBlankLineInTheMiddleIsFoldedAndTheTextAfterItSent() {
        Store.Account me = App.signIn(App.newUser("阿明", 1));
        Peer her = new Peer(App.newUser("小云", 0)).online();
        Activity chat = ChatMessagesTest.chatWith(me, her.account);

        App.type(chat, com.braletia.chatinput.R.id.et_content, "第一行\n\n第二行");
        // Two line breaks in a row leave only one in the field, since the blank middle line is
        // folded as it is typed; the text after it must still reach her.
        assertEquals("第一行\n第二行", ((android.widget.TextView) chat.findViewById(com.braletia.chatinput.R.id.et_content)).getText().toString());
        App.tap(chat.findViewById(com.braletia.chatinput.R.id.tv_send));
        App.waitFor(() -> her.got("第二行"));
    }

    @Test
    public void newMessageOnAnotherTabShowsItsTipWhichOpensTheChat() {
        Store.Account me = App.signIn(App.newUser("阿明", 1));
        Peer her = new Peer(App.newUser("小云", 0));
        // The peer is never put online and the app is launched rather than put on the message tab,
        // so the message arrives while another tab shows; tapping the sender's name opens the
        // chat.
        Activity main = App.launch();
        App.waitFor(() -> Backend.get().isOnline(me.id));

        her.say(me, "下班了吗");
        App.waitFor(() -> shows(main, "下班了吗"));
        App.clickText(main.getWindow().getDecorView(), "小云");
        Activity chat = next(main);
        assertTrue(chat instanceof ChatActivity);
        App.waitFor(() -> shows(chat, "下班了吗"));
    }
}
