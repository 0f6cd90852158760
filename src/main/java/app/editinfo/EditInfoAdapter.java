/*
 * Binds the presenter's edit rows into a recycler list. Row count, view type and row data are all
 * read from the presenter on demand, so the adapter keeps no list of its own. A tap on an editable
 * row records that row as the presenter's current position and hands it back through the presenter
 * to the view's item dispatch.
 */
package app.editinfo;

import android.text.TextUtils;
import android.view.View;

import com.braletia.shape.AnsenRelativeLayout;
import com.app.model.protocol.bean.EditInfoB;
import com.pelsaro.editinfo.R;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

public class EditInfoAdapter extends BaseRecyclerAdapter {

    private EditInfoPresenter presenter;

    public EditInfoAdapter(EditInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // An out-of-range position gives a null item and view type 0; every row built by
        // buildItems has type 3.
        EditInfoB item = presenter.getItem(position);
        if (item == null) {
            return 0;
        }
        return item.getType();
    }

    @Override
    public int getLayoutOverride(int type) {
        // Both branches return the same layout, so every view type inflates the same row.
        switch (type) {
            case 3: return R.layout.item_editinfo_nomal;
            default: return R.layout.item_editinfo_nomal;
        }

    }

    @Override
    public int getItemCount() {
        return presenter.getItems().size();
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        final EditInfoB item = presenter.getItem(position);
        // Only type 3 rows get their text, colors and visibility set here; the click listener
        // below is attached for any type.
        if (TYPE_TEXT == item.getType()) {
            holder.setText(R.id.tv_title,item.getTitle());
            // The monologue title is drawn fully opaque (alpha 0xff) and other titles at alpha
            // 0x80; an empty monologue shows a setting prompt instead of the not-set text.
            if(TextUtils.equals(item.getKey(),"monologue")){
                holder.setTextColor(R.id.tv_title, 0xff3f4557);
            }else {
                holder.setTextColor(R.id.tv_title, 0x803f4557);
            }
            if(TextUtils.isEmpty(item.getContent())){
                if(TextUtils.equals(item.getKey(),"monologue")){
                    holder.setText(R.id.tv_content,getString2(R.string.setting_monologue));
                }else {
                    holder.setText(R.id.tv_content,getString2(R.string.has_not_setted));
                }
            }else {
                holder.setText(R.id.tv_content,item.getContent());
            }
            holder.setSelected(R.id.tv_content, item.isHasValue());
            holder.setVisibility(R.id.iv_arrow,item.isEnableEdit() ? View.VISIBLE : View.GONE);
            holder.setVisibility(R.id.view_top_gap,item.isTopTap() ? View.VISIBLE : View.GONE);
            holder.setVisibility(R.id.view_bottom,item.isBottomLine() ? View.VISIBLE : View.GONE);
            AnsenRelativeLayout view_item_root = (AnsenRelativeLayout) holder.getView(R.id.view_item_root);
            if(item.isEnableEdit()){
                view_item_root.setPressedSolidColor(context.getResources().getColor(R.color.default_pressed_solid_color));
            }else {
                view_item_root.setPressedSolidColor(context.getResources().getColor(R.color.white_normal));
            }
            view_item_root.lv();

        }
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Non-editable rows ignore taps. The position is stored first so that
                // getCurrentItem and refreshCurrent later find this row.
                if(item.isEnableEdit()){
                    presenter.setPosition(position);
                    presenter.refreshItem(position);
                }
            }
        });

    }
    private static final int TYPE_TEXT = 3;
}
