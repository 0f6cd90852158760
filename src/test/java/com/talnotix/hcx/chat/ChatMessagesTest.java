/*
 * Sends and receives the chat's non-text messages: voice, picked photos, emoji, the profile card
 * and gifts. Each test checks the Store.Message the backend kept, what the other Peer got, and
 * what the chat page shows. A chat is opened by chatWith through the app's chats/send URL.
 * Incoming messages are pushed with Backend.push as socket JSON in the app's chat or chat_dialog
 * model. As in AccostTest, the @After hook unsubscribes ChatPresenter so no chat outlives its
 * test.
 */
package com.talnotix.hcx.chat;

import static com.talnotix.hcx.chat.ChatTest.find;
import static com.talnotix.hcx.chat.ChatTest.last;
import static com.talnotix.hcx.chat.ChatTest.messageTab;
import static com.talnotix.hcx.chat.ChatTest.next;
import static com.talnotix.hcx.chat.ChatTest.shows;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.braletia.chatinput.voice.VoiceRecorder;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import com.bravatro.assemble.activity.UserDetailActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import app.api.AppApi;
import app.chat.ChatPresenter;
import app.event.MessageManager;
import backend.Backend;
import backend.Store;

/** The kinds of message a chat carries besides text: voice, image, emoji, the profile card; and what is not sent. */
@RunWith(AppTestRunner.class)
public class ChatMessagesTest {

    /** A chat the test left open stops hearing the socket, as a closed chat does (else it writes into the next test's database). */
    @After
    public void chatsClosed() {
        MessageManager.getInstance().unsubscribeClass(ChatPresenter.class);
    }

    /** Signs in and opens the chat with a new user, as from that user's page. */
    static Activity chatWith(Store.Account me, Store.Account her) {
        // messageTab signs the account in and opens the message tab, and the URL then starts the
        // chat page.
        messageTab(me);
        AppApi.getAppServiceImpl().openUrl("app://chats/send?receiver_id=" + her.id);
        Activity chat = next(null);
        // The chat is ready once its header shows nickname-age, the same text the profile card
        // test searches for.
        App.waitFor(() -> shows(chat, her.nickname + "-" + her.age));
        return chat;
    }

