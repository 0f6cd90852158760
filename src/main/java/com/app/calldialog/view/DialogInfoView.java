/*
 * The top bar of a call dialog. It inflates the info layout, starts the duration text at "00:00"
 * and wires the close and balance buttons to one click listener. A close tap calls
 * DialogInfoListener.onClose. A balance tap opens recharge with the Recharge the caller stored in
 * the recharge field.
 */
package com.app.calldialog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AppApi;
import com.braletia.shape.AnsenTextView;
import com.app.calldialog.R;
import com.app.model.protocol.bean.Recharge;
import com.app.views.MarqueeTextView;

import app.ui2.SafeClickListener;
import app.presenter2.ImageLoadPresenter;

public class DialogInfoView extends RelativeLayout {

    public TextView durationText;
    public AnsenTextView balanceButton;
    public ImageView closeButton;
    /**
     * Set by the caller; while it is null, tapping the balance button does nothing.
     */
    public Recharge recharge;


    public DialogInfoListener callBack = null;

    public DialogInfoView(@NonNull Context context) {
        this(context, null);
    }

    public DialogInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_top_info, this, true);
        ImageLoadPresenter imageLoadPresenter = new ImageLoadPresenter(-1);
        RelativeLayout infoLayout = view.findViewById(R.id.rl_user);
        ImageView avatarView = view.findViewById(R.id.iv_avatar);
        TextView nicknameText = view.findViewById(R.id.tv_nickname);
        AnsenTextView ageText = view.findViewById(R.id.tv_age);
        durationText = view.findViewById(R.id.tv_duration);
        TextView callTipText = view.findViewById(R.id.tv_call_tip);
        ImageView nobleView = view.findViewById(R.id.iv_noble);
        closeButton = view.findViewById(R.id.iv_dialog_close);
        AnsenTextView profitText = view.findViewById(R.id.tv_profit_tip);

        // Shown before any call time is known; other code updates it through the public field.
        durationText.setText("00:00");
        balanceButton = view.findViewById(R.id.tv_balance_insufficient);
        MarqueeTextView warningTipText = view.findViewById(R.id.tv_warning_tip);
        balanceButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);

    }

    public void setCallBack(DialogInfoListener callBack) {
        this.callBack = callBack;
    }


    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            final int viewId = v.getId();
            // A missing listener blocks both buttons, including the balance button even though
            // that path never uses the listener.
            if (callBack == null) return;
            if (viewId == R.id.iv_dialog_close) {
                callBack.onClose();
            } else if (viewId == R.id.tv_balance_insufficient) {
                // Only the stored Recharge is passed on, so the caller must set it before the
                // button can do anything.
                if (null != recharge) {
                    AppApi.getAppServiceImpl().openRecharge(recharge);
                }
            }
        }
    };

    public interface DialogInfoListener {
        void onClose();
    }
}
