/*
 * Click handler that asks PopupSelectField to show its popup, passing the tapped view along.
 */
package app.form;

import android.view.View;

public final class FieldClickListener implements android.view.View.OnClickListener
{
    public final PopupSelectField owner;

    public FieldClickListener(PopupSelectField popupselectfield)
    {
        owner = popupselectfield;
    }

    @Override
    public final void onClick(View view)
    {
        PopupSelectField.showPopup(owner, view);
    }
}
