package com.talnotix.hcx.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.app.model.RuntimeData;
import com.bravatro.assemble.activity.AliRealNameAuthenticationActivity;
import com.bravatro.assemble.activity.AuthInfoActivity;
import com.bravatro.assemble.activity.CardIdAuthActivity;
import com.bravatro.assemble.activity.LivingCameraAcitivity;
import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.assemble.activity.RealPeopleAuthenticationActivity;
import com.bravatro.assemble.activity.RealResultActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsaro.realnameauth.R;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import app.api.AppApi;
import app.dialog.TipPopupDialog;
import backend.Backend;
import backend.Store;

/**
 * Real-person auth (a selfie from the camera page checked by the stand-in) and real-name auth (an
 * ID card with its photos, or by Alipay): their state kept at the stand-in and shown afterwards.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen: the tests tap what lies there
public class AuthTest {

    static Activity openUrl(MainActivity main, String url) {
        AppApi.getAppServiceImpl().openUrl(url);
        return SpeedDatingTest.next(main);
    }

    /** Taps the view and returns the page it started for a result (null when none). */
    static ShadowActivity.IntentForResult startedBy(Activity page, int view) {
        // The call in the condition pops one recorded intent each round, so the loop empties the
        // queue. The intent read after the tap can then only come from that tap.
        while (shadowOf(page).getNextStartedActivityForResult() != null) {
            // the pages started before
        }
        App.tap(page.findViewById(view));
        // Callers such as takeSelfie use the result without a null check, so a tap that starts
        // nothing fails them with an exception, not an assertion.
        return shadowOf(page).getNextStartedActivityForResult();
    }

    /** Taps the face-auth button, takes the picture on the camera page it opens, hands it back. */
    static Activity takeSelfie(Activity auth) {
        ShadowActivity.IntentForResult started = startedBy(auth, R.id.tv_people_face_auth);
        assertEquals(LivingCameraAcitivity.class.getName(), started.intent.getComponent().getClassName());
        // Builds the camera page from the very intent the auth page sent, so it gets the same
        // extras and request.
        Activity camera = App.open(LivingCameraAcitivity.class, started.intent);
        App.click(camera.findViewById(R.id.tv_take_camera));
        // The result code and intent are read only after the camera page is finishing.
        App.waitFor(camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // Robolectric does not pass results between pages on its own. This line feeds the camera's
        // code and data into the auth page under its original request.
        shadowOf(auth).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        return camera;
    }

    /** Lets time pass until the page has closed (it closes a moment after the answer). */
    static void untilDone(Activity page) {
        App.waitFor(() -> {
            // Each round advances the main looper's clock by 100 ms, so a close that was posted
            // with a delay gets to run between polls.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return page.isFinishing();
        });
    }

    /**
     * Gives the account an avatar path keyed by its id; for example, id 7 gives
     * uploads/7_avatar.png. The real-person check succeeds in the first test with this set and
     * fails in the second without it.
     */
    static void avatar(Store.Account a) {
        synchronized (Backend.get().store) {
            a.avatarUrl = "uploads/" + a.id + "_avatar.png";
        }
    }

    @Test
    public void aSelfieFromTheCameraPassesTheRealPersonCheckAndTheAuthInfoShowsIt() {
        Store.Account me = App.newUser("认证小美", 0);
        // The avatar goes in before sign-in, so the check later on has one to find.
        avatar(me);
        MainActivity main = CallTest.signInAndOpen(me);
        // The 认证 entry is found by its text, once the sign-in tab has loaded it.
        App.click(main.findViewById(com.bravatro.assemble.R.id.tv_tab_sign_in));
        App.waitFor(() -> App.texts(main.getWindow().getDecorView()).contains("认证"));
        App.clickText(main.getWindow().getDecorView(), "认证");
        Activity info = SpeedDatingTest.next(main);
        assertTrue(info instanceof AuthInfoActivity);
        // Start state: phone auth is done and real-person auth is not, with isSelected marking a
        // passed check.
        assertFalse(info.findViewById(R.id.tv_real_person_authentication).isSelected());
        assertTrue(info.findViewById(R.id.tv_phone_authentication).isSelected());
        // verified 手机认证 is a plain green mark, its word hidden in the green; 真人认证 reads 去认证 on the page
        TextView phone = info.findViewById(R.id.tv_phone_authentication);
        TextView real = info.findViewById(R.id.tv_real_person_authentication);
        // The text color equals the label's own fill.
        assertEquals(App.fill(phone), phone.getCurrentTextColor());
        assertEquals("去认证", real.getText().toString());
        // Alpha 0 means the label has no fill of its own, and the next line makes sure its text
        // color differs from the window's background.
        assertEquals(0, Color.alpha(App.fill(real))); // see-through: the page shows under it
        assertNotEquals(((ColorDrawable) info.getWindow().getDecorView().getBackground()).getColor(), real.getCurrentTextColor());

        // Both the row and, later, the label itself open the check page, and the test uses each.
        App.click(info.findViewById(R.id.rl_real_person));
        Activity auth = SpeedDatingTest.next(info);
        assertTrue(auth instanceof RealPeopleAuthenticationActivity);
        // the check page's title bar reads 真人认证, and its back control leads back to 认证信息
        TextView title = auth.findViewById(R.id.txt_top_center);
        assertTrue(title != null && title.isShown() && "真人认证".contentEquals(title.getText()));
        // Back closes only the check page; the auth info page stays open beneath it for the second
        // entry.
        App.tap(auth.findViewById(R.id.view_top_left));
        assertTrue(auth.isFinishing() && !info.isFinishing());
        App.tap(info.findViewById(R.id.tv_real_person_authentication));
        auth = SpeedDatingTest.next(info);
        takeSelfie(auth);
        // After the selfie, the close icon and the 立即认证 text appear on the page.
        assertEquals(View.VISIBLE, auth.findViewById(R.id.iv_close).getVisibility());
        assertTrue(App.texts(auth.getWindow().getDecorView()).contains("立即认证"));

        // The same button now submits. The page closes a moment after the answer, and both the
        // backend's account and the app's cached user must read 1.
        App.click(auth.findViewById(R.id.tv_people_face_auth));
        untilDone(auth);
        assertEquals(1, me.realPersonStatus);
        assertEquals(1, RuntimeData.getInstance().getUser().getReal_person_status());

        // seen afterwards: signed in again, the auth info page shows the check passed
        Activity again = openUrl(CallTest.signInAndOpen(me), "app://users/auth_info");
        // The new sign-in rebuilds the page from what the backend kept, so this mark does not rest
        // on the earlier page's memory.
        assertTrue(again.findViewById(R.id.tv_real_person_authentication).isSelected());
    }

    @Test
    public void withoutAnAvatarTheCheckFailsAndTheResultPageSaysWhyThenChecksAgain() {
        // No avatar call here, so the check runs for an account without an avatar.
        Store.Account me = App.newUser("无头像", 1);
        MainActivity main = CallTest.signInAndOpen(me);
        Activity info = openUrl(main, "app://users/auth_info");
        App.tap(info.findViewById(R.id.rl_real_person));
        Activity auth = SpeedDatingTest.next(info);
        takeSelfie(auth);
        App.click(auth.findViewById(R.id.tv_people_face_auth));
        untilDone(auth);

        // A failed check leaves a result page behind the auth page instead of only closing.
        Activity result = SpeedDatingTest.next(auth);
        assertTrue(result instanceof RealResultActivity);
        // its title bar reads 真人认证失败 beside a back control
        TextView title = result.findViewById(R.id.txt_top_center);
        assertTrue(title != null && title.isShown() && "真人认证失败".contentEquals(title.getText()));
        View back = result.findViewById(R.id.view_top_left);
        assertTrue(back.isShown() && back.getWidth() > 0 && back.getHeight() > 0);
        // Of the two reasons the page can show, only the avatar one is visible.
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_avatar_unqualified).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.tv_people_unqualified).getVisibility());
        java.util.List<String> read = App.texts(result.getWindow().getDecorView());
        assertTrue(read.contains("头像不是本人真实照片，请上传本人清晰头像后重新认证"));
        // the verdict reads before the actions
        assertTrue(read.indexOf("头像不是本人真实照片，请上传本人清晰头像后重新认证") < read.indexOf("修改头像"));
        // 2 records the failure, against 1 for the pass in the first test.
        assertEquals(2, me.realPersonStatus);

        // 返回 leads back to 认证信息, whose 真人认证 still reads 去认证 and opens the check again
        App.tap(result.findViewById(R.id.tv_bottom_menu));
        // The bottom menu closes only the result page, leaving auth info to open the check again.
        assertTrue(result.isFinishing() && !info.isFinishing());
        App.tap(info.findViewById(R.id.tv_real_person_authentication));
        auth = SpeedDatingTest.next(info);
        assertTrue(auth instanceof RealPeopleAuthenticationActivity);
        // The second run also fails, since there is still no avatar, and leaves a fresh result
        // page whose retry button is used next.
        takeSelfie(auth);
        App.click(auth.findViewById(R.id.tv_people_face_auth));
        untilDone(auth);
        result = SpeedDatingTest.next(auth);

        // with an avatar now, "重新认证" sends the same selfie again, and the check passes
        avatar(me);
        // The avatar exists only after the second failure, so this retry passing shows it re-reads
        // the account rather than reusing the earlier verdict.
        App.click(result.findViewById(R.id.html_again));
        untilDone(result);
        assertEquals(1, me.realPersonStatus);
    }

    /** Picks a picture in the picker that tapping the view opened. */
    static void pickPhoto(Activity page, int view, String name) throws Exception {
        // Two pick calls run back to back in the ID card test, so the second would otherwise fall
        // inside the picker's guard window.
        Thread.sleep(700); // the picker's own fast-tap guard
        ShadowActivity.IntentForResult picker = startedBy(page, view);
        java.io.File picture = new java.io.File(page.getCacheDir(), name);
        // An 8x8 ARGB bitmap, written as PNG into the cache dir, gives the picker result a real
        // file that matches the image/png mime type set below.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // Path and real path both name the file, so whichever one the page reads finds it.
        media.setRealPath(picture.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // PictureSelector.putIntentResult packs the list the way the picker returns it, and the
        // result answers the picker's own request intent.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    @Test
    public void anIdCardWithItsPhotosGoesUnderReviewAndTheAuthInfoShowsIt() throws Exception {
        Store.Account me = App.newUser("实名用户", 1);
        MainActivity main = CallTest.signInAndOpen(me);
        Activity own = openUrl(main, "app://users/profile?user_id=" + me.id);
        App.waitFor(() -> App.texts(own.getWindow().getDecorView()).contains("实名"));
        // Reached from the user's own profile page, not from auth info as in the other tests.
        App.tap(own.findViewById(R.id.iv_id_real)); // the 实名 badge of the user's own page
        Activity page = SpeedDatingTest.next(own);
        assertTrue(page instanceof CardIdAuthActivity);
        assertTrue(App.texts(page.getWindow().getDecorView()).contains("实名认证"));
        // Two photos are picked, the hand-held one first and then the front, each through its own
        // image view and file name.
        pickPhoto(page, R.id.iv_hold_identity_authentication, "hold.png");
        pickPhoto(page, R.id.iv_identity_authentication_avatar, "front.png");
        App.type(page, R.id.et_name, "张三");
        // The zero-padded id makes each account's number unique and 15 digits long; for example,
        // id 42 gives 110101000000042.
        App.type(page, R.id.et_idcard, String.format("110101%09d", me.id));
        // isSelected on the commit button marks the form as complete after both photos and both
        // fields are filled.
        assertTrue(page.findViewById(R.id.tv_commit).isSelected());

        App.click(page.findViewById(R.id.tv_commit));
        // Success shows as a TipPopupDialog. The account's idCardStatus becomes 0, the same value
        // the next test sets by hand for "under review".
        App.waitFor(() -> App.dialog() instanceof TipPopupDialog);
        assertTrue(App.texts(App.dialog().getWindow().getDecorView()).contains("提交成功，请耐心等待审核"));
        assertEquals(0, me.idCardStatus);
        App.tap(page.findViewById(R.id.view_top_left));
        assertTrue(page.isFinishing());

        // A fresh sign-in shows that the under-review state comes from the backend: the checking
        // label is visible and the go-auth label gone.
        main = CallTest.signInAndOpen(me);
        Activity info = openUrl(main, "app://users/auth_info");
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_idcard_auth_check).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.tv_idcard_auth_authentication).getVisibility());
    }

    @Test
    public void theAlipayRowOpensItsBindingPageWhileTheIdCardIsUnderReview() {
        Store.Account me = App.newUser("绑支付宝", 1);
        synchronized (Backend.get().store) {
            // Sets the status straight in the store, skipping the upload flow, so auth info opens
            // already in the review state.
            me.idCardStatus = 0; // an ID card sent in, under review
        }
        MainActivity main = CallTest.signInAndOpen(me);
        Activity info = openUrl(main, "app://users/auth_info");
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_idcard_auth_check).getVisibility());

        App.tap(info.findViewById(R.id.rl_al_pay));
        Activity page = SpeedDatingTest.next(info);
        // The Alipay row opens a WebActivity, and its WebView's last loaded URL tells which web
        // page it is.
        assertTrue(page instanceof com.app.activity.WebActivity);
        String url = shadowOf((android.webkit.WebView) page.findViewById(com.yuanfen.widget.webwidget.R.id.cwebview_main)).getLastLoadedUrl();
        // Only the path is matched, so the check holds whatever host fileUrl-style addresses use;
        // the url is passed as the failure message.
        assertTrue(url, url.contains("/m/withdraw_accounts/alipay_auth"));
    }

    @Test
    public void theAlipayCheckRefusesAWrongIdNumberAndNeedsAlipayForARightOne() {
        Store.Account me = App.newUser("支付宝认证", 0);
        MainActivity main = CallTest.signInAndOpen(me);
        Activity info = openUrl(main, "app://users/auth_info");
        // For an account with no ID card on file, the ID card row opens the Alipay form page.
        App.click(info.findViewById(R.id.rl_idcard_auth));
        Activity page = SpeedDatingTest.next(info);
        assertTrue(page instanceof AliRealNameAuthenticationActivity);
        App.type(page, R.id.et_name, "李四");
        // A 10-digit number is refused at once, so the toast is read without any waiting.
        App.type(page, R.id.et_idcard, "1101011990");
        App.tap(page.findViewById(R.id.tv_commit));
        assertEquals("身份证号码有误", App.toast());

        // the check digit of 11010119900307000 is 3
        App.type(page, R.id.et_idcard, "110101199003070001");
        // 18 digits with a wrong last digit are refused with a different message. The test has to
        // wait for that message, unlike the short number's toast.
        App.click(page.findViewById(R.id.tv_commit));
        App.waitFor(() -> App.toast().equals("身份证号码有误，请重新输入"));

        App.type(page, R.id.et_idcard, "110101199003070003");
        // With the right check digit, every number check passes and the page next asks for the
        // Alipay app.
        App.click(page.findViewById(R.id.tv_commit));
        App.waitFor(() -> App.toast().equals("请先安装支付宝"));
        // Nothing reached the backend, so the status stays at -1, apart from the 0 that a
        // submitted card gets.
        assertEquals(-1, me.idCardStatus);

        // back through the title bars
        assertTrue(App.texts(page.getWindow().getDecorView()).contains("实名认证"));
        // Each title bar's back control closes only its own page, first the form and then auth
        // info.
        App.tap(page.findViewById(R.id.view_top_left));
        assertTrue(page.isFinishing());
        assertTrue(App.texts(info.getWindow().getDecorView()).contains("认证信息"));
        App.tap(info.findViewById(R.id.view_top_left));
        assertTrue(info.isFinishing());
    }
}
