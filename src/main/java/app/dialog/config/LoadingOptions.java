/*
 * A mutable set of settings for a loading dialog. Every field is public and has a default, and the
 * builder sets only the two cancel flags.
 */
package app.dialog.config;

import android.graphics.Color;

/**
 * Look and behaviour of the loading dialog: colours and sizes (dp) of its box and spinner, and
 * whether back or an outside touch cancels it.
 */
public class LoadingOptions {

    public interface OnDialogDismissListener {
        void onDismiss();
    }

    public int windowAnimations = 0;
    public boolean cancelable = false;
    public boolean canceledOnTouchOutside = false;
    public int backgroundColor = Color.TRANSPARENT;
    /**
     * An ARGB colour: black with alpha 0xB2, about 70% opaque.
     */
    public int dialogBgColor = 0xB2000000;
    public float strokeWidth = 0;
    public int strokeColor = Color.TRANSPARENT;
    public float cornerRadius = 6;
    public int barColor = Color.WHITE;
    public float barWidth = 2;
    public int rimColor = Color.TRANSPARENT;
    public int rimWidth = 0;
    public int textColor = Color.WHITE;
    public OnDialogDismissListener dismissListener;

    /**
     * build returns the same instance every time, so builder calls made after build still change
     * options that were already handed out.
     */
    public static class LoadingOptionsBuilder {
        private final LoadingOptions options = new LoadingOptions();

        public LoadingOptionsBuilder cancelable(boolean cancelable) {
            options.cancelable = cancelable;
            return this;
        }

        public LoadingOptionsBuilder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            options.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public LoadingOptions build() {
            return options;
        }
    }
}
