package app.form;

import android.app.Dialog;

/**
 * Something that opens a dialog of its own when asked.
 */
public interface PopupHost {

    Dialog getPopupDialog();

    /**
     * Lets callers that hold a host get its dialog without a cast.
     */
    static Dialog getDialog(PopupHost host) {
        return host.getPopupDialog();
    }
}
