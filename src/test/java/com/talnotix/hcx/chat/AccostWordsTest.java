/*
 * Two tests each sign in a new account, seed its accost words or replies in the backend through
 * Peer requests made as that user's other phone, open the news steward with steward(), and follow
 * to the words or replies page. They wait for the seeded rows, toggle edit mode, edit, save and
 * delete, then compare the rows with the store's ringMessages or replyMessages. steward() turns
 * the chat assistant on before returning, because the steward's pages refuse to open while it is
 * off.
 */
package com.talnotix.hcx.chat;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.assemble.activity.EditAccosstingActivity;
import com.bravatro.assemble.activity.EditAccosstingReplyActivity;
import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.assemble.activity.NewsStewardActivity;
import com.bravatro.assemble.activity.UpLoadTextActivity;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.Backend;
import backend.Store;

/** One's accost words (the words one greets with) and accost replies, the news steward's pages: shown, edited, saved, deleted, shown again. */
@RunWith(AppTestRunner.class)
public class AccostWordsTest {

    /** The news steward, opened from the message tab's menu, with the chat assistant turned on (its pages need it). */
    static Activity steward() {
        Activity main = Pages.open(MainActivity.class, new Intent());
        App.click(main.findViewById(com.bravatro.assemble.R.id.tv_tab_message));
        // The "消息管家" entry may appear only after the tab loads, so it is waited for before being
        // clicked.
        App.waitFor(() -> ChatTest.shows(main, "消息管家"));
        App.clickText(main.getWindow().getDecorView(), "消息管家");
        Activity steward = Pages.follow(main);
        assertTrue(steward instanceof NewsStewardActivity);
        // A single click turns the assistant on, which counts on a new account having it off, as
        // the message tab shows "缘分助手未开启" for one.
        App.click(steward.findViewById(com.pelsaro.newssteward.R.id.sb_open_localfirst));
        return steward;
    }

