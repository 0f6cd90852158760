/*
 * Shows a centered sign-in popup that cannot be cancelled, with the first daily bonus entry and
 * one action button, all filled from server data. The constructor asks SignInPresenter to load
 * data, and the presenter answers through showSignInList, which fills the icon, amount, background
 * and button. Clicking the button acts on the type of the first button in the presenter. A
 * successful sign-in arrives in showSignIn, which closes this dialog, opens a RewardDialog on the
 * current activity and reloads the data. dismiss tears down the presenter, sends a daily_bonus
 * request and notifies the listener.
 */
package com.bravatro.pelsaro.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.braletia.shape.AnsenTextView;
import com.app.model.BaseRuntimeData;
import com.app.model.protocol.SignInListP;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.SignIn;
import com.app.views.HtmlTextView;
import com.bravatro.pelsaro.R;

import app.api.AppApi;
import app.api.ServiceHolder;
import app.dialog2.BaseActivityDialog;
import app.view3.SignInView;
import app.ui2.SafeClickListener;
import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;
import app.presenter.SignInPresenter;

public class SignInAnnualVipDialog extends BaseActivityDialog implements SignInView {

    private ImageLoadPresenter imageLoader;
    private ImageView iconView;
    private ImageView backgroundView;
    private AnsenTextView diamondText;
    private AnsenTextView yearVipButton;
    /**
     * Optional listener; each use is null-checked.
     */
    private AnnualDialogListener callback;

    private SignInPresenter signInPresenter;

    public SignInAnnualVipDialog(Context context) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_sign_in_annualvip_layout);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        android.view.WindowManager.LayoutParams attributes = window
                .getAttributes();
        attributes.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // Back and outside touches are ignored, so the dialog closes only through the close icon
        // or a button action.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        imageLoader = new ImageLoadPresenter(-1);

        yearVipButton = findViewById(R.id.tv_sign_yearvip);
        HtmlTextView topTipView = findViewById(R.id.tv_top_tip);
        iconView = findViewById(R.id.iv_img);
        backgroundView = findViewById(R.id.iv_bg);

        diamondText = findViewById(R.id.tv_bottom_diamond);

        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        yearVipButton.setOnClickListener(clickListener);
        // The result comes back through showSignInList.
        signInPresenter.loadSignInData();
    }

    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_close){
                dismiss();
            }else if(id == R.id.tv_sign_yearvip){
                // Only the first button is read; a missing or empty list does nothing.
                if (signInPresenter.getButtons() == null || signInPresenter.getButtons().isEmpty()) {
                    return;
                }
                // A type not matched below falls through and the click does nothing.
                String type = signInPresenter.getButtons().get(0).getType();
                // The recharge screen opens only when a current activity exists, after this dialog
                // is dismissed.
                if (type.equals("recharge_popup")) {
                    dismiss();
                    if (BaseRuntimeData.getInstance().getCurrentActivity() != null) {
                        AppApi.getAppServiceImpl().openRecharge(signInPresenter.getRecharge());
                    }
                } else if (type.equals("close")) {
                    // dismiss already calls onDismiss, so the listener sees onDismiss first, then
                    // close.
                    dismiss();
                    if (callback != null) {
                        callback.close();
                    }
                } else if (type.equals("submit")) {
                    // This dialog is not dismissed here; it is closed when showSignIn runs
                    // after a successful sign-in.
                    signInPresenter.signIn();
                    if (callback != null) {
                        callback.close();
                    }
                } else if (type.equals("redirect")) {
                    // The tag is set in showSignInList only when the button has a non-empty client URL;
                    // with no tag, redirect does nothing.
                    Object tag = v.getTag(); //这里要传递url
                    if (tag != null) {
                        String clientUrl = String.valueOf(tag);
                        dismiss();
                        signInPresenter.showToast2(clientUrl);
                    }
                }
            }
        }
    };

    @Override
    public synchronized void dismiss() {
        // Order: close the window, destroy the presenter, request daily_bonus, then tell the
        // listener.
        super.dismiss();
        signInPresenter.onDestroy();
        ServiceHolder.getAppHelper().requestWithCode("daily_bonus",0,null);
        if (callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public void showSignInList(SignInListP signInListP) {
        if (signInListP == null) {
            return;
        }

        // A completed sign-in leaves the button selected and disabled; the button style below can
        // change the selected state again.
        yearVipButton.setSelected(signInPresenter.isComplete());
        yearVipButton.setEnabled(!signInPresenter.isComplete());

        // Reads entry 0 of the daily bonus list for both the icon and the amount text, so the list
        // needs at least one entry.
        imageLoader.loadImageCached(signInListP.getDaily_bonus().get(0).getIcon_url(),iconView);
        diamondText.setText(signInListP.getDaily_bonus().get(0).getAmount_text());
        // The background is loaded only for a non-empty URL; otherwise the layout's image stays.
        if(!signInListP.getBackground_url().isEmpty()){
            imageLoader.loadImageCached(signInListP.getBackground_url(),backgroundView);
        }

        if (signInListP.getButtons() != null) {
            Button button = signInListP.getButtons().get(0);
            yearVipButton.setText(button.getContent());
            // Style "background" clears the selected state and any other style sets it, replacing
            // the isComplete value. Example: complete with style "background" ends disabled but
            // not selected.
            if (button.getStyle().equals("background")) {
                yearVipButton.setSelected(false);
            } else {
                yearVipButton.setSelected(true);
            }
            if (!button.getClient_url().isEmpty()) {
                // Without this tag a "redirect" click does nothing.
                yearVipButton.setTag(button.getClient_url());
            }

        }
    }

    @Override
    public void showSignIn(SignIn signIn) {
        // The listener's close runs later, when the RewardDialog is closed, not here.
        dismiss();
        AppCompatActivity activity = BaseRuntimeData.getInstance().getCurrentActivity();
        if (activity != null) {
            RewardDialog rewardDialog = new RewardDialog(activity, signIn);
            rewardDialog.setCloseListener(new RewardDialog.CloseListener() {
                @Override
                public void close() {
                    if (callback != null) {
                        callback.close();
                    }
                }
            });
            rewardDialog.show();
        }

        // Reloads after sign-in so the presenter's completion state and buttons are refreshed.
        signInPresenter.loadSignInData();
    }

    public void setCallback(AnnualDialogListener listener) {
        this.callback = listener;
    }

    @Override
    public BasePresenter getPresenter() {
        // Created on first call and reused afterwards.
        if (signInPresenter == null) {
            signInPresenter = new SignInPresenter(this);
        }
        return signInPresenter;
    }

    /**
     * close is called for button actions and after the reward dialog closes; onDismiss is called
     * from every dismiss.
     */
    public interface AnnualDialogListener {
        /** 关闭弹窗 */
        void close();

        void onDismiss();

    }
}
