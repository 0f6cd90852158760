/*
 * Drives voice and video calls end to end under Robolectric: the signed-in user places or receives
 * calls while a Peer on a second account answers, refuses, hangs up or calls in. The tests check
 * the call screen's texts, the backend Store's record of each call and the diamond balances
 * afterwards. Each test signs in through signInAndOpen and opens a call either through the app's
 * router URL or through the peer's API call. It then waits until the peer has heard the matching
 * event and reads the Store under its lock through lastCall. SpeedDatingTest reuses signInAndOpen,
 * lastCall and callDialog.
 */
package com.talnotix.hcx.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.calldialog.R;
import com.app.calldialog.dialog.BeautyOptionsDialog;
import com.app.calldialog.dialog.CallDialog;
import com.bravatro.assemble.activity.MainActivity;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.api.AppApi;
import app.videocall.VideoEngineManager;
import app.videocall2.CallDialogManager;
import backend.Backend;
import backend.Store;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen: the tests tap what lies there
public class CallTest {

    /** A call a failed test left open ends here, so the next test's calls are not refused as busy. */
    @After
    public void endCall() {
        // getDialog is null when no call screen is held, and then nothing is done; otherwise the
        // held dialog is hung up.
        CallDialog open = CallDialogManager.getInstance().getDialog();
        if (open != null) {
            open.hangUp();
            App.settle();
        }
    }

    /** Signs the user in and opens the main tabs, with the microphone and camera a call asks for. */
    static MainActivity signInAndOpen(Store.Account account) {
        App.signIn(account);
        App.grantPermissions();
        // Robolectric's shadow application is granted both runtime permissions directly, so
        // permission checks for the microphone and camera pass once a call starts them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        MainActivity main = App.open(MainActivity.class);
        // Returning only after the backend counts the account online means a test can call this
        // user, or be called back, straight after signing in.
        App.waitFor(() -> Backend.get().isOnline(account.id));
        return main;
    }

    /** The call the account took part in last, at the stand-in. */
    static Store.Dialog lastCall(Store.Account account) {
        Store.Dialog last = null;
        synchronized (Backend.get().store) { // the stand-in's server threads add calls
            // Every dialog is scanned and the last one matching either side is kept, so the answer
            // follows the map's iteration order; an account with no calls gets null.
            for (Store.Dialog d : Backend.get().store.dialogs.values()) {
                if (d.senderId == account.id || d.receiverId == account.id) last = d;
            }
        }
        return last;
    }

    /**
     * Returns the dialog only when it is a CallDialog, so waiting for callDialog() != null waits
     * for a call screen and ignores any other dialog on top.
     */
    static CallDialog callDialog() {
        Dialog d = App.dialog();
        return d instanceof CallDialog ? (CallDialog) d : null;
    }

    static List<String> texts(Dialog d) {
        // Reading from the window's decor view gathers every text the dialog shows, not only its
        // content view.
        return App.texts(d.getWindow().getDecorView());
    }

    /** The rows of the call records page (the message tab's third page), once it lists the text. */
    static List<String> callRecords(MainActivity main, String text) {
        // The message tab is selected first so the fragment tagged "message" exists and has a view
        // before it is looked up.
        main.selectTag("message");
        Fragment mailbox = main.getSupportFragmentManager().findFragmentByTag("message");
        ViewPager pager = mailbox.getView().findViewById(com.pelsaro.chatlist.R.id.viewpager);
        // Index 2 is the third page, the one holding the call records.
        pager.setCurrentItem(2);
        // The records fragment may not exist or be filled yet after the page change, so the wait
        // ends only once its view exists and lists the text, such as the peer's nickname.
        App.waitFor(() -> records(mailbox) != null && App.texts(records(mailbox)).contains(text));
        return App.texts(records(mailbox));
    }

    /**
     * Searches the mailbox's child fragments for the CallRecordFragment; null when the pager has
     * not created it yet.
     */
    static View records(Fragment mailbox) {
        for (Fragment f : mailbox.getChildFragmentManager().getFragments()) {
            if (f instanceof app.callrecord.CallRecordFragment) return f.getView();
        }
        return null;
    }

