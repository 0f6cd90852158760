/*
 * Exercises accosting, the one-tap greeting, from the want-chat list, the home list and a user's
 * page. Each test checks what the backend stored through ChatTest.last and Store.conversation, and
 * what toasts and dialogs the app shows. Pages are opened with Pages.open or Pages.openUrl and
 * followed with Pages.follow. The @After hook unsubscribes ChatPresenter from MessageManager after
 * every test, failing ones included, so a chat left open cannot receive into the next test.
 */
package com.talnotix.hcx.chat;

import static com.talnotix.hcx.chat.ChatTest.last;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.assemble.activity.ChatActivity;
import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.assemble.activity.WantChatAccostActivity;
import com.bravatro.assemble.activity.WantChatActivity;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import java.util.List;

import app.chat.ChatPresenter;
import app.event.MessageManager;
import backend.Store;

/** Accosting from the want-chat list (想聊天, an entry of the message tab's menu): one user, then the whole list with one's own words. */
@RunWith(AppTestRunner.class)
public class AccostTest {

    /** A chat the test left open stops hearing the socket, as a closed chat does (else it writes into the next test's database). */
    @After
    public void chatsClosed() {
        // JUnit runs @After even when the test body throws, which is why the unsubscribe lives
        // here rather than at the end of each test.
        MessageManager.getInstance().unsubscribeClass(ChatPresenter.class);
    }

    @Test
    public void oneUserAccostedThenTheListGreetedWithOwnWords() {
        Store.Account me = App.signIn(App.newUser("阿峰", 1));
        Store.Account first = App.newUser("小桃", 0);
        Store.Account second = App.newUser("小梨", 0);
        // from the message tab's menu (the server's entries)
        Activity main = Pages.open(MainActivity.class, new Intent());
        App.click(main.findViewById(com.bravatro.assemble.R.id.tv_tab_message));
        App.waitFor(() -> ChatTest.shows(main, "想聊天"));
        App.clickText(main.getWindow().getDecorView(), "想聊天");
        Activity list = Pages.follow(main);
        assertTrue(list instanceof WantChatActivity);
        RecyclerView rows = list.findViewById(com.pelsaro.chat.R.id.recyclerview);
        // Waits until a bound row shows that nickname, since the list loads asynchronously.
        App.waitFor(() -> Pages.row(rows, "小桃") != null);

        App.click(Pages.row(rows, "小桃").findViewById(com.pelsaro.chat.R.id.rl_jallalix));
        App.waitFor(() -> last(me, first) != null);
        // The success toast is awaited separately from the stored message, and the second user
        // must still have nothing.
        App.waitFor(() -> "搭讪成功".equals(App.toast()));
        assertNull(last(me, second));

        View batch = list.findViewById(com.pelsaro.chat.R.id.tv_jallalix);
        assertEquals(View.VISIBLE, batch.getVisibility());
        App.click(batch);
        // The batch greeting asks for confirmation before it leads to the words page.
        Dialog ask = App.dialog();
        App.click(ask.findViewById(com.app.base.R.id.tv_confirm));
        Activity words = Pages.follow(list);
        assertTrue(words instanceof WantChatAccostActivity);
        // The words are padded with spaces; the stored content below has them trimmed.
        App.type(words, com.pelsaro.chat.R.id.et_accossting, " 周末一起去爬山吗 ");
        App.click(words.findViewById(com.pelsaro.chat.R.id.tv_upload));
        Pages.back(list, words);

        // Content is stored as JSON, with the text under the content key.
        assertEquals("{\"content\":\"周末一起去爬山吗\"}", last(me, second).content);
        // the first was greeted already: she gets nothing more
        assertEquals(1, backend.Backend.get().store.conversation(me.id, first.id).size());
        // the list may be greeted again only after the wait
        App.waitFor(() -> list.findViewById(com.pelsaro.chat.R.id.ll_count_down).getVisibility() == View.VISIBLE);
        assertNotEquals(View.VISIBLE, batch.getVisibility());
    }

    /** Pulling the want-chat list down shows its first page again, each user once. */
    @Test
    public void pullingTheListDownShowsTheFirstPageAgain() {
        Store.Account me = App.signIn(App.newUser("阿峰", 1));
        // Adds accounts with sex 0 until there are more than 20 besides the viewer, so the list
        // has more than the 20 rows of its first page. Each name uses the account count, so no two
        // are the same.
        while (backend.Backend.get().store.others(me).stream().filter(a -> a.sex == 0).count() <= 20) {
            App.newUser("远方" + backend.Backend.get().store.accounts.size(), 0);
        }
        Activity list = Pages.openUrl("app://users/golden");
        RecyclerView rows = list.findViewById(com.pelsaro.chat.R.id.recyclerview);
        App.waitFor(() -> rows.getAdapter().getItemCount() == 20);
        List<String> firstPage = App.rows(rows);

        // back at the top, a finger pulls the list down
        rows.scrollToPosition(0);
        App.settle();
        App.pullDown(list.findViewById(com.pelsaro.chat.R.id.refreshLayout));
        App.settle();
        assertEquals(firstPage, App.rows(rows));
    }

