package app.pay.events;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import app.state.Marker;
import app.state.OptionItem;
import app.state.ViewState;

/**
 * One run of a payment plugin (a card on the phone's secure element, or the bank's own payment
 * app). The session starts with {@link #beginPayment}, may hand over to the plugin's screen
 * ({@link #launchPlugin}) and ends with a result (the chosen card) or when it is closed.
 */
public abstract class PluginBase {

    public static final String ACTION_PLUGIN = "com.unionpay.uppay.PLUGIN";

    public final Context activity;
    public final Marker params;
    public final ViewState viewState;
    public boolean finished;
    public boolean started;
    public String result;

    public PluginBase(Context context, Marker marker) {
        activity = context;
        params = marker;
        viewState = new ViewState();
    }

    public abstract boolean isReady();

    public abstract void bindHandler(Handler handler);

    public abstract void unbindServices();

    public abstract void startPayment(String orderInfo, String mode);

    /** Starts the payment when the plugin is ready; otherwise the session ends with its error. */
    public void beginPayment(String orderInfo, String mode) {
        // Clears the outcome of an earlier run, so isFinished and getResult describe only this
        // one.
        started = true;
        finished = false;
        result = null;
        if (isReady()) {
            startPayment(orderInfo, mode);
        } else {
            // When not ready, the plugin screen gets the error message as data. If no such screen
            // exists, that message becomes the result.
            launchPlugin(viewState.errorMessage, false);
        }
    }

    /**
     * Hands the payment data to the plugin's screen. Without such a screen on the phone, the
     * session ends here with the data as its result.
     */
    public void launchPlugin(String data, boolean newTask) {
        Intent intent = new Intent(ACTION_PLUGIN);
        intent.putExtra("paydata", data);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Checked first, because startActivity throws when no activity matches.
        if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
            activity.startActivity(intent);
        } else {
            // The data becomes the result only when no screen could take it. After startActivity
            // the session stays unfinished.
            result = data;
            finished = true;
        }
    }

    /** The plugin chose a card: its title is the session's result. */
    public void handleOptionResult(OptionItem item) {
        // A null item finishes the session with a null result.
        result = item == null ? null : item.getTitle();
        finished = true;
    }

    public void close() {
        // Closing finishes the session even without a result, and any earlier result is kept.
        unbindServices();
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }

    public String getResult() {
        return result;
    }
}
