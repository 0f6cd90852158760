/*
 * Card-number input field set up from a JSON description with numeric input, a length cap and
 * optional matching rules taken from its "regex" array. Validation strips spaces from the typed or
 * fixed value. The first rule whose pattern matches then chooses between a Luhn check and a length
 * check; with no match, both length and Luhn must pass. Read-only fields always pass.
 */
package app.form;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;

import app.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CardNumberField extends BaseInputField
{
	public TextWatcher watcher;

	/**
	 * Null until the JSON carries a "regex" array; then holds one rule per object entry, in array
	 * order.
	 */
	public ArrayList<CardNumberRule> rules;

	public CardNumberField(Context context, int index, JSONObject json, String key)
	{
		super(context, index, json, key, (byte) 0);
		rules = null;
		
		watcher = new CardNumberWatcher(this);
		input.setTextWatcher((CardNumberWatcher)watcher);
		// The 23-character cap leaves room beyond the 19-digit maximum for the spaces that
		// getValue removes.
		input.setFilter(new InputFilter.LengthFilter(23));
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (readOnly)
        {
            input.setEnabled(false);
        }
		
		JSONArray array = JsonUtil.getArray(json, "regex");
		if (array != null)
		{
			if (rules == null)
			{
				rules = new ArrayList<CardNumberRule>();
			}

			for(int i=0; i < array.length(); ++i)
			{
			    JSONObject dict = (JSONObject)JsonUtil.getItem(array, i);
			    if (dict != null)
			    {
			    	rules.add(new CardNumberRule(dict));
			    }
			}
		}
	}
	
	// Luhn check: the last character is the check digit
	public static boolean isValidLuhn(String paramString)
    {
        int length = paramString.length();
        int sum = 0;
        int position = 0;
        // Walks from the digit just left of the check digit toward the front, doubling every other
        // digit starting with that one; e.g. for "18" the 1 doubles to 2, the sum is 2, and the
        // check digit must be 10 - 2 = 8.
        for (int i = length - 2; i >= 0; i--, position++)
        {
            int n = paramString.charAt(i) - '0';
            if (position % 2 == 0)
            {
                n = 2 * n;
                // Adds the two digits of the doubled value, so 7 becomes 14 and then 1 + 4 = 5.
                n = n % 10 + n / 10;
            }
            sum += n;
        }

        int rest = sum % 10;
        char check = rest != 0 ? (char)(10 - rest + '0') : '0';
        return check == paramString.charAt(length - 1);
    }
	
	@Override
	public final String getInputKey()
	{
		return "_input_cardNO";
	}
	
	@Override
	public final String getValue()
	{
		String txt = "";
		if(readOnly)
		{
			txt = getFixedValue();
		}
		else
		{
			txt = input.getTextValue();
		}
		txt = txt.replace(" ", "");
		return txt;
	}
	
	@Override
	public final boolean isValid()
	{
		if(readOnly)
		{
			return true;
		}
		
		String num = getValue();
		if (rules != null && rules.size() > 0)
		{
			for(int i=0; i < rules.size(); ++i)
			{
				boolean match = false;
				CardNumberRule rule = rules.get(i);
				if (rule.getPattern() != null)
				{
					match = num.matches(rule.getPattern());
				}
				
				if (match)
				{
					boolean valid = false;
					if (rule.isCheckEnabled())
					{
						// The rule's prefix is prepended only for the Luhn check, so the typed
						// digits are checked as a continuation of it.
						valid = isValidLuhn(rule.getPrefix() + num);
					}
					else if (13 <= num.length() && 19 >= num.length())
					{
						valid = true;
					}
					
					// The first matching rule decides the result; later rules and the fallback
					// check are not consulted.
					return valid;
				}
			}
		}
		
		if (13 <= num.length() && 19 >= num.length() && isValidLuhn(num))
		{
			return true;
		}
		
		return false;
	}
	
	public final class CardNumberRule
	{
		public String pattern;
		
		public String prefix;
		
		public String isCheck;
		
		public CardNumberRule(JSONObject json)
		{
			pattern = null;
			prefix = null;
			isCheck = null;
			
			pattern = JsonUtil.getString(json, "pattern");
			prefix = JsonUtil.getString(json, "prefix");
			isCheck = JsonUtil.getString(json, "isCheck");
		}
		
		public final String getPattern()
		{
			return pattern;
		}
		
		public final boolean isCheckEnabled()
		{
			// A missing flag counts as enabled; only the text "false", in any letter case, turns
			// the Luhn check off.
			if (isCheck == null || !"false".equalsIgnoreCase(isCheck))
			{
				return true;
			}
			
			return false;
		}
		
		public final String getPrefix()
		{
			return prefix;
		}
		
	}

}
