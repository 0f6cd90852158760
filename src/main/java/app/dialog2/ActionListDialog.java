/*
 * Shows a bottom sheet that lists the users carried by an InterAction so they can be picked and
 * submitted. The constructor inflates the layout, pins the window to the bottom at full width, and
 * hands the action and its users to the UserSelectPresenter. ActionUserAdapter then draws the list
 * from that presenter. The title image, the content text and the confirm label (from the first
 * button) are applied only when non-empty; otherwise the layout defaults stay. Close dismisses at
 * once, while the submit row calls presenter.submit and the sheet closes on onSubmitSuccess.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.R;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.InterAction;
import app.presenter2.ImageLoadPresenter;
import app.presenter2.UserSelectPresenter;
import app.tabs.ActionUserAdapter;
import app.ui2.SafeClickListener;
import com.app.views.WLinearLayoutManager;
import app.view2.ActionListView;

public class ActionListDialog extends BaseActivityDialog implements ActionListView {

    public ImageLoadPresenter imageLoader;
    /**
     * Has no initializer, so a value assigned while the superclass constructor runs stays in
     * place; the constructor dereferences this field and imageLoader without a null check, and
     * getPresenter is the only place in this class that creates either.
     */
    public UserSelectPresenter presenter;

    public ActionListDialog(Context context, InterAction action) {
        this(context, R.style.bottom_dialog, action);
    }

    public ActionListDialog(Context context, int theme, InterAction action) {
        super(context, theme);
        setContentView(R.layout.dialog_again);
        setWindowLayout();
        presenter.setInterAction(action);
        presenter.setUsers(action.getUsers());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new WLinearLayoutManager(getContext()));
        // The adapter is built from the presenter rather than from a list, after setUsers has
        // already given the presenter the action's users.
        recyclerView.setAdapter(new ActionUserAdapter(presenter));
        ImageView ivTitle = (ImageView) findViewById(R.id.iv_title);
        if (!TextUtils.isEmpty(action.getTitle_iamge_url())) {
            imageLoader.loadImageCached(action.getTitle_iamge_url(), ivTitle);
        }
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(action.getContent())) {
            tvContent.setText(action.getContent());
        }
        ImageView ivConfirm = (ImageView) findViewById(R.id.iv_confirm);
        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        // Only the first button's content is used; a null or empty button list, or an empty label,
        // keeps the layout's own confirm text.
        if (action.getButtons() != null && action.getButtons().size() > 0) {
            Button button = action.getButtons().get(0);
            if (!TextUtils.isEmpty(button.getContent())) {
                tvConfirm.setText(button.getContent());
            }
        }
        // clickListener is a field initializer, which Java runs right after super returns, so it
        // is already set when these listeners are attached.
        findViewById(R.id.v_close).setOnClickListener(clickListener);
        findViewById(R.id.ll_jallalix).setOnClickListener(clickListener);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.v_close) {
                dismiss();
            } else if (v.getId() == R.id.ll_jallalix) {
                // Submitting does not close the sheet. The presenter closes it through
                // onSubmitSuccess().
                presenter.submit();
            }
        }
    };

    /**
     * Anchors the window to the bottom edge, full screen width and as tall as its content; the
     * constructor calls it after setContentView.
     */
    public void setWindowLayout() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onSubmitSuccess() {
        dismiss();
    }

    @Override
    public UserSelectPresenter getPresenter() {
        // Creates the presenter and the image loader on the first call only; every later call
        // returns the same presenter.
        if (presenter == null) {
            presenter = new UserSelectPresenter(this);
        }
        if (imageLoader == null) {
            imageLoader = new ImageLoadPresenter(-1);
        }
        return presenter;
    }
}
