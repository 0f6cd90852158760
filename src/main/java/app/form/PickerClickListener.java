/*
 * Click handler that shows the dialog held by the PopupHost; that dialog must exist when the view
 * is tapped.
 */
package app.form;

import android.view.View;

public final class PickerClickListener implements android.view.View.OnClickListener
{
    public final PopupHost owner;

    public PickerClickListener(PopupHost popuphost)
    {
        owner = popuphost;
    }

    @Override
    public final void onClick(View view)
    {
        PopupHost.getDialog(owner).show();
    }
}
