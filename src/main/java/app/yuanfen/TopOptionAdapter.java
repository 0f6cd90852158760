/*
 * Shows the presenter's top options as a row of titled items. The count and each title are read
 * live from YuanFenPresenter.getTopOptions, with no copy kept. One shared click listener finds the
 * tapped option through the position stored with the view.
 */
package app.yuanfen;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.app.model.protocol.bean.TabMenu;
import com.pelsaro.yuanfen.R;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

/**
 * The row of top options on the home page (the client config's home menus); a tap opens the
 * option's url.
 */
public class TopOptionAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public YuanFenPresenter presenter;

    public TopOptionAdapter(Context context, YuanFenPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * One listener serves every row; each row is told apart by the position that bindItem
     * registers with it.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Reads back the position stored in the tag keyed by the view's own id.
            int position = (int) v.getTag(v.getId());
            TabMenu option = presenter.getTopOptions().get(position);
            // Options with an empty url ignore the tap.
            if (!TextUtils.isEmpty(option.getUrl())) {
                presenter.getCache().openUrl(option.getUrl());
            }
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.item_top_option;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TabMenu option = presenter.getTopOptions().get(position);
        holder.setText(R.id.tv_title, option.getTitle());
        holder.setItemClickListener(clickListener, position);
    }

    @Override
    public int getItemCount() {
        // Follows the presenter's list, so the row count changes as soon as loadTopOptions refills
        // it.
        return presenter.getTopOptions().size();
    }
}
