package com.talnotix.hcx.social;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.SmsToken;
import com.app.model.protocol.bean.User;
import com.talnotix.hcx.App;

import app.api.AppApi;
import app.ui2.SafeClickListener;
import backend.Backend;
import backend.Store;

/** The social tests' shared steps: a signed-in user (through the app's own SMS sign-in), taps, views in dialogs. */
final class Social {

    private Social() {
    }

    static int numbers = 0;

    static Store.Account signIn(int sex) {
        Store store = Backend.get().store;
        String mobile = "139" + String.format("%08d", 50000000 + (int) (System.nanoTime() % 10000000) + numbers++);
        Store.Account a = store.newAccount(mobile);
        a.nickname = "测试" + a.id;
        a.sex = sex;
        a.age = "24";
        a.profileComplete = true;
        final SmsToken[] token = new SmsToken[1];
        AppApi.getUserApi().fetchSmsToken("login", mobile, "86", new RequestDataCallback<SmsToken>() {
            @Override
            public void dataCallback(SmsToken t) {
                token[0] = t;
            }
        });
        App.waitFor(() -> token[0] != null);
        final User[] user = new User[1];
        AppApi.getUserApi().registerUser(mobile, store.lastSmsCode(mobile), token[0].getSms_token(), "86", "", new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User u) {
                user[0] = u;
            }
        });
        App.waitFor(() -> user[0] != null);
        return a;
    }

    /** A tap as the user makes it (the app ignores a second tap within 600 ms of the last). */
    static void click(View v) {
        SafeClickListener.lastClickTime = 0;
        v.performClick();
    }

    /** The first view of the type under the root, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown TextView with this text under the root. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the list that shows this text. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (App.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The text of the latest toast (the app's toasts show their text in a view of their own). */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : String.join(" ", App.texts(t.getView()));
    }

    /** Makes a request through the app's own API and waits for its reply. */
    static <T> T reply(java.util.function.Consumer<RequestDataCallback<T>> request) {
        final java.util.concurrent.atomic.AtomicReference<T> out = new java.util.concurrent.atomic.AtomicReference<>();
        request.accept(new RequestDataCallback<T>() {
            @Override
            public void dataCallback(T t) {
                out.set(t);
            }
        });
        App.waitFor(() -> out.get() != null);
        return out.get();
    }

    /** Someone else on the app, with a complete profile. */
    static Store.Account user(String nickname, int sex) {
        Store.Account a = Backend.get().store.newAccount("");
        a.nickname = nickname;
        a.sex = sex;
        a.age = "25";
        a.profileComplete = true;
        return a;
    }
}
