package com.talnotix.hcx.dynamic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotix.hcx.App;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.dynamic.DynamicFragment;
import backend.Backend;
import backend.FeedData;
import backend.Store;

/** The dynamics tests' steps: the feed tab, posts in the stand-in, a finger on a list, pages opened from a tap. */
final class DynamicSteps {

    private DynamicSteps() {
    }

    static Store store() {
        return Backend.get().store;
    }

    /** A post of the user's in the stand-in, with one uploaded photo (or video). */
    static FeedData.Post post(Store.Account author, String text, String type) {
        Store store = store();
        FeedData.Post p = store.feeds.newPost(author.id);
        p.content = text;
        p.type = type;
        String file = "uploads/feed_" + p.id + ("video".equals(type) ? ".mp4" : ".jpg");
        // The content is a single byte, the post id cast to byte, so ids above 127 wrap; for
        // example, 200 is stored as -56.
        store.uploads.put(file, new byte[]{(byte) p.id});
        p.files.add(file);
        return p;
    }

    /** Starts the app signed in and opens its feed tab (动态); its fragment once the posts are in. */
    static DynamicFragment feed() {
        Activity main = App.launch();
        App.click(main.findViewById(com.bravatro.assemble.R.id.tv_tab_feed));
        // The feed tab's fragment is found by the tag "feed".
        DynamicFragment feed = (DynamicFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("feed");
        // Returns only once the presenter holds posts, so at least one post must be in the store.
        App.waitFor(() -> !feed.presenter.getDynamics().isEmpty());
        return feed;
    }

    /** The row of the list that shows the post's text, scrolled into view and laid out. */
    static View row(RecyclerView list, String text) {
        View row = App.row(list, text);
        if (row == null) {
            throw new AssertionError("no row shows " + text);
        }
        return row;
    }

    /** Time passing as a user looks at the screen (delayed work on the main thread runs). */
    static void pause(long millis) {
        // Advances virtual time on the main looper; the test does not sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger dragging over the view by dy pixels (negative: upwards) and letting go; time passes for the list to settle. */
    static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // All events share the down time t. There are 20 moves 30 ms apart, each 1/20 of dy, and
        // the finger lifts at 630 ms. For dy = -300 that is steps of -15 px.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x, y + dy * i / 20f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 630, MotionEvent.ACTION_UP, x, y + dy, 0));
        // 20 × 100 ms gives 2 s of looper time for a fling and the idle callbacks that follow it.
        for (int i = 0; i < 20; i++) {
            pause(100);
        }
        App.settle();
    }

    /**
     * The page that the tap started, opened with the stand-in's answers held back until its window
     * is laid out, as a phone lays out a new page before the network answers.
     */
    static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Activity page;
        App.trackTasks();
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Holding the store's monitor through setup holds back every thread that locks the
            // store until the page is resumed.
            synchronized (store()) {
                // The page is not kept for later lifecycle steps, and the page below is never
                // paused or stopped here.
                page = Robolectric.buildActivity(type, next).setup().get();
            }
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        App.settle();
        return page;
    }

    static String shown(Activity page) {
        return String.join(" ", App.texts(page.getWindow().getDecorView()));
    }
}
