/*
 * Static helper whose show method accepts a dialog config and a tag and has an empty body.
 */
package app.dialog2;

public final class DialogHelper {

    public static void show(DialogManager.DialogConfig config, String tag) {
    }
}
