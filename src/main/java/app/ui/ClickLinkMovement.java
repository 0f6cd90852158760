/*
 * Touch handling for a TextView that selects the ClickableSpan under a press and fires it on
 * release, but only when the release comes within 500 ms of the press. Touches that land outside
 * any span clear the selection and fall through to LinkMovementMethod.
 */
package app.ui;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * TextView 中 ClickableSpan 的点击处理
 *
 */

public class ClickLinkMovement extends LinkMovementMethod {

    public static ClickLinkMovement sInstance;

    public static ClickLinkMovement getInstance() {
        if (sInstance == null)
            sInstance = new ClickLinkMovement();
        return sInstance;
    }

    public long mLastClickTime;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            // Turns the touch point into layout coordinates by removing padding and adding scroll,
            // then into a character offset. Only the first span found at that offset is used.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // mLastClickTime is set by the last DOWN on a span, so a press held for 500 ms
                    // or longer selects the span but does not click it.
                    if (System.currentTimeMillis() - mLastClickTime < 500) {
                        links[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    int spanStart = buffer.getSpanStart(links[0]);
                    int spanEnd = buffer.getSpanEnd(links[0]);
                    Selection.setSelection(buffer, spanStart, spanEnd);
                    mLastClickTime = System.currentTimeMillis();
                }
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
