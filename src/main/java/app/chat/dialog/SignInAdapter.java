/*
 * Shows sign-in days from a SignInPresenter in a RecyclerView and picks a layout per position: the
 * last item gets a box layout and the rest get the regular one. Both layouts are bound by
 * bindSignIn. It sets the name and day text, then uses the item's status to choose the active or
 * plain icon, the selected state of three views and whether the sign tag is visible.
 */
package app.chat.dialog;

import android.view.View;

import com.app.model.protocol.bean.SignIn;
import com.bravatro.pelsaro.R;

import app.presenter.SignInPresenter;
import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

public class SignInAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public SignInPresenter dataSource;

    /**
     * Made with -1 in the constructor and reused to load the icon of every row.
     */
    public ImageLoadPresenter imageLoader24 ;

    public SignInAdapter(SignInPresenter dataSource) {
        this.dataSource = dataSource;
        this.imageLoader24 = new ImageLoadPresenter(-1);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int position = (int)v.getTag(v.getId());
        }
    };

    public final void bindSignIn(SignIn item, int position, ViewHolder holder) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_state, item.getDay_text());
        // The click listener below reads the position back from the clicked view's tag, keyed by
        // the view's own id, so this call has to store it there.
        holder.setItemClickListener(clickListener, position);
        // Status 0 and 1 both load the active icon and differ only in selection and tag: 1 selects
        // all three views and shows the tag, 0 does neither. Status 2 and any other value load the
        // plain icon with nothing selected. The default branch never sets the tag's visibility, so
        // a recycled row keeps whatever it had before.
        switch (item.getStatus()) {
            case 0:
                imageLoader24.loadImageCached(item.getActive_icon_url(), holder.getImageView(R.id.iv_img));
                holder.setSelectedState(R.id.tv_state, false);
                holder.setSelectedState(R.id.tv_name, false);
                holder.setSelectedState(R.id.acl_container, false);
                holder.setViewVisible(R.id.iv_sign_tag, false);
                break;
            case 1:
                imageLoader24.loadImageCached(item.getActive_icon_url(), holder.getImageView(R.id.iv_img));
                holder.setSelectedState(R.id.tv_state, true);
                holder.setSelectedState(R.id.tv_name, true);
                holder.setSelectedState(R.id.acl_container,true);
                holder.setViewVisible(R.id.iv_sign_tag, true);
                break;
            case 2:
                holder.setSelectedState(R.id.tv_state, false);
                holder.setSelectedState(R.id.tv_name, false);
                holder.setSelectedState(R.id.acl_container,false);
                holder.setViewVisible(R.id.iv_sign_tag, false);
                imageLoader24.loadImageCached(item.getIcon_url(), holder.getImageView(R.id.iv_img));
                break;
            default:
                imageLoader24.loadImageCached(item.getIcon_url(), holder.getImageView(R.id.iv_img));
                holder.setSelectedState(R.id.tv_state, false);
                holder.setSelectedState(R.id.tv_name, false);
                holder.setSelectedState(R.id.acl_container,false);
                break;
        }
    }

    @Override
    public int resolveLayoutRes(int position) {
        return position;
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public int getItemLayout(int position) {
        // With a count of 7, position 6 gets the box layout and positions 0 to 5 get the regular
        // one. With a count of 0, no position matches.
        if (position == dataSource.getSignInCount() - 1) {
            return R.layout.item_sign_in_box_new;
        }
        return R.layout.item_sign_in_new;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SignIn item = dataSource.getSignIn(position);
        // With a null item the method returns early, so the recycled row still shows whatever it
        // was last bound to.
        if (item == null) {
            return;
        }
        // Both layouts are bound by bindSignIn, so the box item differs from the others only in
        // its layout file.
        int layoutRes = getItemLayout(position);
        if (layoutRes == R.layout.item_sign_in_new) {
            bindSignIn(item, position, holder);
        } else if (layoutRes == R.layout.item_sign_in_box_new) {
            bindSignIn(item, position, holder);

        }
    }

    @Override
    public int getItemCount() {
        return dataSource.getSignInCount();
    }
}
