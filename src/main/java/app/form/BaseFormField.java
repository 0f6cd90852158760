package app.form;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.json.JSONObject;

/**
 * Base of the payment form fields. A field is built from its JSON description: "label" is the text
 * shown, "value" a preset value and "readonly" ("true") fixes that value so the user cannot change
 * it. Subclasses put their views into {@link #layout}.
 */
public abstract class BaseFormField extends LinearLayout {

    /** A field that yields one string value. */
    public interface ValueProvider {
        String getValue();
    }

    public final Context context;
    public final JSONObject json;
    public final String jsonKey;
    public final RelativeLayout layout;
    /** The same layout as {@link #layout}, under the name some fields use. */
    public final RelativeLayout rootLayout;
    public final boolean readOnly;
    /** The same flag as {@link #readOnly}, under the name some fields use. */
    public final boolean fixed;

    /**
     * A null description is allowed: the field is then editable, and its label and preset value
     * are empty.
     */
    public BaseFormField(Context context, JSONObject json, String jsonKey) {
        super(context);
        this.context = context;
        this.json = json;
        this.jsonKey = jsonKey;
        setOrientation(VERTICAL);
        layout = new RelativeLayout(context);
        rootLayout = layout;
        // The inner layout is this field's only child. Subclasses place their views inside it, not
        // in this LinearLayout.
        addView(layout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Only "readonly" equal to "true", in any case, fixes the value. A missing key or any
        // other text leaves the field editable.
        readOnly = json != null && "true".equalsIgnoreCase(json.optString("readonly"));
        fixed = readOnly;
    }

    public String getJsonKey() {
        return jsonKey;
    }

    /** The preset value of the field ("value" of its description), empty when there is none. */
    public String getFixedValue() {
        return json == null ? "" : json.optString("value", "");
    }

    public String getLabel() {
        return json == null ? "" : json.optString("label", "");
    }

    public abstract String getValue();

    public abstract boolean isValid();

    public boolean isEditable() {
        return !readOnly;
    }
}
