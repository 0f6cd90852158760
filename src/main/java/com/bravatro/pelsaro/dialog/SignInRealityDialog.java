/*
 * Shows a centered sign-in dialog that cannot be cancelled and that a SignInPresenter drives: a
 * five-column grid of sign-in items plus one action button. The constructor builds the views and
 * starts loading. The presenter answers through showSignInList, which refreshes the grid and
 * styles the button from the first server button. After a sign-in it calls showSignIn, which
 * closes this dialog, opens a RewardDialog and reloads. Clicks go through one id-keyed handler,
 * and every dismissal tears down the presenter, resets the daily_bonus request and notifies the
 * optional listener.
 */
package com.bravatro.pelsaro.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenTextView;
import com.app.model.BaseRuntimeData;
import com.app.model.protocol.SignInListP;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.SignIn;
import com.bravatro.pelsaro.R;

import app.chat.dialog.SignInRealityAdapter;
import app.dialog2.BaseActivityDialog;
import app.ui2.SafeClickListener;
import app.view3.SignInView;
import app.presenter2.BasePresenter;
import app.presenter.SignInPresenter;
import app.api.AppApi;
import app.api.ServiceHolder;

/**
 * 真人签到弹窗
 */
public class SignInRealityDialog extends BaseActivityDialog implements SignInView {


    public RecyclerView recyclerView;
    public SignInRealityAdapter adapter;
    public AnsenTextView actionButton;
    public SignInPresenter presenter;
    /**
     * Optional host callbacks. Every use checks for null, so the dialog also works with no
     * listener set.
     */
    public SignInRealityListener listener;

    public SignInRealityDialog(Context context) {
        // The style is bottom_dialog, but gravity is set to center below, so the window sits
        // mid-screen at full width and content height.
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_sign_in_reality_layout);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(mLayoutParams);
        // Back presses and outside touches are both ignored. Only the close icon or an
        // action-button path reaches dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The adapter reads its items through the presenter. New data reaches the grid only
        // through the notifyDataSetChanged call in showSignInList.
        adapter = new SignInRealityAdapter(presenter);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        actionButton = (AnsenTextView) findViewById(R.id.tv_sign_reality);
        recyclerView.setAdapter(adapter);
        // Five items per row. Seven sign-in days, for example, fill one row of five and a second
        // row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        findViewById(R.id.iv_close).setOnClickListener(clickHandler);
        actionButton.setOnClickListener(clickHandler);
        // Loading starts once the views exist, and results arrive later through showSignInList.
        presenter.loadSignInData();

    }


    @Override
    public BasePresenter getPresenter() {
        // Created on the first request and reused afterwards, so the dialog and its adapter work
        // against the same presenter instance.
        if (presenter == null)
            presenter = new SignInPresenter(this);
        return presenter;
    }

    public SafeClickListener clickHandler = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int i = v.getId();
            if (i == R.id.iv_close) {//关闭页面
                dismiss();
                if (listener != null)
                    listener.close();
            } else if (i == R.id.tv_sign_reality) {
                // Only the first server button decides what the action button does. With no button
                // list or an empty one, the click does nothing.
                if (presenter.getButtons() == null || presenter.getButtons().isEmpty()) return;
                String buttonType = presenter.getButtons().get(0).getType();
                // Types are matched exactly, and an unrecognised type leaves the dialog open with
                // nothing done.
                if (buttonType.equals("recharge_popup")) {//充值弹窗
                    // The dialog closes first. The recharge flow then opens with the presenter's
                    // recharge data, but only while a current activity exists to host it.
                    dismiss();
                    if (BaseRuntimeData.getInstance().getCurrentActivity() != null)
                        AppApi.getAppServiceImpl().showRecharge(presenter.getRecharge());
                } else if (buttonType.equals("close")) {//关闭签到页面
                    dismiss();
                    if (listener != null)
                        listener.close();
                } else if (buttonType.equals("submit")) {//提交签到数据
                    // Submit does not dismiss here. The dialog closes in showSignIn once the
                    // sign-in result returns, while the listener's close runs immediately.
                    presenter.signIn();
                    if (listener != null)
                        listener.close();
                } else if (buttonType.equals("redirect")) {//跳转
                    // The tag holds the client_url that showSignInList stored from the first
                    // button. If none was stored, a redirect click does nothing.
                    Object obj = v.getTag();
                    if (obj != null) {
                        String url = String.valueOf(obj);
                        dismiss();
                        presenter.showToast2(url);
                    }
                }
            }
        }
    };

    @Override
    public synchronized void dismiss() {
        super.dismiss();
        // Runs on every close path, including the one inside showSignIn, so the presenter is torn
        // down after each dismissal.
        presenter.onDestroy();
        //重置数据
        ServiceHolder.getAppHelper().requestWithCode("daily_bonus", 0, null);
        // onDismissed fires on every dismissal. close fires only on the paths that call it
        // explicitly.
        if (listener != null)
            listener.onDismissed();
    }

    @Override
    public void showSignInList(SignInListP p) {
        if (p == null) return;
        if (adapter != null)
            adapter.notifyDataSetChanged();
        // Completion first sets the selected state and disables the button. When a server button
        // exists, the style check below overrides the selected state, but the disabled state
        // stays.
        actionButton.setSelected(presenter.isComplete());
        actionButton.setEnabled(!presenter.isComplete());
        if (p.getButtons() != null && p.getButtons().size() > 0) {
            Button button = p.getButtons().get(0);
            actionButton.setText(button.getContent());
            // A background style gives the unselected look. Any other style value gives the
            // selected look.
            if (button.getStyle().equals("background")) {
                actionButton.setSelected(false);
            } else {
                actionButton.setSelected(true);
            }
            // The tag is written only for a non-empty URL, so an empty client_url keeps whatever
            // tag an earlier load set.
            if (!button.getClient_url().isEmpty()) {
                actionButton.setTag(button.getClient_url());
            }
        }
    }

    @Override
    public void showSignIn(SignIn p) {
        // The list dialog closes before the reward dialog opens, which also fires onDismissed.
        dismiss();
        AppCompatActivity activity = BaseRuntimeData.getInstance().getCurrentActivity();
        if (activity != null) {
            // The reward dialog is hosted by the current activity rather than this dialog's
            // context. With no current activity, no reward is shown.
            RewardDialog signInSucceedDialog = new RewardDialog(activity, p);
            signInSucceedDialog.setCloseListener(new RewardDialog.CloseListener() {
                @Override
                public void close() {
                    if (listener != null)
                        listener.close();
                }
            });
            signInSucceedDialog.show();
        }
        // Data is requested again after the dismissal above.
        presenter.loadSignInData();
    }

    public void setListener(SignInRealityListener listener) {
        this.listener = listener;
    }

    public interface SignInRealityListener {
        void close();

        void onDismissed();
    }
}
