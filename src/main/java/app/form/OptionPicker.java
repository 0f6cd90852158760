/*
 * Shows a label backed by a JSON array of option objects. Tapping the label opens a bottom popup
 * with one row per option's "label" plus a cancel row. Each option row carries its index as a tag
 * and shares one OptionClickListener. The static applyValue, applyLabel and applySelection helpers
 * write into the one-element arrays, and getValue reads the chosen value back. Missing or
 * non-object entries are read as empty JSON objects.
 */
package app.form;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import app.i18n.Strings;

/**
 * A field whose value is picked from a popup list of options ({"type": value, "label": text}).
 * Clicking the field opens the list; choosing an option takes its value and label and closes it.
 */
public class OptionPicker extends LinearLayout {

    public final JSONArray options;
    /**
     * These are single-slot arrays, so static helpers given the picker and a slot can change
     * label, value and index; slot 0 is the only valid slot, and selected starts at -1.
     */
    public final TextView[] labels;
    public final String[] values;
    public final int[] selected;
    public PopupWindow popup;
    public Runnable userActionListener;

    public OptionPicker(Context context, JSONArray options) {
        super(context);
        // A null array becomes an empty one, so the popup then holds only the cancel row.
        this.options = options == null ? new JSONArray() : options;
        labels = new TextView[]{new TextView(context)};
        values = new String[]{""};
        selected = new int[]{-1};
        labels[0].setText(Strings.current.label);
        labels[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v);
            }
        });
        addView(labels[0]);
    }

    public void showPopup(View anchor) {
        // Rows are built on the first tap only and the popup is reused afterwards, so later
        // changes to the options array do not show.
        if (popup == null) {
            LinearLayout list = new LinearLayout(getContext());
            list.setOrientation(VERTICAL);
            list.setBackgroundColor(0xffffffff);
            for (int i = 0; i < options.length(); i++) {
                TextView item = new TextView(getContext());
                item.setPadding(30, 30, 30, 30);
                item.setText(option(this, i).optString("label"));
                // The tag holds the option's position in the array, which lets the one shared
                // listener tell the rows apart.
                item.setTag(Integer.valueOf(i));
                item.setOnClickListener(new OptionClickListener(this));
                list.addView(item);
            }
            TextView cancel = new TextView(getContext());
            cancel.setPadding(30, 30, 30, 30);
            cancel.setText(Strings.current.cancelButton);
            cancel.setOnClickListener(new DismissClickListener(this));
            list.addView(cancel);
            // The last argument makes the popup focusable, so it takes touches and back presses
            // while shown.
            popup = new PopupWindow(list, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
            popup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        }
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public String getValue() {
        return values[0];
    }

    public void setUserActionListener(Runnable listener) {
        userActionListener = listener;
    }

    public void onUserAction() {
        if (userActionListener != null) {
            userActionListener.run();
        }
    }

    public static JSONObject option(OptionPicker picker, int index) {
        JSONObject item = picker.options.optJSONObject(index);
        // optJSONObject gives null for an out-of-range index or a non-object entry; an empty
        // object is returned instead, so optString calls fall back to their defaults.
        return item == null ? new JSONObject() : item;
    }

    public static PopupWindow getPopup(OptionPicker picker) {
        return picker.popup;
    }

    /** Takes the chosen option's value under the given key as the picker's value. */
    public static void applyValue(OptionPicker picker, int index, String key) {
        picker.values[0] = option(picker, index).optString(key, "");
    }

    /** Shows the chosen option's text under the given key in the given label. */
    public static void applyLabel(OptionPicker picker, int index, int slot, String key) {
        picker.labels[slot].setText(option(picker, index).optString(key, ""));
    }

    public static void applySelection(OptionPicker picker, int index, int slot) {
        picker.selected[slot] = index;
    }
}
