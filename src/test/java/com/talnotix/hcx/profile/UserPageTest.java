package com.talnotix.hcx.profile;

import static com.talnotix.hcx.profile.ProfileSteps.choose;
import static com.talnotix.hcx.profile.ProfileSteps.shown;
import static com.talnotix.hcx.profile.ProfileSteps.userPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import com.bravatro.assemble.R;
import com.bravatro.assemble.activity.ChatActivity;
import com.bravatro.assemble.activity.CreateDynamicActivity;
import com.bravatro.assemble.activity.EditInfoActivity;
import com.bravatro.assemble.activity.PicturePreviewActivity;
import com.bravatro.assemble.activity.UserDetailActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import app.chat.ChatPresenter;
import app.videocall2.CallDialogManager;
import app.event.MessageManager;
import backend.Backend;
import backend.Store;
import popup.AbilitiesDialog;

/** Another user's page: what it shows of them, and following, chatting, giving a gift and reporting from there. */
@RunWith(AppTestRunner.class)
public class UserPageTest {

    Store store = Backend.get().store;

    /** The chat opened from the page stops hearing the socket, as a closed chat does (else it writes into the next test's database). */
    @After
    public void chatsClosed() {
        MessageManager.getInstance().unsubscribeClass(ChatPresenter.class);
    }

    /** Someone with a profile of their own, to be looked at. */
    Store.Account other(String nickname) {
        Store.Account a = App.newUser(nickname, 0);
        a.monologue = "周末喜欢爬山";
        a.profile.tags.addAll(Arrays.asList("摄影", "猫奴"));
        return a;
    }

