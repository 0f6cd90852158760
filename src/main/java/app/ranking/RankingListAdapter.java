/*
 * Binds ranking list rows from the presenter's shared rank list and opens a user's profile when a
 * row is tapped. The first three entries get hidden rows because the podium header shows them.
 */
package app.ranking;

import android.view.View;

import app.api.ServiceHolder;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

import com.app.model.protocol.bean.UserTotal;
import com.cyretor.ranking.R;

public class RankingListAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public RankingPresenter presenter;

    public RankingListAdapter(RankingPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Rows keep one position per list entry, so index maps straight into getRanks2. Example: ten
     * entries give ten rows; rows 0 to 2 are hidden and rows 3 to 9 show entries 3 to 9.
     */
    @Override
    public void bindItem(ViewHolder holder, int index) {
        // the first three entries are shown in the header instead
        if (index < 3) {
            setItemVisible(holder, false);
            return;
        }
        setItemVisible(holder, true);

        UserTotal total = presenter.getRanks2().get(index);
        if (total == null) {
            return;
        }
        holder.setText(R.id.tv_num, total.getRank() + "");
        holder.setText(R.id.tv_nickname, total.getNickname());
        holder.setText(R.id.tv_info, total.getInfo_text());
        holder.setText(R.id.tv_monologue, total.getMonologue());


            holder.setText(R.id.tv_score, "魅力值：" + total.getScore_text());

        holder.loadImageWithPlaceholder(R.id.iv_avatar, total.getAvatar_url(), R.mipmap.icon_home_default);
        holder.setItemClickListener(clickListener, index);
    }

    /**
     * Reads the row index from the clicked view's tag, keyed by the view's id. It opens that
     * entry's profile unless the entry is null or anonymous_ranking is 1; unlike the podium, it
     * does not compare sexes.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int i = (int) v.getTag(v.getId());
            UserTotal total = presenter.getRanks2().get(i);
            if (total == null) {
                return;
            }
            if (total.getAnonymous_ranking() != 1) {
                ServiceHolder.getAppHelper().trackEvent("open", "rankings");
                presenter.getCache().showUserDetail(total.getId());
            }
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.item_rankings;
    }

    @Override
    public int getItemCount() {
        return presenter.getRanks2().size();
    }
}
