/*
 * Sets up a masked, numeric input of at most three characters that is sent under a fixed key. It
 * counts as valid only when exactly three characters have been entered.
 */
package app.form;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;

import org.json.JSONObject;

/**
 * A field that defines CVV input.
 * 
 */
public final class CvvField extends BaseInputField {

	public CvvField (final Context context, final int width, final JSONObject json, final String fieldKey) {
		super(context, width, json, fieldKey);
		inputRules.addFilter(new InputFilter.LengthFilter(3));
		inputRules.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
	}

	@Override
	public String getFieldKey() {
		return "_input_cvn2";
	}
	
	@Override
	public boolean isValid() {
		// The length filter caps input at three, so this checks only that the field is full. Two
		// digits, for example, give false.
		return 3 == getValue().length();
	}

}
