package app.ranking;

import app.tabs.ViewHolder;

import com.app.model.protocol.bean.UserTotal;
import com.cyretor.ranking.R;

/**
 * Rows of the wealth ranking: as the charm ranking's rows, with the wealth label on the score.
 */
public class ManRankingListAdapter extends RankingListAdapter {

    public ManRankingListAdapter(ManRankingPresenter presenter) {
        super(presenter);
    }

    @Override
    public void bindItem(ViewHolder holder, int index) {
        super.bindItem(holder, index);
        // The first three rows keep what the base adapter bound. Only rows from index 3 on get the
        // wealth label on their score.
        if (index < 3) {
            return;
        }
        UserTotal total = presenter.getRanks2().get(index);
        if (total != null) {
            holder.setText(R.id.tv_score, "财富值：" + total.getScore_text());
        }
    }
}