    @Test
    public void pageShowsTheUsersProfile() {
        Store.Account her = other("晓晓");
        her.charm = 650;
        her.fortune = 100;
        App.signIn();
        Activity page = userPage(her.id);

        App.waitFor(() -> shown(page).contains("晓晓"));
        assertTrue(shown(page).contains("ID: " + her.id));
        assertTrue(shown(page).contains("周末喜欢爬山"));
        assertTrue(shown(page).contains("她的标签 摄影 猫奴"));
        // her levels as the 等级 page's thresholds place them (shown once both pass Lv.0): charm 650 is past Lv.3's 600
        assertTrue(shown(page), App.texts(page.getWindow().getDecorView()).contains("魅力等级3"));

        // her charm level's card reads her charm and what she still needs to Lv.4 (which starts at 1000), closed with its close button (it can't be cancelled otherwise)
        App.clickText(page.getWindow().getDecorView(), "魅力等级3");
        Dialog card = App.dialog();
        assertTrue(App.texts(card.getWindow().getDecorView()).containsAll(Arrays.asList("Lv.3", "" + her.charm, "还需" + (1000 - her.charm) + "魅力值升级")));
        App.tap(card.findViewById(R.id.iv_close));
        assertFalse(card.isShowing());
        // her fortune level's card alike: fortune 100 is Lv.1, Lv.2 starting at 300
        App.clickText(page.getWindow().getDecorView(), "财富等级1");
        Dialog fortune = App.dialog();
        assertTrue(App.texts(fortune.getWindow().getDecorView()).containsAll(Arrays.asList("Lv.1", "" + her.fortune, "还需" + (300 - her.fortune) + "财富值升级")));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen: 更多 is tapped where it lies, with no bottom bar on one's own page
    public void moreOnOnesOwnPageOpensTheEditPage() {
        Store.Account me = App.signIn(App.newUser("自己", 1));
        Activity page = userPage(me.id);
        App.waitFor(() -> shown(page).contains("自己"));

        App.tap(page.findViewById(R.id.iv_more));
        assertTrue(ProfileSteps.follow(page) instanceof EditInfoActivity);
    }

    @Test
    public void userIsFollowedAndUnfollowedFromThePage() {
        Store.Account her = other("小鹿");
        Store.Account me = App.signIn();
        Activity page = userPage(her.id);

        App.click(page.findViewById(R.id.iv_more));
        choose("关注");
        App.waitFor(() -> "关注成功".equals(App.toast()));
        assertEquals(Collections.singleton(her.id), store.follows.get(me.id));

        Activity again = userPage(her.id);
        App.click(again.findViewById(R.id.iv_more));
        choose("取消关注");
        App.waitFor(() -> store.follows.get(me.id).isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen: 私信 is tapped where it lies in the bottom bar
    public void chatOpensWithTheUser() {
        Store.Account her = other("阿紫");
        App.signIn();
        Activity page = userPage(her.id);
        App.waitFor(() -> shown(page).contains("阿紫"));

        App.tapText(page.getWindow().getDecorView(), "私信");
        Activity chat = ProfileSteps.follow(page);

        assertTrue(chat instanceof ChatActivity);
        App.waitFor(() -> shown(chat).contains("阿紫"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen: the bar an accost slides up sits above the bottom bar, whose 搭讪 is tapped where it lies
    public void accostBarLeavesTheBottomBarInReachAndCloses() {
        Store.Account her = other("小桃");
        App.signIn(App.newUser("阿峰", 1));
        Activity page = userPage(her.id);
        App.waitFor(() -> shown(page).contains("小桃"));

        App.tap(page.findViewById(R.id.rl_accost));
        View bar = page.findViewById(R.id.rl_root_bottom);
        App.waitFor(bar::isShown);
        App.tap(page.findViewById(R.id.rl_accost));
        App.waitFor(() -> "今天已经搭讪过了".equals(App.toast()));

        App.tap(page.findViewById(R.id.view_close));
        App.waitFor(() -> bar.getVisibility() == View.GONE);
        assertFalse(ProfileSteps.follow(page) instanceof ChatActivity);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen: one's own page dragged to its end shows its title bar, 认证 and its badges below it, and the bar is tapped where it lies (its blank middle, 关注, back)
    public void titleBarLiesOpaqueOverThePageAtItsEnd() {
        Store.Account me = App.signIn(App.newUser("小雪", 0));
        Activity page = userPage(me.id);
        App.waitFor(() -> shown(page).contains("小雪"));

        ((AppBarLayout) page.findViewById(R.id.app_bar)).setExpanded(false, false);
        View title = page.findViewById(R.id.rl_title);
        App.waitFor(title::isShown);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) title.getBackground()).getColor());
        int[] at = new int[2];
        title.getLocationOnScreen(at);
        App.tapAt(title.getRootView(), at[0] + title.getWidth() / 4f, at[1] + title.getHeight() / 2f); // blank, between back and her name
        assertNull(ProfileSteps.follow(page)); // nothing beneath opens (守护's dialog lies under it)
        assertNull(App.dialog());
        App.tap(page.findViewById(R.id.tv_top_attention));
        assertNull(ProfileSteps.follow(page)); // not 实名认证
        title.getLocationOnScreen(at);
        int barBottom = at[1] + title.getHeight();
        for (int id : new int[] {R.id.tv_real, R.id.iv_person_real, R.id.iv_id_real, R.id.iv_phone_real}) { // 认证 and its badges read below the bar
            page.findViewById(id).getLocationOnScreen(at);
            assertTrue(page.findViewById(id).isShown() && at[1] >= barBottom);
        }
        App.tap(page.findViewById(R.id.iv_title_back));
        assertTrue(page.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen: 发布动态 is tapped where it lies, clear of the guide button a woman is shown
    public void postIsStartedFromThePage() {
        Store.Account her = other("小雨");
        App.signIn(App.newUser("小桃", 0));
        Activity page = userPage(her.id);
        App.waitFor(() -> shown(page).contains("小雨"));

        App.tap(page.findViewById(R.id.iv_create_dynamic));
        assertTrue(ProfileSteps.follow(page) instanceof CreateDynamicActivity);
    }

    @Test
    public void userIsCalledFromThePage() {
        Store.Account her = other("小月");
        Store.Account me = App.signIn();
        me.diamonds = 100;
        App.grantPermissions();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Activity page = userPage(her.id);

        App.click(page.findViewById(R.id.ll_call));
        App.waitFor(() -> App.dialog() instanceof AbilitiesDialog);
        App.click(App.dialog().findViewById(R.id.tv_audio));

        App.waitFor(() -> { synchronized (store) { return store.dialogs.values().stream().anyMatch(d -> d.senderId == me.id && d.receiverId == her.id && "audio".equals(d.type)); } });
        CallDialogManager.getInstance().getDialog().hangUp();
        App.settle();
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen, where the panel's 赠送 lies
    public void giftIsGivenFromThePage() {
        Store.Account her = other("糖糖");
        Store.Account me = App.signIn();
        me.diamonds = 100;
        Activity page = userPage(her.id);

        App.tap(page.findViewById(R.id.tv_bottom_gift));
        App.waitFor(() -> shown(page).contains("玫瑰"));
        App.tapText(page.getWindow().getDecorView(), "爱心");
        App.tap(page.findViewById(R.id.tv_give));

        App.waitFor(() -> her.profile.giftsReceived.containsKey("3"));
        assertEquals(90, store.diamonds(me.id));
        assertEquals(10, her.charm);
        Activity again = userPage(her.id);
        App.waitFor(() -> shown(again).contains("x1"));
    }

    @Test
    public void giftBeyondTheDiamondsIsNotGiven() {
        Store.Account her = other("果果");
        Store.Account me = App.signIn();
        me.diamonds = 0;
        Activity page = userPage(her.id);

        App.click(page.findViewById(R.id.tv_bottom_gift));
        App.waitFor(() -> shown(page).contains("玫瑰"));
        App.click(page.findViewById(R.id.tv_give));

        assertTrue(her.profile.giftsReceived.isEmpty());
        assertEquals(0, store.diamonds(me.id));
    }

    @Test
    public void userIsReportedFromThePage() {
        Store.Account her = other("路人");
        Store.Account me = App.signIn();
        Activity page = userPage(her.id);

        App.click(page.findViewById(R.id.iv_more));
        choose("举报");
        Dialog report = App.dialog();
        ((EditText) report.findViewById(R.id.et_explain)).setText("发广告");
        App.tapText(report.getWindow().getDecorView(), "提交");

        App.waitFor(() -> { synchronized (store) { return !store.reports.isEmpty() && store.reports.get(store.reports.size() - 1).reporterId == me.id; } });
        Store.Report r = store.reports.get(store.reports.size() - 1);
        assertEquals(her.id, r.userId);
        assertEquals("发广告", r.content);
        App.waitFor(() -> !report.isShowing());
    }

    @Test
    public void photoOpensLargeFromThePage() {
        Store.Account her = other("小雅");
        App.signIn();
        Activity page = userPage(her.id);

        App.waitFor(() -> shown(page).contains("小雅"));
        // what a tap on the first photo of the page's banner calls
        ((UserDetailActivity) page).userDetailWidget.albumListener.onImageClick(0);
        App.settle();
        Activity preview = ProfileSteps.follow(page);

        assertTrue(preview instanceof PicturePreviewActivity);
        assertTrue(shown(preview).contains("1/1"));
    }

    @Test
    public void userIsAccostedFromTheLargePhoto() {
        Store.Account her = other("小蝶");
        Store.Account me = App.signIn(App.newUser("阿峰", 1));
        Activity page = userPage(her.id);
        App.waitFor(() -> shown(page).contains("小蝶"));
        ((UserDetailActivity) page).userDetailWidget.albumListener.onImageClick(0);
        App.settle();
        Activity preview = ProfileSteps.follow(page);

        // the stand-in's accost answers without a gift history
        App.tap(preview.findViewById(R.id.rl_accost));
        App.waitFor(() -> store.conversation(me.id, her.id).size() == 1);
        App.settle();
        assertFalse(preview.isFinishing());
    }
}
