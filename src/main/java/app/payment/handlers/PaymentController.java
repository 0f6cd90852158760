package app.payment.handlers;

import android.view.View;

import com.unionpay.mobile.android.upviews.lv_2;

import java.util.HashMap;

import app.listener2.OrderFlags;
import app.pay.events.PaymentView;
import app.state.ViewState;

/**
 * Runs the cashier's payment page: the user's form (the page's input fields), the payment mode and
 * tag picked, the plugin sessions that may answer first (a card found on the phone), and the pay
 * request sent through the transaction controller. The outcome is kept in the session's PayData
 * ("success", "fail", "cancel") and handed to the finish listener.
 */
public class PaymentController implements TransactionController.Listener {

    /** Whether the page must be drawn again once more. */
    public static class Flags {
        public boolean needsRefresh;
    }

    public static class ModeState {
        public int modeCode;
    }

    /** Told when the payment is over, with its status. */
    public interface FinishListener {
        void onFinish(String status);
    }

    public final PaymentView view;
    public final ViewState state;
    public final lv_2 form;
    public final TransactionController transaction;
    public final Flags flags = new Flags();
    public final ModeState modeState = new ModeState();
    public final HashMap<String, String> payParams = new HashMap<String, String>();
    public PluginSession pluginSession;
    public PluginSession backupPluginSession;
    public FinishListener finishListener;
    /**
     * The mode in use. selectedMode only holds a pick until applyMode.
     */
    public int currentMode = OrderFlags.FLAG_1;
    public int selectedMode;
    /**
     * Set while a pay request is out. Every Listener callback clears it.
     */
    public boolean busy;

    public PaymentController(PaymentView view, ViewState state, lv_2 form, String orderId) {
        this.view = view;
        this.state = state;
        this.form = form;
        // The transaction reports back to this controller through the Listener methods.
        this.transaction = new TransactionController(state, form, orderId, this);
    }

    public void setPluginSessions(PluginSession session, PluginSession backup) {
        pluginSession = session;
        backupPluginSession = backup;
    }

    public void setFinishListener(FinishListener listener) {
        finishListener = listener;
    }

    /** The listeners of the page's buttons. */
    public View.OnClickListener payListener() {
        return new PayOnClickListener(this);
    }

    public View.OnClickListener cancelListener() {
        return new CancelClickListener(this);
    }

    public View.OnClickListener modeListener() {
        return new ModeToggleClickListener(this);
    }

    public View.OnClickListener tagListener() {
        return new TagClickListener(this);
    }

    /** The user picks a mode; the mode button then applies it. */
    public void selectMode(int mode) {
        // Nothing changes on the page until the mode is applied.
        selectedMode = mode;
    }

    /** Shows the page for the mode in use: the alternate mode has its own (second) step. */
    public void refreshMode() {
        // The alternate mode shows step 2. Every other mode shows step 1.
        view.showStep(currentMode == OrderFlags.ALTERNATE_MODE ? 2 : 1);
        PaymentView.refreshSelection(view);
    }

    /** Ends the payment: the plugin sessions close and the listener learns the status. */
    public void finishPayment() {
        // Called only from onSuccess. Failure, cancel and messages keep the page and the plugin
        // sessions open.
        busy = false;
        view.hideProgress();
        if (pluginSession != null) {
            PluginSession.closeSession(pluginSession);
        }
        if (backupPluginSession != null) {
            PluginSession.closeSession(backupPluginSession);
        }
        if (finishListener != null) {
            // Reports the status already stored in sessionConfig, which is null after
            // resetPayment.
            finishListener.onFinish(state.sessionConfig.status);
        }
    }

    @Override
    public void onSuccess(String formData, String orderId) {
        state.sessionConfig.status = "success";
        // A null order id is stored as an empty string.
        state.sessionConfig.orderId = orderId == null ? "" : orderId;
        finishPayment();
    }

    @Override
    public void onFailure(String message) {
        busy = false;
        // The status is stored but finishPayment is not called, so the page stays and only shows
        // the message.
        state.sessionConfig.status = "fail";
        showError(this, message);
    }

    @Override
    public void onCancel(String message) {
        busy = false;
        state.sessionConfig.status = "cancel";
        showError(this, message);
    }

