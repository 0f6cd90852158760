package com.unionpay.mobile.android.upviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the UnionPay plug-in's input form (its obfuscated upviews class; the SDK is not
 * served), under the short names the app calls: og() ends editing (clears focus, hides the
 * keyboard), mt() and wg() check the fields and give an lv_3: valid with the form data
 * ("name=value&..."), or not with the message of the first empty required field. A field is an
 * EditText added with addField.
 */
public class lv_2 extends LinearLayout {

    /** A check of the form: ou() tells whether it passed; the field ou holds the data or the message. */
    public static class lv_3 {
        private final boolean valid;
        public final String ou;

        public lv_3(boolean valid, String text) {
            this.valid = valid;
            this.ou = text;
        }

        public boolean ou() {
            return valid;
        }
    }

    private final Map<String, EditText> fields = new LinkedHashMap<>();
    private final Map<String, String> emptyMessages = new LinkedHashMap<>();

    public lv_2(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public EditText addField(String name, String hint, String emptyMessage) {
        EditText field = new EditText(getContext());
        field.setHint(hint);
        fields.put(name, field);
        if (emptyMessage != null) {
            emptyMessages.put(name, emptyMessage);
        }
        addView(field);
        return field;
    }

    /** Ends editing: clears focus and hides the soft keyboard. */
    public void og() {
        View focused = findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /** Checks the form and collects its data. */
    public lv_3 mt() {
        StringBuilder data = new StringBuilder();
        for (Map.Entry<String, EditText> entry : fields.entrySet()) {
            String value = entry.getValue().getText().toString().trim();
            if (TextUtils.isEmpty(value) && emptyMessages.containsKey(entry.getKey())) {
                return new lv_3(false, emptyMessages.get(entry.getKey()));
            }
            if (data.length() > 0) {
                data.append('&');
            }
            data.append(entry.getKey()).append('=').append(value);
        }
        return new lv_3(true, data.toString());
    }

    /** The same check as mt(). */
    public lv_3 wg() {
        return mt();
    }
}
