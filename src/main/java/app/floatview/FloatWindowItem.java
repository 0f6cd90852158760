package app.floatview;

import android.view.View;

/**
 * A floating window that is shown.
 */
public interface FloatWindowItem {

    /**
     * Reports the state set by the last show, hide or dismiss.
     */
    boolean isShowing();

    void show();

    void hide();

    /** The video surface the window shows, if it was given one, else its view. */
    View getView();

    /** Removes the window from the screen for good. */
    void dismiss();
}
