/*
 * Callback through which an AgoraDialog is handed over for display.
 */
package app.rechargeDialog;

import com.app.model.protocol.bean.AgoraDialog;

public interface DialogCallback {
    void showDialog(AgoraDialog agoraDialog);
}
