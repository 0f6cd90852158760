/*
 * Four-digit numeric expiry-date input field whose value is the trimmed text and whose validity is
 * checked against the current calendar month.
 */
package app.form;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;

import java.util.Calendar;

import org.json.JSONObject;

public final class ExpiryDateField extends BaseInputField
{

	public ExpiryDateField(Context context, int index, JSONObject json, String key)
	{
		super(context, index, json, key);

		input.setFilter(new InputFilter.LengthFilter(4));
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
	}
	
	@Override
	public final String getInputKey()
	{
		return "_select_availdata";
	}
	
	@Override
	public final String getValue()
	{
		return input.getTextValue().trim();
	}
	
	// expects MMYY and rejects dates before the current month
	@Override
	public final boolean isValid()
	{
		boolean valid = false;
		
		String data = getValue();
		if(4 == data.length())
		{
			int m = Integer.parseInt(data.substring(0, 2));
			int y = Integer.parseInt(data.substring(2));
			// Only the last two digits of the current year are compared, matching the two-digit
			// year typed into the field.
			int ccy = Calendar.getInstance().get(Calendar.YEAR) % 100;
			int ccm = Calendar.getInstance().get(Calendar.MONTH) + 1;
			
			// Month 00 and months above 12 fail even when the year lies ahead.
			valid = m > 0 && m <= 12 && (y > ccy || y == ccy && m >= ccm);
		}
		
		return valid;
	}

}
