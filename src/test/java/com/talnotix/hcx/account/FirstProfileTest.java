package com.talnotix.hcx.account;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;

import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.assemble.activity.PerfectInformationActivity;
import com.bravatro.assemble.activity.PhoneLoginActivity;
import com.pelsaro.perfectinformation.R;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.Store;

/** The first profile after signing up with a new number (PerfectInformationActivity). */
@RunWith(AppTestRunner.class)
public class FirstProfileTest {

    private static final Store store = Backend.get().store;

    /** Signs up with a new number through the phone sign-in; the app opens the first profile. */
    static Activity signUp(String mobile) {
        App.signOut();
        PhoneLoginActivity login = App.open(PhoneLoginActivity.class);
        App.type(login, com.pelsaro.login.R.id.et_phone, mobile);
        App.click(login.findViewById(com.pelsaro.login.R.id.tv_send_verifycode));
        // The stored code is read only after the presenter holds smsToken, so the send request has
        // come back first.
        App.waitFor(() -> login.phoneLoginWidget.presenter.smsToken != null);
        App.type(login, com.pelsaro.login.R.id.et_verifiycode, store.lastSmsCode(mobile));
        App.click(login.findViewById(com.pelsaro.login.R.id.tv_phone_login));
        App.waitFor(login::isFinishing);
        return App.follow(login);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen: 女 is tapped by its word
    public void theFirstProfileIsSavedAndTheMainTabsShowIt() {
        // Prefix 136 plus eight padded nanoTime digits gives an 11-digit number. The other test
        // here uses 135, so the two tests sign up with different numbers.
        String mobile = "136" + String.format("%08d", System.nanoTime() % 100000000L);
        Activity profile = signUp(mobile);
        assertTrue(profile instanceof PerfectInformationActivity);

        // The change button fills the nickname field. The wait lets that text arrive before it is
        // typed over, or it could replace 初次见面.
        App.click(profile.findViewById(R.id.tv_change_another_one));
        App.waitFor(() -> !((EditText) profile.findViewById(R.id.et_nickname)).getText().toString().isEmpty());
        App.type(profile, R.id.et_nickname, "初次见面");
        // 女 is tapped by its on-screen word. The checks then require the female icon to be
        // selected and drawn with a fill unlike the male icon's.
        App.tapText(profile.getWindow().getDecorView(), "女");
        assertTrue(profile.findViewById(R.id.iv_nv).isSelected());
        assertNotEquals(App.fill(profile.findViewById(R.id.iv_nv)), App.fill(profile.findViewById(R.id.iv_nan)));
        App.click(profile.findViewById(R.id.btn_finish));
        App.waitFor(profile::isFinishing);

        Store.Account me = store.accountByMobile(mobile);
        assertTrue(me.profileComplete);
        assertEquals("初次见面", me.nickname);
        // Choosing 女 is stored as sex 0.
        assertEquals(0, me.sex);
        // No age is entered on this screen, so the test only bounds the stored value, parsed from
        // a string, to 18 through 60.
        int age = Integer.parseInt(me.age);
        assertTrue(age >= 18 && age <= 60);

        Activity main = App.follow(profile);
        assertTrue(main instanceof MainActivity);
        App.click(main.findViewById(com.bravatro.assemble.R.id.tv_tab_sign_in));
        App.waitFor(() -> App.texts(main.getWindow().getDecorView()).contains("初次见面"));
        // Launching again reaches MainActivity, so the completed profile is not asked for a second
        // time.
        assertTrue(App.launch() instanceof MainActivity);
    }

    @Test
    public void anEmptyNicknameIsNotSaved() {
        String mobile = "135" + String.format("%08d", System.nanoTime() % 100000000L);
        Activity profile = signUp(mobile);
        // A nickname of only spaces counts as empty. The toast says 昵称不能为空, the screen stays, and
        // the account stays incomplete.
        App.type(profile, R.id.et_nickname, "  ");
        App.click(profile.findViewById(R.id.btn_finish));
        assertEquals("昵称不能为空", App.toast());
        assertFalse(profile.isFinishing());
        assertFalse(store.accountByMobile(mobile).profileComplete);
    }

    @Test
    public void theProfileDialogShowsTheUserAndSavesTheNickname() {
        Store.Account me = App.signIn(App.newUser("老名字", 1));
        Activity main = App.launch();
        com.bravatro.pelsaro.dialog.PerfectInformationDialog dialog = new com.bravatro.pelsaro.dialog.PerfectInformationDialog(main);
        dialog.show();
        App.settle();
        EditText nickname = dialog.findViewById(R.id.et_nickname);
        // Once the dialog is shown and settled, its field holds the signed-in user's nickname,
        // 老名字.
        assertEquals("老名字", nickname.getText().toString());

        nickname.setText("新名字");
        App.tap(dialog.findViewById(R.id.btn_finish));
        App.waitFor(() -> !dialog.isShowing());
        // After the dialog closes, the store's account object holds the edited nickname.
        assertEquals("新名字", me.nickname);
    }
}
