/*
 * Converts a click in the select field's list from a list position to an option index, and
 * dismisses the popup on every click.
 */
package app.form;

import android.view.View;
import android.widget.AdapterView;

/**
 * Takes the option chosen in the select field's list (header rows are not choices) and closes the
 * popup.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {

    public final PopupSelectField owner;

    public ItemClickListener(PopupSelectField owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup closes on any click, including one on a header row.
        if (PopupSelectField.getPopupWindow(owner) != null) {
            PopupSelectField.getPopupWindow(owner).dismiss();
        }
        // Positions count the header rows first. For example, with one header, position 3 is
        // option 2, and position 0 gives -1, which the check below rejects.
        int index = position - owner.adapter.headerCount();
        if (index >= 0 && owner.optionNames != null && index < owner.optionNames.size()) {
            // The range check uses the option index, but selectIndex receives the raw list
            // position.
            PopupSelectField.selectIndex(owner, position);
        }
    }
}
