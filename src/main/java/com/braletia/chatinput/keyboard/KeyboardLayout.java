/*
 * Detects the soft keyboard after each global layout by comparing the root view's height with the
 * bottom of the window's visible frame. The layout listener is registered while the view is
 * attached and removed on detach. keyboardListener is called only when the shown state changes, or
 * when the height changes while the keyboard is shown.
 */
package com.braletia.chatinput.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Layout that watches the window's visible frame and tells its listener when the soft keyboard
 * comes up or goes away, with the keyboard's height.
 */
public class KeyboardLayout extends FrameLayout {

    public interface KeyboardListener {
        void onKeyboardStateChanged(boolean keyboardShown, int keyboardHeight);
    }

    /**
     * When this is null, the state is still tracked in the fields but nothing is reported.
     */
    public KeyboardListener keyboardListener;
    public boolean keyboardShown = false;
    public int keyboardHeight = 0;

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View root = getRootView();
            Rect rect = new Rect();
            getWindowVisibleDisplayFrame(rect);
            int screenHeight = root.getHeight();
            // This is the part of the root view below the visible frame. With a root 2000 high and
            // rect.bottom at 1200 it is 800, above 500, so the keyboard counts as shown; with
            // rect.bottom at 1950 it is only 50.
            int height = screenHeight - rect.bottom;
            // A covered part larger than a quarter of the screen is taken for the keyboard.
            boolean shown = screenHeight > 0 && height > screenHeight / 4;
            // While the keyboard is hidden the stored height stays 0, so height changes in that
            // state are not reported.
            if (shown != keyboardShown || (shown && height != keyboardHeight)) {
                keyboardShown = shown;
                keyboardHeight = shown ? height : 0;
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardStateChanged(keyboardShown, keyboardHeight);
                }
            }
        }
    };

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // This removal pairs with the add in onAttachedToWindow, so attaching the view again does
        // not register the listener twice.
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }
}
