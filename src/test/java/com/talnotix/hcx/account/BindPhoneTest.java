/*
 * Tests both phone-binding screens through one helper, bind. It types a number and asks for a
 * code. It waits until the store holds a code for that number and the toast confirms the send.
 * Then it types either that code or a different six-digit one and submits. The sign-in phone's
 * screen is reached through the main tabs and settings. Its test checks the account's mobile and
 * the store's lookup by mobile. The contact-phone test first submits a wrong code and sees it
 * refused, then succeeds with the right one on the same screen.
 */
package com.talnotix.hcx.account;

import static org.junit.Assert.*;

import android.app.Activity;

import com.bravatro.assemble.activity.BindMobileActivity;
import com.bravatro.assemble.activity.BindingPhoneNumberActivity;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Backend;
import backend.Store;

/**
 * Binding a phone with a code the stand-in sends: the phone that signs in
 * (BindingPhoneNumberActivity, from the settings' 绑定手机号) and the contact phone
 * (BindMobileActivity).
 */
@RunWith(AppTestRunner.class)
public class BindPhoneTest {

    private static final Store store = Backend.get().store;

    /**
     * Gives 137 followed by the last eight decimal digits of nanoTime, zero-padded (12345 gives
     * 13700012345), so numbers rarely repeat within the one store the process shares.
     */
    private static String freshNumber() {
        return "137" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    /** Enters the number, asks for a code, enters the code the stand-in sent and taps the button. */
    private static void bind(Activity screen, int phone, int send, int code, int submit, String mobile, boolean rightCode) {
        App.type(screen, phone, mobile);
        App.click(screen.findViewById(send));
        // The code is read only once the store has one for this number and the send toast has
        // shown.
        App.waitFor(() -> store.lastSmsCode(mobile) != null && App.toast().equals("验证码已发送"));
        String sent = store.lastSmsCode(mobile);
        // A wrong code is any value unlike the one sent: 000000, or 111111 when 000000 itself was
        // sent.
        App.type(screen, code, rightCode ? sent : (sent.equals("000000") ? "111111" : "000000"));
        App.click(screen.findViewById(submit));
    }

    @Test
    public void theSignInPhoneIsBoundWithTheCodeSentToIt() {
        Store.Account me = App.signIn();
        Activity main = App.launch();
        App.click(main.findViewById(com.bravatro.assemble.R.id.tv_tab_sign_in));
        App.waitFor(() -> App.texts(main.getWindow().getDecorView()).contains("设置"));
        App.clickText(main.getWindow().getDecorView(), "设置");
        Activity settings = App.follow(main);
        App.clickText(settings.getWindow().getDecorView(), "绑定手机号");
        Activity screen = App.follow(settings);
        assertTrue(screen instanceof BindingPhoneNumberActivity);

        String mobile = freshNumber();
        bind(screen, com.pelsaro.bindingphonenumber.R.id.et_phone, com.pelsaro.bindingphonenumber.R.id.tv_send_verifycode,
                com.pelsaro.bindingphonenumber.R.id.et_verifiycode, com.pelsaro.bindingphonenumber.R.id.tv_phone_login, mobile, true);
        App.waitFor(screen::isFinishing);

        assertEquals(mobile, me.mobile);
        // assertSame requires the very account object, not merely one with an equal number.
        assertSame(me, store.accountByMobile(mobile));
    }

    @Test
    public void theContactPhoneIsBoundAndAWrongCodeIsRefused() {
        Store.Account me = App.signIn();
        Activity screen = App.open(BindMobileActivity.class);
        String mobile = freshNumber();
        bind(screen, com.pelsaro.mysetting.R.id.et_phone, com.pelsaro.mysetting.R.id.tv_send_verifycode,
                com.pelsaro.mysetting.R.id.et_verifiycode, com.pelsaro.mysetting.R.id.tv_phone_login, mobile, false);
        App.waitFor(() -> App.toast().equals("验证码错误"));
        assertFalse(screen.isFinishing());
        // The refused code leaves the contact mobile as the empty string.
        assertEquals("", me.contactMobile);

        bind(screen, com.pelsaro.mysetting.R.id.et_phone, com.pelsaro.mysetting.R.id.tv_send_verifycode,
                com.pelsaro.mysetting.R.id.et_verifiycode, com.pelsaro.mysetting.R.id.tv_phone_login, mobile, true);
        App.waitFor(screen::isFinishing);
        assertEquals(mobile, me.contactMobile);
    }
}
