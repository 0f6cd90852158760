package com.talnotix.hcx;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.bravatro.assemble.activity.LauncherActivity;
import com.bravatro.assemble.activity.PhoneLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.api.AppApi;
import app.permission.PermissionHelper2;
import app.ui2.SafeClickListener;
import backend.Backend;
import backend.Store;

/** The tests' shared steps: open an activity, let the main looper run until the app has answered. */
public final class App {

    /**
     * Only static helpers; never built.
     */
    private App() {
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Ten seconds at most, then the test fails rather than hangs.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each round first runs the queued main-looper work, where the app's answers are
            // posted.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                // A short sleep lets the backend's threads move on between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending work on the main looper and the network settle for a moment. */
    public static void settle() {
        // 300 ms of wall time, with the looper idled all through.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Before setup, so the resume of this very activity already lists it as on top.
        trackTasks();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    private static android.app.Application tracked;

    /**
     * Lists the app's task with its resumed activity on top, as a phone's ActivityManager does
     * (getRunningTasks is empty under Robolectric), for the code that asks which page is on top.
     */
    public static void trackTasks() {
        final android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Once per application object: a second registration on the same one would add a second
        // callback.
        if (tracked == app) {
            return;
        }
        tracked = app;
        // a new application is a new app process: no permission request of an earlier test is still in flight
        PermissionHelper2.getInstance().setInstance(new PermissionHelper2());
        app.registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
                task.topActivity = activity.getComponentName();
                task.baseActivity = activity.getComponentName();
                task.numActivities = 1;
                android.app.ActivityManager am = (android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE);
                shadowOf(am).setTasks(java.util.Collections.singletonList(task));
            }

            @Override
            public void onActivityCreated(Activity activity, android.os.Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, android.os.Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** The activity that the given one started last, opened in turn (null when it started none). */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Intents without a component (implicit ones) are not followed.
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            // The named class must be an Activity; asSubclass throws ClassCastException otherwise.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return open(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The colour a view's background is filled with in its present state (chosen or not): a chosen box shows another. */
    public static int fill(View view) {
        // Only a GradientDrawable background (or a state list whose current drawable is one)
        // works; anything else throws ClassCastException.
        return ((android.graphics.drawable.GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are left out, and kept texts are trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The texts of each row of a list, one string a row (scrolled into view in turn). */
    public static List<String> rows(androidx.recyclerview.widget.RecyclerView list) {
        List<String> out = new ArrayList<>();
        // No adapter counts as an empty list.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            View row = scrolledTo(list, i);
            // A row that could not be laid out gives "", keeping one entry per position.
            out.add(row == null ? "" : String.join(" ", texts(row)));
        }
        return out;
    }

    /** The row of a list that shows the text, scrolled into view as a finger scrolls to it (null when no row shows it). */
    public static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        // Needs an adapter; returns the first row with a text exactly equal to the given one after
        // trimming.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = scrolledTo(list, i);
            if (row != null && texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** The list scrolled to the row at the position and laid out; the row (null when it isn't shown). */
    private static View scrolledTo(androidx.recyclerview.widget.RecyclerView list, int i) {
        // scrollToPosition only asks; the measure and layout below make the row exist before the
        // look-up.
        list.scrollToPosition(i);
        // The list's present size, measured exactly, so the layout only moves rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }

    /** A finger dragging the view down from its top and letting go (pull to refresh); time passes for its animation. */
    public static void pullDown(android.view.View view) {
        // Starts 10 px below the top and drags 600 px down.
        drag(view, 10, 600);
    }

    /** A finger dragging the view up from its bottom past the end of its list and letting go (push to load more). */
    public static void pushUp(android.view.View view) {
        // Starts 10 px above the bottom and drags 600 px up.
        drag(view, view.getHeight() - 10, -600);
    }

    /** A finger put on the view's middle column at y, dragged by dy pixels and let go; time passes for its animation. */
    private static void drag(android.view.View view, float y, int dy) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // 20 moves, 16 ms apart, each dy/20 further: for dy 600 each step is 30 px.
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x, y + i * dy / 20f, 0));
        }
        // Let go at 400 ms, after the last move at 320 ms.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        // Twenty 100 ms steps: two seconds of looper time for the refresh or load animation.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /**
     * Taps a view as a user does, not within the app's fast-click guards (SafeClickListener's 600 ms,
     * util.ClickGuard's and app.util.ClickGuard's 500 ms): a tap of an earlier test is long past.
     */
    public static void click(View view) {
        // Cleared first, so a tap of an earlier test or step never falls inside a guard's window.
        forgetLastTap();
        view.performClick();
        settle();
    }

    /**
     * A finger's tap on the middle of the shown view, given to its window as the screen gives it:
     * whatever lies on top there takes it (the clickable row that holds a picture, or a view drawn
     * over the control).
     */
    public static void tap(View view) {
        // a finger comes once the screen has settled: its scrolls and animations have run their time
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // A hidden or zero-sized view cannot be hit by a finger; failing here beats a tap that
        // lands on something else.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not shown to a finger: " + view);
        }
        forgetLastTap();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The view's centre, in window coordinates.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        // A point past the window's right or bottom edge would reach nothing.
        if (x >= window.getWidth() || y >= window.getHeight()) {
            throw new AssertionError("off the screen: " + view);
        }
        tapAt(window, x, y);
    }

    /** A finger's tap on a point of a window (its decor view), whatever lies there: see tap. */
    public static void tapAt(View window, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Up 50 ms after down: a tap, not a long press.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static void forgetLastTap() {
        // For these two guards a last tap at 0 lies far outside their window.
        SafeClickListener.lastClickTime = 0;
        try {
            // The field is private, hence reflection; a renamed field fails the test here instead
            // of leaving the guard armed.
            java.lang.reflect.Field last = util.ClickGuard.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
            // app.util.ClickGuard has no "no tap yet": its last tap is put a second back (the test clock starts near 0)
            java.lang.reflect.Field guard = app.util.ClickGuard.class.getDeclaredField("lastClickTime");
            guard.setAccessible(true);
            // One second back is past its 500 ms window.
            guard.setLong(null, android.os.SystemClock.elapsedRealtime() - 1000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger's tap on the shown text under the view (see tap). */
    public static void tapText(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" shown in " + texts(root));
        }
        tap(found);
    }

    /** Taps the shown text under the view, as a finger on it does: the nearest clickable view that holds it. */
    public static void clickText(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" shown in " + texts(root));
        }
        // Climbs to the nearest clickable ancestor; when there is none, the topmost view is
        // clicked.
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        click(found);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole trimmed text must match, not a part of it.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                // Depth first: the first match in layout order wins.
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into a text field. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The texts of the last toast shown (the app's own toasts carry their text in their view), or "". */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        // A toast without its own view carries plain text; the app's own toasts hold it in their
        // views.
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return String.join(" ", texts(toast.getView()));
    }

    /** The dialog shown last, when it is still showing. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none.
        return d != null && d.isShowing() ? d : null;
    }

    /** The permissions the launcher asks for, granted as by a user who allows them. */
    public static void grantPermissions() {
        // Granted before the launcher opens, so it finds them already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Starts the app as the user does: grants the permissions, opens the launcher, agrees to its
     * privacy dialog (and opens the permissions where the permission dialog shows), waits until
     * the launcher has made its start-up requests and handed on, and opens the screen it started
     * (LoginActivity when signed out, MainActivity when signed in).
     */
    public static Activity launch() {
        grantPermissions();
        return passLauncher(open(LauncherActivity.class));
    }

    /** The launcher's steps from its privacy dialog on (see launch()): the screen it started, opened. */
    public static Activity passLauncher(Activity launcher) {
        Dialog privacy = dialog();
        // Each dialog is known by a view only it holds, so an unrelated dialog is never tapped.
        if (privacy != null && privacy.findViewById(com.app.base.R.id.tv_confirm) != null) {
            tapText(privacy.getWindow().getDecorView(), "同意");
        }
        Dialog permission = dialog();
        if (permission != null && permission.findViewById(com.app.base.R.id.tv_open_start) != null) {
            tapText(permission.getWindow().getDecorView(), "开启权限");
        }
        // the launcher shows at least its splash time (LauncherPresenter.splashDelay): let it pass
        waitFor(() -> {
            // Each round moves looper time on by 100 ms, so the splash delay passes without real
            // waiting.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return launcher.isFinishing();
        });
        Activity next = follow(launcher);
        // The launcher may start the next screen through the application context instead of
        // itself.
        return next != null ? next : follow(RuntimeEnvironment.getApplication());
    }

    /** The activity that the application context started last, opened in turn (null when none). */
    public static Activity follow(android.app.Application application) {
        Intent next = shadowOf(application).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Counts up over all tests of a run; numbers already in the store are skipped.
     */
    private static int nextMobile = 1;

    /** A new account in the stand-in's store, with a complete profile and its own mobile number. */
    public static Store.Account newUser(String nickname, int sex) {
        Store store = Backend.get().store;
        Store.Account a;
        // Locked on the store so the number check and the new account are not interleaved with the
        // backend's threads.
        synchronized (store) {
            String mobile;
            do {
                // 139 and eight digits: 1 gives 13900000001.
                mobile = String.format("139%08d", nextMobile++);
            } while (store.accountByMobile(mobile) != null);
            a = store.newAccount(mobile);
            a.nickname = nickname;
            a.sex = sex;
            a.age = "25";
            a.city = "成都";
            a.profileComplete = true;
        }
        return a;
    }

    /** Signs in a new user with a complete profile (see signIn(Store.Account)). */
    public static Store.Account signIn() {
        return signIn(newUser("测试用户", 1));
    }

    /**
     * Signs the account in through the app's own phone sign-in (PhoneLoginActivity): enters its
     * number, asks for a code, enters the code the stand-in sent, taps sign in. The app is then in
     * the signed-in state it reaches itself (RuntimeData's sid and user, the session at the
     * stand-in); the screen it opened next (MainActivity, or the first profile) is left unopened:
     * open what the test needs. Returns the account.
     */
    public static Store.Account signIn(Store.Account account) {
        signOut();
        PhoneLoginActivity login = open(PhoneLoginActivity.class);
        type(login, com.pelsaro.login.R.id.et_phone, account.mobile);
        Store store = Backend.get().store;
        click(login.findViewById(com.pelsaro.login.R.id.tv_send_verifycode));
        // The sms token shows the code request has been answered, so a code is on record for the
        // number.
        waitFor(() -> login.phoneLoginWidget.presenter.smsToken != null);
        // The code the store recorded as sent to that number.
        type(login, com.pelsaro.login.R.id.et_verifiycode, store.lastSmsCode(account.mobile));
        click(login.findViewById(com.pelsaro.login.R.id.tv_phone_login));
        // Both the page closing and the sign-in flag must hold; either may come first.
        waitFor(() -> login.isFinishing() && RuntimeData.getInstance().getLoginStatus());
        // The started intents are taken off both queues so a later follow does not open them.
        shadowOf(login).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return account;
    }

    /** Signs out through the app's own sign-out request, when signed in. */
    public static void signOut() {
        if (!RuntimeData.getInstance().getLoginStatus()) {
            return;
        }
        AtomicBoolean done = new AtomicBoolean();
        AppApi.getUserApi().fetchStatusResult(new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP result) {
                // Any answer, success or failure, ends the wait.
                done.set(true);
            }
        });
        waitFor(done::get);
    }
}
