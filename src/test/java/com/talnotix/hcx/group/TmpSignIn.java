package com.talnotix.hcx.group;

import com.app.model.protocol.bean.User;
import com.talnotix.hcx.App;

import java.util.concurrent.atomic.AtomicReference;

import app.api.AppApi;
import backend.Backend;
import backend.Store;

/** Temporary: a signed-in user through the app's login call, until App.signIn lands. */
public final class TmpSignIn {
    static int n = 0;

    public static Store.Account signIn(String nickname, int sex) {
        String mobile = "1370000" + String.format("%04d", (int) (System.nanoTime() % 10000));
        Store.SmsCode sms = Backend.get().store.sendSmsCode(mobile, "login");
        AtomicReference<User> done = new AtomicReference<>();
        AppApi.getUserApi().registerUser(mobile, sms.code, sms.token, "86", String.valueOf(sex), new com.app.model.net.RequestDataCallback<User>() {
            @Override
            public void dataCallback(User u) {
                done.set(u);
            }
        });
        App.waitFor(() -> done.get() != null);
        Store.Account a = Backend.get().store.accountByMobile(mobile);
        a.nickname = nickname;
        a.profileComplete = true;
        return a;
    }
}
