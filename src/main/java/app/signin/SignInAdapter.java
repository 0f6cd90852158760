/*
 * Lists one of two menu sets held by the presenter. isTop, fixed at construction, picks the row
 * layout, the item count and which getter each position reads. Each row stores its position as a
 * tag, so the one shared click listener can look the menu up again at tap time and open its client
 * url through the presenter's router.
 */
package app.signin;

import android.text.TextUtils;
import android.view.View;

import com.app.model.protocol.bean.AppMenu;
import com.pelsaro.person.R;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

/**
 * The person page's menus: the top menus (a grid of icons) or the menu list below them, both from
 * the user that the presenter holds. A tap opens the menu's url.
 */
public class SignInAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public SignInPresenter presenter;
    public boolean isTop;

    public SignInAdapter(SignInPresenter presenter, boolean isTop) {
        this.presenter = presenter;
        this.isTop = isTop;
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Reads the position that setItemClickListener stored under the view's own id.
            int position = (int) v.getTag(v.getId());
            AppMenu menu = isTop ? presenter.getTopMenu(position) : presenter.getMenu(position);
            // A menu without a url, or a position the presenter no longer has, does nothing on
            // tap.
            if (menu != null && !TextUtils.isEmpty(menu.getClient_url())) {
                presenter.getCache().openUrl(menu.getClient_url());
            }
        }
    };

    @Override
    public int getLayoutRes() {
        return isTop ? R.layout.item_person_top_menu : R.layout.item_person_menu;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        AppMenu menu = isTop ? presenter.getTopMenu(position) : presenter.getMenu(position);
        // A missing menu skips binding for that row.
        if (menu == null) {
            return;
        }
        holder.setText(R.id.tv_title, menu.getTitle());
        loadImage(menu.getIcon_url(), holder.getImageView(R.id.iv_icon));
        holder.setItemClickListener(clickListener, position);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the sizes of the presenter's lists, so it follows whatever
        // lists the presenter currently holds.
        return isTop ? presenter.getTopMenus().size() : presenter.getMenus().size();
    }
}
