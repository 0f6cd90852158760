package com.talnotix.hcx.social;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bravatro.assemble.R;
import com.bravatro.assemble.activity.CharmLevelActivity;
import com.bravatro.assemble.activity.FortuneLevelActivity;
import com.bravatro.assemble.activity.GuardianActivity;
import com.bravatro.assemble.activity.MainActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.api.AppApi;
import backend.Backend;
import backend.SocialApi;
import backend.Store;

@RunWith(AppTestRunner.class)
public class LevelsGuardShareTest {

    Store store = Backend.get().store;

    /** Opens an app:// address through the router from the page shown, as a menu or a button does. */
    static Activity openUrl(String url) {
        Activity shown = App.open(MainActivity.class);
        AppApi.getAppServiceImpl().openUrl(url);
        App.settle();
        Activity next = App.follow(shown);
        // An address that opens a dialog rather than an activity leaves follow null, so the shown
        // page is returned and callers look for the dialog instead.
        return next != null ? next : shown;
    }

    @Test
    public void charmLevelsAreListed() {
        App.signIn(App.newUser("小美", 0));
        Activity page = openUrl("app://users/charm");
        assertTrue(page instanceof CharmLevelActivity);
        List<String> texts = App.texts(page.getWindow().getDecorView());
        assertEquals("魅力等级", texts.get(0));
        // The failure message lists every text on screen; the first and last rows, Lv.0 and Lv.9,
        // must both be present along with the thresholds 100 and 50000.
        assertTrue(texts.toString(), texts.containsAll(List.of("Lv.0", "Lv.1", "100", "Lv.9", "50000")));
    }

    @Test
    public void fortuneLevelsAreListed() {
        App.signIn(App.newUser("阿明", 1));
        Activity page = openUrl("app://users/fortune");
        assertTrue(page instanceof FortuneLevelActivity);
        List<String> texts = App.texts(page.getWindow().getDecorView());
        assertEquals("财富等级", texts.get(0));
        // Lv.2 starts at 300, the same threshold the user page's fortune card counts toward.
        assertTrue(texts.toString(), texts.containsAll(List.of("Lv.2", "300", "Lv.3", "600")));
    }

    /**
     * Adds a guard record straight to the store with a fixed 3 days; a record with current false
     * is one the guardian page lists under 已失去守护.
     */
    static Store.Guard guard(Store.Account guardian, Store.Account user, boolean current) {
        Store.Guard g = new Store.Guard();
        g.guardianId = guardian.id;
        g.userId = user.id;
        g.days = 3;
        g.current = current;
        Backend.get().store.guards.add(g);
        return g;
    }

    @Test
    public void guardianPageShowsWhoGuardsMeAndWhomIGuard() {
        Store.Account me = App.signIn(App.newUser("小美", 0));
        guard(App.newUser("大伟哥", 1), me, true);
        guard(App.newUser("老王", 1), me, false);
        guard(me, App.newUser("小妹", 0), true);

        GuardianActivity page = (GuardianActivity) Social.openMenu(Social.mine(), "我的守护");
        // Fragments are taken in tab order: index 0 is the list of who guards me and index 1 is
        // the 我守护的 list.
        List<Fragment> tabs = page.getSupportFragmentManager().getFragments();
        List<String> guardMe = App.texts(tabs.get(0).getView());
        assertTrue(guardMe.toString(), guardMe.containsAll(List.of("大伟哥正在守护你", "正在守护我的", "大伟哥", "已失去守护", "老王")));
        // The second tab is opened through its label before its texts are read.
        App.click(Social.text(page.findViewById(R.id.slidingTabLayout), "我守护的"));
        List<String> myGuard = App.texts(tabs.get(1).getView());
        assertTrue(myGuard.toString(), myGuard.containsAll(List.of("我正在守护的", "小妹")));
        assertFalse(myGuard.contains("大伟哥"));
    }

    @Test
    public void guardAreaOfAUsersPageShowsWhoGuardsHer() {
        Store.Account her = App.newUser("小花", 0);
        guard(App.newUser("大伟", 1), her, true);
        App.signIn();
        Activity page = openUrl("app://users/profile?user_id=" + her.id);
        App.waitFor(() -> App.texts(page.getWindow().getDecorView()).contains("小花"));

        // Tapping the guard area raises a popup naming her current guardian and the 3 days that
        // guard() set.
        App.click(page.findViewById(R.id.cl_guard));
        View popup = App.dialog().getWindow().getDecorView();
        assertTrue(App.texts(popup).toString(), App.texts(popup).containsAll(List.of("大伟 正在守护小花", "已守护3天")));
        App.clickText(popup, "我的守护");
        assertTrue(App.follow(page) instanceof GuardianActivity);
    }

