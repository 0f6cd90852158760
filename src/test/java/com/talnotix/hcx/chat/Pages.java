package com.talnotix.hcx.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.assemble.activity.MainActivity;
import com.talnotix.hcx.App;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import app.api.AppApi;

/**
 * Pages opened and left as the system does it: the page below pauses and stops; a finished
 * page's result goes back to it, and it comes back (restarts and resumes).
 */
final class Pages {

    private Pages() {
    }

    /**
     * Each page is kept under its activity, so that follow, back and closed can drive the
     * lifecycle of a page opened earlier. Entries are removed only by back and closed.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> pages = new HashMap<>();

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // This runs before setup(), so it is already in place while the page goes through create,
        // start and resume.
        App.trackTasks();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        pages.put(controller.get(), controller);
        App.settle();
        return controller.get();
    }

    /** The page that the given one (or the application) started last, opened over it. */
    static Activity follow(Activity from) {
        // A page started through the application context, for example by the app's router, is not
        // queued on the activity. That is why the application's queue is checked second.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        // Returns null when nothing was started, or when an implicit intent names no component
        // class.
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            Activity opened = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            ActivityController<? extends Activity> below = pages.get(from);
            // The new page is set up before the one below is paused and stopped. A page that
            // finished itself while opening the next is left alone here; closed() takes it down.
            if (below != null && !from.isFinishing()) {
                below.pause().stop();
            }
            return opened;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The finished page's result goes back to the page below, which comes back. */
    static void back(Activity parent, Activity child) {
        // The result code and intent are read only after the child has finished and set them.
        App.waitFor(child::isFinishing);
        // The order is the system's order for a return. The child pauses, its result goes to the
        // parent, and the parent restarts and resumes. Only then is the child stopped and
        // destroyed.
        ActivityController<? extends Activity> top = pages.remove(child);
        if (top != null) {
            top.pause();
        }
        // The child's own intent is the one it was started with, so Robolectric can match it to
        // the parent's pending request.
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

    /** The finished page taken down, as the system does once it is left (a closed chat stops hearing the socket). */
    static void closed(Activity page) {
        App.waitFor(page::isFinishing);
        ActivityController<? extends Activity> controller = pages.remove(page);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        App.settle();
    }

    /** The main tabs, and the page an app link (app://...) opens through the app's router. */
    static Activity openUrl(String url) {
        Activity main = open(MainActivity.class, new Intent());
        // The router may start the page from the application context, and follow() also looks
        // there.
        AppApi.getAppServiceImpl().openUrl(url);
        return follow(main);
    }

    /** The row of the list that shows the text, laid out. */
    static View row(RecyclerView list, String text) {
        return App.row(list, text);
    }
}
