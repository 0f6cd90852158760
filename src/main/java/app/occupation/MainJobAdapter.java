/*
 * Lists the main occupations held by OccupationPresenter, one item per job, marks the selected
 * one, and forwards taps back to the presenter.
 */
package app.occupation;

import android.view.View;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.UserOptionP;
import com.pelsaro.editinfo.R;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;

import app.ui2.SafeClickListener;

public class MainJobAdapter extends BaseRecyclerAdapter {
    public OccupationPresenter presenter;

    public MainJobAdapter(OccupationPresenter presenter) {
        super();
        this.presenter = presenter;
    }


    @Override
    public void bindItem(ViewHolder holder, int position) {
        UserOptionP.MainJob mainJob = presenter.getMainJob(position);
        holder.setText(R.id.tv_job,mainJob.getJob_title());
        AnsenTextView textView = (AnsenTextView)  holder.findView(R.id.tv_job);
        // The selected look comes from the job's own flag, which the presenter sets on the chosen
        // entry and clears on the rest.
        textView.setSelected(mainJob.isSelect());
        textView.tx();
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // This is the position captured when the item was bound; the presenter ignores it
                // if no job exists there.
                MainJobAdapter.this.presenter.selectMainJob(position);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_edit_occupation;
    }

    @Override
    public int getItemCount() {
        // A null list, before bindOptions runs, counts as zero items.
        return presenter.getMainJobs()==null?0:presenter.getMainJobs().size();
    }


}