    @Test
    public void videoCallRingsTheOtherSideWhoAnswersThenHangingUpPaysAndListsTheCall() {
        Store.Account me = App.newUser("阿明", 1);
        Peer.buyDiamonds(me, "d300");
        MainActivity main = signInAndOpen(me);
        try (Peer her = new Peer(App.newUser("小雨", 0))) {
            // The call is placed the way the router opens it: the URL carries the callee's id and
            // the type, and the callee then hears "call".
            AppApi.getAppServiceImpl().openUrl("app://dialogs/call?user_id=" + her.account.id + "&type=video");
            App.waitFor(() -> her.heard("call"));
            CallDialog dialog = callDialog();
            assertTrue(texts(dialog).contains("正在等待对方进入..."));
            Store.Dialog call = lastCall(me);
            assertEquals("video", call.type);

            // The callee accepts over the API using the stored call's id; only after that does the
            // video engine connect.
            her.call("/api/dialogs/response?id=" + call.id + "&response_type=accept");
            App.waitFor(() -> VideoEngineManager.getInstance().isConnected());

            // a gift in the call: the panel's second gift, given with its 赠送
            App.tap(dialog.findViewById(R.id.svga_gift_send_video));
            // The gift list must load before the named gift can be tapped, hence the wait on its
            // text.
            App.waitFor(() -> texts(dialog).contains("棒棒糖"));
            App.tapText(dialog.getWindow().getDecorView(), "棒棒糖");
            App.tap(dialog.findViewById(R.id.tv_give));
            // The key "2" matches the panel's second gift chosen above.
            App.waitFor(() -> her.account.profile.giftsReceived.containsKey("2"));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)); // the panel slides away

            // Hanging up sends close: the callee hears it, the dialog is dismissed and the stored
            // call's action becomes "close".
            App.tap(dialog.findViewById(R.id.iv_hang_up_video));
            App.waitFor(() -> her.heard("close"));
            assertFalse(dialog.isShowing());
            assertEquals("close", call.action);
            // The d300 purchase leaves 310, as the refused-call test shows untouched; the call and
            // its gift together take 50 and 5 from it.
            assertEquals(310 - 50 - 5, Backend.get().store.diamonds(me.id));

