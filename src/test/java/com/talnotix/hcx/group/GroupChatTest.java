package com.talnotix.hcx.group;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.braletia.chatinput.voice.VoiceRecorder;
import com.bravatro.assemble.activity.GroupChatListActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;
import com.talnotix.hcx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.event.MessageManager;
import backend.Backend;
import backend.GroupData;
import backend.Store;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

@RunWith(AppTestRunner.class)
public class GroupChatTest {

    Store store = Backend.get().store;

    /** A tap as a user makes it: the app ignores taps less than 600 ms after the last one. */
    static void tap(View view) {
        long end = System.currentTimeMillis() + 650;
        App.waitFor(() -> System.currentTimeMillis() > end);
        view.performClick();
    }

    /** The live socket of the signed-in user (the one a sign-out closes and a sign-in opens). */
    static void goOnline(Store.Account me) {
        MessageManager.getInstance().stopConnection();
        MessageManager.getInstance().reconnectIfNeeded();
        App.waitFor(() -> Backend.get().isOnline(me.id));
    }

    /** The group list, then the first group, as the user taps it. */
    Activity openHall() {
        Activity list = App.open(GroupChatListActivity.class);
        RecyclerView groups = list.findViewById(R.id.recyclerview);
        App.waitFor(() -> groups.getChildCount() > 0);
        groups.getChildAt(0).performClick();
        App.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        return App.follow(list);
    }

    @Test
    public void sentTextReachesTheOtherMembers() throws Exception {
        Store.Account me = TmpSignIn.signIn("阿明", 1);
        goOnline(me);
        Activity chat = openHall();
        GroupData.Group hall = store.groups.groups.get(1);
        assertTrue(hall.members.contains(me.id));

        Store.Account other = store.accounts.get(1001);
        String otherSid = store.openSession(other);
        List<String> heard = new CopyOnWriteArrayList<>();
        OkHttpClient http = new OkHttpClient();
        http.newWebSocket(new Request.Builder().url(Backend.get().baseUrl.replace("http", "ws") + "/ws?sid=" + otherSid).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        heard.add(text);
                    }
                });
        App.waitFor(() -> Backend.get().isOnline(other.id));

        ((EditText) chat.findViewById(R.id.et_content)).setText("大家晚上好");
        chat.findViewById(R.id.tv_send).performClick();
        App.waitFor(() -> heard.stream().anyMatch(t -> t.contains("大家晚上好")));
        GroupData.Message sent = hall.messages.get(hall.messages.size() - 1);
        assertEquals(me.id, sent.senderId);
        assertEquals("大家晚上好", sent.text);

        http.newCall(new Request.Builder().url(Backend.get().baseUrl + "/api/group_chats/create?sid=" + otherSid)
                .post(new FormBody.Builder().add("group_id", "1").add("content_type", "text/normal").add("content", "欢迎阿明").build())
                .build()).execute().close();
        App.waitFor(() -> App.texts(chat.getWindow().getDecorView()).contains("欢迎阿明"));
    }

    @Test
    public void pickedImageIsUploadedAndSent() throws Exception {
        Store.Account me = TmpSignIn.signIn("小林", 0);
        Activity chat = openHall();
        chat.findViewById(R.id.iv_image).performClick();
        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib"));

        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setWidth(640);
        media.setHeight(480);
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));

        GroupData.Group hall = store.groups.groups.get(1);
        App.waitFor(() -> hall.messages.get(hall.messages.size() - 1).senderId == me.id);
        GroupData.Message sent = hall.messages.get(hall.messages.size() - 1);
        assertEquals("image/normal", sent.contentType);
        assertTrue(sent.content.contains("640X480"));
        String file = sent.content.replaceAll(".*\"file_oss_url\":\"([^\"]+)\".*", "$1");
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, store.uploads.get(file));
    }

    @Test
    public void heldVoiceButtonRecordsAndSends() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Store.Account me = TmpSignIn.signIn("阿声", 1);
        Activity chat = openHall();
        chat.findViewById(R.id.iv_voice).performClick();
        View button = chat.findViewById(R.id.btn_voice);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.performLongClick();
        long end = System.currentTimeMillis() + 1500;
        App.waitFor(() -> System.currentTimeMillis() > end);
        // what the microphone wrote
        Files.write(new File(VoiceRecorder.instance.filePath).toPath(), new byte[]{7, 7, 7});
        button.dispatchTouchEvent(MotionEvent.obtain(0, 1500, MotionEvent.ACTION_UP, 10, 10, 0));

        GroupData.Group hall = store.groups.groups.get(1);
        App.waitFor(() -> hall.messages.get(hall.messages.size() - 1).senderId == me.id);
        GroupData.Message sent = hall.messages.get(hall.messages.size() - 1);
        assertEquals("audio/normal", sent.contentType);
        String file = sent.content.replaceAll(".*\"file_oss_url\":\"([^\"]+)\".*", "$1");
        assertArrayEquals(new byte[]{7, 7, 7}, store.uploads.get(file));
        assertTrue(sent.content.contains("\"duration\":1"));
    }

    @Test
    public void redPacketIsSentAndOpened() {
        Store.Account me = TmpSignIn.signIn("阿红", 1);
        me.diamonds = 100;
        goOnline(me);
        Activity chat = openHall();

        tap(chat.findViewById(R.id.iv_red_bao));
        Dialog send = ShadowDialog.getLatestDialog();
        App.waitFor(() -> App.texts(send.getWindow().getDecorView()).contains("可用钻石余额：100"));
        ((EditText) send.findViewById(R.id.et_diamond)).setText("30");
        ((EditText) send.findViewById(R.id.et_number)).setText("3");
        ((EditText) send.findViewById(R.id.et_content)).setText("见者有份");
        tap(send.findViewById(R.id.tv_send));
        App.waitFor(() -> !send.isShowing());
        assertEquals(70, me.diamonds);

        // the packet comes back live into the chat; opening it takes one share
        RecyclerView msgs = chat.findViewById(R.id.recyclerview);
        App.waitFor(() -> App.texts(msgs).contains("见者有份"));
        tap(msgs.getChildAt(msgs.getChildCount() - 1).findViewById(R.id.rl_item));
        App.waitFor(() -> ShadowDialog.getLatestDialog() != send && ShadowDialog.getLatestDialog().isShowing());
        Dialog open = ShadowDialog.getLatestDialog();
        tap(open.findViewById(R.id.svga_kai));
        App.waitFor(() -> ShadowDialog.getLatestDialog() != open);
        Dialog result = ShadowDialog.getLatestDialog();
        App.waitFor(() -> App.texts(result.getWindow().getDecorView()).contains("已领取1/3个"));
        assertEquals(80, me.diamonds);
    }
}
