/*
 * Lets the user edit a remark. The edit box starts with the given text, and commit dismisses the
 * dialog and then hands the trimmed text to the RemarkListener. The window also gets a transparent
 * status bar before the views are bound.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.braletia.shape.AnsenEditText;
import com.braletia.shape.AnsenTextView;
import com.bravatro.pelsaro.R;

import java.lang.reflect.Field;

import app.dialog2.BaseActivityDialog;
import app.ui2.SafeClickListener;

public class RemarkDialog extends BaseActivityDialog {
    public TextView titleView;
    public AnsenEditText remarkEdit;
    public AnsenTextView commitButton;
    public RemarkListener listener;

    public interface RemarkListener {
        void onRemarkChanged(String content);
    }

    public void setListener(RemarkListener listener) {
        this.listener = listener;
    }

    public RemarkDialog(Context context, String remark) {
        this(context, R.style.dialog, remark);
    }

    public RemarkDialog(Context context, int themeResId, String remark) {
        super(context, themeResId);
        setContentView(R.layout.dialog_remark);
        Window window = getWindow();

        if(null != window){
            // From Lollipop on, the window draws the status bar background and makes it
            // transparent. From Nougat on, the DecorView's private semi-transparent status bar
            // color is also set to transparent through reflection. Any failure of that lookup is
            // ignored, so the dialog still opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    try {
                        Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                        Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                        field.setAccessible(true);
                        field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                    } catch (Exception e) {
                    }
                }
            }
        }

        titleView = (TextView) findViewById(R.id.tv_title);
        remarkEdit = (AnsenEditText) findViewById(R.id.tv_remark);
        commitButton = (AnsenTextView) findViewById(R.id.tv_commit);
        remarkEdit.setText(remark);
        titleView.setText("修改备注");
        remarkEdit.setHint("请输入你想要备注昵称");
        commitButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Without a listener, the commit tap does nothing at all, not even close the
                // dialog.
                if (listener != null) {
                    dismiss();
                    // Leading and trailing spaces are removed, so "  abc " arrives as "abc" and
                    // blank input arrives as "".
                    listener.onRemarkChanged("" + remarkEdit.getText().toString().trim());
                }
            }
        });
        // The close view only dismisses the dialog; no listener is called.
        bindClick(findViewById(R.id.view_close), new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                dismiss();
            }
        });
    }

}
