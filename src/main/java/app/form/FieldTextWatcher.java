/*
 * Text watcher that relays the edits of a BaseInputField's input back to that field and to an
 * optional external watcher.
 */
package app.form;

import android.text.Editable;
import android.text.TextUtils;

public final class FieldTextWatcher implements android.text.TextWatcher
{
	public final BaseInputField owner;
    
    public FieldTextWatcher(BaseInputField baseinputfield)
    {
        owner = baseinputfield;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        owner.onTextEdited(editable);
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // The text is still empty while the input has focus only before the first character of an
        // edit, so onEditStart marks the start of typing.
        if(owner.input.hasFocus() && TextUtils.isEmpty(owner.input.getTextValue()))
        {
            owner.onEditStart();
            owner.getInputKey();
        }
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        if(BaseInputField.getWatcher(owner) != null)
        {
            BaseInputField.getWatcher(owner).onTextChanged(owner.input, charsequence.toString());
        }
    }
}
