/*
 * Final reward step of the chat guide. It shows the awarded points as enlarged, bold, coloured
 * HTML text and closes through its close button.
 */
package com.pelsaro.chatlist.guide;

import android.content.Context;
import android.view.View;

import com.app.views.HtmlTextView;
import com.pelsaro.chatlist.R;

import app.dialog2.BaseActivityDialog;

import app.ui2.SafeClickListener;

public class GuideSucBaoDialog extends BaseActivityDialog {


    public GuideSucBaoDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public GuideSucBaoDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_guide_suc_bao);

        // This listener only dismisses the dialog and takes no reward action.
        bindClick(findViewById(R.id.iv_close), new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                dismiss();
            }
        });

        HtmlTextView htmlTextView = findViewById(R.id.html_content);
        // The amount is fixed in the markup and is not read from any data.
        htmlTextView.setHtmlText("<font color='#FD326E'> <b><big><big><big><big>2</big></big></big></big></big></big>积分</big></big></b></font>");

    }
}
