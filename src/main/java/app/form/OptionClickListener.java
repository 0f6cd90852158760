/*
 * Click handler for an option row in an OptionPicker: it reads the row index from the view's tag,
 * applies value, label and selection, then closes the popup.
 */
package app.form;

import android.view.View;

import app.util.OptionKeys;

public final class OptionClickListener implements android.view.View.OnClickListener
{
    public final OptionPicker owner;

    public OptionClickListener(OptionPicker optionpicker)
    {
        owner = optionpicker;
    }

    @Override
    public final void onClick(View view)
    {
        // The row's tag must hold an Integer, otherwise the cast fails.
        int index = ((Integer)view.getTag()).intValue();
        owner.onUserAction();
        String[] types = OptionKeys.TYPE_KEYS;
        OptionPicker.applyValue(owner, index, "type");
        OptionPicker.applyLabel(owner, index, 0, "label");
        OptionPicker.applySelection(owner, index, 0);
        if(OptionPicker.getPopup(owner) != null)
        {
            OptionPicker.getPopup(owner).dismiss();
        }
    }
}
