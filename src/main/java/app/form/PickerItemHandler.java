package app.form;

import android.view.View;
import android.widget.AdapterView;

/**
 * Takes the type chosen in the picker's list (header rows are not choices) and closes the popup.
 */
public final class PickerItemHandler implements AdapterView.OnItemClickListener {

    public final TypePickerField owner;

    public PickerItemHandler(TypePickerField owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup is closed on any row, header rows included.
        if (TypePickerField.getPopup(owner) != null) {
            TypePickerField.getPopup(owner).dismiss();
        }
        // Header rows come first, so this gives the type's index.
        int index = position - owner.adapter.headerCount();
        // Header rows and positions past the type labels are ignored.
        if (index >= 0 && index < TypePickerField.TYPE_LABELS.size()) {
            TypePickerField.setSelection(owner, position);
        }
    }
}
