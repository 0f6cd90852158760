/*
 * Shows a centered sign-in dialog that cannot be cancelled and that a SignInPresenter drives. It
 * has a four-column grid whose last item is twice as wide, plus a subtitle, an HTML tip and an
 * action button. The constructor wires the views and starts loading. showSignInList fills the
 * texts and configures the button from the first server button, hiding it when there is none.
 * showSignIn, called after a sign-in, closes this dialog, opens a RewardDialog and reloads. Clicks
 * go through one id-keyed handler, and each dismissal tears down the presenter, resets the
 * daily_bonus request and notifies the listener.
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
import com.app.views.HtmlTextView;
import com.bravatro.pelsaro.R;

import java.util.List;

import app.chat.dialog.SignInAdapter;
import app.dialog2.BaseActivityDialog;
import app.ui2.SafeClickListener;
import app.view3.SignInView;
import app.presenter2.BasePresenter;
import app.presenter.SignInPresenter;
import app.api.AppApi;
import app.api.ServiceHolder;

/**
 * 签到vip
 */
public class SignInVipDialog extends BaseActivityDialog implements SignInView {


    public RecyclerView recyclerView;
    public SignInAdapter adapter;
    public AnsenTextView actionButton, subtitleView;
    public HtmlTextView topTipView;
    public SignInPresenter presenter;
    /**
     * Optional host callbacks, checked for null before every call.
     */
    public SignInVipListener listener;

    public SignInVipDialog(Context context) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_sign_in_vip_layout);
        Window window = getWindow();
        // Centered despite the bottom_dialog style, at full width and content height.
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(mLayoutParams);
        // Only the close icon or an action path can close the dialog. Back presses and outside
        // touches do not.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The adapter takes its items from the presenter and is refreshed only by
        // notifyDataSetChanged in showSignInList.
        adapter = new SignInAdapter(presenter);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        actionButton = (AnsenTextView) findViewById(R.id.tv_sign_vip);
        subtitleView = (AnsenTextView) findViewById(R.id.tv_subtitle);
        topTipView = (HtmlTextView) findViewById(R.id.tv_top_tip);
        recyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        // The item at index signInCount - 1 spans two of the four columns and every other item
        // spans one. With seven items, the second row holds three: 1 + 1 + 2 = 4 columns.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == presenter.getSignInCount() - 1)
                    return 2;
                else
                    return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        findViewById(R.id.iv_close).setOnClickListener(clickHandler);
        actionButton.setOnClickListener(clickHandler);
        // Loading starts right after wiring, and results come back through showSignInList.
        presenter.loadSignInData();

    }


    @Override
    public BasePresenter getPresenter() {
        // Built lazily and then reused, so the adapter and the span lookup read the same
        // presenter.
        if (presenter == null)
            presenter = new SignInPresenter(this);
        return presenter;
    }

    public SafeClickListener clickHandler = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int i = v.getId();
            // The button list is read before the id check, so the close-icon path fetches it too
            // without using it.
            List<Button> buttonList = presenter.getButtons();
            if (i == R.id.iv_close) {//关闭页面
                dismiss();
                if (listener != null)
                    listener.close();
            } else if (i == R.id.tv_sign_vip) {
                if (buttonList == null || buttonList.isEmpty())
                    return;
                // Only the first server button decides the action, and types are matched exactly.
                // An unknown type does nothing.
                String buttonType = buttonList.get(0).getType();
                if (buttonType.equals("recharge_popup")) {//充值弹窗
                    // The dialog closes, then the recharge flow opens with the presenter's
                    // recharge data if a current activity is available.
                    dismiss();
                    if (BaseRuntimeData.getInstance().getCurrentActivity() != null)
                        AppApi.getAppServiceImpl().showRecharge(presenter.getRecharge());
                } else if (buttonType.equals("close")) {//关闭签到页面
                    dismiss();
                    if (listener != null)
                        listener.close();
                } else if (buttonType.equals("submit")) {//提交签到数据
                    // The dialog stays open until showSignIn dismisses it on the sign-in result,
                    // while the listener's close runs right away.
                    presenter.signIn();
                    if (listener != null)
                        listener.close();
                } else if (buttonType.equals("redirect")) {//跳转
                    // The tag is the client_url stored by showSignInList. Without a stored URL, a
                    // redirect click is ignored.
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
        // Every close path ends here, including the one in showSignIn, so the presenter is torn
        // down on each dismissal.
        presenter.onDestroy();
        //重置数据
        ServiceHolder.getAppHelper().requestWithCode("daily_bonus", 0, null);
        // onDismissed is sent on every dismissal, and close only on the paths that call it.
        if (listener != null)
            listener.onDismissed();
    }

    @Override
    public void showSignInList(SignInListP p) {
        if (p == null) return;
        if (adapter != null)
            adapter.notifyDataSetChanged();
        // The subtitle takes the server's top_title, and the tip renders the title as HTML.
        subtitleView.setText(p.getTop_title());
        topTipView.setHtmlText(p.getTitle());
        // Completion shows the selected look and disables the button. Unlike the reality dialog,
        // no style value overrides this.
        actionButton.setSelected(presenter.isComplete());
        actionButton.setEnabled(!presenter.isComplete());
        // A null first entry counts the same as no buttons and takes the hidden branch.
        if (p.getButtons() != null && p.getButtons().size() > 0 && p.getButtons().get(0) != null) {
            actionButton.setText(p.getButtons().get(0).getContent());
            // An empty client_url leaves any tag from an earlier load in place.
            if (!p.getButtons().get(0).getClient_url().isEmpty()) {
                actionButton.setTag(p.getButtons().get(0).getClient_url());
            }
        } else {
            // With no usable server button, the action button is removed from the layout.
            actionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSignIn(SignIn p) {
        // Closing first fires onDismissed before the reward dialog appears.
        dismiss();
        AppCompatActivity activity = BaseRuntimeData.getInstance().getCurrentActivity();
        if (activity != null) {
            // The current activity hosts the reward dialog. If there is none, the reward is
            // skipped but the reload below still runs.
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
        // The list is requested again after the dismissal above.
        presenter.loadSignInData();
    }

    public void setListener(SignInVipListener listener) {
        this.listener = listener;
    }

    /**
     * close marks the end of the sign-in flow, and onDismissed reports every dismissal.
     */
    public interface SignInVipListener {
        void close();

        void onDismissed();
    }
}
