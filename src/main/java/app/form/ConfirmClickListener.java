/*
 * Click handler for a ConfirmHost: when a callback is set it first calls onUserAction on the host,
 * then hands the host's result to the callback's onConfirm.
 */
package app.form;

import android.view.View;

public final class ConfirmClickListener implements android.view.View.OnClickListener
{
    public final ConfirmHost owner;

    public ConfirmClickListener(ConfirmHost confirmhost)
    {
        owner = confirmhost;
    }

    @Override
    public final void onClick(View view)
    {
        if(ConfirmHost.getCallback(owner) != null)
        {
            owner.onUserAction();
            ConfirmHost.getCallback(owner).onConfirm(ConfirmHost.getResult(owner));
        }
    }
}
