package app.form;

import android.view.View;

/**
 * Opens the type picker's popup when its field is clicked.
 */
public final class ContainerClickHandler implements View.OnClickListener {

    public final TypePickerField owner;

    public ContainerClickHandler(TypePickerField owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on as the popup's anchor.
        TypePickerField.showPopup(owner, view);
    }
}
