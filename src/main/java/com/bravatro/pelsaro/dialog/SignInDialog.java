/*
 * Shows a centered sign-in dialog that cannot be cancelled, with a grid of day cells and up to two
 * buttons configured by the server. SignInPresenter is shared by the adapter and the dialog. The
 * constructor starts loadSignInData, and showSignInList then refreshes the grid, titles and
 * buttons. Button list entry 0 drives openSignButton (tv_open_sign) and entry 1 drives signButton
 * (tv_sign); each click acts on its entry's type. When sign-in succeeds, showSignIn closes this
 * dialog, opens a RewardDialog on the current activity and reloads the data.
 */
package com.bravatro.pelsaro.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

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
import app.api.AppApi;
import app.api.ServiceHolder;
import app.dialog2.BaseActivityDialog;
import app.view3.SignInView;
import app.ui2.SafeClickListener;
import app.presenter2.BasePresenter;
import app.presenter.SignInPresenter;

public class SignInDialog extends BaseActivityDialog implements SignInView {

    private SignInAdapter signAdapter;
    private RecyclerView recyclerView;


    private AnsenTextView signButton;
    private AnsenTextView openSignButton;
    private AnsenTextView subtitleView;
    private HtmlTextView topTipView;

    /**
     * Optional listener; each use is null-checked.
     */
    private SignInDialogListener callback;

    private SignInPresenter presenter;

