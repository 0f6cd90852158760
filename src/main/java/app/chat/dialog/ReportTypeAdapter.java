/*
 * Lists report reasons from a ReportPresenter as single-choice text rows. The presenter holds the
 * chosen ReportType, and a row is drawn selected when its object is that same instance. A click
 * stores the new type and its reason id in the presenter, then redraws all rows so the old choice
 * shows as cleared.
 */
package app.chat.dialog;

import android.view.View;
import android.widget.TextView;

import app.presenter.ReportPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.ReportType;
import com.bravatro.pelsaro.R;

public class ReportTypeAdapter extends BaseRecyclerAdapter<ViewHolder> {
    public ReportPresenter presenter;

    public ReportTypeAdapter(ReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        ReportOptionClickListener reportClick = new ReportOptionClickListener(holder);
        holder.itemView.setOnClickListener(reportClick);
    }

    public class ReportOptionClickListener extends SafeClickListener {
        public ViewHolder holder;

        public ReportOptionClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View view) {
            int index = holder.getItemPosition();
            ReportType type = presenter.getReportTypeAt(index);
            // This is an identity comparison: clicking the object already chosen returns early,
            // with no presenter update and no redraw.
            if(type == presenter.getReportType()) return;
            // The reason id comes from the type's getReportType value and is set together with the
            // type itself, so the two stay in step.
            presenter.setReasonId(type.getReportType());
            presenter.setReportType(type);
            ReportTypeAdapter.this.notifyDataChanged();

        }
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ReportType type = presenter.getReportTypeAt(position);
        // The cast requires tv_content to be an AnsenTextView in the layout; any other view type
        // throws ClassCastException.
        TextView textView = (AnsenTextView) holder.getView(R.id.tv_content);
        textView.setText(type.getContent());
        textView.setSelected(type == presenter.getReportType());
        holder.itemView.setTag(holder);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_report_option;
    }

    @Override
    public int getDataCount() {
        return presenter.getReportTypes().size();
    }
}
