package com.talnotix.hcx.account;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bravatro.assemble.activity.LoginActivity;
import com.bravatro.assemble.activity.PhoneLoginActivity;
import com.pelsaro.login.LoginWidget;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The sign-in screen (LoginActivity, LoginWidget). The code signs in by phone only (there is no
 * password sign-in): the one-click sign-in it starts first fails without a carrier, then its phone
 * button opens the SMS sign-in; both buttons need the agreement ticked. WeChat needs the WeChat
 * app, which is not here.
 */
@RunWith(AppTestRunner.class)
public class LoginTest {

    private static LoginActivity signInScreen() {
        // With no session, the launch lands on the sign-in screen.
        App.signOut();
        Activity screen = App.launch();
        assertTrue(screen instanceof LoginActivity);
        return (LoginActivity) screen;
    }

    @Test
    public void afterTheOneClickSignInFailsThePhoneButtonOpensTheSmsSignIn() {
        LoginActivity screen = signInScreen();
        LoginWidget widget = screen.widget;
        // Step 0 with the phone view showing is the state after the one-click attempt has failed.
        assertEquals(0, widget.loginStep);
        assertEquals(View.VISIBLE, widget.phoneLoginView.getVisibility());
        // The agreement starts ticked, so the phone button works here.
        assertTrue(widget.agreementCheckbox.isSelected());

        App.click(widget.phoneLoginButton);
        Activity phone = App.follow(screen);
        assertTrue(phone instanceof PhoneLoginActivity);
        // The top-left view closes the SMS screen.
        App.tap(phone.findViewById(com.bravatro.assemble.R.id.view_top_left));
        assertTrue(phone.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen: the agreement's words are tapped where they lie
    public void withoutTheAgreementTickedNeitherButtonSignsIn() {
        LoginActivity screen = signInScreen();
        LoginWidget widget = screen.widget;
        // Kept to show that unticking changes the picture, not only the flag.
        Drawable ticked = widget.agreementCheckbox.getDrawable().getCurrent();
        App.tap(widget.agreementText); // a finger on the words 登录即表示同意…
        assertFalse(widget.agreementCheckbox.isSelected());
        assertNotSame(ticked, widget.agreementCheckbox.getDrawable().getCurrent());
        // A height above zero shows the checkbox was laid out and can be seen, which needs the
        // phone qualifiers.
        assertTrue(widget.agreementCheckbox.getHeight() > 0);

        App.tap(widget.phoneLoginButton);
        assertEquals("请先阅读并同意用户协议和隐私政策", App.toast());
        App.click(widget.wechatLoginButton);
        assertEquals("请先阅读并同意用户协议和隐私政策", App.toast());
        // Neither button started an activity.
        assertNull(App.follow(screen));
    }

    @Test
    public void weChatSignInNeedsTheWeChatApp() {
        LoginActivity screen = signInScreen();
        App.tap(screen.widget.wechatLoginButton);
        assertEquals("未安装微信", App.toast());
        assertNull(App.follow(screen));
    }
}
