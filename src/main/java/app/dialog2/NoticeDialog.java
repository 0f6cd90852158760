/*
 * Shows a notice with a title, content and an optional vertical list of buttons from an
 * InterAction, and reports the result to a ResultCallback. The buttons are drawn by
 * ButtonListAdapter, which is given the SwitchPresenter created with this dialog as its
 * NoticeView. A result arriving at setSwitchState is turned into onConfirm or onCancel, and the
 * dialog closes.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.R;
import com.app.model.protocol.bean.InterAction;
import app.presenter2.SwitchPresenter;
import app.tabs.ButtonListAdapter;
import com.app.views.WLinearLayoutManager;
import app.view2.NoticeView;

public class NoticeDialog extends BaseDialog implements NoticeView {

    public SwitchPresenter presenter;

    public NoticeDialog(@androidx.annotation.NonNull Context context, InterAction action) {
        this(context, R.style.base_dialog, action);
    }

    public NoticeDialog(@androidx.annotation.NonNull Context context, @StyleRes int themeResId, InterAction action) {
        super(context, themeResId);
        setContentView(R.layout.dialog_notice_confrim);
        presenter = new SwitchPresenter(this);
        ((TextView) findViewById(R.id.tv_title)).setText(action.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(action.getContent());
        RecyclerView recyclerView = findViewById(R.id.rv_button);
        // A null button list hides the RecyclerView instead of binding an adapter.
        if (action.getButtons() != null) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new WLinearLayoutManager(context, RecyclerView.VERTICAL, false));
            ButtonListAdapter adapter = new ButtonListAdapter(action.getButtons(), presenter);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSwitchState(boolean ok) {
        // true maps to onConfirm and false to onCancel. With no callback set, the result is
        // dropped, but the dialog is still dismissed.
        if (resultCallback != null) {
            if (ok) {
                resultCallback.onConfirm();
            } else {
                resultCallback.onCancel();
            }
        }
        dismiss();
    }

    public ResultCallback resultCallback;

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public interface ResultCallback {
        public void onConfirm();

        public void onCancel();
    }

}
