/*
 * Click handler that forwards a tap to the cancel listener held by the owning CancelHost, and does
 * nothing while that listener is null.
 */
package app.form;

import android.view.View;

public final class CancelClickListener implements android.view.View.OnClickListener
{
    public final CancelHost owner;

    public CancelClickListener(CancelHost cancelhost)
    {
        owner = cancelhost;
    }

    @Override
    public final void onClick(View view)
    {
        if(CancelHost.getListener(owner) != null)
        {
            CancelHost.getListener(owner).onCancel();
        }
    }
}
