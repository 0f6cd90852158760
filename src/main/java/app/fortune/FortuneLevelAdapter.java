/*
 * Binds one recycler row per level using the item_fortune_level layout. The row count is read from
 * the presenter's list on each call, and the adapter keeps no copy of its own.
 */
package app.fortune;

import com.app.model.protocol.bean.Level;
import com.pelsaro.userdetail.R;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;

/**
 * One row per level: its icon, its number and the value it takes to reach it.
 */
public class FortuneLevelAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public FortuneLevelPresenter presenter;

    public FortuneLevelAdapter(FortuneLevelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_fortune_level;
    }

    @Override
    public int getItemCount() {
        return presenter.getLevels().size();
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        Level level = presenter.getLevel(position);
        // getLevel gives null for a position outside the list, so such a row is left unbound
        // instead of throwing.
        if (level == null) {
            return;
        }
        holder.setImageUrl(R.id.iv_level_icon, level.getLevel_icon_url());
        // A level of 3 shows as "Lv.3"; the value is shown as its plain number.
        holder.setText(R.id.tv_level_num_value, "Lv." + level.getLevel());
        holder.setText(R.id.tv_level_text_value, String.valueOf(level.getValue()));
    }
}
