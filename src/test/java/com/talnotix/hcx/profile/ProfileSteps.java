package com.talnotix.hcx.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.assemble.R;
import com.bravatro.assemble.activity.MainActivity;
import com.talnotix.hcx.App;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import app.api.AppApi;

/**
 * The profile tests' steps: pages opened and left as the system does it (the page below pauses
 * and stops; a finished page's result goes back to it, and it comes back), a page opened through
 * the app's router, a tapped list row.
 */
final class ProfileSteps {

    private ProfileSteps() {
    }

    private static final Map<Activity, ActivityController<? extends Activity>> pages = new HashMap<>();

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        pages.put(controller.get(), controller);
        App.settle();
        return controller.get();
    }

    /** The page that the given one started last, opened over it (null when it started none). */
    static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            Activity opened = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            ActivityController<? extends Activity> below = pages.get(from);
            if (below != null && !from.isFinishing()) {
                below.pause().stop();
            }
            return opened;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The page below gets the result of the finished one, as the system hands it on, and comes
     * back (restarts and resumes).
     */
    static void back(Activity parent, Activity child) {
        App.waitFor(child::isFinishing);
        ActivityController<? extends Activity> top = pages.remove(child);
        if (top != null) {
            top.pause();
        }
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ActivityController<? extends Activity> below = pages.get(parent);
        if (below != null) {
            below.restart().resume();
        }
        if (top != null) {
            top.stop().destroy();
        }
        App.settle();
    }

    /** Opens the main tabs and follows an app link (app://...) through the app's router to the page it opens. */
    static Activity openUrl(String url) {
        Activity main = open(MainActivity.class, new Intent());
        AppApi.getAppServiceImpl().openUrl(url);
        return follow(main);
    }

    /** A user's page, opened as the app's links open it. */
    static Activity userPage(int userId) {
        return openUrl("app://users/profile?user_id=" + userId);
    }

    /** Scrolls a list to a row and taps it. */
    static void row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        App.settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        App.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The edit page's list. */
    static RecyclerView editRows(Activity edit) {
        return edit.findViewById(R.id.recyclerview);
    }

    static String shown(Activity activity) {
        return String.join(" ", App.texts(activity.getWindow().getDecorView()));
    }
}
