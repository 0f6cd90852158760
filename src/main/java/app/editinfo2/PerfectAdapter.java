/*
 * Binds each profile-completion step from the presenter's list into a row of a numbered progress
 * track. A row's look depends on whether its step and the step before it are finished: finished
 * steps show a check mark, the current step shows its number highlighted, and later steps show a
 * plain number. The list is read live from the presenter on every bind and count, so it must be
 * changed there before the adapter is refreshed.
 */
package app.editinfo2;

import android.view.View;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;

import com.app.model.protocol.bean.Perfect;
import com.pelsaro.editinfo.R;

public class PerfectAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public PerfectPresenter presenter;
    /**
     * The 1-based position of the current step, written while binding; it stays -1 until it is set
     * or until the current step's row is bound.
     */
    public int firstUnfinished = -1;

    public PerfectAdapter(PerfectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_perfect;
    }

    public void setFirstUnfinished(int firstUnfinished) {
        this.firstUnfinished = firstUnfinished;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        Perfect perfect = presenter.getPerfects().get(position);
        // The first row has no predecessor, so it is current exactly when unfinished, and in that
        // case firstUnfinished becomes 1.
        if (position == 0) {
            holder.setChildVisibility(R.id.rl_comp, View.VISIBLE);
            holder.setChildVisibility(R.id.tv_comp, View.GONE);
            holder.setChildVisibility(R.id.iv_dui, perfect.isFinished() ? View.VISIBLE : View.GONE);
            holder.setChildVisibility(R.id.tv_num, perfect.isFinished() ? View.GONE : View.VISIBLE);
            holder.setText(R.id.tv_num, perfect.getIndex() + "");
            holder.setSelectedState(R.id.rl_comp, !perfect.isFinished());
            holder.setSelectedState(R.id.view_online, perfect.isFinished());
            if (!perfect.isFinished()) {
                firstUnfinished = position + 1;
            }
        } else {
            // Example with finished flags [true, true, false, false]: row 1 takes this branch and
            // highlights its connector, row 2 is the current step and sets firstUnfinished to 3,
            // and row 3 falls to the last branch.
            if (presenter.getPerfects().get(position - 1).isFinished() && perfect.isFinished()) {
                holder.setChildVisibility(R.id.rl_comp, View.VISIBLE);
                holder.setChildVisibility(R.id.tv_comp, View.GONE);
                holder.setChildVisibility(R.id.iv_dui, View.VISIBLE);
                holder.setChildVisibility(R.id.tv_num, View.GONE);
                holder.setSelectedState(R.id.rl_comp, false);
                holder.setSelectedState(R.id.view_online, true);
            } else if (presenter.getPerfects().get(position - 1).isFinished() && !perfect.isFinished()) {
                // A finished previous step is not enough, because an earlier gap would make this a
                // later step, so isCurrentStep checks every row above.
                if (isCurrentStep(position)) {
                    holder.setChildVisibility(R.id.rl_comp, View.VISIBLE);
                    holder.setChildVisibility(R.id.tv_comp, View.GONE);
                    holder.setChildVisibility(R.id.iv_dui, View.GONE);
                    holder.setChildVisibility(R.id.tv_num, View.VISIBLE);
                    holder.setText(R.id.tv_num, perfect.getIndex() + "");
                    holder.setSelectedState(R.id.rl_comp, true);
                    holder.setSelectedState(R.id.view_online, false);
                    firstUnfinished = position + 1;
                } else {
                    holder.setChildVisibility(R.id.rl_comp, View.GONE);
                    holder.setChildVisibility(R.id.tv_comp, View.VISIBLE);
                    holder.setText(R.id.tv_comp, perfect.getIndex() + "");
                    holder.setSelectedState(R.id.view_online, false);
                }
            } else if (!presenter.getPerfects().get(position - 1).isFinished() && perfect.isFinished()) {
                holder.setChildVisibility(R.id.rl_comp, View.VISIBLE);
                holder.setChildVisibility(R.id.tv_comp, View.GONE);
                holder.setChildVisibility(R.id.iv_dui, View.VISIBLE);
                holder.setChildVisibility(R.id.tv_num, View.GONE);
                holder.setSelectedState(R.id.rl_comp, false);
                holder.setSelectedState(R.id.view_online, false);
            } else {
                holder.setChildVisibility(R.id.rl_comp, View.GONE);
                holder.setChildVisibility(R.id.tv_comp, View.VISIBLE);
                holder.setText(R.id.tv_comp, perfect.getIndex() + "");
                holder.setSelectedState(R.id.view_online, false);
            }
        }
        // The connector leads to the next row, so the last row gets none; this runs after every
        // branch.
        holder.setChildVisibility(R.id.view_online, position == presenter.getPerfects().size() - 1 ? View.GONE : View.VISIBLE);

    }

    /**
     * True when every step before position is finished, so position 0 gives true; it walks from
     * the start, so the cost grows with position.
     */
    private boolean isCurrentStep(int position) {
        for (int i = 0; i < position; i++) {
            if (!presenter.getPerfects().get(i).isFinished()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return presenter.getPerfects().size();
    }
}