    @Test
    public void blankOwnWordsAreNotSent() {
        Store.Account me = App.signIn(App.newUser("阿峰", 1));
        Store.Account her = App.newUser("小桃", 0);
        Activity list = Pages.openUrl("app://users/golden");
        // The batch flow is started without greeting anyone first, and her account exists so there
        // is someone it could reach.
        App.click(list.findViewById(com.pelsaro.chat.R.id.tv_jallalix));
        App.click(App.dialog().findViewById(com.app.base.R.id.tv_confirm));
        Activity words = Pages.follow(list);

        App.type(words, com.pelsaro.chat.R.id.et_accossting, "   ");
        App.click(words.findViewById(com.pelsaro.chat.R.id.tv_upload));
        // A spaces-only text is refused with a toast, the words page stays open, and nothing is
        // stored.
        assertEquals("请输入搭讪内容", App.toast());
        assertFalse(words.isFinishing());
        assertNull(last(me, her));
    }

    @Test
    public void chatOpensOnceTheAccostedUserAnswered() {
        Store.Account me = App.signIn(App.newUser("阿峰", 1));
        Peer waiting = new Peer(App.newUser("小桃", 0));
        Peer answered = new Peer(App.newUser("小梨", 0));
        Peer mine = new Peer(me);
        // The viewer's own Peer rings both users through the API; only the second one answers.
        mine.post("/api/chats/ring", "user_id", String.valueOf(waiting.account.id));
        mine.post("/api/chats/ring", "user_id", String.valueOf(answered.account.id));
        answered.say(me, "你好呀");

        Activity list = Pages.openUrl("app://users/golden");
        RecyclerView rows = list.findViewById(com.pelsaro.chat.R.id.recyclerview);
        App.waitFor(() -> Pages.row(rows, "小桃") != null);
        App.click(Pages.row(rows, "小桃").findViewById(com.pelsaro.chat.R.id.tv_goto_chat));
        // Advances the looper 400 ms so the toast has time to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("今天已经搭讪过了", App.toast());
        // For the user who has not answered, the chat button only toasts and starts no page, so
        // follow returns null.
        assertNull(App.follow(list));

        App.click(Pages.row(rows, "小梨").findViewById(com.pelsaro.chat.R.id.tv_goto_chat));
        Activity chat = ChatTest.next(list);
        assertTrue(chat instanceof ChatActivity);
        App.waitFor(() -> ChatTest.shows(chat, "你好呀"));
    }

    /** A woman's accost costs coins, so it asks first; ticking 下次不再提示 spares her the question the next time. */
    @Test
    public void womansAccostAsksFirstUntilToldNotTo() {
        Store.Account me = App.signIn(App.newUser("小桃", 0));
        Store.Account first = App.newUser("阿峰", 1);
        Store.Account second = App.newUser("阿亮", 1);
        Activity page = Pages.openUrl("app://users/profile?user_id=" + first.id);
        App.waitFor(() -> App.texts(page.getWindow().getDecorView()).contains("阿峰"));
        // The viewer here is a woman, and her accost asks first.
        App.click(page.findViewById(com.bravatro.assemble.R.id.rl_accost));
        Dialog ask = App.dialog();
        View tip = ask.findViewById(com.bravatro.assemble.R.id.tv_tip);
        // The tip's fill before ticking; ticking has to change it, showing the box is set.
        int unticked = App.fill(tip);
        App.tapText(ask.getWindow().getDecorView(), "下次不再提示");
        assertNotEquals(unticked, App.fill(tip));
        App.tapText(ask.getWindow().getDecorView(), "继续");
        App.waitFor(() -> last(me, first) != null);

        Activity next = Pages.openUrl("app://users/profile?user_id=" + second.id);
        App.waitFor(() -> App.texts(next.getWindow().getDecorView()).contains("阿亮"));
        App.click(next.findViewById(com.bravatro.assemble.R.id.rl_accost));
        App.waitFor(() -> last(me, second) != null);
        // The second accost sends without the JallaLixDialog asking again.
        assertFalse(App.dialog() instanceof com.app.dialog.JallaLixDialog);
    }

    @Test
    public void accostedFromTheHomeListOnceThenToldSoAndCupidAsked() {
        Store.Account me = App.signIn(App.newUser("阿峰", 1));
        MainActivity main = (MainActivity) App.launch();
        // Reaches the home list through the fragment tagged home and its onlineFragment field.
        app.recommend.RecommendFragment list = ((app.yuanfen.YuanFenTabFragment) main.getSupportFragmentManager().findFragmentByTag("home")).onlineFragment;
        App.waitFor(() -> list.recyclerView.getAdapter().getItemCount() > 0);
        // The first row's user is looked up in the store by id, so the messages can be checked
        // against the backend.
        Store.Account her = backend.Backend.get().store.accounts.get(list.presenter.getUser(0).getId());
        View row = Pages.row(list.recyclerView, her.nickname);

        App.click(row.findViewById(com.pelsaro.recommend.R.id.rl_jallalix));
        App.waitFor(() -> last(me, her) != null);
        // A second tap on the same row is refused with a toast, and only one message exists
        // between the two.
        App.click(row.findViewById(com.pelsaro.recommend.R.id.rl_jallalix));
        App.waitFor(() -> "今天已经搭讪过了".equals(App.toast()));
        assertEquals(1, backend.Backend.get().store.conversation(me.id, her.id).size());

        App.clickText(row, "丘比特牵线");
        App.waitFor(() -> "牵线成功，等待对方回应".equals(App.toast()));

        // the bar the accost slid up at the bottom: her name opens the chat with her
        View bar = main.findViewById(com.pelsaro.yuanfen.R.id.rl_root_bottom);
        App.tapText(bar, her.nickname);
        Activity chat = Pages.follow(main);
        assertTrue(chat instanceof ChatActivity);
        assertEquals(View.GONE, bar.getVisibility());
    }
}
