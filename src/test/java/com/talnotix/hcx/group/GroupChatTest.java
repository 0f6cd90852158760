/*
 * Exercises the group chat screen end to end against the in-process Backend. Each test signs a
 * fresh user in, opens the group list from the home tab and enters its first group through
 * openHall, then acts through taps and typed text. Results are checked on both sides: in the
 * shared store (messages, uploads, diamonds, mutes, gifts) and in the texts the screen shows.
 * Messages the backend writes are read inside synchronized(store). Tests that need live pushes
 * call goOnline before openHall, and the @After hook unsubscribes the chat presenter.
 */
package com.talnotix.hcx.group;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braletia.chatinput.voice.VoiceRecorder;
import com.bravatro.assemble.activity.GroupChatListActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;
import com.talnotix.hcx.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.event.MessageManager;
import app.groupchat.GroupChatPresenter;
import backend.Backend;
import backend.GroupData;
import backend.Store;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen: the tests tap what lies there
public class GroupChatTest {

    /**
     * The store that all tests read and seed; state one test adds stays for the tests after it,
     * which is why checks look at the last message rather than at a count.
     */
    Store store = Backend.get().store;

    /** The group chat the test left open stops hearing the socket, as a closed group chat does. */
    @After
    public void chatClosed() {
        // Without this, a presenter left subscribed by a finished test would also receive the next
        // test's socket messages.
        MessageManager.getInstance().unsubscribeClass(GroupChatPresenter.class);
    }

    /** The live socket of the signed-in user (the one a sign-out closes and a sign-in opens). */
    static void goOnline(Store.Account me) {
        // Stopping first drops any socket opened for a previous user, so the reconnect opens one
        // for the current sign-in; the wait returns only once the backend counts this user online.
        MessageManager.getInstance().stopConnection();
        MessageManager.getInstance().reconnectIfNeeded();
        App.waitFor(() -> Backend.get().isOnline(me.id));
    }

    /** From the home tab's group chat button to the group list, then the first group, as the user taps them. */
    Activity openHall() {
        Activity main = App.launch();
        App.click(main.findViewById(com.pelsaro.yuanfen.R.id.rl_group_chat));
        Activity list = App.follow(main);
        // Fails early if the home button leads anywhere other than the group list.
        assertTrue(list instanceof GroupChatListActivity);
        RecyclerView groups = list.findViewById(R.id.recyclerview);
        // Group rows appear only after the list loads, so the click waits for at least one child.
        App.waitFor(() -> groups.getChildCount() > 0);
        groups.getChildAt(0).performClick();
        // The click starts the chat asynchronously; peekNextStartedActivity leaves the intent
        // queued, so follow can still take it.
        App.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        return App.follow(list);
    }

