/*
 * Lists the feedback types as single-choice options backed by the presenter's types list. A tap
 * stores the tapped type as the presenter's selectedType and redraws the list. Binding marks a row
 * selected only when its object is that same selectedType reference, so at most one row shows as
 * selected.
 */
package feedback;

import android.view.View;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.FeedBackType;
import com.pelsaro.feedback.R;

public class FeedBackTypeAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public FeedBackPresenter presenter;

    public FeedBackTypeAdapter(FeedBackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        OptionClickListener onClickListener = new OptionClickListener(holder);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        FeedBackType feedBackTyName = presenter.getTypeAt(position);
        AnsenTextView textView = (AnsenTextView) holder.findView(R.id.tv_content);
        textView.setText(feedBackTyName.getContent());
        // This compares by reference, not equals, so a different object with equal content stays
        // unselected.
        textView.setSelected(feedBackTyName == presenter.getSelectedType());
        holder.itemView.setTag(holder);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_comment_option;
    }

    @Override
    public int getItemCount() {
        return presenter.getTypes().size();
    }

    public class OptionClickListener extends SafeClickListener {
        public ViewHolder holder;

        public OptionClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View v) {
            int position = holder.getItemPosition();
            FeedBackType feedBackTyName = presenter.getTypeAt(position);
            // Tapping the type that is already chosen does nothing and skips the redraw.
            if (feedBackTyName == presenter.getSelectedType()) {
                return;
            }
            presenter.setSelectedType(feedBackTyName);
            // A full redraw clears the old row's selection and marks the new one.
            notifyDataSetChanged();
        }
    }
}
