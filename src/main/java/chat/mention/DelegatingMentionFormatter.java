/*
 * Forwards mention formatting to a delegate that setDelegate can replace at any time.
 */
package chat.mention;

import android.text.Spannable;
import android.widget.EditText;

public final class DelegatingMentionFormatter implements MentionFormatter {
    public MentionFormatter delegate;

    @Override
    public Spannable format(MentionUser user) {
        if (delegate != null) {
            Spannable spannable = delegate.format(user);
            if (spannable != null) {
                return spannable;
            }
        }
        // Reached when no delegate is set or the delegate returns null, so format never returns
        // null.
        throw new NullPointerException("method: null");
    }

    @Override
    public void applyTo(EditText editText) {
        if (delegate != null) {
            delegate.applyTo(editText);
        }
    }

    public final void setDelegate( MentionFormatter delegate) {
        this.delegate = delegate;
    }


}
