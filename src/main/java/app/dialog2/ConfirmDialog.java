/*
 * Shows a full-screen dialog built from one shared layout, fills in or hides its title, content
 * and buttons depending on the constructor, and reports the user's choice through
 * ConfirmDialogCallback together with the caller's payload string. Each constructor calls initView
 * first, which sets the layout, window size and click bindings, so the later text and visibility
 * calls can find their views. Every close path runs through the dismiss override, so onDismiss
 * always fires before onConfirm or onCancel.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.base.R;

/*
 *     desc   : 确认对话框
 */
public class ConfirmDialog extends Dialog {

    /**
     * Set by initView; when null, clicks still close the dialog but nothing is reported.
     */
    public ConfirmDialogCallback listener;
    /**
     * Opaque string handed back unchanged in every callback; setPayload can replace it after
     * construction.
     */
    public String payload;


    public interface ConfirmDialogCallback {
        /**
         * input is the content view's trimmed text, or "" when the layout lacks that view.
         */
        void onConfirm(@NonNull String payload, @NonNull String input);                                                            // Dialog点击确定回调

        default void onCancel(@NonNull String payload) {}                                                            // Dialog点击取消回调

        /**
         * Also the only callback for the back key and outside taps, because those go through
         * cancel and never reach onCancel.
         */
        default void onDismiss(@NonNull String payload) {}                                                            // Dialog消失回调
    }

    /**
     * Title-less variant: only the content is set, and both buttons keep the layout's own labels.
     */
    public ConfirmDialog(@NonNull Context context, String content, @NonNull String payload, @Nullable ConfirmDialogCallback listener) {
        super(context, R.style.base_dialog);
        initView(R.layout.dialog_general, context, payload, listener);
        setViewVisibility(R.id.tv_title, View.GONE);
        setTextById(R.id.tv_content, content);
    }

    public ConfirmDialog(@NonNull Context context, String title, String content, @NonNull String payload, @Nullable ConfirmDialogCallback listener) {
        // Empty button texts make the full constructor skip them, so the layout's default labels
        // stay.
        this(context, title, content, "", "", payload, listener);
    }

