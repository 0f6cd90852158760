/*
 * Shows a user's unlit gifts as grid cells with grayscale pictures and opens the naming dialog for
 * a tapped gift. Count, binding and clicks all read the presenter's accumulated list rather than a
 * copy. Each holder gets one click listener at creation, and the listener resolves its row when
 * tapped.
 */
package prinolia;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.GiftNameingDialog;
import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GiftNameingFrom;
import com.app.util.ImageTools;
import com.pelsaro.userdetail.R;

import java.util.List;

public class UnlitGiftAdapter extends BaseRecyclerAdapter<ViewHolder> {

    private Context context;
    private UnlitGiftPresenter presenter;
    ImageLoadPresenter imageLoader;

    public UnlitGiftAdapter(UnlitGiftPresenter presenter, Context context) {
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

    /**
     * Binds the title, count and picture from the presenter's list at this position. The holder is
     * final because the bitmap callback writes to it later.
     */
    @Override
    public void bindItem(final ViewHolder holder, int position) {
        List<Gift> gifts = presenter.getGifts();
        if (gifts == null) {
            return;
        }
        Gift item = gifts.get(position);
        // The bitmap arrives through a callback. Only a non-null one is shown, after ImageTools
        // converts it to grayscale.
        imageLoader.loadBitmap(item.getImage_url(), new RequestDataCallback<Bitmap>() {
            @Override
            public void dataCallback(Bitmap bitmap) {
                super.dataCallback(bitmap);
                if (bitmap != null) {
                    holder.getImageView(R.id.iv_picture).setImageBitmap(ImageTools.toGrayscale(bitmap));
                }
            }
        });

        holder.setText(R.id.tv_title, item.getName());
        // Example: a num of 5 shows as x5.
        holder.setText(R.id.tv_num, "x" + item.getNum());

    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_prinolia_unlight;
    }

    @Override
    public int getItemCount() {
        // This is zero only when there is no response. Otherwise it is the list size, which starts
        // at zero because the presenter begins with an empty list.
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
            // The position is looked up when tapped, so it matches the row shown now. NO_POSITION
            // means the holder has no row.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Gift gift = presenter.getGifts().get(position);
            GiftNameingFrom from = new GiftNameingFrom();
            from.setUser_id(presenter.getUserId());
            from.setGift_id(gift.getId());
            new GiftNameingDialog(context, from).show();
        }
    }

    ;
}