    @Test
    public void sentTextReachesTheOtherMembers() throws Exception {
        Store.Account me = App.signIn(App.newUser("阿明", 1));
        goOnline(me);
        Activity chat = openHall();
        // The group fetched with get(1) is the one the chat opened, and it must list the new user
        // among its members.
        GroupData.Group hall = store.groups.groups.get(1);
        assertTrue(hall.members.contains(me.id));

        Store.Account other = store.accounts.get(1001);
        // A second, already seeded account gets its own session; the socket opened with it below
        // acts as another member's phone.
        String otherSid = store.openSession(other);
        // The socket listener runs on OkHttp's thread while the test polls, hence a thread-safe
        // list.
        List<String> heard = new CopyOnWriteArrayList<>();
        OkHttpClient http = new OkHttpClient();
        // Replacing "http" turns the base URL's scheme into ws (or https into wss) for the socket
        // endpoint.
        http.newWebSocket(new Request.Builder().url(Backend.get().baseUrl.replace("http", "ws") + "/ws?sid=" + otherSid).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        heard.add(text);
                    }
                });
        // Sending before the second member is online could leave that member without the
        // broadcast.
        App.waitFor(() -> Backend.get().isOnline(other.id));

        ((EditText) chat.findViewById(R.id.et_content)).setText("大家晚上好");
        App.tap(chat.findViewById(R.id.tv_send));
        // Delivery is checked at the other member's socket, then the stored message's sender and
        // text are checked.
        App.waitFor(() -> heard.stream().anyMatch(t -> t.contains("大家晚上好")));
        GroupData.Message sent = hall.messages.get(hall.messages.size() - 1);
        assertEquals(me.id, sent.senderId);
        assertEquals("大家晚上好", sent.text);

        // The reverse path: the other member posts to group_id 1 through the HTTP API, and the
        // chat must show it without any action by the user.
        http.newCall(new Request.Builder().url(Backend.get().baseUrl + "/api/group_chats/create?sid=" + otherSid)
                .post(new FormBody.Builder().add("group_id", "1").add("content_type", "text/normal").add("content", "欢迎阿明").build())
                .build()).execute().close();
        App.waitFor(() -> App.texts(chat.getWindow().getDecorView()).contains("欢迎阿明"));
    }

    @Test
    public void pickedImageIsUploadedAndSent() throws Exception {
        Store.Account me = App.signIn(App.newUser("小林", 0));
        Activity chat = openHall();
        App.tap(chat.findViewById(R.id.iv_image));
        // getNextStartedActivity removes the intent, which receiveResult below needs as the
        // request being answered.
        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib"));

        File photo = File.createTempFile("photo", ".jpg");
        // Five known bytes, so the upload can be compared byte for byte.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setWidth(640);
        media.setHeight(480);
        // Hands the file back as the picker's result, with 640 by 480 as its size.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));

        GroupData.Group hall = store.groups.groups.get(1);
        // The last message is checked because messages from other tests remain in the group.
        App.waitFor(() -> { synchronized (store) { return hall.messages.get(hall.messages.size() - 1).senderId == me.id; } });
        GroupData.Message sent = hall.messages.get(hall.messages.size() - 1);
        assertEquals("image/normal", sent.contentType);
        // content carries the size as width X height, here 640X480.
        assertTrue(sent.content.contains("640X480"));
        // Keeps only the file_oss_url value: for content {"file_oss_url":"u/a.jpg","w":640} the
        // regex yields u/a.jpg, the key under which the store kept the uploaded bytes.
        String file = sent.content.replaceAll(".*\"file_oss_url\":\"([^\"]+)\".*", "$1");
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, store.uploads.get(file));
    }

    @Test
    public void heldVoiceButtonRecordsAndSends() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Store.Account me = App.signIn(App.newUser("阿声", 1));
        Activity chat = openHall();
        // Switches the input to voice mode, which must show the hold-to-talk button.
        App.tap(chat.findViewById(R.id.iv_voice));
        View button = chat.findViewById(R.id.btn_voice);
        assertEquals(View.VISIBLE, button.getVisibility());

        // A press on the button followed by a long click starts recording; the down event's point
        // lies inside the button.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.performLongClick();
        long end = System.currentTimeMillis() + 1500;
        // Lets 1.5 s of real time pass so the recorder measures a duration.
        App.waitFor(() -> System.currentTimeMillis() > end);
        // what the microphone wrote
        Files.write(new File(VoiceRecorder.instance.filePath).toPath(), new byte[]{7, 7, 7});
        // Releasing the finger at event time 1500 ends the recording and sends it.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 1500, MotionEvent.ACTION_UP, 10, 10, 0));

        GroupData.Group hall = store.groups.groups.get(1);
        App.waitFor(() -> { synchronized (store) { return hall.messages.get(hall.messages.size() - 1).senderId == me.id; } });
        GroupData.Message sent = hall.messages.get(hall.messages.size() - 1);
        assertEquals("audio/normal", sent.contentType);
        String file = sent.content.replaceAll(".*\"file_oss_url\":\"([^\"]+)\".*", "$1");
        assertArrayEquals(new byte[]{7, 7, 7}, store.uploads.get(file));
        // The duration must begin with a digit from 1 to 9, so a recording measured as 0 fails.
        assertTrue(sent.content.matches(".*\"duration\":[1-9].*"));
    }

    @Test
    public void redPacketIsSentAndOpened() {
        Store.Account me = App.signIn(App.newUser("阿红", 1));
        // The balance is set on the account directly; the send dialog reads it back as the balance
        // it shows.
        me.diamonds = 100;
        // goOnline makes the sent packet come back over the socket.
        goOnline(me);
        Activity chat = openHall();

        App.tap(chat.findViewById(R.id.iv_red_bao));
        Dialog send = ShadowDialog.getLatestDialog();
        App.waitFor(() -> App.texts(send.getWindow().getDecorView()).contains("可用钻石余额：100"));
        ((EditText) send.findViewById(R.id.et_diamond)).setText("30");
        ((EditText) send.findViewById(R.id.et_number)).setText("3");
        ((EditText) send.findViewById(R.id.et_content)).setText("见者有份");
        App.tap(send.findViewById(R.id.tv_send));
        App.waitFor(() -> !send.isShowing());
        // 100 minus the 30 put into the packet leaves 70.
        assertEquals(70, store.diamonds(me.id));

        // the packet comes back live into the chat; opening it takes one share
        RecyclerView msgs = chat.findViewById(R.id.recyclerview);
        App.waitFor(() -> App.texts(msgs).contains("见者有份"));
        // The newest row, the packet just received, is tapped to open it.
        App.tap(msgs.getChildAt(msgs.getChildCount() - 1).findViewById(R.id.rl_item));
        // Waits for a dialog other than the send dialog that is actually showing.
        App.waitFor(() -> ShadowDialog.getLatestDialog() != send && ShadowDialog.getLatestDialog().isShowing());
        Dialog open = ShadowDialog.getLatestDialog();
        App.tap(open.findViewById(R.id.svga_kai));
        App.waitFor(() -> ShadowDialog.getLatestDialog() != open);
        Dialog result = ShadowDialog.getLatestDialog();
        // Opening yields a result dialog, where 1/3 counts this claim against the three shares.
        App.waitFor(() -> App.texts(result.getWindow().getDecorView()).contains("已领取1/3个"));
        // The share opened here is 10 diamonds: 70 + 10 = 80.
        assertEquals(80, store.diamonds(me.id));
    }

    @Test
    public void membersShowByTab() {
        Store.Account me = App.signIn(App.newUser("阿成", 1));
        Activity chat = openHall();
        App.tap(chat.findViewById(R.id.view_top_right));
        Activity members = App.follow(chat);
        ViewPager pager = members.findViewById(R.id.viewpager);
        // The members page opens on its first tab, the women's; the second tab holds the men.
        assertEquals(0, pager.getCurrentItem());
        App.waitFor(() -> App.texts(members.getWindow().getDecorView()).containsAll(Arrays.asList("小雨", "晴天", "木子")));
        pager.setCurrentItem(1);
        // the men's tab starts with the men who came first (other tests' users, and this one, come after them)
        App.waitFor(() -> App.texts(members.getWindow().getDecorView()).containsAll(Arrays.asList("阿杰", "大伟")));
        // The signed-in user is still a member after visiting the list.
        assertTrue(store.groups.groups.get(1).members.contains(me.id));
    }

    @Test
    public void totalListShowsTheFortuneRanking() {
        App.signIn(App.newUser("阿总", 0));
        Activity chat = openHall();
        App.tap(chat.findViewById(R.id.tv_total));
        Dialog total = ShadowDialog.getLatestDialog();
        // The total-list dialog opens on the fortune ranking, where each seeded name appears with
        // its value.
        App.waitFor(() -> App.texts(total.getWindow().getDecorView()).containsAll(Arrays.asList("阿杰", "900", "大伟", "650")));
        App.tap(total.findViewById(R.id.tv_charm));
        // After the tap, the charm tab's background differs from the fortune tab's, which marks
        // the selected tab.
        assertNotEquals(App.fill(total.findViewById(R.id.tv_charm)), App.fill(total.findViewById(R.id.tv_fortune)));
        TextView charm = total.findViewById(R.id.tv_charm);
        // 4.5:1 is the WCAG contrast minimum for normal text; the selected tab's label must meet
        // it against its own fill.
        assertTrue(ColorUtils.calculateContrast(charm.getCurrentTextColor(), App.fill(charm)) >= 4.5);
        App.waitFor(() -> App.texts(total.getWindow().getDecorView()).containsAll(Arrays.asList("小雨", "520", "晴天", "480")));
    }

    /** Waits for a toast with the text (some come a moment later: the clock is moved on). */
    static void waitForToast(String text) {
        App.waitFor(() -> {
            // Each poll moves the main looper's clock 100 ms forward, so toasts posted with a
            // delay get shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // contains is used, so the toast may carry more text than the text passed in.
            return App.toast().contains(text);
        });
    }

    @Test
    public void emptyOrMutedTextIsNotSent() {
        Store.Account me = App.signIn(App.newUser("阿默", 1));
        Activity chat = openHall();
        GroupData.Group hall = store.groups.groups.get(1);
        int before = hall.messages.size();
        EditText input = chat.findViewById(R.id.et_content);
        // Only spaces: the send must be ignored.
        input.setText("   ");
        App.click(chat.findViewById(R.id.tv_send));
        // settle lets any send the click started finish before the count is compared.
        App.settle();
        assertEquals(before, hall.messages.size());

        // The mute is written straight into the store; the app learns of it only when it tries to
        // send.
        hall.muted.add(me.id);
        long later = System.currentTimeMillis() + 850; // the input takes one send in 800 ms
        App.waitFor(() -> System.currentTimeMillis() > later);
        input.setText("我还能说话吗");
        App.tap(chat.findViewById(R.id.tv_send));
        waitForToast("你已被禁言");
        assertEquals(before, hall.messages.size());
        RecyclerView msgs = chat.findViewById(R.id.recyclerview);
        // The refused message still appears as the newest row, with its resend icon visible.
        View row = msgs.getChildAt(msgs.getChildCount() - 1);
        assertTrue(App.texts(row).contains("我还能说话吗"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_resend).getVisibility());
    }

    @Test
    public void redPacketBeyondTheBalanceIsRefused() {
        Store.Account me = App.signIn(App.newUser("阿穷", 1));
        me.diamonds = 5;
        Activity chat = openHall();
        App.tap(chat.findViewById(R.id.iv_red_bao));
        Dialog send = ShadowDialog.getLatestDialog();
        ((EditText) send.findViewById(R.id.et_diamond)).setText("30");
        ((EditText) send.findViewById(R.id.et_number)).setText("3");
        App.tap(send.findViewById(R.id.tv_send));
        waitForToast("钻石余额不足");
        // The refused send leaves the balance at 5, and the store holds no red packet from this
        // user.
        assertEquals(5, store.diamonds(me.id));
        assertTrue(store.groups.redPackets.values().stream().noneMatch(p -> p.senderId == me.id));
    }
    /** The row of the chat list that shows the text (scrolled into view). */
    static View rowWith(RecyclerView msgs, String text) {
        // The wait makes sure the text is shown; the scan then runs from the last child to the
        // first, so the newest matching row is returned.
        App.waitFor(() -> App.texts(msgs).contains(text));
        for (int i = msgs.getChildCount() - 1; i >= 0; i--) {
            if (App.texts(msgs.getChildAt(i)).contains(text)) return msgs.getChildAt(i);
        }
        // Reached only when the text is shown but no single child row holds it.
        throw new AssertionError(text);
    }

    @Test
    public void ownMessageIsRecalled() {
        Store.Account me = App.signIn(App.newUser("阿撤", 1));
        Activity chat = openHall();
        GroupData.Group hall = store.groups.groups.get(1);
        ((EditText) chat.findViewById(R.id.et_content)).setText("打错字了");
        App.tap(chat.findViewById(R.id.tv_send));
        App.waitFor(() -> { synchronized (store) { return hall.messages.get(hall.messages.size() - 1).senderId == me.id; } });
        GroupData.Message sent = hall.messages.get(hall.messages.size() - 1);

        RecyclerView msgs = chat.findViewById(R.id.recyclerview);
        // A long press on the message body opens its menu as a popup window, and settle lets it
        // appear before it is read.
        rowWith(msgs, "打错字了").findViewById(R.id.tv_content).performLongClick();
        App.settle();
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        App.tapText(menu.getContentView(), "撤回");

        // The recall changes the stored message in place: action becomes recall and the text is
        // cleared.
        App.waitFor(() -> "recall".equals(sent.action));
        assertEquals("", sent.text);
        rowWith(msgs, "你撤回了一条消息");
        // The row now shows the recall notice instead of the text.
        assertFalse(App.texts(msgs).contains("打错字了"));
    }

    @Test
    public void managerMutesAMemberFromTheirAvatar() {
        Store.Account me = App.signIn(App.newUser("阿管", 1));
        GroupData.Group hall = store.groups.groups.get(1);
        // The user is made a manager before the chat opens, so the avatar's menu offers muting.
        hall.managers.add(me.id);
        Store.Account her = App.newUser("小吵", 0);
        hall.members.add(her.id);
        // The message is seeded before openHall so the history loads it; its text field is set to
        // the JSON content's value.
        GroupData.Message said = store.groups.addMessage(hall, her.id, "text/normal", "{\"content\":\"刷屏刷屏刷屏\"}");
        said.text = "刷屏刷屏刷屏";
        Activity chat = openHall();

        RecyclerView msgs = chat.findViewById(R.id.recyclerview);
        App.tap(rowWith(msgs, "刷屏刷屏刷屏").findViewById(R.id.iv_avatar));
        // The avatar's card opens as a dialog, and the wait lasts until its mute option is shown.
        App.waitFor(() -> App.dialog() != null && App.texts(App.dialog().getWindow().getDecorView()).contains("禁言"));
        App.tapText(App.dialog().getWindow().getDecorView(), "禁言");

        App.waitFor(() -> hall.muted.contains(her.id));
        waitForToast("已禁言");
    }
    @Test
    public void giftToAMemberIsShownToTheGroup() {
        Store.Account me = App.signIn(App.newUser("阿送", 1));
        // 100 diamonds pay for the gift, and goOnline brings the gift message back live.
        me.diamonds = 100;
        goOnline(me);
        GroupData.Group hall = store.groups.groups.get(1);
        Store.Account her = App.newUser("100%小收", 0);
        hall.members.add(her.id);
        store.groups.addMessage(hall, her.id, "text/normal", "{\"content\":\"谁送我花\"}").text = "谁送我花";
        Activity chat = openHall();

        RecyclerView msgs = chat.findViewById(R.id.recyclerview);
        App.tap(rowWith(msgs, "谁送我花").findViewById(R.id.iv_avatar));
        App.waitFor(() -> App.dialog() != null && App.texts(App.dialog().getWindow().getDecorView()).contains("送礼物"));
        App.tapText(App.dialog().getWindow().getDecorView(), "送礼物");
        // The gift panel opens in the chat window; the wait lasts until a gift name appears.
        App.waitFor(() -> App.texts(chat.getWindow().getDecorView()).contains("玫瑰"));
        App.tapText(chat.getWindow().getDecorView(), "棒棒糖");
        // two of them: a count of one's own, typed under the panel
        App.tap(chat.findViewById(R.id.rl_number));
        // The count popup's custom-count entry shows a typed-count field inside the gift view.
        App.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "其他数量");
        ((EditText) chat.findViewById(R.id.giftview).findViewById(R.id.et_content)).setText("2");
        App.tap(chat.findViewById(R.id.tv_commit));
        App.tap(chat.findViewById(R.id.tv_give));

        // The receiver's tally is keyed by gift id: "2" for the gift chosen, holding the count 2.
        App.waitFor(() -> her.profile.giftsReceived.containsKey("2"));
        // Two of the gift cost 10 of the 100 diamonds.
        assertEquals(90, store.diamonds(me.id));
        assertEquals(Integer.valueOf(2), her.profile.giftsReceived.get("2"));
        assertEquals("gift/normal", hall.messages.get(hall.messages.size() - 1).contentType);
        // The group sees a gift/normal row naming the sender, 送给 and the receiver.
        rowWith(msgs, "阿送 送给 100%小收");
    }

    @Test
    public void memberIsMentionedFromTheirAvatar() {
        Store.Account me = App.signIn(App.newUser("阿提", 1));
        GroupData.Group hall = store.groups.groups.get(1);
        Store.Account her = App.newUser("小点", 0);
        hall.members.add(her.id);
        store.groups.addMessage(hall, her.id, "text/normal", "{\"content\":\"有人在吗\"}").text = "有人在吗";
        Activity chat = openHall();

        RecyclerView msgs = chat.findViewById(R.id.recyclerview);
        App.tap(rowWith(msgs, "有人在吗").findViewById(R.id.iv_avatar));
        App.waitFor(() -> App.dialog() != null && App.texts(App.dialog().getWindow().getDecorView()).contains("@TA"));
        // @TA puts "@" and the member's nickname at the start of the input.
        App.tapText(App.dialog().getWindow().getDecorView(), "@TA");
        EditText input = chat.findViewById(R.id.et_content);
        assertTrue(input.getText().toString().startsWith("@小点"));
        input.append("我在");
        App.tap(chat.findViewById(R.id.tv_send));

        App.waitFor(() -> { synchronized (store) { return hall.messages.get(hall.messages.size() - 1).senderId == me.id; } });
        GroupData.Message sent = hall.messages.get(hall.messages.size() - 1);
        // The mention is stored as the member's id in text form, and the message's action marks
        // it.
        assertEquals(String.valueOf(her.id), sent.mentionIds);
        assertEquals("mention", sent.action);
    }

    @Test
    public void ownCommonWordPickedFromTheWordsDialogIsSentToTheGroup() throws Exception {
        Store.Account me = App.signIn(App.newUser("阿语", 1));
        // a common word the user added earlier (their other phone)
        new OkHttpClient().newCall(new Request.Builder().url(Backend.get().baseUrl + "/api/fast_words/create?sid=" + store.openSession(me))
                .post(new FormBody.Builder().add("content", "今晚有人一起打游戏吗").build()).build()).execute().close();
        Activity chat = openHall();
        GroupData.Group hall = store.groups.groups.get(1);

        App.tap(chat.findViewById(R.id.atv_common_words));
        Dialog words = App.dialog();
        RecyclerView list = words.findViewById(R.id.recyclerview);
        // The dialog lists the user's own word next to the built-in one checked below.
        View row = rowWith(list, "今晚有人一起打游戏吗");
        assertTrue(App.texts(list).contains("在干嘛呢？"));
        // A single tap sends the word and closes the dialog.
        App.tap(row);

        App.waitFor(() -> { synchronized (store) { return hall.messages.get(hall.messages.size() - 1).senderId == me.id; } });
        assertEquals("今晚有人一起打游戏吗", hall.messages.get(hall.messages.size() - 1).text);
        assertFalse(words.isShowing());
    }

    @Test
    public void memberStillLoadingWhenOwnAvatarIsTappedIsShownAsHerself() throws Exception {
        Store.Account me = App.signIn(App.newUser("阿急", 1));
        GroupData.Group hall = store.groups.groups.get(1);
        Store.Account her = App.newUser("小等", 0);
        hall.members.add(her.id);
        store.groups.addMessage(hall, her.id, "text/normal", "{\"content\":\"网好卡\"}").text = "网好卡";
        store.groups.addMessage(hall, me.id, "text/normal", "{\"content\":\"我也卡\"}").text = "我也卡";
        Activity chat = openHall();
        RecyclerView msgs = chat.findViewById(R.id.recyclerview);
        View hers = rowWith(msgs, "网好卡").findViewById(R.id.iv_avatar);
        View mine = rowWith(msgs, "我也卡").findViewById(R.id.iv_avatar);

        // her card is still on its way when, a moment later, the user taps their own avatar
        Thread.sleep(700);
        hers.performClick();
        Thread.sleep(700);
        mine.performClick();
        App.waitFor(() -> App.dialog() != null);
        List<String> card = App.texts(App.dialog().getWindow().getDecorView());
        // The card shown must be the other member's alone; card.toString() prints its texts on
        // failure.
        assertTrue(card.toString(), card.contains("小等") && !card.contains("阿急"));
    }

    @Test
    public void memberPickedForAGiftInTheMembersListGetsIt() {
        Store.Account me = App.signIn(App.newUser("阿挑", 1));
        me.diamonds = 100;
        Store.Account her = App.newUser("小选", 0);
        store.groups.groups.get(1).members.add(her.id);
        Activity chat = openHall();
        App.tap(chat.findViewById(R.id.view_top_right));
        Activity members = App.follow(chat);
        App.tap(members.findViewById(R.id.tv_top_send_gift));
        App.tap(members.findViewById(R.id.tv_top_send_gift)); // the second tap puts the list in gift mode
        RecyclerView women = members.findViewById(R.id.recyclerview);
        App.waitFor(() -> App.row(women, "小选") != null);
        App.tap(App.row(women, "小选"));
        App.tap(members.findViewById(R.id.tv_send_gift));

        // Sending from the list finishes the members activity with a result.
        assertTrue(members.isFinishing());
        // Robolectric does not pass a finished activity's result back, so it is given to the chat
        // by hand, with the members page's intent, code and data.
        shadowOf(chat).receiveResult(members.getIntent(), shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        // The result opens the gift panel in the chat for the member picked.
        App.waitFor(() -> App.texts(chat.getWindow().getDecorView()).contains("棒棒糖"));
        App.tapText(chat.getWindow().getDecorView(), "棒棒糖");
        App.tap(chat.findViewById(R.id.tv_give));
        // The gift goes to the member chosen in the list.
        App.waitFor(() -> her.profile.giftsReceived.containsKey("2"));
    }
}
