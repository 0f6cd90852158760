/*
 * Shows the lit gifts of one user as grid cells and opens the naming dialog for a tapped gift. The
 * adapter keeps no list of its own: count, binding and clicks all read the presenter's accumulated
 * gift list. The presenter must therefore update that list before notifyDataSetChanged. Each
 * holder gets one click listener when it is created, and the listener looks up its current row at
 * click time.
 */
package prinolia;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.GiftNameingDialog;
import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GiftNameingFrom;
import com.pelsaro.userdetail.R;

import java.util.List;

public class LitGiftAdapter extends BaseRecyclerAdapter<ViewHolder> {

    private Context context;
    private LitGiftPresenter presenter;
    ImageLoadPresenter imageLoader;

    public LitGiftAdapter(LitGiftPresenter presenter, Context context) {
        this.context = context;
        this.presenter = presenter;
        imageLoader = new ImageLoadPresenter();
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        GiftClickListener giftClickListener = new GiftClickListener(holder);
        holder.itemView.setOnClickListener(giftClickListener);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        // The shared list is read at bind time, so a row shows the presenter's current entry for
        // that position.
        List<Gift> gifts = presenter.getGifts();
        if (gifts == null) {
            return;
        }

        Gift item = gifts.get(position);
        holder.getImageView(R.id.iv_picture);
        imageLoader.loadImageCached(item.getImage_url(), holder.getImageView(R.id.iv_picture));
        holder.setText(R.id.tv_title, item.getName());
        // The count is prefixed with x, so a num of 3 shows as x3.
        holder.setText(R.id.tv_num, "x" + item.getNum());

        imageLoader.loadImage(item.getTop_avatar_url(), holder.getImageView(R.id.iv_avatar));
        imageLoader.loadImage(item.getTop_border_url(), holder.getImageView(R.id.iv_giftnameing_frame));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_prinolia;
    }

    @Override
    public int getItemCount() {
        // This is zero only when the presenter has no response. Otherwise it is the list size,
        // which starts at zero because the presenter begins with an empty list.
        if (presenter.getResponse() == null) {
            return 0;
        } else {
            return presenter.getGifts().size();
        }
    }

    private class GiftClickListener extends SafeClickListener {

        private ViewHolder holder;

        public GiftClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View v) {
            // The position is read at click time rather than captured at bind, so it stays right
            // after rows move. NO_POSITION means the holder is not tied to a row.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Gift gift = presenter.getGifts().get(position);
            // The dialog gets the viewed user's id and the tapped gift's id.
            GiftNameingFrom from = new GiftNameingFrom();
            from.setUser_id(presenter.getUserId());
            from.setGift_id(gift.getId());
            new GiftNameingDialog(context, from).show();
        }
    };

}
