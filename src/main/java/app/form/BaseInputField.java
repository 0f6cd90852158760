package app.form;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * A form field with a text input: a label on the left ("label" of the description, in a column of
 * the given width when it is above 0) and the input filling the rest. A read-only field shows its
 * preset value and cannot be edited.
 */
public abstract class BaseInputField extends BaseFormField implements BaseFormField.ValueProvider {

    /** Told of the user's edits of a field. */
    public interface Watcher {
        void onTextChanged(InputBox input, String text);

        void onEditStart(BaseInputField field);
    }

    /** The text input of a field. */
    public static class InputBox extends EditText {

        public InputBox(Context context) {
            super(context);
            setSingleLine(true);
            setBackgroundDrawable(null);
            setTextSize(16F);
        }

        public void setTextWatcher(TextWatcher watcher) {
            addTextChangedListener(watcher);
        }

        /** Replaces the filters with the given one. */
        public void setFilter(InputFilter filter) {
            // This also drops any filter set earlier, such as a length limit. Use addFilter to
            // keep them.
            setFilters(new InputFilter[]{filter});
        }

        /** Adds a filter to those already set. */
        public void addFilter(InputFilter filter) {
            // Filters already set stay in their order, and the new one runs last.
            InputFilter[] old = getFilters();
            InputFilter[] filters = new InputFilter[old.length + 1];
            System.arraycopy(old, 0, filters, 0, old.length);
            filters[old.length] = filter;
            setFilters(filters);
        }

        public String getTextValue() {
            return getText() == null ? "" : getText().toString();
        }
    }

    public final InputBox input;
    /** The same input as {@link #input}, under the name some fields use to set its rules. */
    public final InputBox inputRules;
    public final TextView labelView;
    public Watcher editWatcher;

    public BaseInputField(Context context, int labelWidth, JSONObject json, String key) {
        super(context, json, key);
        labelView = new TextView(context);
        // The input is placed RIGHT_OF the label by this id, so the label must have an id before
        // the input's rules are added.
        labelView.setId(labelView.hashCode());
        labelView.setText(getLabel());
        labelView.setTextSize(16F);
        labelView.setTextColor(-13421773);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                labelWidth > 0 ? labelWidth : RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layout.addView(labelView, lp);

        input = new InputBox(context);
        inputRules = input;
        String hint = json == null ? "" : json.optString("placeholder", "");
        // A placeholder that is missing or empty sets no hint.
        if (!TextUtils.isEmpty(hint)) {
            input.setHint(hint);
        }
        RelativeLayout.LayoutParams ip = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ip.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        ip.addRule(RelativeLayout.RIGHT_OF, labelView.getId());
        layout.addView(input, ip);
        // The watcher is attached before the preset text below is set, so that setText also passes
        // through it.
        input.setTextWatcher(new FieldTextWatcher(this));
        // A read-only field shows its preset value in a disabled input. getValue then returns the
        // preset, whatever the input holds.
        if (readOnly) {
            input.setText(getFixedValue());
            input.setEnabled(false);
        }
    }

    /**
     * The byte argument is ignored; this builds the same field as the four-argument constructor.
     */
    public BaseInputField(Context context, int labelWidth, JSONObject json, String key, byte unused) {
        this(context, labelWidth, json, key);
    }

    public static Watcher getWatcher(BaseInputField field) {
        return field.editWatcher;
    }

    public void setWatcher(Watcher watcher) {
        editWatcher = watcher;
    }

    /** The key that names this field's input; by default the field key. */
    public String getInputKey() {
        return getFieldKey();
    }

    /** The key of this field; by default the key it was built with. */
    public String getFieldKey() {
        return jsonKey;
    }

    @Override
    public String getValue() {
        // Read-only fields answer the preset from the description, not the input's text.
        return readOnly ? getFixedValue() : input.getTextValue();
    }

    /** After an edit, an error shown for the old text no longer holds. */
    public void onTextEdited(Editable editable) {
        if (input.getError() != null) {
            input.setError(null);
        }
    }

    public void onEditStart() {
        if (editWatcher != null) {
            editWatcher.onEditStart(this);
        }
    }
}
