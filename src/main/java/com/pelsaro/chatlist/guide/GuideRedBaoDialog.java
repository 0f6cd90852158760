/*
 * First reward step of the chat guide. It is a dialog that a tap outside does not dismiss, and
 * both its open button and its close button hand over to GuideSucBaoDialog.
 */
package com.pelsaro.chatlist.guide;

import android.content.Context;
import android.view.View;

import com.pelsaro.chatlist.R;

import app.dialog2.BaseActivityDialog;

import app.ui2.SafeClickListener;

public class GuideRedBaoDialog extends BaseActivityDialog {

    public Context context;

    public GuideRedBaoDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public GuideRedBaoDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_guide_red_bao);
        // Kept so the click listener can build the next dialog on the same context.
        this.context=context;
        this.setCanceledOnTouchOutside(false);

        bindClick(findViewById(R.id.svga_kai), redBaoClickListener);
        bindClick(findViewById(R.id.iv_close), redBaoClickListener);

    }


    public SafeClickListener redBaoClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View view) {

            // The next dialog is shown before this one is dismissed, so there is always a dialog
            // on screen during the handover.
            new GuideSucBaoDialog(context).show();
            dismiss();
        }
    };
}
