/*
 * Reformats the field's text after every edit: it removes the spaces and puts one back before each
 * group of four characters. All other characters are kept. The other two TextWatcher callbacks do
 * nothing.
 */
package app.form;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a card number readable while it is typed: the digits in groups of four, separated by
 * spaces ("6222 0212 3456 7890 123").
 */
public final class CardNumberWatcher implements TextWatcher {

    public final CardNumberField owner;
    /**
     * Set while this watcher rewrites the text itself, so the afterTextChanged call caused by its
     * own replace returns at once instead of formatting again.
     */
    public boolean formatting;

    public CardNumberWatcher(CardNumberField owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting) {
            return;
        }
        String digits = editable.toString().replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before indices 4, 8, 12 and so on, so "12345" becomes "1234 5".
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        String formatted = sb.toString();
        // Text that is already formatted is left alone, so an unchanged edit fires no second
        // replace.
        if (!formatted.equals(editable.toString())) {
            formatting = true;
            editable.replace(0, editable.length(), formatted);
            formatting = false;
        }
    }
}
