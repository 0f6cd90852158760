/*
 * Shows an interaction's title and its rewards in a three-column grid, with the
 * InteractionPresenter as the adapter's source. Confirm claims the rewards through the presenter
 * and then closes the dialog, while the close button only closes it.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.R;
import com.app.model.protocol.bean.InterAction;

import app.chat.dialog.NewUserRewardAdapter;
import app.dialog2.BaseActivityDialog;
import app.presenter.InteractionPresenter;
import app.presenter2.BasePresenter;
import app.ui2.SafeClickListener;
import iview.InteractionView;

/**
 * The new user's welcome rewards: the interaction's rewards in a grid; taking them claims them
 * from the server.
 */
public class NewUserDialog extends BaseActivityDialog implements InteractionView {

    /**
     * Filled by getPresenter during the base constructor. It has no initializer, so it still holds
     * that presenter when the constructor body uses it.
     */
    public InteractionPresenter presenter;

    public NewUserDialog(Context context, InterAction interAction) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_new_user);
        setCanceledOnTouchOutside(false);
        // The interaction is handed to the presenter before the adapter is built on that
        // presenter.
        presenter.setInteraction(interAction);
        ((TextView) findViewById(R.id.tv_title)).setText(interAction.getTitle());
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(new NewUserRewardAdapter(presenter));
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        findViewById(R.id.tv_confirm).setOnClickListener(clickListener);
    }

    /**
     * Created lazily: the base constructor asks for it first.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new InteractionPresenter(this);
        }
        return presenter;
    }

    /**
     * Field initializers run after the base constructor and before the constructor body, so this
     * listener exists when the constructor attaches it to both buttons.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_confirm) {
                presenter.claimNewUserReward();
            }
            // Runs for both buttons, so the dialog closes right after the claim starts, without
            // waiting for its result.
            dismiss();
        }
    };
}
