package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

/**
 * Stand-in for AndroidPicker's WheelPicker and the confirm popup it extends (cn.qqtheme.framework,
 * not served): a dialog at the bottom of the screen with a top bar (cancel, title, submit), an
 * optional line under it, and the subclass's wheels. Submit calls onSubmit() and closes it.
 */
public abstract class WheelPicker {
    protected final Activity activity;
    protected int textColor = 0xFF0288CE;
    protected int cancelTextColor = Color.BLACK;
    protected int submitTextColor = Color.BLACK;
    protected int pressedTextColor = 0xFF0288CE;
    protected int topLineColor = 0xFFDDDDDD;
    protected boolean topLineVisible = true;
    protected boolean cancelVisible = true;
    protected float lineSpaceMultiplier = 2.5f;
    protected WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
    protected CharSequence titleText = "";
    protected Dialog dialog;
    protected TextView cancelButton;
    protected TextView submitButton;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setCancelTextColor(int color) {
        this.cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        this.submitTextColor = color;
    }

    public void setPressedTextColor(int color) {
        this.pressedTextColor = color;
    }

    public void setTopLineColor(int color) {
        this.topLineColor = color;
    }

    public void setTopLineVisible(boolean visible) {
        this.topLineVisible = visible;
    }

    public void setCancelVisible(boolean visible) {
        this.cancelVisible = visible;
    }

    public void setTitleText(CharSequence title) {
        this.titleText = title;
    }

    public void setLineSpaceMultiplier(float multiplier) {
        this.lineSpaceMultiplier = multiplier;
    }

    public void setDividerColor(int color) {
        dividerConfig.setColor(color);
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        this.dividerConfig = config == null ? new WheelView.DividerConfig().setVisible(false) : config;
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public TextView getSubmitButton() {
        return submitButton;
    }

    protected WheelView createWheelView() {
        WheelView wheel = new WheelView(activity);
        wheel.setTextColorInt(textColor);
        wheel.setDividerConfig(dividerConfig);
        wheel.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** The wheels shown under the top bar. */
    protected abstract View makeCenterView();

    /** Called when submit is tapped, before the dialog closes. */
    protected abstract void onSubmit();

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(makeContentView());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private View makeContentView() {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(activity);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        int barHeight = Math.round(40 * density);
        cancelButton = makeButton("取消", cancelTextColor);
        cancelButton.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = new TextView(activity);
        title.setText(titleText);
        title.setGravity(Gravity.CENTER);
        submitButton = makeButton("确定", submitTextColor);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
                dismiss();
            }
        });
        topBar.addView(cancelButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        topBar.addView(title, new LinearLayout.LayoutParams(0, barHeight, 1f));
        topBar.addView(submitButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        root.addView(topBar);

        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(topLineColor);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, Math.round(density))));
        }
        View center = makeCenterView();
        // lineSpaceMultiplier only pads the wheels here, 2.5 × 4 = 10 dp above and below at the
        // default, while AndroidPicker uses it for the gap between wheel items.
        int pad = Math.round(lineSpaceMultiplier * 4 * density);
        center.setPadding(0, pad, 0, pad);
        root.addView(center, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView makeButton(String text, int color) {
        float density = activity.getResources().getDisplayMetrics().density;
        TextView button = new TextView(activity);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        int pad = Math.round(15 * density);
        button.setPadding(pad, 0, pad, 0);
        int[][] states = {{android.R.attr.state_pressed}, {}};
        button.setTextColor(new android.content.res.ColorStateList(states, new int[]{pressedTextColor, color}));
        button.setBackground(new StateListDrawable());
        return button;
    }
}
