/*
 * Drives the chat's common-words dialog from start to finish. A signed-in user opens a chat with a
 * peer who is online, picks a preset phrase, and the peer's socket must receive it. The user then
 * adds a phrase on the add page and sends it from the full-list page. Each dialog button is looked
 * up through the one dialog captured at the start. Results are checked on the peer's socket and in
 * the backend's fastWords store.
 */
package com.talnotix.hcx.chat;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.assemble.activity.AddCommWordActivity;
import com.bravatro.assemble.activity.JallaViaActivity;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.chat.ChatPresenter;
import app.event.MessageManager;
import backend.Backend;
import backend.Store;

/** Common words in a chat: one picked from the chat's list and sent, one added, then picked from the whole list and sent. */
@RunWith(AppTestRunner.class)
public class CommonWordsTest {

    /** A chat the test left open stops hearing the socket, as a closed chat does (else it writes into the next test's database). */
    @After
    public void chatsClosed() {
        MessageManager.getInstance().unsubscribeClass(ChatPresenter.class);
    }

    @Test
    public void wordPickedInTheChatAddedAndPickedFromTheWholeList() {
        Store.Account me = App.signIn(App.newUser("阿远", 1));
        // online() waits up to five seconds for the backend to see her socket, so later messages
        // can land in her received list.
        Peer her = new Peer(App.newUser("小夏", 0)).online();
        Activity chat = ChatMessagesTest.chatWith(me, her.account);

        App.click(chat.findViewById(com.braletia.chatinput.R.id.atv_common_words));
        Dialog words = App.dialog();
        RecyclerView list = words.findViewById(com.bravatro.pelsaro.R.id.recyclerview);
        // The list fills asynchronously, so the test waits for the row to exist before clicking
        // it.
        App.waitFor(() -> Pages.row(list, "在干嘛呢？") != null);
        App.click(Pages.row(list, "在干嘛呢？"));
        App.waitFor(() -> her.got("在干嘛呢？"));
        // Picking a phrase must both send it and close the dialog.
        assertNull(App.dialog());

        // The add and view-all buttons are looked up on the dialog captured earlier, so this step
        // relies on the chat reshowing that same dialog.
        App.click(chat.findViewById(com.braletia.chatinput.R.id.atv_common_words));
        App.click(words.findViewById(com.bravatro.pelsaro.R.id.view_add));
        Activity add = Pages.follow(chat);
        assertTrue(add instanceof AddCommWordActivity);
        // The text is typed with spaces around it; the assertion below expects it saved without
        // them.
        App.type(add, com.bravatro.assemble.R.id.et_comm_word, " 周末去看电影吧 ");
        App.click(add.findViewById(com.bravatro.assemble.R.id.btn_top_right));
        App.waitFor(add::isFinishing);
        // The new phrase is expected at index 0 of this user's fastWords list.
        assertEquals("周末去看电影吧", Backend.get().store.fastWords.get(me.id).get(0).content);

        App.click(words.findViewById(com.bravatro.pelsaro.R.id.view_all));
        Activity all = Pages.follow(chat);
        assertTrue(all instanceof JallaViaActivity);
        RecyclerView rows = all.findViewById(com.bravatro.assemble.R.id.recyclerview);
        App.waitFor(() -> Pages.row(rows, "周末去看电影吧") != null);
        App.clickText(Pages.row(rows, "周末去看电影吧"), "周末去看电影吧");
        // Pages.back waits for the list page to finish, hands its result to the chat and resumes
        // it; the phrase is only expected at the peer after that.
        Pages.back(chat, all);
        App.waitFor(() -> her.got("周末去看电影吧"));
        // Sending from the full list must also leave the dialog closed.
        assertFalse(words.isShowing());
    }
}
