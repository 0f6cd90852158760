/*
 * Sets up a masked text input sent under a fixed key. Its value counts as valid as soon as it is
 * non-null and non-empty.
 */
package app.form;

import android.content.Context;
import android.text.InputType;

import org.json.JSONObject;

/**
 * A field that defines password input.
 * 
 */
public final class PasswordField extends BaseInputField {
	
	public PasswordField (final Context context, final int width, final JSONObject json, final String fieldKey) {
		super(context, width, json, fieldKey);
		inputRules.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}
	
	@Override
	public String getFieldKey() {
		return "login_pwd";
	}
	
	@Override
	public boolean isValid() {
		String value = getValue();
		// Any single character passes; content is not checked.
		return (null != value && value.length() > 0); 
	}
}
