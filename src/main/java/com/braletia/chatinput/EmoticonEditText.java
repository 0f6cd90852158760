package com.braletia.chatinput;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import java.util.Map;

import app.emoticon.EmoticonLoader;
import app.model.Emoticon;
import app.ui.EmojiSpans;

/**
 * Text field of the chat input that shows emoticon keys ("[smile]") as their images. An emoticon
 * is inserted at the cursor as its key, and the key is drawn with an image span.
 */
public class EmoticonEditText extends EditText {

    /**
     * Size of an emoticon image in the field, in dp.
     */
    public int emoticonSize = 20;

    public EmoticonEditText(Context context) {
        super(context);
    }

    public EmoticonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inserts the emoticon's key at the cursor (replacing a selection) and shows it as its image.
     */
    public void insertEmoticon(Emoticon emoticon) {
        if (emoticon == null || TextUtils.isEmpty(emoticon.getKey())) {
            return;
        }
        Editable editable = getText();
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        editable.replace(Math.min(start, end), Math.max(start, end), emoticon.getKey());
        int cursor = Math.min(start, end) + emoticon.getKey().length();

        Map<String, Emoticon> map = EmoticonLoader.getEmoticonMap(getContext());
        SpannableStringBuilder builder = new SpannableStringBuilder(editable.toString());
        EmojiSpans.addEmojiSpans(getContext(), builder, map, emoticonSize);
        setText(builder);
        setSelection(Math.min(cursor, length()));
    }

    /**
     * Deletes what stands before the cursor, as the delete key does: a whole emoticon key when the
     * text before the cursor ends with one, else one character.
     */
    public void deleteEmoticon() {
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && deleteBeforeCursor()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Removes the emoticon key or the character before the cursor; returns false when there is
     * nothing to delete.
     */
    public boolean deleteBeforeCursor() {
        Editable editable = getText();
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (start < 0 || editable == null) {
            return false;
        }
        if (start != end) {
            editable.delete(Math.min(start, end), Math.max(start, end));
            return true;
        }
        if (start == 0) {
            return false;
        }
        String before = editable.subSequence(0, start).toString();
        if (before.endsWith("]")) {
            int open = before.lastIndexOf('[');
            if (open >= 0 && EmoticonLoader.getEmoticonMap(getContext()).containsKey(before.substring(open))) {
                editable.delete(open, start);
                return true;
            }
        }
        int from = Character.isLowSurrogate(before.charAt(start - 1)) && start >= 2 ? start - 2 : start - 1;
        editable.delete(from, start);
        return true;
    }
}
