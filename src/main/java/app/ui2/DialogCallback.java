/*
 * Dialog button callback: confirm must be implemented, and cancel does nothing unless overridden.
 */
package app.ui2;

import android.app.Dialog;

public abstract class DialogCallback {
    public abstract void confirm(Dialog dialog);
    public void cancel(Dialog dialog){}
}
