package app.form;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

import com.unionpay.mobile.android.widgets.m;

/**
 * Modal dialog that the back key cannot close; the m widget argument is accepted but never stored.
 */
public final class BackKeyDialog extends Dialog
{

    public BackKeyDialog(m widget, Context context)
    {
        super(context);
    }

    // swallows the back key so the dialog cannot be dismissed with it
    @Override
    public final boolean onKeyDown(int i, KeyEvent keyevent)
    {
		switch (i)
        {
        default:
            return super.onKeyDown(i, keyevent);
			
        // Returning true consumes the event, so the default handling that would cancel the dialog
        // never runs.
        case KeyEvent.KEYCODE_BACK:
            return true;
        }
    }
}
