/*
 * Name input field under the key "_input_name" that passes when read-only or when its value is not
 * empty.
 */
package app.form;

import android.content.Context;

import org.json.JSONObject;

public final class NameField extends BaseInputField
{

	public NameField(Context context, int index, JSONObject json, String key)
	{
		super(context, index, json, key);
	}

	@Override
	public final String getInputKey()
	{
		return "_input_name";
	}
	
	@Override
	public final boolean isValid()
	{
		if(readOnly)
		{
			return true;
		}
		return getValue().length() != 0;
	}

}