    @Test
    public void voiceRecordedAndSent() throws Exception {
        // RECORD_AUDIO is granted up front, so the recorder starts without asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Store.Account me = App.signIn(App.newUser("阿伟", 1));
        Peer her = new Peer(App.newUser("小月", 0)).online();
        Activity chat = chatWith(me, her.account);

        App.click(chat.findViewById(com.braletia.chatinput.R.id.iv_voice));
        View button = chat.findViewById(com.braletia.chatinput.R.id.btn_voice);
        assertEquals(View.VISIBLE, button.getVisibility());
        long down = SystemClock.uptimeMillis();
        // The same down time is used for the later ACTION_UP, so down and up form a single gesture
        // around the long click.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.performLongClick();
        App.settle();
        App.waitFor(() -> VoiceRecorder.instance.isRecording);
        // the microphone (a stand-in here) writes the recording's file
        try (FileOutputStream out = new FileOutputStream(new File(VoiceRecorder.instance.filePath))) {
            out.write("#!AMR\n".getBytes());
            out.write(new byte[2000]);
        }
        // Holds the button for 1.5 s of wall time. The chat shows this duration as 1", as the
        // final wait checks.
        long end = System.currentTimeMillis() + 1500;
        App.waitFor(() -> System.currentTimeMillis() > end);
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));

        App.waitFor(() -> last(me, her.account) != null);
        Store.Message m = last(me, her.account);
        assertEquals("audio/normal", m.contentType);
        App.waitFor(() -> her.got("audio/normal"));
        App.waitFor(() -> shows(chat, "1\""));
    }

    @Test
    public void pickedPhotoUploadedAndSent() throws Exception {
        Store.Account me = App.signIn(App.newUser("阿伟", 1));
        Peer her = new Peer(App.newUser("小月", 0)).online();
        Activity chat = chatWith(me, her.account);

        App.click(chat.findViewById(com.braletia.chatinput.R.id.iv_image));
        // The picker intent is taken from the started queue so the result below can answer it.
        Intent picker = shadowOf(chat).getNextStartedActivity();
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        // A width of 300 and a height of 400 appear in the message content as "300X400".
        media.setWidth(300);
        media.setHeight(400);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));

        App.waitFor(() -> last(me, her.account) != null);
        Store.Message m = last(me, her.account);
        assertEquals("image/normal", m.contentType);
        assertTrue(m.content.contains("\"size\":\"300X400\""));
        // Keeps the text after /files/ up to the next quote; for example, a content ending in
        // /files/abc.jpg"} gives abc.jpg. That name must be the upload key that holds the picked
        // bytes.
        String file = m.content.replaceAll(".*/files/([^\"]+)\".*", "$1");
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Backend.get().store.uploads.get(file));
        App.waitFor(() -> her.got("image/normal"));
    }

    @Test
    public void emojiTypedAndReceived() {
        Store.Account me = App.signIn(App.newUser("阿伟", 1));
        Peer her = new Peer(App.newUser("小月", 0)).online();
        Activity chat = chatWith(me, her.account);

        // Emoji go out through the input and the Peer's emoji come back, and both must arrive
        // unchanged.
        App.type(chat, com.braletia.chatinput.R.id.et_content, "好呀😄👍");
        App.click(chat.findViewById(com.braletia.chatinput.R.id.tv_send));
        App.waitFor(() -> her.got("好呀😄👍"));
        her.say(me, "🌹🌹");
        App.waitFor(() -> shows(chat, "🌹🌹"));
    }

    @Test
    public void profileCardLeadsTheChatAndOpensTheUserPage() {
        Store.Account me = App.signIn(App.newUser("阿伟", 1));
        Store.Account her = App.newUser("小月", 0);
        Activity chat = chatWith(me, her);

        // The profile card reads nickname-age. Its parent is the clickable view, which opens the
        // user's page.
        View card = ChatTest.find(chat, "小月-25");
        App.click((View) card.getParent());
        Activity page = next(chat);
        assertTrue(page instanceof UserDetailActivity);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen, where the panel's 赠送 lies
    public void giftFromTheChatsPanelSpendsDiamondsAndShowsInTheChat() {
        Store.Account me = App.signIn(App.newUser("阿伟", 1));
        // The viewer gets 20 diamonds, so the 5 the gift costs leaves 15.
        me.diamonds = 20;
        Peer her = new Peer(App.newUser("小月", 0)).online();
        Activity chat = chatWith(me, her.account);

        // the input's gift button (the chat's gift animation has a view of that id too)
        App.tap(chat.findViewById(com.pelsaro.chat.R.id.chat_input).findViewById(com.braletia.chatinput.R.id.iv_gift));
        App.waitFor(() -> shows(chat, "棒棒糖"));
        // the second gift, picked by its picture, given with the shown 赠送
        App.tap(((View) find(chat, "棒棒糖").getParent()).findViewById(com.app.base.R.id.iv_image));
        App.tap(chat.findViewById(com.app.base.R.id.tv_give));

        App.waitFor(() -> her.got("gift/normal"));
        assertEquals(15, Backend.get().store.diamonds(me.id));
        // Her giftsReceived map is keyed by gift id, and "2" goes from nothing to 1.
        assertEquals(Integer.valueOf(1), her.account.profile.giftsReceived.get("2"));
        App.waitFor(() -> shows(chat, "x1 价值5钻石"));
    }

    @Test
    public void giftWhoseWordsHoldAPercentSignIsShown() {
        Store.Account me = App.signIn(App.newUser("阿伟", 1));
        Store.Account her = App.newUser("小月", 0);
        Activity chat = chatWith(me, her);

        // The content is JSON inside a JSON string, escaped twice. The % in it has to reach the
        // chat as typed.
        Backend.get().push(me.id, "{\"model\":\"chat\",\"messages\":[{\"id\":\"g1\",\"content_type\":\"gift/normal\",\"receiver_recommend_gifts\":[],"
                + "\"content\":\"{\\\"title\\\":\\\"棒棒糖\\\",\\\"content\\\":\\\"x1 魅力+10%\\\"}\",\"created_at\":" + System.currentTimeMillis()
                + ",\"sender\":{\"id\":" + her.id + ",\"nickname\":\"小月\"},\"receiver\":{\"id\":" + me.id + "}}]}");
        App.waitFor(() -> shows(chat, "x1 魅力+10%"));
    }

    /** A message the server pops up as a chat dialog (chat_dialog) is answered from the dialog's own input. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen, where the dialog's input lies
    public void popUpChatIsAnsweredFromItsInput() {
        Store.Account me = App.signIn(App.newUser("阿弹", 1));
        Peer her = new Peer(App.newUser("小弹", 0)).online();
        messageTab(me);
        // The chat_dialog model makes the app show a ChatDialog instead of adding the message to a
        // chat page.
        Backend.get().push(me.id, "{\"model\":\"chat_dialog\",\"messages\":[{\"id\":\"pop1\",\"content_type\":\"text/normal\","
                + "\"content\":\"{\\\"content\\\":\\\"在吗\\\"}\",\"created_at\":" + System.currentTimeMillis()
                + ",\"sender\":{\"id\":" + her.account.id + ",\"nickname\":\"小弹\"},\"receiver\":{\"id\":" + me.id + "}}]}");
        App.waitFor(() -> App.dialog() instanceof app.dialog.ChatDialog);
        android.app.Dialog pop = App.dialog();
        assertTrue(App.texts(pop.getWindow().getDecorView()).contains("在吗"));

        View input = pop.findViewById(com.app.base.R.id.chat_input);
        // The emoticon panel opens inside the dialog's own input, the same input that sends the
        // answer.
        App.tap(input.findViewById(com.braletia.chatinput.R.id.iv_emoticon));
        assertEquals(View.VISIBLE, input.findViewById(com.braletia.chatinput.R.id.el_emoticon_panel).getVisibility());
        ((TextView) input.findViewById(com.braletia.chatinput.R.id.et_content)).setText("我在呢");
        App.settle();
        App.tap(input.findViewById(com.braletia.chatinput.R.id.tv_send));
        App.waitFor(() -> her.got("我在呢"));
        assertEquals("{\"content\":\"我在呢\"}", last(me, her.account).content);
    }

    @Test
    public void blankMessageIsNotSent() {
        Store.Account me = App.signIn(App.newUser("阿伟", 1));
        Store.Account her = App.newUser("小月", 0);
        Activity chat = chatWith(me, her);

        App.type(chat, com.braletia.chatinput.R.id.et_content, "   ");
        View send = chat.findViewById(com.braletia.chatinput.R.id.tv_send);
        // Blank text hides the send button. A click anyway stores nothing and leaves the spaces in
        // the field.
        assertNotEquals(View.VISIBLE, send.getVisibility());
        App.click(send);
        App.settle();
        assertNull(last(me, her));
        assertEquals("   ", ((TextView) chat.findViewById(com.braletia.chatinput.R.id.et_content)).getText().toString());
    }
}
