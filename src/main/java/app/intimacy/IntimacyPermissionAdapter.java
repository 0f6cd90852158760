/*
 * Fills one list row per intimacy option with its text and a check mark showing whether the
 * current intimacy level has reached that option.
 */
package app.intimacy;

import com.app.model.protocol.bean.IntimacyInfo;
import com.app.model.protocol.bean.IntimacyOptions;
import com.pelsaro.chat.R.id;
import com.pelsaro.chat.R.layout;

import java.util.ArrayList;
import java.util.List;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;

public class IntimacyPermissionAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public List<IntimacyOptions> options = new ArrayList<>();
    public IntimacyInfo intimacyInfo;

    public IntimacyPermissionAdapter(IntimacyInfo intimacyInfo ,List<IntimacyOptions> options) {
        // The given list replaces the default empty one and is used directly, so its size sets the
        // row count.
        this.options = options;
        this.intimacyInfo = intimacyInfo;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        IntimacyOptions options = this.options.get(position);
        // A null entry binds nothing for that row.
        if (options == null) {
            return;
        }

        // Checked when the current intimacy level has reached the option's level.
        holder.setSelectedState(id.iv_dui, options.getLevel() <= this.intimacyInfo.getLevel());
        holder.setText(id.tv_doc, options.getText());
    }

    @Override
    public int getLayoutRes() {
        return layout.item_intimacy_permissions;
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }


}
