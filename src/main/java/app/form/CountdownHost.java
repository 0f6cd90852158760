package app.form;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A button that asks for a code (an SMS verification code) and then counts down until it may be
 * asked again: each click restarts the countdown and tells the listener.
 */
public class CountdownHost extends LinearLayout {

    /** Told when the user asks for a code. */
    public interface Listener {
        void onAction(CountdownHost host);
    }

    public static final String IDLE_TEXT = "获取验证码";

    public final Button button;
    public final int seconds;
    public Listener listener;
    public CountdownThread thread;

    /**
     * Bound to the main looper, so the countdown thread can post here and the button is only
     * changed on the UI thread. Message 0 is a tick with the seconds left in arg1; message 1 ends
     * the countdown.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                button.setEnabled(false);
                button.setText(msg.arg1 + "秒后重新获取");
            } else if (msg.what == 1) {
                button.setEnabled(true);
                button.setText(IDLE_TEXT);
            }
        }
    };

    public CountdownHost(Context context, int seconds) {
        super(context);
        this.seconds = seconds;
        button = new Button(context);
        button.setText(IDLE_TEXT);
        button.setOnClickListener(new ButtonClickListener(this));
        addView(button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static Listener getListener(CountdownHost host) {
        return host.listener;
    }

    public static Handler getHandler(CountdownHost host) {
        return host.handler;
    }

    /** Stops a running countdown and starts a new one from the full number of seconds. */
    public void resetCountdown() {
        if (thread != null && thread.isAlive()) {
            // The old thread is interrupted so that two countdowns do not post at once.
            thread.interrupt();
        }
        // Drops ticks and end messages still queued from the previous countdown, so they cannot
        // overwrite the restarted one.
        handler.removeMessages(0);
        handler.removeMessages(1);
        // Disabled at once, before the first tick arrives, so a second quick click cannot restart
        // it.
        button.setEnabled(false);
        thread = new CountdownThread(this, seconds);
        thread.start();
    }
}
