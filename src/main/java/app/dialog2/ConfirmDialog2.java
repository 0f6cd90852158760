/*
 * Shows a modal confirm/cancel dialog with an optional title and a message, and reports the button
 * pressed to a DialogCallback. The constructor makes it full width and turns off back-key and
 * outside-touch cancelling, so only the two buttons close it. The cancel button and its divider
 * appear only when showCancel is true or setCancelText later gets non-empty text. Setters called
 * after construction change the labels. A click dismisses first when dismissOnClick is set, then
 * calls confirm or cancel with this dialog.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.core.R;
import app.ui2.DialogCallback;

public class ConfirmDialog2 extends BaseActivityDialog {

    public TextView titleView;
    public TextView messageView;
    public TextView cancelButton;
    public TextView confirmButton;

    public DialogCallback callback;
    /**
     * When false, clicks leave the dialog showing and the callback must dismiss it through the
     * dialog instance it receives.
     */
    public boolean dismissOnClick = true;

    public ConfirmDialog2(Context context, String title) {
        this(context, R.style.base_dialog, title, false);
    }

    public ConfirmDialog2(Context context, String title, String message) {
        this(context, R.style.base_dialog, title, message, false);
    }

    public ConfirmDialog2(Context context, int theme, String content, boolean showCancel) {
        // Passes an empty title, so setTitle returns early and the title view keeps its layout
        // state.
        this(context, R.style.base_dialog, "", content, showCancel);
    }

    public ConfirmDialog2(Context context, int theme, String title, String message,
                          boolean showCancel) {
        super(context, theme);
        setContentView(R.layout.dialog_custom_confirm);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        messageView = (TextView) findViewById(R.id.tv_content);
        messageView.setText(message);

        titleView = (TextView) findViewById(R.id.tv_title);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        if (showCancel) {
            cancelButton.setVisibility(View.VISIBLE);
            findViewById(R.id.view_line).setVisibility(View.VISIBLE);
        }
        // Must run after messageView and titleView are looked up, since setTitle touches both.
        setTitle(title);

        cancelButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissal happens before the callback runs; with no callback set, a click only
            // dismisses.
            if (dismissOnClick) {
                dismiss();
            }
            if (v.getId() == R.id.tv_confirm) {
                if (callback != null) {
                    callback.confirm(ConfirmDialog2.this);
                }
            } else if (v.getId() == R.id.tv_cancel) {
                if (callback != null) {
                    callback.cancel(ConfirmDialog2.this);
                }
            }
        }
    };

    /**
     * Null or empty text changes nothing, and in particular does not hide a cancel button already
     * shown through showCancel.
     */
    public void setCancelText(String neText) {
        if (!TextUtils.isEmpty(neText)) {
            cancelButton.setText(neText);
            cancelButton.setVisibility(View.VISIBLE);
            findViewById(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Overloads Dialog.setTitle with a String parameter. A non-empty title shows the title view
     * and shrinks the message to 12 sp. A null or empty title leaves both views as they were.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    /**
     * Null or empty text keeps the layout's confirm label.
     */
    public void setConfirmText(String poText) {
        if (!TextUtils.isEmpty(poText)) {
            confirmButton.setText(poText);
        }
    }
}
