/*
 * Each test begins signed out on a directly opened PhoneLoginActivity, types into its fields with
 * App.type, clicks its buttons, then checks toasts, the widget's state, RuntimeData's login status
 * and the backend store. askForCode is the shared first half: it requests a code and reads back
 * the code the store recorded for that number, so no test needs to know the code in advance.
 */
package com.talnotix.hcx.account;

import static org.junit.Assert.*;

import android.app.Activity;

import com.app.model.RuntimeData;
import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.assemble.activity.PerfectInformationActivity;
import com.bravatro.assemble.activity.PhoneLoginActivity;
import com.pelsaro.login.R;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Backend;
import backend.Store;

/** Signing in with a code the stand-in sends by SMS (PhoneLoginActivity, PhoneLoginWidget, LoginPresenter). */
@RunWith(AppTestRunner.class)
public class PhoneLoginTest {

    /**
     * One store instance shared by every test, read after each action to compare what the app
     * shows with what the backend recorded.
     */
    private static final Store store = Backend.get().store;

    private static PhoneLoginActivity open() {
        App.signOut();
        return App.open(PhoneLoginActivity.class);
    }

    /** Enters the number and asks for a code; returns the code the stand-in sent. */
    private static String askForCode(PhoneLoginActivity screen, String mobile) {
        App.type(screen, R.id.et_phone, mobile);
        App.click(screen.findViewById(R.id.tv_send_verifycode));
        // smsToken on the presenter is set once the send request has answered; reading the store
        // before that could give null or an older code.
        App.waitFor(() -> screen.phoneLoginWidget.presenter.smsToken != null);
        return store.lastSmsCode(mobile);
    }

    @Test
    public void theCodeTheStandInSentSignsInAndOpensTheMainTabs() {
        Store.Account me = App.newUser("短信用户", 0);
        PhoneLoginActivity screen = open();
        String code = askForCode(screen, me.mobile);
        assertEquals("验证码已发送", App.toast());
        assertFalse(screen.phoneLoginWidget.sendCodeButton.isEnabled());

        App.type(screen, R.id.et_verifiycode, code);
        App.click(screen.findViewById(R.id.tv_phone_login));
        // The login screen finishing signals that sign-in completed; the checks below hold only
        // after it.
        App.waitFor(screen::isFinishing);

        assertTrue(RuntimeData.getInstance().getLoginStatus());
        assertEquals(String.valueOf(me.id), RuntimeData.getInstance().getUserId());
        assertSame(me, store.accountBySid(RuntimeData.getInstance().getSid()));
        Activity main = App.follow(screen);
        assertTrue(main instanceof MainActivity);
    }

    @Test
    public void aNewNumberMakesAnAccountThatCompletesItsProfileFirst() {
        // The eight low decimal digits of nanoTime, zero-padded, follow "138": nanoTime
        // 123456789012 gives "13856789012", always eleven digits and new to the store, so signing
        // in creates the account.
        String mobile = "138" + String.format("%08d", System.nanoTime() % 100000000L);
        PhoneLoginActivity screen = open();
        App.type(screen, R.id.et_verifiycode, askForCode(screen, mobile));
        App.click(screen.findViewById(R.id.tv_phone_login));
        App.waitFor(screen::isFinishing);

        Store.Account created = store.accountByMobile(mobile);
        assertNotNull(created);
        assertFalse(created.profileComplete);
        assertTrue(App.follow(screen) instanceof PerfectInformationActivity);
    }

    @Test
    public void aWrongCodeIsRefused() {
        Store.Account me = App.newUser("输错验证码", 1);
        PhoneLoginActivity screen = open();
        String code = askForCode(screen, me.mobile);
        // "000000" is typed unless that is the real code, in which case "111111", so the entered
        // code is always wrong.
        App.type(screen, R.id.et_verifiycode, code.equals("000000") ? "111111" : "000000");
        App.click(screen.findViewById(R.id.tv_phone_login));
        // The wait is on the toast, not on the screen, because a refused code leaves the screen
        // open.
        App.waitFor(() -> App.toast().equals("验证码错误"));
        assertFalse(RuntimeData.getInstance().getLoginStatus());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aMissingOrShortNumberOrCodeIsNotSent() {
        PhoneLoginActivity screen = open();
        // The checks run in order: an empty number, a seven-digit number, then with an
        // eleven-digit number an empty code, then a code with none ever requested, each refused by
        // its own toast.
        App.click(screen.findViewById(R.id.tv_send_verifycode));
        assertEquals("手机号码不能为空", App.toast());
        App.type(screen, R.id.et_phone, "1390000");
        App.click(screen.findViewById(R.id.tv_send_verifycode));
        assertEquals("手机号码长度不正确", App.toast());
        // No code recorded for the short number shows the length check stopped it before any
        // request.
        assertNull(store.lastSmsCode("1390000"));

        App.type(screen, R.id.et_phone, "13900009999");
        App.click(screen.findViewById(R.id.tv_phone_login));
        assertEquals("验证码不能为空", App.toast());
        App.type(screen, R.id.et_verifiycode, "123456");
        App.click(screen.findViewById(R.id.tv_phone_login));
        assertEquals("请先获取验证码", App.toast());
        assertFalse(RuntimeData.getInstance().getLoginStatus());
    }
}
