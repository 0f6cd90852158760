package app.form;

import android.content.Context;

import org.json.JSONObject;

/**
 * The base class of form fields that provide a single string value.
 * It returns the "micro-JSON" representation of a field: "fieldKey":"fieldValue"
 * 
 */
public abstract class FormFieldBase extends BaseFormField implements BaseFormField.ValueProvider {

	public FormFieldBase(final Context context, final JSONObject json, final String jsonKey) {
		super(context, json, jsonKey);
	}

	/**
	 * Writes the key and value between quotes without escaping, so the result is only well formed
	 * when neither contains a quote or backslash.
	 */
	public String toJsonFragment() {
		StringBuffer sbuff = new StringBuffer(); 
		
		// Returns an empty string when either the key or the value is null.
		if (null != getJsonKey() && null != getValue()) {
			sbuff.append("\""); 
			sbuff.append(getJsonKey()); 
			sbuff.append("\":"); 
			sbuff.append("\""); 
			sbuff.append(getValue());
			sbuff.append("\"");
		}
		
		return sbuff.toString();
	}
	
}
