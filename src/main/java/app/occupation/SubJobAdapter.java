/*
 * Lists the sub-jobs of the currently selected main occupation and passes a tapped position to the
 * presenter's selectSubJob.
 */
package app.occupation;

import android.view.View;

import com.braletia.shape.AnsenTextView;
import com.pelsaro.editinfo.R;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;

import app.ui2.SafeClickListener;

public class SubJobAdapter extends BaseRecyclerAdapter {
    public OccupationPresenter presenter;

    public SubJobAdapter(OccupationPresenter presenter) {
        super();
        this.presenter = presenter;
    }


    @Override
    public void bindItem(ViewHolder holder, int position) {
        String sb = presenter.getSubJob(position);
        holder.setText(R.id.tv_job,sb);
        AnsenTextView textView = (AnsenTextView)  holder.findView(R.id.tv_job);
        // Every sub-job gets the same fixed fill; unlike main jobs, no selected state is drawn.
        textView.setSolidColor(0xfff5f6f9);
        textView.tx();
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                SubJobAdapter.this.presenter.selectSubJob(position);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_edit_occupation;
    }

    @Override
    public int getItemCount() {
        // The count follows whichever list selectMainJob last put in the presenter, and is zero
        // while that list is null.
        return presenter.getSubJobs()==null?0:presenter.getSubJobs().size();
    }


}