    @Test
    public void accostWordsWrittenEarlierAreListedEditedSavedAndDeleted() {
        Store.Account me = App.signIn(App.newUser("阿川", 1));
        Store.Account her = App.newUser("小溪", 0);
        // written on the want-chat page earlier (this user's other phone)
        new Peer(me).post("/api/chats/batch_ring", "user_ids", her.id + ",", "from", "want_chat", "content", "今晚月色真美");

        Activity steward = steward();
        App.click(steward.findViewById(com.pelsaro.newssteward.R.id.tv_say_ralvavel));
        Activity words = Pages.follow(steward);
        assertTrue(words instanceof EditAccosstingActivity);
        RecyclerView list = words.findViewById(com.pelsaro.newssteward.R.id.rl_accossting);
        // The list fills after the page opens, so the seeded words are waited for before the row
        // is fetched.
        App.waitFor(() -> Pages.row(list, "今晚月色真美") != null);
        View row = Pages.row(list, "今晚月色真美");
        EditText text = row.findViewById(com.pelsaro.newssteward.R.id.et_accossting);
        View delete = row.findViewById(com.pelsaro.newssteward.R.id.tv_delete);
        // Until "编辑" is pressed, the row's text is read-only and its delete control hidden.
        assertFalse(text.isEnabled());
        assertNotEquals(View.VISIBLE, delete.getVisibility());

        App.click(row.findViewById(com.pelsaro.newssteward.R.id.tv_edit));
        assertTrue(text.isEnabled());
        assertEquals(View.VISIBLE, delete.getVisibility());
        text.setText("今晚月色真美，出来走走吗");
        App.click(words.findViewById(com.pelsaro.newssteward.R.id.btn_top_right));
        App.waitFor(() -> "保存成功".equals(App.toast()));
        // Index 0 is the words seeded above, the user's only entry, now holding the saved text.
        assertEquals("今晚月色真美，出来走走吗", Backend.get().store.ringMessages.get(me.id).get(0).content);
        assertFalse(text.isEnabled());

        // Delete shows only in edit mode, so "编辑" is pressed again before it.
        App.click(row.findViewById(com.pelsaro.newssteward.R.id.tv_edit));
        App.click(delete);
        App.waitFor(() -> list.getAdapter().getItemCount() == 0);
        // After the delete, both the list and the store entry for the user are empty.
        assertTrue(Backend.get().store.ringMessages.get(me.id).isEmpty());
        App.click(words.findViewById(com.pelsaro.newssteward.R.id.view_top_left));
        assertTrue(words.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen: 编辑, a row's 编辑 and the back control are tapped where they lie
    public void replyEditedSavedAndShownAgain() {
        Store.Account me = App.signIn(App.newUser("阿川", 1));
        // Two replies are created in this order, a text and then a 5-second audio, and the rows
        // number them 1 and 2 in that order.
        new Peer(me).post("/api/reply_messages/create", "content_type", "text/normal", "content", "你好呀");
        new Peer(me).post("/api/reply_messages/create", "content_type", "audio/normal", "file_oss_url", "hi.mp3", "duration", "5");

        Activity steward = steward();
        App.click(steward.findViewById(com.pelsaro.newssteward.R.id.tv_reply_ralvavel));
        Activity replies = Pages.follow(steward);
        assertTrue(replies instanceof EditAccosstingReplyActivity);
        RecyclerView list = replies.findViewById(com.pelsaro.newssteward.R.id.rl_accossting_reply);
        App.waitFor(() -> Pages.row(list, "你好呀") != null);
        // Before the top-right tap, the title and "编辑" are the first two texts on the page.
        assertEquals(List.of("自动回复设置", "编辑"), App.texts(replies.getWindow().getDecorView()).subList(0, 2));
        App.tap(replies.findViewById(com.pelsaro.newssteward.R.id.btn_top_right));
        assertEquals(List.of("你好呀", "1", "编辑", "删除"), App.texts(Pages.row(list, "你好呀")));
        // The audio row shows its duration, 5 seconds, as 5" in place of text.
        assertEquals(List.of("5\"", "2", "编辑", "删除"), App.texts(Pages.row(list, "5\"")));
        App.tap(Pages.row(list, "5\"").findViewById(com.pelsaro.newssteward.R.id.tv_delete));
        // Deleting goes through a confirmation dialog; afterwards the audio row is gone and the
        // text row stays.
        App.tap(App.dialog().findViewById(com.app.base.R.id.tv_confirm));
        App.waitFor(() -> Pages.row(list, "5\"") == null && Pages.row(list, "你好呀") != null);
        // After a delete, the page is back out of edit mode, with the same first two texts as
        // before.
        assertEquals(List.of("自动回复设置", "编辑"), App.texts(replies.getWindow().getDecorView()).subList(0, 2));
        App.tap(replies.findViewById(com.pelsaro.newssteward.R.id.btn_top_right)); // one tap shows the rows' controls again
        assertEquals(List.of("你好呀", "1", "编辑", "删除"), App.texts(Pages.row(list, "你好呀")));
        App.tap(Pages.row(list, "你好呀").findViewById(com.pelsaro.newssteward.R.id.tv_edit));
        Activity edit = Pages.follow(replies);
        assertTrue(edit instanceof UpLoadTextActivity);
        assertEquals("你好呀", ((EditText) edit.findViewById(com.bravatro.assemble.R.id.et_accossting)).getText().toString());
        // "你好呀" is three characters, so the counter reads 3 of the 30 allowed.
        assertEquals("3/30", ((TextView) edit.findViewById(com.bravatro.assemble.R.id.tv_count)).getText().toString()); // the counter counts the filled reply
        App.type(edit, com.bravatro.assemble.R.id.et_accossting, "你好呀，周末有空吗");
        App.click(edit.findViewById(com.bravatro.assemble.R.id.tv_upload));
        // The edit page is left for the reply list once the upload is clicked.
        Pages.back(replies, edit);

        App.waitFor(() -> Pages.row(list, "你好呀，周末有空吗") != null);
        // The edited reply replaces its old row rather than adding one.
        assertNull(Pages.row(list, "你好呀"));
        App.tap(replies.findViewById(com.pelsaro.newssteward.R.id.btn_top_right)); // back from editing, one tap again
        assertEquals(List.of("你好呀，周末有空吗", "1", "编辑", "删除"), App.texts(Pages.row(list, "你好呀，周末有空吗")));
        // The store still holds one reply for the user, the edited one.
        assertEquals(1, Backend.get().store.replyMessages.get(me.id).size());
        App.tap(replies.findViewById(com.pelsaro.newssteward.R.id.view_top_left_back));
        assertTrue(replies.isFinishing());
    }
}
