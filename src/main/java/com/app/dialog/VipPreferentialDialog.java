/*
 * Shows a fixed VIP offer layout; touches outside it don't close it, so the close view is the
 * in-dialog way to dismiss it.
 */
package com.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.base.R;

import app.dialog2.BaseActivityDialog;
import app.ui2.SafeClickListener;

/**
 * vip优惠弹窗
 */
public class VipPreferentialDialog extends BaseActivityDialog{

    public RelativeLayout closeView; //关闭按钮

    public VipPreferentialDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public VipPreferentialDialog(Context context, int themeResId) {
        super(context,themeResId);
        setContentView(R.layout.dialog_vip_preferentia);
        setCanceledOnTouchOutside(false);
        closeView = (RelativeLayout) this.findViewById(R.id.iv_close);
        closeView.setOnClickListener(clickListener);

    }
    /**
     * Only the close view is registered with this listener, so the id check matches every click it
     * receives.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.iv_close){
                dismiss();
            }
        }
    };

}
