/*
 * Click handler that dismisses the OptionPicker's popup window when one exists and otherwise
 * ignores the tap.
 */
package app.form;

import android.view.View;

public final class DismissClickListener implements android.view.View.OnClickListener
{
    public final OptionPicker owner;

    public DismissClickListener(OptionPicker optionpicker)
    {
        owner = optionpicker;
    }

    @Override
    public final void onClick(View view)
    {
        if(OptionPicker.getPopup(owner) != null)
        {
            OptionPicker.getPopup(owner).dismiss();
        }
    }
}
