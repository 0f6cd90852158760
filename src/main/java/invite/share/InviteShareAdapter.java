/*
 * Adapter for a list of invite-share entries. Each row shows the entry's title, slogan and cached
 * icon. The row whose index equals selectedPosition is drawn as selected. Tapping a row moves
 * selectedPosition to it and redraws the whole list, so exactly one row looks selected at a time.
 */
package invite.share;

import android.content.Context;
import android.view.View;

import com.app.model.protocol.bean.InviteShare;
import com.pelsaro.share.R;

import java.util.List;

import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;

/**
 * 邀请分享 适配器
 */
public class InviteShareAdapter extends BaseRecyclerAdapter<ViewHolder> {
    public List<InviteShare> shares;
    /**
     * Starts at 0, so the first row is shown as selected before any tap.
     */
    public int selectedPosition=0;
    public ImageLoadPresenter imageLoader= new ImageLoadPresenter();;
    public InviteShareAdapter(Context context, List<InviteShare> serviceT) {
        shares= serviceT;

    }

    @Override
    public int getDataCount() {
        // A null list gives zero rows instead of failing.
        return shares==null?0:shares.size();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_share_have_content;
    }

    @Override
    public int getItemLayout(int viewType) {
        return super.getItemLayout(viewType);
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
       final InviteShare share=shares.get(position);
       holder.setText(R.id.tv_share_title_item,share.getTitle());
       holder.setText(R.id.tv_share_content_item,share.getSlogan());
       // Compared on every bind, so a redraw clears the old row's selected look without tracking
       // it separately.
       holder.getView(R.id.share_item_root).setSelected(selectedPosition==position);
       holder.setOnClickListener(R.id.share_item_root, new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               share.setSelect(false);
               holder.getView(R.id.share_item_root).setSelected(false);
               // Example: row 0 is selected and row 2 is tapped; selectedPosition becomes 2, and
               // the redraw re-binds row 0 as unselected and row 2 as selected.
               selectedPosition = position;
               share.setSelect(true);
               holder.getView(R.id.share_item_root).setSelected(true);

               // The full redraw is what visually deselects the previously selected row.
               notifyDataChanged();
           }
       });

        imageLoader.loadImageCached(shares.get(position).getIcon_url(),holder.getImageView(R.id.tv_share_img_item));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
