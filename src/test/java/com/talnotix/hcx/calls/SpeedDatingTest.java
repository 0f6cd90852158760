/*
 * Exercises speed matching: voice and video matching opened by router URL, from the home tab or
 * from the floating button's menu. It also covers chat matching that greets several users at once,
 * a pushed chat-match invitation, the matching history and an online matching page. Tests sign in,
 * open a matching screen and follow the activity it starts next, while Peers join the backend's
 * speed queues through the fast_match API. queue snapshots a queue under the Store lock, and
 * untilFramed advances the main looper for screens animated every frame. The @After hook ends any
 * call still open.
 */
package com.talnotix.hcx.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.app.calldialog.dialog.CallDialog;
import com.app.dialog.ChatTelriNexDialog;
import com.app.dialog.SpeedDialog;
import com.bravatro.assemble.activity.GeneralSpeedActivity;
import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.assemble.activity.TelriNexActivity;
import com.bravatro.assemble.activity.TelriNexHistoryActivity;
import com.bravatro.assemble.activity.VideoSpeedActivity;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

import app.api.AppApi;
import app.dialog2.MatchBootDialog;
import app.videocall.VideoEngineManager;
import app.videocall2.CallDialogManager;
import backend.Backend;
import backend.Store;

@RunWith(AppTestRunner.class)
public class SpeedDatingTest {

    @After
    public void endCall() {
        CallDialog open = CallDialogManager.getInstance().getDialog();
        if (open != null) {
            open.hangUp();
            App.settle();
        }
    }

    /** The screen the app opened last (from the given one or from the application context). */
    static Activity next(Activity from) {
        // App.follow is tried on the given activity first, then on the application context; null
        // when neither started a screen.
        Activity next = App.follow(from);
        return next != null ? next : App.follow(RuntimeEnvironment.getApplication());
    }

    static List<Integer> queue(String type) {
        synchronized (Backend.get().store) { // the stand-in's server threads change the queues
            // A copy is returned so the caller reads a fixed list outside the lock; a type with no
            // queue gives an empty list.
            return new java.util.ArrayList<>(Backend.get().store.speedQueues.getOrDefault(type, List.of()));
        }
    }

