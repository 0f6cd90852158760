/*
 * One click listener class serves two kinds of field. Exactly one owner field is set, by whichever
 * constructor was used, and a click dismisses that owner's popup if it exists.
 */
package app.form;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes a field's option popup when the popup's own controls are clicked.
 */
public final class PickerClickHandler implements View.OnClickListener {

    public final TypePickerField typeField;
    public final PopupSelectField selectField;

    public PickerClickHandler(TypePickerField owner) {
        typeField = owner;
        selectField = null;
    }

    public PickerClickHandler(PopupSelectField owner) {
        typeField = null;
        selectField = owner;
    }

    @Override
    public void onClick(View view) {
        PopupWindow popup = typeField != null ? TypePickerField.getPopup(typeField) : PopupSelectField.getPopupWindow(selectField);
        if (popup != null) {
            popup.dismiss();
        }
    }
}
