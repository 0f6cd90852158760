/*
 * Wraps a single button whose text comes from the locale's prompt strings, and passes the host
 * itself to the button's CancelClickListener. The static getListener lets code that holds only the
 * host read the listener, which stays null until setListener is called.
 */
package app.form;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import app.i18n.Strings;

/**
 * A cancel button that tells its listener when it is clicked.
 */
public class CancelHost extends LinearLayout {

    public interface Listener {
        void onCancel();
    }

    public final Button button;
    public Listener listener;

    public CancelHost(Context context) {
        super(context);
        button = new Button(context);
        button.setText(Strings.current.cancelButton);
        button.setOnClickListener(new CancelClickListener(this));
        addView(button);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static Listener getListener(CancelHost host) {
        return host.listener;
    }
}
