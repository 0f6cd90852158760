package app.form;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import app.i18n.Strings;

/**
 * A confirm button that hands the host's current result to its callback when clicked; any click
 * also counts as a user action (reported to the user-action listener, if one is set).
 */
public class ConfirmHost extends LinearLayout {

    public interface Callback {
        void onConfirm(String result);
    }

    public final Button button;
    public Callback callback;
    /**
     * Starts empty, so a confirm before setResult hands "" to the callback.
     */
    public String result = "";
    /**
     * May stay null; onUserAction then does nothing.
     */
    public Runnable userActionListener;

    public ConfirmHost(Context context) {
        super(context);
        button = new Button(context);
        button.setText(Strings.current.confirmButton);
        button.setOnClickListener(new ConfirmClickListener(this));
        addView(button);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUserActionListener(Runnable listener) {
        userActionListener = listener;
    }

    public void onUserAction() {
        if (userActionListener != null) {
            userActionListener.run();
        }
    }

    public static Callback getCallback(ConfirmHost host) {
        return host.callback;
    }

    public static String getResult(ConfirmHost host) {
        return host.result;
    }
}