    @Test
    public void voiceSpeedDatingMatchesAManAndAWomanIntoACall() {
        Store.Account me = App.newUser("阿林", 1);
        Peer.buyDiamonds(me, "d300");
        MainActivity main = CallTest.signInAndOpen(me);
        try (Peer her = new Peer(App.newUser("安安", 0))) {
            // She waits in the audio queue first, so the user opening voice matching is paired
            // with her.
            her.call("/api/dialogs/fast_match?type=audio&action=wait");
            AppApi.getAppServiceImpl().openUrl("app://dialogs/fast?type=audio");
            Activity speed = next(main);
            assertTrue(speed instanceof TelriNexActivity);
            assertTrue(App.texts(speed.getWindow().getDecorView()).contains("语音速配"));

            // Both sides must see the match: the peer hears the call and the app shows its call
            // dialog.
            App.waitFor(() -> her.heard("call") && CallTest.callDialog() != null);
            Store.Dialog match = CallTest.lastCall(me);
            // The stored call is marked by fr as coming from fast matching, she is its receiver,
            // and the matched pair has left the audio queue.
            assertEquals("fast_match", match.fr);
            assertEquals(her.account.id, match.receiverId);
            assertTrue(queue("audio").isEmpty());
            her.call("/api/dialogs/response?id=" + match.id + "&response_type=accept");
            App.waitFor(() -> VideoEngineManager.getInstance().isInCall());
            // Closing the call dialog after she accepts sends close and also finishes the matching
            // screen.
            App.click(CallTest.callDialog().findViewById(com.app.calldialog.R.id.iv_dialog_close));
            App.waitFor(() -> her.heard("close") && speed.isFinishing());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen: 开始 and 停止 are tapped where they lie
    public void videoSpeedDatingWaitsForAMatchUntilStopped() {
        Store.Account me = App.newUser("小凡", 0);
        MainActivity main = CallTest.signInAndOpen(me);
        AppApi.getAppServiceImpl().openUrl("app://dialogs/fast?type=video");
        Activity speed = next(main);
        assertTrue(speed instanceof VideoSpeedActivity);
        App.waitFor(() -> App.texts(speed.getWindow().getDecorView()).contains("正在为你寻找有缘人"));

        // The full ordered list of texts pins the page's content before matching starts.
        assertEquals(List.of("视频闪约", "视频闪约", "正在为你寻找有缘人", "开始速配"), App.texts(speed.getWindow().getDecorView()));
        // The same tv_speed button starts and stops: the first tap adds the user to the video
        // queue and shows 停止闪约, and the second removes her and shows 开始闪约.
        App.tap(speed.findViewById(com.pelsaro.telrinex.R.id.tv_speed));
        App.waitFor(() -> queue("video").contains(me.id));
        assertTrue(App.texts(speed.getWindow().getDecorView()).contains("停止闪约"));
        App.tap(speed.findViewById(com.pelsaro.telrinex.R.id.tv_speed));
        App.waitFor(() -> App.texts(speed.getWindow().getDecorView()).contains("开始闪约"));
        assertFalse(queue("video").contains(me.id));
    }

    @Test
    public void videoSpeedDatingFromTheHomeTabJoinsTheQueueAgainAfterTheSessionEnded() {
        Store.Account me = App.newUser("小桃", 0);
        MainActivity main = CallTest.signInAndOpen(me);
        // Tapping the home tab's entry both joins the video queue and starts VideoSpeedActivity;
        // the wait requires both.
        App.click(main.findViewById(com.pelsaro.yuanfen.R.id.rl_video_speed_dating));

        App.waitFor(() -> queue("video").contains(me.id) && shadowOf(main).peekNextStartedActivity() != null);
        Activity speed = next(main);
        assertTrue(speed instanceof VideoSpeedActivity);
        // Leaving through the top-left view finishes the page and takes the user out of the queue.
        App.tap(speed.findViewById(com.pelsaro.telrinex.R.id.view_top_left));
        App.waitFor(() -> speed.isFinishing() && !queue("video").contains(me.id));

        // A second entry after the session ended must join the queue again and start a new page,
        // not the finished one.
        App.click(main.findViewById(com.pelsaro.yuanfen.R.id.rl_video_speed_dating));
        App.waitFor(() -> queue("video").contains(me.id) && shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(next(main) instanceof VideoSpeedActivity && next(main) != speed);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen: the floating button and the menu are tapped where they lie
    public void theFloatingSpeedButtonsMenuOpensVoiceSpeedDating() {
        Store.Account me = App.newUser("小葵", 1);
        Peer.buyDiamonds(me, "d300");
        MainActivity main = CallTest.signInAndOpen(me);
        // Tapping the floating button's 快速邀约 text opens a SpeedDialog menu.
        App.tapText(main.getWindow().getDecorView(), "快速邀约");
        assertTrue(App.dialog() instanceof SpeedDialog);

        App.tapText(App.dialog().getWindow().getDecorView(), "语音速配");
        assertTrue(next(main) instanceof TelriNexActivity);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void chatSpeedDatingFromTheFloatingButtonGreetsTheNumberPicked() {
        Store.Account me = App.newUser("小川", 1);
        List<Store.Account> women = new java.util.ArrayList<>();
        // Six women are created so that five can be greeted and one is left over; the loop below
        // shows which five.
        for (int i = 0; i < 6; i++) {
            women.add(App.newUser("速配女生" + i, 0));
        }
        MainActivity main = CallTest.signInAndOpen(me);
        App.tapText(main.getWindow().getDecorView(), "快速邀约");
        App.tapText(App.dialog().getWindow().getDecorView(), "聊天速配");
        ChatTelriNexDialog chat = (ChatTelriNexDialog) App.dialog();
        // The picker's 5人 option appears only once its choices have loaded.
        App.waitFor(() -> App.texts(chat.getWindow().getDecorView()).contains("5人"));

        App.tapText(chat.getWindow().getDecorView(), "5人");
        App.tapText(chat.getWindow().getDecorView(), "开始速配");
        // The toast comes only after frames pass, hence untilFramed rather than a plain wait.
        untilFramed(() -> App.toast().equals("已向5位用户打招呼"));
        Store store = Backend.get().store;
        // Women 1 to 5 each have a conversation opened by the user, while woman 0, created first,
        // has none: the greetings went to the five created last.
        for (int i = 1; i < 6; i++) {
            assertEquals(me.id, store.conversation(me.id, women.get(i).id).get(0).senderId);
        }
        assertTrue(store.conversation(me.id, women.get(0).id).isEmpty());
        assertFalse(chat.isShowing());
    }

    /** The server's chat-match invitation (an interaction over the socket) may carry fewer than five avatars. */
    @Test
    public void aChatMatchInvitationWithTwoAvatarsIsShown() {
        Store.Account me = App.newUser("小岩", 1);
        CallTest.signInAndOpen(me);
        // The pushed message is an interaction with action chat_match, the text to show and only
        // two avatar entries.
        Backend.get().push(me.id, "{\"model\":\"interaction\",\"messages\":[{\"action\":\"chat_match\","
                + "\"content\":\"有2位女生想和你聊天\",\"avatars\":[\"\",\"\"]}]}");
        App.waitFor(() -> App.dialog() instanceof MatchBootDialog);
        MatchBootDialog invitation = (MatchBootDialog) App.dialog();
        assertTrue(App.texts(invitation.getWindow().getDecorView()).contains("有2位女生想和你聊天"));
    }

    @Test
    public void theHistoryOpenedFromTheSpeedPageListsTheSpeedDatingCallsOnly() {
        Store.Account me = App.newUser("小禾", 0);
        // Only signed in, without opening a screen, so that the calls below are made over the API
        // alone; the Peer on her own account joins the queue for her.
        App.signIn(me);
        Store.Account caller = App.newUser("普通来电", 1);
        Store.Account match = App.newUser("速配来电", 1);
        Peer.buyDiamonds(caller, "d60");
        Peer.buyDiamonds(match, "d60");
        try (Peer mine = new Peer(me); Peer him = new Peer(caller); Peer other = new Peer(match)) {
            // An ordinary call, opened and closed at once, must not appear in the speed history.
            him.call("/api/dialogs/call?receiver_id=" + me.id + "&type=audio");
            him.call("/api/dialogs/close?id=" + CallTest.lastCall(me).id);
            mine.call("/api/dialogs/fast_match?type=audio&action=wait");
            other.call("/api/dialogs/fast_match?type=audio&action=wait");
            // With both in the audio queue, the match is stored as a call from the later joiner,
            // as its sender shows.
            assertEquals(match.id, CallTest.lastCall(me).senderId);
            other.call("/api/dialogs/close?id=" + CallTest.lastCall(me).id);
        }
        MainActivity main = App.open(MainActivity.class);
        AppApi.getAppServiceImpl().openUrl("app://dialogs/fast?type=audio");
        Activity speed = next(main);
        // The page's top-right view opens the history of matched calls.
        App.tap(speed.findViewById(com.pelsaro.telrinex.R.id.view_top_right));
        Activity history = next(speed);
        assertTrue(history instanceof TelriNexHistoryActivity);
        App.waitFor(() -> App.texts(history.getWindow().getDecorView()).contains("速配来电"));
        assertFalse(App.texts(history.getWindow().getDecorView()).contains("普通来电"));
        App.tap(history.findViewById(com.bravatro.assemble.R.id.view_top_left));
        assertTrue(history.isFinishing());

        // After the matching page is left, the user must not be in the audio queue.
        App.tap(speed.findViewById(com.pelsaro.telrinex.R.id.view_top_left));
        App.waitFor(() -> !queue("audio").contains(me.id));
    }

    /** Lets frames pass (time moves on) until the condition holds: the planet of users turns on every frame. */
    static void untilFramed(java.util.function.BooleanSupplier condition) {
        App.waitFor(() -> {
            // Each poll first moves the main looper's clock 50 ms, so frames and delayed tasks due
            // in that time run, then checks the condition.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Online speed matching (GeneralSpeedActivity, which nothing opens yet; opened as the router opens a page with its type). */
    @Test
    public void onlineSpeedMatchingShowsTheManWhoJoinsTheQueue() {
        Store.Account me = App.newUser("小溪", 0);
        MainActivity main = CallTest.signInAndOpen(me);
        // frames come only as time passes, else the spinning planet never lets the looper idle
        ShadowChoreographer.setPaused(true);
        // The page is given "video" as its data, the way the router passes a page its type.
        AppApi.getAppServiceImpl().startActivityWithData(GeneralSpeedActivity.class, "video");
        GeneralSpeedActivity speed = (GeneralSpeedActivity) next(main);
        untilFramed(() -> App.texts(speed.getWindow().getDecorView()).contains("在线速配"));

        // Tapping tv_speed joins the video queue and starts the waiting counter at 0秒.
        App.click(speed.findViewById(com.pelsaro.telrinex.R.id.tv_speed));
        untilFramed(() -> queue("video").contains(me.id) && App.texts(speed.getWindow().getDecorView()).contains("正在飞快匹配... 0秒"));
        Store.Account man = App.newUser("阿峰", 1);
        Peer.buyDiamonds(man, "d300");
        try (Peer him = new Peer(man)) {
            // His joining matches him with her: his name replaces the counting text and a
            // fast_match call is stored, yet no call dialog opens on her side.
            him.call("/api/dialogs/fast_match?type=video&action=wait");
            untilFramed(() -> App.texts(speed.getWindow().getDecorView()).contains("阿峰"));
            assertFalse(App.texts(speed.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("正在飞快匹配")));
            assertEquals("fast_match", CallTest.lastCall(me).fr);
            assertEquals(null, CallTest.callDialog());
            him.call("/api/dialogs/close?id=" + CallTest.lastCall(me).id);
        }
    }
}
