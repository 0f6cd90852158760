package com.talnotix.hcx.social;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.model.net.RequestDataCallback;
import com.talnotix.hcx.App;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** The social tests' shared steps: requests through the app's API, views in lists and dialogs, delayed work. */
final class Social {

    private Social() {
    }

    /** Makes a request through the app's own API and waits for its reply. */
    static <T> T reply(Consumer<RequestDataCallback<T>> request) {
        // The callback may run on another thread, hence the atomic holder.
        final AtomicReference<T> out = new AtomicReference<>();
        request.accept(new RequestDataCallback<T>() {
            @Override
            public void dataCallback(T t) {
                out.set(t);
            }
        });
        // A null reply cannot be told from no reply, so it never ends the wait.
        App.waitFor(() -> out.get() != null);
        return out.get();
    }

    /** Waits until the condition holds, letting the main looper's delayed work come due as time passes. */
    static void later(BooleanSupplier condition) {
        App.waitFor(() -> {
            // Each poll moves the main looper on 100 ms, so work posted 500 ms ahead needs about
            // five polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The first view of the type under the root, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        // The root itself is checked first, so a root of the type is returned as is.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The TextView with this text under the root. */
    static TextView text(View root, String text) {
        // The whole text must match after trimming; a view whose text merely contains it is passed
        // over.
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
        // Only rows attached to the list are searched, so a list that was never laid out has none
        // to find.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (App.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Starts the app (signed in) and opens its 我的 tab; returns the main activity. */
    static android.app.Activity mine() {
        android.app.Activity main = App.launch();
        App.click(text(main.getWindow().getDecorView(), "我的"));
        return main;
    }

    /** Taps the row of the 我的 tab's menus that shows this title (scrolling its list to the row), and opens the page it starts. */
    static android.app.Activity openMenu(android.app.Activity main, String title) {
        // The title is looked for anywhere in the window first, then among the rows of rv_menu.
        View v = text(main.getWindow().getDecorView(), title);
        if (v == null) v = App.row(main.findViewById(com.bravatro.assemble.R.id.rv_menu), title);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        // The click goes to the list's direct child, the row, since clicks are handled on the row
        // rather than on its text.
        App.click(v);
        return App.follow(main);
    }

    /** The rows of a list in a dialog, laid out as the screen would lay out its window. */
    static ViewGroup laidOut(ViewGroup list) {
        // A list in a dialog has no rows until measured and laid out; the 480 by 800 pixel box
        // bounds how many rows are made.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list;
    }

    /** Opens an app link (app://...) through the app's router from the main tabs, and the page it starts. */
    static android.app.Activity openUrl(String url) {
        android.app.Activity main = App.open(com.bravatro.assemble.activity.MainActivity.class);
        app.api.AppApi.getAppServiceImpl().openUrl(url);
        // Unlike LevelsGuardShareTest.openUrl, there is no settling and no fallback to the main
        // page here.
        return App.follow(main);
    }

    /** Opens another user's page and picks an item of its more menu (关注, 取消关注, 拉黑, ...). */
    static void userMenu(backend.Store.Account user, String item) {
        android.app.Activity page = openUrl("app://users/profile?user_id=" + user.id);
        App.click(page.findViewById(com.bravatro.assemble.R.id.iv_more));
        ViewGroup menu = laidOut(find(App.dialog().getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class));
        App.click(row(menu, item));
    }

    /** Opens my settings page and the page its row with this title opens. */
    static android.app.Activity openFromSettings(String menu) {
        android.app.Activity settings = App.open(com.bravatro.assemble.activity.MySettingActivity.class);
        App.click(row((ViewGroup) settings.findViewById(com.bravatro.assemble.R.id.rv_menu), menu));
        return App.follow(settings);
    }
}