    public SignInDialog(Context context) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_sign_in_layout);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        android.view.WindowManager.LayoutParams attributes = window
                .getAttributes();
        attributes.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // Back and outside touches are ignored, so only the close icon or a button action closes
        // the dialog.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        // The presenter is handed over before any data is loaded; the adapter reads it when it is
        // notified in showSignInList.
        signAdapter = new SignInAdapter(presenter);

        recyclerView = findViewById(R.id.recyclerview);

        signButton = findViewById(R.id.tv_sign);
        openSignButton = findViewById(R.id.tv_open_sign);
        subtitleView = findViewById(R.id.tv_subtitle);
        topTipView = findViewById(R.id.tv_top_tip);

        // Visibility is first set from the completion state before data loads; showSignInList may
        // hide the view later.
        if (presenter.isComplete()) {
            openSignButton.setVisibility(View.GONE);
        } else {
            openSignButton.setVisibility(View.VISIBLE);
        }

        recyclerView.setAdapter(signAdapter);
        // Four columns per row; the span lookup below widens one cell.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4); //以网格的形式显示
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The last cell spans two columns. Example: count 7 puts positions 0–3 in row one,
                // then 4 and 5 at one column each plus 6 at two columns, filling row two exactly.
                if (position == presenter.getSignInCount() - 1) {
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        signButton.setOnClickListener(clickListener);
        openSignButton.setOnClickListener(clickListener);
        presenter.loadSignInData();

    }

    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int id = v.getId();
            // Read once per click; each branch below uses this same list.
            List<Button> buttons = presenter.getButtons();
            if (id == R.id.iv_close) {
                dismiss();
                if (callback != null) {
                    callback.close();
                }
            } else if (id == R.id.tv_sign) {

                // tv_sign uses the second entry, so it needs at least two buttons; with fewer the
                // click is ignored.
                if (buttons == null || buttons.size() <= 1) {
                    return;
                }
                if (buttons.get(1) != null) {
                    String type = buttons.get(1).getType();
                    if (type.equals("recharge_popup")) {
                        dismiss();
                        if (BaseRuntimeData.getInstance().getCurrentActivity() != null) {
                            AppApi.getAppServiceImpl().openRecharge(presenter.getRecharge());
                        }
                    } else if (type.equals("close")) {
                        dismiss();
                        if (callback != null) {
                            callback.close();
                        }
                    } else if (type.equals("submit")) {
                        // The dialog is not dismissed here; showSignIn closes it when sign-in
                        // succeeds. The listener's close runs right away, before the result.
                        presenter.signIn();
                        if (callback != null) {
                            callback.close();
                        }
                    } else if (type.equals("redirect")) {
                        // Set in showSignInList only when the button has a non-empty client URL.
                        Object tag = v.getTag(); //这里要传递url
                        if (tag != null) {
                            String clientUrl = String.valueOf(tag);
                            dismiss();
                            presenter.showToast2(clientUrl);
                        }
                    }
                }
            } else if (id == R.id.tv_open_sign) {
                // tv_open_sign uses the first entry; with no list loaded the click only dismisses.
                if (buttons != null) {
                    String type = buttons.get(0).getType();
                    if (type.equals("recharge_popup")) {
                        dismiss();
                        if (BaseRuntimeData.getInstance().getCurrentActivity() != null) {
                            AppApi.getAppServiceImpl().openRecharge(presenter.getRecharge());
                        }
                    } else if (type.equals("close")) {
                        // Unlike the tv_sign close, this path does not call the listener's close;
                        // the listener only gets onDismiss through dismiss.
                        dismiss();
                    } else if (type.equals("submit")) {
                        presenter.signIn();
                    } else if (type.equals("redirect")) {
                        Object tag = v.getTag(); //这里要传递url
                        if (tag != null) {
                            String clientUrl = String.valueOf(tag);
                            dismiss();
                            presenter.showToast2(clientUrl);
                        }
                    }
                } else {
                    dismiss();
                }
            }
        }
    };

    @Override
    public synchronized void dismiss() {
        // Order: close the window, destroy the presenter, request daily_bonus, then notify the
        // listener.
        super.dismiss();
        presenter.onDestroy();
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
        if (signAdapter != null) {
            // The adapter reads the presenter, so this refresh shows the newly loaded day cells.
            signAdapter.notifyDataSetChanged();
        }
        subtitleView.setText(signInListP.getTop_title());
        topTipView.setHtmlText(signInListP.getTitle());
        // Completed sign-in: selected and disabled. The style of button entry 1 below can change
        // the selected state again.
        signButton.setSelected(presenter.isComplete());
        signButton.setEnabled(!presenter.isComplete());

        if (signInListP.getButtons() != null) {
            // Two or more entries: entry 0 fills openSignButton and entry 1 fills signButton, and
            // a null entry hides its view. Any further entries are ignored.
            if (signInListP.getButtons().size() > 1) { //两个按钮
                Button button1 = signInListP.getButtons().get(0);
                if (button1 != null) {
                    openSignButton.setText(button1.getContent());
                    // For openSignButton, "background" means not selected; signButton below uses
                    // the opposite mapping.
                    if (button1.getStyle().equals("background")) {
                        openSignButton.setSelected(false);
                    } else {
                        openSignButton.setSelected(true);
                    }
                    // The tag is set only for a non-empty URL, so a "redirect" click with no tag
                    // does nothing.
                    if (!button1.getClient_url().isEmpty()) {
                        openSignButton.setTag(button1.getClient_url());
                    }
                } else {
                    openSignButton.setVisibility(View.GONE);
                }

                Button button2 = signInListP.getButtons().get(1);

                if (button2 != null) {
                    signButton.setText(button2.getContent());
                    // For signButton, "background" means selected, the reverse of openSignButton.
                    if (button2.getStyle().equals("background")) {
                        signButton.setSelected(true);
                    } else {
                        signButton.setSelected(false);
                    }
                    if (!button2.getClient_url().isEmpty()) {
                        signButton.setTag(button2.getClient_url());
                    }

                } else {
                    signButton.setVisibility(View.GONE);
                }

            } else if (!signInListP.getButtons().isEmpty()) {
                // Exactly one entry: it fills openSignButton and signButton is hidden. An empty
                // list changes nothing.
                Button button1 = signInListP.getButtons().get(0); //一个按钮
                if (button1 != null) {
                    openSignButton.setText(button1.getContent());
                    if (button1.getStyle().equals("background")) {
                        openSignButton.setSelected(false);
                    } else {
                        openSignButton.setSelected(true);
                    }
                    if (!button1.getClient_url().isEmpty()) {
                        openSignButton.setTag(button1.getClient_url());
                    }
                } else {
                    openSignButton.setVisibility(View.GONE);
                }

                signButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showSignIn(SignIn signIn) {
        // The listener gets close here and again when the reward dialog is closed.
        if (callback != null) {
            callback.close();
        }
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

        // Reloads so the grid and buttons show the signed-in state.
        presenter.loadSignInData();
    }

    public void setCallback(SignInDialogListener listener) {
        this.callback = listener;
    }

    @Override
    public BasePresenter getPresenter() {
        // Created on first call and reused afterwards; the adapter built in the constructor
        // receives this field's value.
        if (presenter == null) {
            presenter = new SignInPresenter(this);
        }
        return presenter;
    }

    /**
     * close is called for button actions and reward dismissal; onDismiss is called from every
     * dismiss.
     */
    public interface SignInDialogListener {

        /** 关闭弹窗 */
        void close();

        void onDismiss();

    }
}
