/*
 * Wraps text in a SpannableString and applies each given span across the whole of it.
 */
package text.spans;

import android.text.Spannable;
import android.text.SpannableString;

public final class SpanHelper {

    public static final SpanHelper INSTANCE = new SpanHelper();

    public final Spannable applySpans(CharSequence source, Object... spans) {
        SpannableString spannableStr = SpannableString.valueOf(source);
        // With no spans, the text comes back unstyled; each span covers 0 to the full length.
        for (Object span : spans) {
            spannableStr.setSpan(span, 0, spannableStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStr;
    }

}
