/*
 * Static empty handlers for ChatInput4.ChatInputListener events. Each method ignores its listener
 * and its other arguments and returns at once.
 */
package chatinput;

import android.view.View;

import com.braletia.chatinput.ChatInput4;

public final class ChatInputDefaults {
    public static void onStart(ChatInput4.ChatInputListener callback) {}

    public static void onResume(ChatInput4.ChatInputListener callback) {}

    public static void onDestroy(ChatInput4.ChatInputListener callback) {}

    public static void onTextChanged(ChatInput4.ChatInputListener callback, CharSequence newText) {}

    public static void onViewAttached(ChatInput4.ChatInputListener callback, View view) {}

    public static void onInit(ChatInput4.ChatInputListener callback) {}

    /**
     * type and filePath are accepted but never read, so no item selection is acted on.
     */
    public static void onItemSelected(ChatInput4.ChatInputListener callback, int type, String filePath) {}

    public static void onClear(ChatInput4.ChatInputListener callback) {}
}
