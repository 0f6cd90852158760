/*
 * Reads all of its data from UserDataPresenter when it binds, with no list of its own. The row
 * count and each row's gift come from presenter.getGifts(), so that list must change before the
 * adapter is asked to redraw. Images load through one ImageLoadPresenter owned by this adapter.
 */
package app.userinfo;

import android.content.Context;
import android.view.View;

import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

import com.app.model.protocol.bean.Gift;
import com.pelsaro.userdetail.R;

/**
 * The gift wall row of the profile data page: each gift the user received with its count; a tap
 * opens the whole gift wall.
 */
public class PrinoLiaAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public UserDataPresenter presenter;
    public Context context;
    public ImageLoadPresenter imageLoader;

    public PrinoLiaAdapter(UserDataPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
        imageLoader = new ImageLoadPresenter();
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        // The listener is attached once per created holder, not on each bind. It reads the
        // presenter's user at click time, so it follows the profile currently loaded.
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // While no user is loaded, a tap does nothing.
                if (presenter.getUser() != null) {
                    presenter.getRouter().openPrinoLia(presenter.getUser());
                }
            }
        });
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        // position must lie within getGifts(), which holds as long as getItemCount reads the same
        // list.
        Gift gift = presenter.getGifts().get(position);
        imageLoader.loadImageCached(gift.getImage_url(), holder.getImageView(R.id.iv_picture));
        // For example, a gift with num 3 shows "x3".
        holder.setText(R.id.tv_num, "x" + gift.getNum());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_user_gift_wall;
    }

    @Override
    public int getItemCount() {
        return presenter.getGifts().size();
    }
}
