package chatinput;

import android.view.View;

import com.braletia.chatinput.ChatInput2;

/**
 * No-op defaults for each ChatInput2.Callback event; every method ignores its arguments and does
 * nothing.
 */
public final class ChatInputCallbacks {
    /**
     * Does nothing with the new text, so calling it has no effect.
     */
    public static void onTextChanged(ChatInput2.Callback callback, CharSequence newText) {}

    public static void onReset(ChatInput2.Callback callback) {}

    public static void onViewAttached(ChatInput2.Callback callback, View view) {}

    public static void onInit(ChatInput2.Callback callback) {}

    public static void onCreate(ChatInput2.Callback callback) {}

    public static void onStart(ChatInput2.Callback callback) {}

    public static void onResume(ChatInput2.Callback callback) {}

    public static void onPause(ChatInput2.Callback callback) {}

    public static void onStop(ChatInput2.Callback callback) {}

    public static void onDestroy(ChatInput2.Callback callback) {}

    public static void onClear(ChatInput2.Callback callback) {}
}
