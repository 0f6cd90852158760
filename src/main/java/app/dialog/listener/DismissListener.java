/*
 * Callback contract with a single method that takes no arguments.
 */
package app.dialog.listener;

public interface DismissListener {
    void onDismiss();
}