    @Test
    public void inviteLinkIsCopiedAndSharedToQq() {
        Store.Account me = App.signIn(App.newUser("阿明", 1));
        // Installing a package with this name in the shadow package manager makes the sheet find
        // the app, so the share goes out as an intent instead of the missing-app toast seen in the
        // last test.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);

        Activity shown = Social.mine();
        Social.openMenu(shown, "分享给好友");
        // The menu item raises the sheet later, so it is waited for, and settle then runs pending
        // work before its buttons are tapped.
        Social.later(() -> App.dialog() != null);
        Dialog sheet = App.dialog();
        App.settle();
        App.click(sheet.findViewById(R.id.tv_share_to_link));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is read from the system clipboard and must begin with the backend's base
        // URL followed by the invite path and code parameter.
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.startsWith(Backend.get().baseUrl + "/invite?code="));
        assertTrue(App.texts(App.dialog().getWindow().getDecorView()).contains("复制成功"));

        App.click(sheet.findViewById(R.id.tv_share_to_qq));
        // The share is read from the activity that raised the sheet: it must be an ACTION_SEND
        // aimed at that package, with text containing the copied link.
        Intent sent = shadowOf(shown).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(link));
    }

    @Test
    public void qrPosterOfTheLinkSheetHoldsMyInviteLink() throws Exception {
        Store.Account me = App.signIn(App.newUser("阿明", 1));
        openUrl("app://invite?type=link");
        Social.later(() -> App.dialog() != null);
        App.settle();
        App.click(App.dialog().findViewById(R.id.tv_share_to_qr_code));
        // The QR image is read back into an ARGB pixel array and decoded with ZXing, so the check
        // is on the encoded content rather than on the bitmap's appearance.
        Bitmap qr = ((BitmapDrawable) ((ImageView) App.dialog().findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded text must equal the link built from the base URL and SocialApi.inviteCode
        // for the signed-in account.
        assertEquals(Backend.get().baseUrl + "/invite?code=" + SocialApi.inviteCode(me), text);
    }

    @Test
    public void invitePosterShowsMyInviteCode() {
        Store.Account me = App.signIn(App.newUser("阿明", 1));
        Social.openMenu(Social.mine(), "邀请好友");
        Social.later(() -> App.dialog() != null);
        App.settle();
        List<String> texts = App.texts(App.dialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("海报", "邀请码:" + SocialApi.inviteCode(me), "QQ好友", "保存图片")));
    }

    @Test
    public void posterSheetSharesAChosenLinkToWeChat() {
        App.signIn(App.newUser("阿明", 1));
        Social.openMenu(Social.mine(), "邀请好友");
        Social.later(() -> App.dialog() != null);
        App.settle();
        Dialog sheet = App.dialog();
        // Chooses an entry first, then shares; the sheet must still close after the toast about
        // the unsupported version.
        App.tap(sheet.findViewById(R.id.tv_select_one));
        App.tap(sheet.findViewById(R.id.tv_share_to_wechat));
        assertEquals("当前微信版本不支持分享", App.toast());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void sharingWithoutQqOrWeChatSaysSoAndClosesTheSheet() {
        App.signIn(App.newUser("阿明", 1));
        openUrl("app://invite?type=link");
        Social.later(() -> App.dialog() != null);
        Dialog sheet = App.dialog();
        // No package was installed in this test, so the sheet reports the missing app and closes.
        App.click(sheet.findViewById(R.id.tv_share_to_qq));
        assertEquals("您还没有安装QQ", App.toast());
        assertFalse(sheet.isShowing());

        openUrl("app://invite?type=link");
        // Waits for a dialog other than the closed sheet, so the second share acts on a freshly
        // opened sheet.
        Social.later(() -> App.dialog() != null && App.dialog() != sheet);
        Dialog again = App.dialog();
        App.click(again.findViewById(R.id.tv_share_to_wechat));
        assertEquals("当前微信版本不支持分享", App.toast());
        assertFalse(again.isShowing());
    }
}
