/*
 * Walks through the paid features reached by deep links: the recharge dialog that a call without
 * diamonds opens, the VIP and web-recharge popups with their web pages, and the daily sign-in
 * dialog. signInAndOpen starts each test with an online user on MainActivity. rechargeFromACall
 * and buy drive the recharge dialog, and lastOrder reads the store's orders to check what the
 * client created. Some tests wait for a non-empty reportedCode before checking an order, and
 * PayApi.markPaid settles one directly.
 */
package com.talnotix.hcx.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.pelsaro.R;
import com.bravatro.pelsaro.dialog.RechargeDialog;
import com.bravatro.pelsaro.dialog.RewardDialog;
import com.bravatro.pelsaro.dialog.SignInDialog;
import com.bravatro.pelsaro.dialog.WebRechargeDialog;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;
import com.talnotix.hcx.calls.Peer;
import com.talnotix.hcx.profile.AboutMeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.api.AppApi;
import app.dialog.RechargeBannerDialog;
import app.videocall2.CallDialogManager;
import backend.Backend;
import backend.PayApi;
import backend.Store;
import popup.AbilitiesDialog;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class PayTest {

    static MainActivity signInAndOpen(Store.Account account) {
        App.signIn(account);
        App.grantPermissions();
        // Recording and camera are granted so that the call screen can start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.CAMERA);
        MainActivity main = App.open(MainActivity.class);
        // Returns only once the backend counts the user online.
        App.waitFor(() -> Backend.get().isOnline(account.id));
        return main;
    }

    /**
     * The texts of every view in the dialog's window.
     */
    static List<String> texts(Dialog d) {
        return App.texts(d.getWindow().getDecorView());
    }

    /** Calls a user from her page (通话, 视频通话) without the diamonds the call costs: the stand-in answers with the recharge popup. */
    static RechargeDialog rechargeFromACall(Store.Account callee) {
        // The deep link opens the callee's profile; App.follow on the application picks up the
        // activity it started.
        AppApi.getAppServiceImpl().openUrl("app://users/profile?user_id=" + callee.id);
        Activity page = App.follow(RuntimeEnvironment.getApplication());
        // The profile has loaded once the callee's nickname shows.
        App.waitFor(() -> App.texts(page.getWindow().getDecorView()).contains(callee.nickname));
        App.tap(page.findViewById(R.id.ll_call));
        // The call button offers call types in a dialog; choosing video with a zero balance brings
        // up the recharge dialog.
        App.waitFor(() -> App.dialog() instanceof AbilitiesDialog);
        App.tap(App.dialog().findViewById(R.id.tv_video));
        App.waitFor(() -> App.dialog() instanceof RechargeDialog);
        return (RechargeDialog) App.dialog();
    }

    /** Picks the payment channel by its name and taps 立即购买. */
    static void buy(RechargeDialog dialog, String channel) {
        RecyclerView channels = dialog.findViewById(R.id.rv_payment_channel);
        // Only the rows on screen are searched; List.contains matches a whole text, so 微信支付 does
        // not select the 云闪付(微信) row.
        for (int i = 0; i < channels.getChildCount(); i++) {
            View row = channels.getChildAt(i);
            if (App.texts(row).contains(channel)) {
                App.click(row);
            }
        }
        // The purchase is clicked even when no row matched, which keeps the current choice.
        App.click(dialog.findViewById(R.id.tv_purchase));
    }

    /** The address of the page's link with these words. */
    static String link(String html, String words) {
        // Takes what comes before the first ">words<" and keeps what follows its last href=": for
        // <a href="/pay?p=1">Buy</a> and Buy, before is <a href="/pay?p=1 and the result is
        // /pay?p=1; the 6 skips the six characters of href=".
        String before = html.split("\">" + words + "<")[0];
        return before.substring(before.lastIndexOf("href=\"") + 6);
    }

    static Store.Order lastOrder(Store.Account account) {
        Store.Order last = null;
        synchronized (Backend.get().store) { // the stand-in's server threads add orders
            for (Store.Order o : Backend.get().store.orders) {
                // Each match overwrites the last, so the result is the account's latest order in
                // list order, or null when it has none.
                if (o.accountId == account.id) last = o;
            }
        }
        return last;
    }


    @Test
    public void aCallWithoutDiamondsOpensTheRechargeWhoseMoreOpensItsPageAndWhoseAlipayOrderStaysUnpaid() {
        Store.Account me = App.newUser("阿亮", 1);
        MainActivity main = signInAndOpen(me);
        RechargeDialog recharge = rechargeFromACall(App.newUser("木木", 0));
        // the calling screen above which the recharge opens shows whom it calls, her age and city
        assertTrue(texts(CallDialogManager.getInstance().getDialog()).contains("25岁  成都"));
        List<String> shown = texts(recharge);
        // The product grid shows 60 diamonds for ¥6 and 300 for ¥30 with a 10-diamond bonus, along
        // with the payment channels.
        assertTrue(shown.toString(), shown.containsAll(List.of("60", "¥6", "300", "¥30", "送10钻石", "支付宝", "微信支付")));
        // 支付宝, chosen at first, shows it: its box and its mark stand out from 微信支付's
        RecyclerView channels = recharge.findViewById(R.id.rv_payment_channel);
        View alipay = App.row(channels, "支付宝"), weChat = App.row(channels, "微信支付");
        assertNotEquals(App.fill(alipay), App.fill(weChat));
        // The chosen row's check mark must be both shown and hold an image.
        assertTrue(alipay.findViewById(R.id.iv_choose).isShown() && ((ImageView) alipay.findViewById(R.id.iv_choose)).getDrawable() != null);

        App.tap(recharge.findViewById(R.id.tv_more_setseal));
        Activity page = App.follow(main);
        String url = shadowOf((WebView) page.findViewById(com.yuanfen.widget.webwidget.R.id.cwebview_main)).getLastLoadedUrl();
        // More loads the diamond products page from the backend into a web view.
        assertTrue(url, url.startsWith(Backend.get().baseUrl + "/m/products/diamond"));

        buy(recharge, "支付宝");
        App.waitFor(() -> lastOrder(me) != null && !lastOrder(me).reportedCode.isEmpty());
        Store.Order order = lastOrder(me);
        // d60, the 60-diamond product, is the one bought; the order stays unpaid, a failure toast
        // appears, and nothing is credited.
        assertEquals("d60", order.productId);
        assertEquals("alipay", order.channelType);
        assertFalse(order.paid);
        assertTrue(ShadowToast.showedToast("支付宝支付失败"));
        assertEquals(0, Backend.get().store.diamonds(me.id));
    }

    @Test
    public void aPaidOrderCreditsTheDiamondsAndTheCallThenRings() {
        Store.Account me = App.newUser("阿辉", 1);
        signInAndOpen(me);
        // Peer is closed by try-with-resources when the block ends.
        try (Peer her = new Peer(App.newUser("朵朵", 0))) {
            buy(rechargeFromACall(her.account), "支付宝");
            App.waitFor(() -> lastOrder(me) != null && !lastOrder(me).reportedCode.isEmpty());
            // An unpaid order must not start the call.
            assertFalse(her.heard("call"));

            // The first markPaid settles the order and credits its 60 diamonds; a second call on
            // the same order number returns false.
            assertTrue(PayApi.markPaid(lastOrder(me).no));
            assertEquals(60, Backend.get().store.diamonds(me.id));
            assertFalse(PayApi.markPaid(lastOrder(me).no));
            // With the balance paid, an audio call opened by deep link reaches the peer, and
            // hanging up sends her a cancel.
            AppApi.getAppServiceImpl().openUrl("app://dialogs/call?user_id=" + her.account.id + "&type=audio");
            App.waitFor(() -> her.heard("call"));
            App.click(App.dialog().findViewById(com.app.calldialog.R.id.iv_hang_up));
            App.waitFor(() -> her.heard("cancel"));
        }
    }

    @Test
    public void weChatPayIsRefusedWithoutWeChatAndUnionPayOrdersStayUnpaid() {
        Store.Account me = App.newUser("阿华", 1);
        signInAndOpen(me);
        RechargeDialog recharge = rechargeFromACall(App.newUser("甜甜", 0));
        buy(recharge, "微信支付");
        // Checked right after the click: the channel is refused at once and no order is created.
        assertEquals("请先安装微信客户端", App.toast());
        assertNull(lastOrder(me));

        // The union-pay row goes through the server: an order with channel netpay_weixin is made,
        // the dialog stays open, and nothing is paid.
        buy(recharge, "云闪付(微信)");
        App.waitFor(() -> lastOrder(me) != null);
        assertEquals("netpay_weixin", lastOrder(me).channelType);
        App.settle();
        assertTrue(recharge.isShowing());
        assertFalse(lastOrder(me).paid);
        assertEquals(0, Backend.get().store.diamonds(me.id));
    }

    @Test
    public void theVipAndWebRechargePopupsLeadToTheirPagesAndTheVipPageMakesAnUnpaidAlipayOrder() throws Exception {
        Store.Account me = App.newUser("阿飞", 1);
        signInAndOpen(me);
        AppApi.getAppServiceImpl().openUrl("api://products/recharge?type=vip");
        App.waitFor(() -> App.dialog() instanceof RechargeBannerDialog);
        Dialog vip = App.dialog();
        assertTrue(texts(vip).contains("会员专属标识"));
        App.tap(vip.findViewById(R.id.tv_link_web));
        // The link closes the banner before the page opens.
        assertFalse(vip.isShowing());
        Activity page = App.follow(RuntimeEnvironment.getApplication());
        String html = AboutMeTest.page(page, "/m/products/vip?");
        // No open button: buying goes only through the links for each channel.
        assertFalse(html, html.contains("立即开通"));
        // it reads the products with their prices, then the pay links, each naming product and channel
        assertTrue(html, html.matches("(?s).*30天会员　¥30.*365天会员　¥298.*>用支付宝开通30天会员<.*>用微信支付开通30天会员<"
                + ".*>用支付宝开通365天会员<.*>用微信支付开通365天会员<.*"));
        // a tap on 用支付宝开通30天会员: the page's web view hands it to the app's web-pay path
        WebView view = page.findViewById(com.yuanfen.widget.webwidget.R.id.cwebview_main);
        // true from shouldOverrideUrlLoading means the app took the link instead of letting the
        // web view load it.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link(html, "用支付宝开通30天会员")));
        App.waitFor(() -> lastOrder(me) != null && !lastOrder(me).reportedCode.isEmpty());
        assertEquals("vip30", lastOrder(me).productId);
        assertEquals("alipay", lastOrder(me).channelType);
        assertFalse(lastOrder(me).paid);
        // An unpaid vip30 order leaves the account without VIP.
        assertFalse(me.vip);
        // 微信支付 goes the app's WeChat path (WechatPayManager), which fetches the link likewise
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link(html, "用微信支付开通365天会员")));
        // A second order, for vip365, becomes the latest.
        App.waitFor(() -> "vip365".equals(lastOrder(me).productId));
        assertEquals("weixin", lastOrder(me).channelType);
        assertFalse(lastOrder(me).paid || me.vip);

        AppApi.getAppServiceImpl().openUrl("api://products/recharge?type=web");
        App.waitFor(() -> App.dialog() instanceof WebRechargeDialog);
        Dialog web = App.dialog();
        // With 0 diamonds the web-recharge popup offers to recharge or cancel, and its recharge
        // button opens the same recharge dialog.
        assertTrue(texts(web).containsAll(List.of("当前钻石 0，充值后继续", "去充值", "取消")));
        App.click(web.findViewById(R.id.tv_recharge));
        App.waitFor(() -> App.dialog() instanceof RechargeDialog);
        assertTrue(texts(App.dialog()).contains("支付宝"));
    }

    @Test
    public void aWeChatPayTriedAgainWithoutWeChatLeavesNoPayingLoadingOverTheVipPage() throws Exception {
        Store.Account me = App.newUser("阿强", 1);
        signInAndOpen(me);
        AppApi.getAppServiceImpl().openUrl("api://products/recharge?type=vip");
        App.waitFor(() -> App.dialog() instanceof RechargeBannerDialog);
        App.tap(App.dialog().findViewById(R.id.tv_link_web));
        Activity page = App.follow(RuntimeEnvironment.getApplication());
        String html = AboutMeTest.page(page, "/m/products/vip?");
        WebView view = page.findViewById(com.yuanfen.widget.webwidget.R.id.cwebview_main);
        // 用微信支付开通30天会员, and once more after it fails: the phone has no WeChat
        for (int tries = 1; tries <= 2; tries++) {
            Store.Order before = lastOrder(me);
            assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link(html, "用微信支付开通30天会员")));
            // The check uses reference inequality, so any new order counts, including the first
            // when before is null.
            App.waitFor(() -> lastOrder(me) != before);
            App.settle();
        }
        assertEquals("weixin", lastOrder(me).channelType);
        // Three seconds of main-looper time let any delayed dialog appear or close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog shown = App.dialog();
        // Passes if no dialog is open, or if the open one is not the paying spinner.
        assertTrue(shown == null || !texts(shown).contains("正在发起支付…"));
        assertFalse(lastOrder(me).paid || me.vip);
    }

    @Test
    public void theSignInDialogSignsInOnceADayAndShowsTheReward() {
        Store.Account me = App.newUser("阿月", 0);
        signInAndOpen(me);
        AppApi.getAppServiceImpl().openUrl("app://daily_bonus");
        App.waitFor(() -> App.dialog() instanceof SignInDialog && texts(App.dialog()).contains("立即签到"));
        Dialog signIn = App.dialog();
        assertTrue(texts(signIn).containsAll(List.of("第1天", "第7天")));
        // 第1天 appears once, so the days are not repeated.
        assertEquals(1, java.util.Collections.frequency(texts(signIn), "第1天"));

        App.clickText(signIn.getWindow().getDecorView(), "立即签到");
        App.waitFor(() -> App.dialog() instanceof RewardDialog);
        assertTrue(texts(App.dialog()).contains("10积分"));
        // One signed day is recorded, with a reward of 10 points.
        assertEquals(1, me.signedDays.size());

        App.dialog().dismiss();
        AppApi.getAppServiceImpl().openUrl("app://daily_bonus");
        // A second opening on the same day shows 知道了 instead of the sign-in button; tv_open_sign
        // then closes it and no day is added.
        App.waitFor(() -> App.dialog() instanceof SignInDialog && texts(App.dialog()).contains("知道了"));
        App.click(App.dialog().findViewById(R.id.tv_open_sign));
        assertNull(App.dialog());
        assertEquals(1, me.signedDays.size());
    }
}
