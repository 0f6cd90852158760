/*
 * Checks the settings pages by flipping their switches or picking a price, then waiting until the
 * signed-in account's settings map holds what the server stored. Most tests finish the page and
 * open it again to see the stored value read back into the switch or the price text. Refusals (a
 * ranking switch without VIP, a noble switch without the noble flag, a price above one's charm
 * level) are checked by the switch turning back and by the key staying absent. The values stored
 * are per key: hidden_fraction true, notify_sound_status 0, hidden_location 1 and audio_price 20.
 */
package com.talnotix.hcx.social;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.assemble.R;
import com.bravatro.assemble.activity.FeeSettingActivity;
import com.bravatro.assemble.activity.MySettingActivity;
import com.bravatro.assemble.activity.NobleSettingActivity;
import com.bravatro.assemble.activity.NotificationSettingActivity;
import com.bravatro.assemble.activity.PrivacySettingActivity;
import com.kyleduo.switchbutton.SwitchButton;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;
import backend.Store;

@RunWith(AppTestRunner.class)
public class SettingsTest {

    Store store = Backend.get().store;

    @Test
    public void settingsPageOpensItsPagesAndSignsOut() {
        Store.Account me = App.signIn(App.newUser("小美", 0));
        // Opened from the 设置 entry on one's own page, as a user reaches it.
        MySettingActivity page = (MySettingActivity) Social.openMenu(Social.mine(), "设置");
        List<String> texts = App.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("设置", "隐私设置", "消息通知", "收费设置", "黑名单", "意见反馈", "退出登录")));

        RecyclerView menus = page.findViewById(R.id.rv_menu);
        App.click(Social.row(menus, "隐私设置"));
        // App.follow returns the page that the menu row started.
        assertTrue(App.follow(page) instanceof PrivacySettingActivity);

        App.click(page.findViewById(R.id.tv_Log_out));
        // The sign-out button opens a confirm dialog whose button has the same text, so that text
        // is searched in the dialog's views only.
        Dialog confirm = ShadowDialog.getLatestDialog();
        App.click(Social.text(confirm.getWindow().getDecorView(), "退出登录"));
        // Sign-out counts as done once no session in the store maps to my id.
        App.waitFor(() -> !store.sessions.containsValue(me.id));
    }

    @Test
    public void privacySwitchIsKeptAndShownWhenThePageReopens() {
        Store.Account me = App.signIn(App.newUser("小美", 0));
        Activity page = App.open(PrivacySettingActivity.class);
        SwitchButton hideCharm = page.findViewById(R.id.sb_hide_charm);
        // A new account starts with this switch off.
        assertFalse(hideCharm.isChecked());
        App.click(hideCharm);
        App.waitFor(() -> Boolean.TRUE.equals(me.settings.get("hidden_fraction")));

        // Reopening reads the switch state from the server, not from the finished page.
        page.finish();
        page = App.open(PrivacySettingActivity.class);
        assertTrue(((SwitchButton) page.findViewById(R.id.sb_hide_charm)).isChecked());
    }

    @Test
    public void rankingSwitchesAreForVipOnly() {
        Store.Account me = App.signIn(App.newUser("小美", 0));
        Activity page = App.open(PrivacySettingActivity.class);
        SwitchButton hideRanking = page.findViewById(R.id.sb_hide_ranking);
        App.click(hideRanking);
        App.settle();
        // The switch stays off and no key is written, because a new account has no VIP.
        assertFalse(hideRanking.isChecked());
        assertNull(me.settings.get("hide_ranking"));
    }

    @Test
    public void notificationSwitchIsKeptAndShownWhenThePageReopens() {
        Store.Account me = App.signIn(App.newUser("阿明", 1));
        Activity page = App.open(NotificationSettingActivity.class);
        SwitchButton sound = page.findViewById(R.id.sb_voice_notification);
        // Sound starts on and turning it off stores 0; after reopening, shake is still on, so only
        // the tapped switch changed.
        assertTrue(sound.isChecked());
        App.click(sound);
        App.waitFor(() -> Integer.valueOf(0).equals(me.settings.get("notify_sound_status")));

        page.finish();
        page = App.open(NotificationSettingActivity.class);
        assertFalse(((SwitchButton) page.findViewById(R.id.sb_voice_notification)).isChecked());
        assertTrue(((SwitchButton) page.findViewById(R.id.sb_shake_notification)).isChecked());
    }

    @Test
    public void nobleSwitchIsKeptAndShownWhenThePageReopens() {
        Store.Account me = App.signIn(App.newUser("阿明", 1));
        // The noble flag is set on the account before the page opens, so the server accepts the
        // switch.
        me.noble = true;
        Activity page = App.open(NobleSettingActivity.class);
        App.click(page.findViewById(R.id.sb_hide_distance));
        App.waitFor(() -> Integer.valueOf(1).equals(me.settings.get("hidden_location")));

        page.finish();
        page = App.open(NobleSettingActivity.class);
        assertTrue(((SwitchButton) page.findViewById(R.id.sb_hide_distance)).isChecked());
    }

    @Test
    public void nobleSwitchOfAUserWhoIsNoNobleIsRefusedAndTurnsBack() {
        Store.Account me = App.signIn(App.newUser("阿明", 1));
        Activity page = App.open(NobleSettingActivity.class);
        SwitchButton visits = page.findViewById(R.id.sb_hide_access_record);
        App.click(visits);
        // The refusal arrives with the server's reply, so the test waits for the switch to turn
        // back before reading the toast.
        App.waitFor(() -> !visits.isChecked());
        assertEquals("开通贵族后才能设置", App.toast());
        assertNull(me.settings.get("hidden_visit"));
    }

    @Test
    public void feeSettingSavesThePickedPrice() {
        Store.Account me = App.signIn(App.newUser("小美", 0));
        Activity page = App.open(FeeSettingActivity.class);
        // Choice 1 on the voice price picker is 20 diamonds a minute, as the confirm text below
        // shows.
        pickPrice(page, "语音", 1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(App.texts(confirm.getWindow().getDecorView()).contains("语音价格确定设置20钻石/分钟吗？"));
        App.click(confirm.findViewById(R.id.tv_confirm));
        App.waitFor(() -> Integer.valueOf(20).equals(me.settings.get("audio_price")));
        App.waitFor(() -> "20钻石/分钟".contentEquals(((android.widget.TextView) page.findViewById(R.id.tv_audio_price)).getText()));

        page.finish();
        Activity again = App.open(FeeSettingActivity.class);
        assertEquals("20钻石/分钟", ((android.widget.TextView) again.findViewById(R.id.tv_audio_price)).getText().toString());
    }

    @Test
    public void aPriceAboveTheCharmLevelIsNotSaved() {
        Store.Account me = App.signIn(App.newUser("小美", 0));
        Activity page = App.open(FeeSettingActivity.class);
        // Choice 3 on the text price needs charm level 2, while a new account is at level 0, so
        // confirming saves nothing.
        pickPrice(page, "文字", 3);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(App.texts(confirm.getWindow().getDecorView()).contains("您当前魅力值等级0级，到达2级后可设置此资费"));
        App.click(confirm.findViewById(R.id.tv_confirm));
        App.settle();
        assertNull(me.settings.get("chat_price"));
    }

    /** Taps the price row, turns the picker's wheel to the choice and submits it. */
    static void pickPrice(Activity page, String row, int choice) {
        // The latest dialog is captured first, so the wait below can tell when the picker has
        // opened as a new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        App.tapText(page.getWindow().getDecorView(), row);
        App.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog picker = ShadowDialog.getLatestDialog();
        // setValue turns the wheel straight to the choice, without scrolling it.
        Social.find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(choice);
        App.click(Social.text(picker.getWindow().getDecorView(), "确定"));
        App.settle();
    }
}
