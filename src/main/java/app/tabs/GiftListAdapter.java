/*
 * ListView-style adapter for a gift grid. In getView, a recycled row reuses the holder stored in
 * its tag. Each row then shows either the gift's remaining count or its price, depending on
 * whether the presenter's selected gift is a bag gift. It also shows an optional tag image sized
 * to its bitmap, the gift icon and name, and a background that reflects the gift's select flag.
 * Clicks report the position, gift and holder to the listener. The first selected gift to be bound
 * is clicked programmatically once, so the listener learns the starting selection.
 */
package app.tabs;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.base.R;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Gift;

import java.util.List;

import app.presenter2.GiftPresenter;
import app.presenter2.ImageLoadPresenter;

public class GiftListAdapter extends BaseAdapter {
    public Context context;
    public List<Gift> gifts;
    public GiftPresenter userProvider;
    public OnGiftClickListener listener;
    public ImageLoadPresenter imageLoader;
    /**
     * Starts true and is cleared after the first automatic click, so rebinding a selected row does
     * not click it again.
     */
    public boolean autoSelectPending = true;


    public GiftListAdapter(Context context, List<Gift> gifts, GiftPresenter userProvider) {
        this.context = context;
        this.gifts = gifts;
        this.userProvider = userProvider;
        imageLoader = new ImageLoadPresenter(-1);

    }


    public interface OnGiftClickListener {
        void onGiftClick(int position, Gift gift, GiftViewHolder holder);
    }

    public void setListener(OnGiftClickListener l) {
        listener = l;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        GiftViewHolder holder;
        if (convertView == null) {
            // The row is inflated with no parent, so the layout's root params are not applied
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gift, null);
            holder = new GiftViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GiftViewHolder) convertView.getTag();
        }
        final Gift gift = gifts.get(position);
        // One presenter-wide flag chooses the mode for every row: count view or price view, with
        // the other hidden.
        if (userProvider.getSelectedGiftP().isBagGift()) {
            // Example: a surplus_num of 3 shows "3个".
            holder.getBackpackNumView().setText(gift.getSurplus_num() + "个");
            holder.getBackpackNumView().setVisibility(View.VISIBLE);
            holder.getPriceView().setVisibility(View.GONE);
        } else {
            holder.getPriceView().setText(String.valueOf(gift.getPrice()));
            holder.getBackpackNumView().setVisibility(View.GONE);
            holder.getPriceView().setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(gift.getTag_url())) {
            // Clearing the tag means that a callback still pending for this recycled view fails
            // its url check.
            holder.tagView.setTag(null);
            // INVISIBLE, not GONE, so the tag slot keeps its space.
            holder.tagView.setVisibility(View.INVISIBLE);
        } else {
            // The callback only writes to the holder if the view still shows this tag url, so a
            // recycled view keeps the tag of the row now bound to it.
            final String tagUrl = gift.getTag_url();
            holder.tagView.setTag(tagUrl);
            imageLoader.loadBitmap(tagUrl, new RequestDataCallback<Bitmap>() {

                @Override
                public void dataCallback(Bitmap bitmap) {
                    if (bitmap != null && TextUtils.equals(tagUrl, (String) holder.tagView.getTag())) {
                        ViewGroup.LayoutParams params = holder.tagView.getLayoutParams();
                        // The tag image is sized to the bitmap's pixel dimensions.
                        params.width = bitmap.getWidth();
                        params.height = bitmap.getHeight();
                        holder.tagView.setImageBitmap(bitmap);
                    }
                }
            });
            holder.tagView.setVisibility(View.VISIBLE);
        }

        imageLoader.loadImageCached(gift.getImage_url(), holder.iconView);
        holder.getNameView().setText(gift.getName());
        if (gift.isSelect()) {
            holder.getRootView().setBackgroundResource(R.mipmap.icon_gift_item_select_bg);
        } else holder.getRootView().setBackgroundResource(R.mipmap.icon_gift_item_unselect_bg);
        final GiftViewHolder finalHolder = holder;
        // A new listener is set on every bind so that it captures the position and gift of the row
        // now shown.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGiftClick(position, gift, finalHolder);
                }
            }
        });

        // performClick runs the listener above at once, and only if one is set; the flag is
        // cleared whether or not a listener was set.
        if (gift.isSelect() && autoSelectPending) {
            holder.getRootView().performClick();
            autoSelectPending = false;
        }
        return convertView;
    }

    /**
     * Plain holder that looks up the row's views by id once, when the row is inflated.
     */
    public class GiftViewHolder {
        public View rootView;
        public ImageView iconView;
        public TextView priceView;
        public TextView nameView;
        public ImageView tagView;
        public TextView backpackNumView;

        public View getRootView() {
            return rootView;
        }


        public TextView getPriceView() {
            return priceView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getBackpackNumView() {
            return backpackNumView;
        }

        public GiftViewHolder(View itemView) {
            rootView = itemView.findViewById(R.id.rootview);
            iconView = (ImageView) itemView.findViewById(R.id.iv_image);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            tagView = (ImageView) itemView.findViewById(R.id.iv_tag);
            backpackNumView = (TextView) itemView.findViewById(R.id.tv_backpack_item_num);
        }
    }
}
