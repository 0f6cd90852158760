/*
 * Groups static handlers for the chat panel's text, view, lifecycle, clearing, call, camera, red
 * packet and gift events. Each handler takes the panel callback as its first argument.
 */
package chatinput;

import android.view.View;

import com.braletia.chatinput.ChatInput2;

/**
 * No-op defaults for each ChatInput2.PanelCallback event; every method ignores its arguments and does
 * nothing.
 */
public final class ChatInputCallbacks {
    /**
     * newText is neither read nor stored, so text changes have no effect through this class.
     */
    public static void onTextChanged(ChatInput2.PanelCallback callback, CharSequence newText) {}

    public static void onReset(ChatInput2.PanelCallback callback) {}

    public static void onViewAttached(ChatInput2.PanelCallback callback, View view) {}

    /**
     * onInit, onCreate and the lifecycle methods below all return without touching callback.
     */
    public static void onInit(ChatInput2.PanelCallback callback) {}

    public static void onCreate(ChatInput2.PanelCallback callback) {}

    public static void onStart(ChatInput2.PanelCallback callback) {}

    public static void onResume(ChatInput2.PanelCallback callback) {}

    public static void onPause(ChatInput2.PanelCallback callback) {}

    public static void onStop(ChatInput2.PanelCallback callback) {}

    public static void onDestroy(ChatInput2.PanelCallback callback) {}

    public static void onClear(ChatInput2.PanelCallback callback) {}

    /**
     * The handleAudioCall/handleVideoCall and audioCall/videoCall pairs are separate entries, and
     * none of them starts a call.
     */
    public static void handleAudioCall(ChatInput2.PanelCallback callback) {}

    public static void handleVideoCall(ChatInput2.PanelCallback callback) {}

    public static void audioCall(ChatInput2.PanelCallback callback) {}

    public static void videoCall(ChatInput2.PanelCallback callback) {}

    /**
     * Camera, red packet and gift events below also return at once.
     */
    public static void cameraClick(ChatInput2.PanelCallback callback) {}

    public static void redPacket(ChatInput2.PanelCallback callback) {}

    public static void gift(ChatInput2.PanelCallback callback) {}
}
