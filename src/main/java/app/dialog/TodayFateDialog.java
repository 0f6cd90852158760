/*
 * Shows the users from an InterAction in a three-column grid and offers a batch action through
 * UserSelectPresenter. The dialog ignores back presses and outside taps. It closes through the
 * close icon or when the presenter calls close. Every dismissal also destroys the presenter and
 * reports "today_fate" through the app helper.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.InterAction;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.bravatro.pelsaro.R;

import app.chat.dialog.UserListAdapter;
import app.api.ServiceHolder;
import app.dialog2.BaseActivityDialog;
import app.ui2.SafeClickListener;
import app.presenter2.BasePresenter;
import app.presenter.UserSelectPresenter;
import view.TodayFateView;

/**
 *今日缘分
 */
public class TodayFateDialog extends BaseActivityDialog implements TodayFateView {

    public RecyclerView recyclerView;
    public UserListAdapter adapter;

    public UserSelectPresenter presenter;

    public TodayFateDialog(Context context, InterAction action) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_today_fate);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The users go into the presenter before the adapter is built from it. presenter must
        // already be set at this point.
        presenter.addUsers(action.getUsers());

        recyclerView = findViewById(R.id.recyclerview);
        adapter = new UserListAdapter(presenter);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        // Converts 10 dp to pixels for the spacing between grid items.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(Util.dip2px(10.0F), 0, 1);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        findViewById(R.id.ll_accost).setOnClickListener(clickListener);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int i = v.getId();
            if (i == R.id.iv_close) {
                dismiss();
            } else if (i == R.id.ll_accost) {
                // The accost tap does not dismiss the dialog. It stays open until close is called
                // or the close icon is tapped.
                presenter.sendBatchRing("click");
            }
        }
    };

    /**
     * The window is dismissed first, then the presenter is torn down and the helper notified.
     * Routing close and the close icon through here gives both the same cleanup.
     */
    @Override
    public synchronized void dismiss() {
        super.dismiss();
        presenter.onDestroy();
        ServiceHolder.getAppHelper().requestWithCode("today_fate", 0, null);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new UserSelectPresenter(this);
        }
        return presenter;
    }

    @Override
    public void close() {
        dismiss();
    }
}
