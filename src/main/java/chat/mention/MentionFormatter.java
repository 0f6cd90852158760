/*
 * Contract for rendering a mention user as styled text and configuring an EditText.
 */
package chat.mention;

import android.text.Spannable;
import android.widget.EditText;

public interface MentionFormatter {
    void applyTo(EditText editText);

    Spannable format(MentionUser user);

}