            // Only the duration's prefix is matched, since the minutes and seconds after it depend
            // on how long the call lasted.
            assertTrue(callRecords(main, "小雨").stream().anyMatch(t -> t.startsWith("通话时长 00:")));
        }
    }

    @Test
    public void theCameraSettingsOfAVideoCallSetItsBeautyLevels() {
        Store.Account me = App.newUser("阿俊", 1);
        Peer.buyDiamonds(me, "d300");
        signInAndOpen(me);
        try (Peer her = new Peer(App.newUser("琪琪", 0))) {
            AppApi.getAppServiceImpl().openUrl("app://dialogs/call?user_id=" + her.account.id + "&type=video");
            App.waitFor(() -> her.heard("call"));
            CallDialog call = callDialog();
            her.call("/api/dialogs/response?id=" + lastCall(me).id + "&response_type=accept");
            App.waitFor(() -> VideoEngineManager.getInstance().isConnected());

            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)); // the call screen's own fast-tap guard
            // The camera settings button opens a BeautyOptionsDialog over the call screen.
            App.tap(call.findViewById(R.id.iv_camera_localsetting));
            Dialog beauty = App.dialog();
            assertTrue(beauty instanceof BeautyOptionsDialog);
            assertTrue(texts(beauty).containsAll(List.of("磨皮", "美白", "红润")));
            androidx.recyclerview.widget.RecyclerView tabs = beauty.findViewById(R.id.recycleview_tab);
            // Index 1 picks the second tab; the asserts below show that it drives lightening,
            // while smoothness keeps its 100.
            App.click(tabs.getChildAt(1));
            IndicatorSeekBar level = beauty.findViewById(R.id.seekbar);
            assertEquals(100, level.getProgress());
            // A touch-down at x 0, the bar's left edge, sets progress straight to the minimum of
            // 0.
            level.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 5, 0));
            assertEquals(0, level.getProgress());
            // The static callManager holds the levels: lightening follows the bar to 0, while
            // smoothness, set from another tab, stays at 100.
            assertEquals(0, CallDialog.callManager.getLightening());
            assertEquals(100, CallDialog.callManager.getSmoothness());

            // Hanging up dismisses the beauty dialog together with the call.
            App.click(call.findViewById(R.id.iv_hang_up_video));
            App.waitFor(() -> her.heard("close"));
            assertFalse(beauty.isShowing());
        }
    }

    @Test
    public void theBeautyLevelsSetInAVideoCallReachTheCamera() throws Exception {
        Store.Account me = App.newUser("阿哲", 1);
        Peer.buyDiamonds(me, "d300");
        signInAndOpen(me);
        try (Peer her = new Peer(App.newUser("小荷", 0))) {
            AppApi.getAppServiceImpl().openUrl("app://dialogs/call?user_id=" + her.account.id + "&type=video");
            App.waitFor(() -> her.heard("call"));
            CallDialog call = callDialog();
            her.call("/api/dialogs/response?id=" + lastCall(me).id + "&response_type=accept");
            App.waitFor(() -> VideoEngineManager.getInstance().isConnected());

            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)); // the call screen's own fast-tap guard
            App.tap(call.findViewById(R.id.iv_camera_localsetting));
            Dialog beauty = App.dialog();
            androidx.recyclerview.widget.RecyclerView tabs = beauty.findViewById(R.id.recycleview_tab);
            App.click(tabs.getChildAt(2)); // 红润
            IndicatorSeekBar level = beauty.findViewById(R.id.seekbar);
            // Pressing the left edge sets the redness level to 0, as in the previous test.
            level.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 5, 0));

            // the camera's beauty options, as the engine (the stand-in) was last given them
            java.lang.reflect.Field engine = io.agora.rtc.RtcEngine.class.getDeclaredField("instance");
            java.lang.reflect.Field options = io.agora.rtc.RtcEngine.class.getDeclaredField("beautyOptions");
            // setAccessible lets reflection read both fields whatever their declared access.
            engine.setAccessible(true);
            options.setAccessible(true);
            // Polled rather than read once, so options that reach the engine after the touch still
            // pass; null options mean none were given yet.
            App.waitFor(() -> {
                try {
                    // engine.get(null) reads the static field, since a static Field ignores its
                    // target object.
                    io.agora.rtc.video.BeautyOptions set = (io.agora.rtc.video.BeautyOptions) options.get(engine.get(null));
                    return set != null && set.rednessLevel == 0f;
                } catch (IllegalAccessException e) {
                    // The checked IllegalAccessException cannot leave the lambda, so it is wrapped
                    // to fail the test.
                    throw new AssertionError(e);
                }
            });

            App.click(call.findViewById(R.id.iv_hang_up_video));
            App.waitFor(() -> her.heard("close"));
        }
    }

    @Test
    public void voiceCallComingInOverTheSocketIsAnsweredAndEndsWhenTheCallerHangsUp() {
        // Here the app's user is the callee, and the caller is given diamonds before calling.
        Store.Account me = App.newUser("小静", 0);
        signInAndOpen(me);
        Store.Account caller = App.newUser("大伟", 1);
        Peer.buyDiamonds(caller, "d60");
        try (Peer him = new Peer(caller)) {
            // The caller places the call through the API; the app learns of it over its socket and
            // shows the incoming-call dialog by itself.
            him.call("/api/dialogs/call?receiver_id=" + me.id + "&type=audio");
            App.waitFor(() -> callDialog() != null);
            CallDialog dialog = callDialog();
            assertTrue(texts(dialog).contains("大伟"));
            // The exact text is matched, its two spaces included.
            assertTrue(texts(dialog).contains("25岁  成都"));
            assertTrue(texts(dialog).contains("邀请你进行语音通话"));
            // The per-minute price shown here is the amount the caller's balance drops by at the
            // end.
            assertTrue(texts(dialog).contains("20钻石/分钟"));

            // Answering sends accept; the caller hears it and the stored call's action becomes
            // "accept" before the engine joins.
            App.tap(dialog.findViewById(R.id.svga_answer));
            App.waitFor(() -> him.heard("accept"));
            assertEquals("accept", lastCall(me).action);
            App.waitFor(() -> VideoEngineManager.getInstance().isInCall());

            // The caller ends the call over the API, and the app's dialog closes without any tap.
            him.call("/api/dialogs/close?id=" + lastCall(me).id);
            App.waitFor(() -> !dialog.isShowing());
            // A call shorter than a minute costs the caller one minute at the shown price: 60 less
            // 20.
            assertEquals(60 - 20, Backend.get().store.diamonds(caller.id));
        }
    }

    @Test
    public void aRefusedCallEndsOnBothSidesAndIsListedAsRefused() {
        Store.Account me = App.newUser("阿强", 1);
        Peer.buyDiamonds(me, "d300");
        MainActivity main = signInAndOpen(me);
        try (Peer her = new Peer(App.newUser("晴晴", 0))) {
            // the other side refuses my call
            AppApi.getAppServiceImpl().openUrl("app://dialogs/call?user_id=" + her.account.id + "&type=audio");
            App.waitFor(() -> her.heard("call"));
            CallDialog dialog = callDialog();
            // The callee refuses over the API, and the caller's dialog closes by itself.
            her.call("/api/dialogs/response?id=" + lastCall(me).id + "&response_type=reject");
            App.waitFor(() -> !dialog.isShowing());
            assertEquals("对方已拒绝", App.toast());
            // The balance stays at 310, so a refused call costs nothing.
            assertEquals(310, Backend.get().store.diamonds(me.id));
            assertTrue(callRecords(main, "晴晴").contains("已拒绝"));

            // I refuse the other side's call
            Peer.buyDiamonds(her.account, "d60");
            // Roles swap: the peer now calls the app's user by video, after buying diamonds for
            // her side.
            her.call("/api/dialogs/call?receiver_id=" + me.id + "&type=video");
            App.waitFor(() -> callDialog() != null);
            // On the incoming screen iv_hang_up refuses the call, so the caller hears "reject"
            // rather than "close".
            App.tap(callDialog().findViewById(R.id.iv_hang_up));
            App.waitFor(() -> her.heard("reject"));
            assertEquals("reject", lastCall(me).action);
        }
    }
}