    /**
     * A null or empty title or content hides that view instead of leaving blank space; null or
     * empty button texts leave the layout defaults.
     */
    public ConfirmDialog(@NonNull Context context, String title, String content, String confirmText,
                         String cancelText, @NonNull String payload, @Nullable ConfirmDialogCallback listener) {
        super(context, R.style.base_dialog);
        initView(R.layout.dialog_general, context, payload, listener);

        if (!TextUtils.isEmpty(title)) {
            setTextById(R.id.tv_title, title);
            setViewVisibility(R.id.tv_title, View.VISIBLE);
        } else {
            setViewVisibility(R.id.tv_title, View.GONE);
        }

        if (!TextUtils.isEmpty(content)) {
            setTextById(R.id.tv_content, content);
            setViewVisibility(R.id.tv_content, View.VISIBLE);
        } else {
            setViewVisibility(R.id.tv_content, View.GONE);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            setTextById(R.id.tv_confirm, confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            setTextById(R.id.tv_cancel, cancelText);
        }
    }

    /**
     * Sets title, content and confirm text without the emptiness checks the other constructors
     * make.
     */
    public ConfirmDialog(@NonNull Context context, String title, String content, String confirmText,
                         @NonNull String payload, @Nullable ConfirmDialogCallback listener) {
        super(context, R.style.base_dialog);
        initView(R.layout.dialog_general, context, payload, listener);
        setTextById(R.id.tv_title, title);
        setTextById(R.id.tv_content, content);
        setTextById(R.id.tv_confirm, confirmText);
        // 单按钮样式: 隐藏取消按钮和分隔线
        setViewVisibility(R.id.tv_cancel, View.GONE);
        setViewVisibility(R.id.view_line_split, View.GONE);
    }

    /**
     * 根据资源id绑定TextView的文字
     */
    public void setTextById(@IdRes int id, @NonNull String text) {
        // Looks up the view inside the layout set in initView; an unknown id is ignored rather
        // than throwing.
        TextView tv = (TextView) findViewById(id);
        if (tv != null) {
            tv.setText(text);
        }
    }

    /**
     * 根据资源id, 显示/隐藏组件
     */
    public void setViewVisibility(@IdRes int id, int visible) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visible);
        }
    }

    /**
     * 绑定单个资源id的点击事件
     */
    public void bindClickById(@IdRes int id, View.OnClickListener listener) {
        // Missing ids are skipped, so a layout without one of the buttons still works.
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * 设置确认按钮文字
     */
    public void setConfirmText(String txt) {
        setTextById(R.id.tv_confirm, txt);
    }

    /**
     * 设置取消按钮文字
     */
    public void setCancelText(String txt) {
        setTextById(R.id.tv_cancel, txt);
    }

    /**
     * 设置标题文字
     */
    public void setTitleText(String txt) {
        setTextById(R.id.tv_title, txt);
    }

    /**
     * 设置内容文字颜色
     */
    public void setContentTextColor(@ColorInt int color) {
        setTextColorById(R.id.tv_content, color);
    }

    /**
     * 设置确认按钮文字颜色
     */
    public void setConfirmTextColor(@ColorInt int color) {
        setTextColorById(R.id.tv_confirm, color);
    }

    /**
     * 设置取消按钮文字颜色
     */
    public void setCancelTextColor(@ColorInt int color) {
        setTextColorById(R.id.tv_cancel, color);
    }

    /**
     * 根据资源id设置文字颜色
     */
    public void setTextColorById(@IdRes int id, @ColorInt int color) {
        TextView tv = (TextView) findViewById(id);
        if (tv != null) {
            tv.setTextColor(color);
        }
    }

    /**
     * 设置自定义数据
     */
    public void setPayload(@NonNull String payload) {
        // Only affects callbacks fired after this call, since the click listener reads the field
        // at click time.
        this.payload = payload;
    }

    /**
     * As an instance field initializer this runs right after the super constructor call, so it
     * already exists when initView binds it.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // dismiss comes first, so the listener gets onDismiss before onConfirm or onCancel,
            // and the dialog is already closed when they run.
            dismiss();
            if (listener == null) {
                return;
            }
            if (v.getId() == R.id.tv_confirm) {
                TextView tvContent = findViewById(R.id.tv_content);
                // The content text doubles as the input value; for example, content "  ok " is
                // passed as "ok".
                listener.onConfirm(payload, tvContent == null ? "" : tvContent.getText().toString().trim());
            } else if (v.getId() == R.id.tv_cancel) {
                listener.onCancel(payload);
            }
        }
    };

    /**
     * Button clicks, the back key, outside taps and the root click all end here, either directly
     * or through cancel. It reports on each call, even if the dialog was already closed.
     */
    @Override
    public void dismiss() {
        if (listener != null) {
            listener.onDismiss(payload);
        }
        super.dismiss();
    }

    /**
     * Must run before any setTextById call, because the views exist only after setContentView;
     * every constructor calls it first.
     */
    public final void initView(int layoutResId, Context context, @NonNull String payload, @Nullable ConfirmDialogCallback listener) {
        setContentView(layoutResId);
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The window fills the whole screen in both directions, so no touch lies outside it: a touch
        // on the space the layout's root leaves around the card is the outside touch (bound below).
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);

        setCanceledOnTouchOutside(true);  // 设置窗口是否在外部触摸时取消
        setCancelable(true);  // 设置窗口是否可以通过返回键取消

        this.payload = payload;
        this.listener = listener;

        bindClickById(R.id.tv_confirm, buttonClickListener);
        bindClickById(R.id.tv_cancel, buttonClickListener);
        // A tap on the root calls cancel, which closes through dismiss and so reports onDismiss,
        // not onCancel.
        bindClickById(R.id.rl_root, v -> cancel());
    }

}