    @Override
    public void onMessage(String message) {
        // A message leaves the stored status as it was.
        busy = false;
        showError(this, message);
    }

    public static boolean isBusy(PaymentController pc) {
        return pc.busy;
    }

    public static lv_2 getTransactionController(PaymentController pc) {
        return pc.form;
    }

    public static PluginSession getPluginSession(PaymentController pc) {
        return pc.pluginSession;
    }

    public static PluginSession getBackupPluginSession(PaymentController pc) {
        return pc.backupPluginSession;
    }

    /** The phone's card plugin answered: pay with its card, or tell why it could not. */
    public static void handlePluginResult(PaymentController pc, String result) {
        if (result == null) {
            // A null result means the plugin gave no card. The message shown is the view state's
            // errorMessage.
            showError(pc, pc.state.errorMessage);
            return;
        }
        // payParams is never cleared, so later requests also carry this card.
        pc.payParams.put("card", result);
        // The card goes out twice: as "card" and as the data field.
        startPayment(pc, result, pc.payParams);
    }

    /** The backup plugin answered: the same as the first one. */
    public static void handleBackupResult(PaymentController pc, String result) {
        handlePluginResult(pc, result);
    }

    public static ViewState getViewState(PaymentController pc) {
        return pc.state;
    }

    public static ViewState getState(PaymentController pc) {
        return pc.state;
    }

    public static void showError(PaymentController pc, String message) {
        pc.view.fa(message);
    }

    public static void resetPayment(PaymentController pc) {
        // Clears only the outcome of an earlier try. payParams and flags are left as they are.
        pc.state.sessionConfig.status = null;
        pc.state.errorMessage = null;
    }

    public static void clearFlags(PaymentController pc) {
        pc.flags.needsRefresh = false;
    }

    public static PaymentView getStatusView(PaymentController pc) {
        return pc.view;
    }

    public static void hideProgress(PaymentController pc) {
        pc.view.hideProgress();
    }

    /** Sends the pay request with the form's data and the payment's parameters. */
    public static void startPayment(PaymentController pc, String formData, HashMap<String, String> params) {
        pc.busy = true;
        // A copy, so the state's parameters, data and mode never end up in payParams.
        HashMap<String, String> request = new HashMap<String, String>(params);
        if (pc.state.paramMap != null) {
            // State parameters override payment parameters of the same name. data and mode are put
            // last and override both.
            request.putAll(pc.state.paramMap);
        }
        // Null form data is sent as an empty string.
        request.put("data", formData == null ? "" : formData);
        // The mode in use, not the one merely selected.
        request.put("mode", String.valueOf(pc.currentMode));
        pc.transaction.submit("pay", request);
    }

    public static HashMap<String, String> getPayParams(PaymentController pc) {
        return pc.payParams;
    }

    public static void cancelPayment(PaymentController pc) {
        pc.transaction.cancel();
        // busy is cleared right after cancel, whatever the transaction then reports.
        pc.busy = false;
    }

    public static int getCurrentMode(PaymentController pc) {
        return pc.currentMode;
    }

    public static int getSelectedMode(PaymentController pc) {
        return pc.selectedMode;
    }

    public static Flags getFlags(PaymentController pc) {
        return pc.flags;
    }

    public static Flags getToggle(PaymentController pc) {
        // Returns the same object as getFlags.
        return pc.flags;
    }

    public static ModeState getModeState(PaymentController pc) {
        return pc.modeState;
    }

    /** Makes the mode kept in the mode state the one in use and shows it. */
    public static void applyMode(PaymentController pc) {
        // The mode comes from modeState, not from selectedMode. The pick is then reset to 0.
        pc.currentMode = pc.modeState.modeCode;
        pc.selectedMode = 0;
        pc.refreshMode();
    }

    public static void selectTag(PaymentController pc, String tag) {
        PaymentView.setSelectedTag(pc.view, tag);
    }

    public static void updateView(PaymentController pc) {
        PaymentView.refreshSelection(pc.view);
    }

    /** The picked tag goes with the pay request and is told to the page. */
    public static void applyTag(PaymentController pc, String tag, String value) {
        // A null tag is not added to the request, but it is still passed to the page as the action
        // name.
        if (tag != null) {
            pc.payParams.put("tag", tag);
        }
        PaymentView.submitTag(pc.view, tag, value);
    }
}
