/*
 * Shows the presenter's menu list as rows without keeping a copy: the row count and each row's
 * menu are read from MySettingPresenter on every call, so the presenter must have filled its list
 * (loadMenus) before the list is drawn. A tap turns the row's position back into a menu and hands
 * it to the presenter to open.
 */
package settings;

import android.view.View;

import com.app.model.protocol.bean.AppMenu;
import com.pelsaro.mysetting.R;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

/**
 * One row per setting menu, its icon and title; a tap opens the menu's page.
 */
public class MySettingAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public MySettingPresenter presenter;

    public MySettingAdapter(MySettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_my_setting;
    }

    @Override
    public int getItemCount() {
        // Follows the presenter's list directly, so an empty or not yet loaded list shows no rows.
        return presenter.getMenus().size();
    }

    @Override
    public void onViewHolderCreated(final ViewHolder holder) {
        super.onViewHolderCreated(holder);
        // The listener is set once per holder and reads the position only when tapped, so a
        // recycled holder opens the menu it shows now; a position of -1 (no position during layout
        // changes) gets null from getMenu and the tap is ignored.
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                AppMenu menu = presenter.getMenu(holder.getAdapterPosition());
                if (menu != null) {
                    presenter.openMenu(menu);
                }
            }
        });
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        AppMenu menu = presenter.getMenu(position);
        // getMenu gives null only for a position outside the list, and the row is then left as it
        // was.
        if (menu == null) {
            return;
        }
        holder.setImageUrl(R.id.iv_icon, menu.getIcon_url());
        holder.setText(R.id.tv_title, menu.getTitle());
    }
}
