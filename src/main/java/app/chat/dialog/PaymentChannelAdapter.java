/*
 * Shows a single-choice list of payment channels, with the selection kept in each PaymentChannel's
 * is_selected flag. A tap reads the row position from the tag stored under the clicked view's id
 * and passes it to selectChannel, which sets that flag on one channel, clears it on the rest and
 * redraws. getSelectedChannel then returns the first flagged channel. Because the list passed in
 * is kept as is, the caller's channel objects carry the same selection.
 */
package app.chat.dialog;

import android.text.TextUtils;
import android.view.View;

import com.app.model.protocol.bean.PaymentChannel;
import com.bravatro.pelsaro.R;

import java.util.List;

import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

/**
 * 支付渠道 Adapter
 */
public class PaymentChannelAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public interface PaymentChannelSelectListener {
    }

    /**
     * The list passed to the constructor; the adapter writes its selection flags into these
     * objects.
     */
    public List<PaymentChannel> channels;

    public ImageLoadPresenter imageLoader;

    public PaymentChannelAdapter(List<PaymentChannel> channels) {
        this.channels = channels;
        this.imageLoader = new ImageLoadPresenter(-1);
    }

    public void setSelectListener(PaymentChannelSelectListener listener) {
    }

    /**
     * 选择指定的渠道
     */
    public final void selectChannel(int position) {
        // Selecting the channel that is already selected does nothing and skips the redraw.
        if (channels.get(position).isIs_selected()) return;

        // Sets the target and clears every other channel, so at most one is selected afterwards.
        // For example, selecting 2 while 0 is selected leaves only 2 true.
        for (int i = 0; i < channels.size(); i++) {
            if (i == position) {
                channels.get(i).setIs_selected(true);
            } else {
                channels.get(i).setIs_selected(false);
            }
        }
        // A full refresh redraws both the row that was selected and the new one.
        notifyDataSetChanged();
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // The position was stored as an Integer tag keyed by the view's id when the row was
            // bound.
            int position = (Integer) v.getTag(v.getId());
            selectChannel(position);
        }
    };

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaymentChannel channel = channels.get(position);
        imageLoader.loadImageCached(channel.getIcon_url(), holder.getImageView(R.id.iv_icon));
        holder.setText(R.id.tv_name, channel.getName());
        holder.setTextOrHide(R.id.tv_diamond_top, getGiveDiamondText(channel));

        // The diamond icon shows only when there is bonus text, so the icon and the text appear
        // together.
        holder.setViewVisible(R.id.iv_diamond_top, !TextUtils.isEmpty(getGiveDiamondText(channel)));


        holder.setSelectedState(R.id.ll_item, channel.isIs_selected());
        holder.setViewVisible(R.id.iv_choose, channel.isIs_selected());
        // Passes the position so the click listener can find it later from the tag.
        holder.setItemClickListener(clickListener, position);
    }

    /**
     * 获取赠送钻石的文案
     */
    public final String getGiveDiamondText(PaymentChannel channel){
        if(channel == null) return "";
        String s = channel.getGive_diamond_amount();
        // Only a non-empty amount above zero gives text. For example, "100" gives "送100", while
        // "0" or an empty value gives "".
        if(!TextUtils.isEmpty(s) && Integer.parseInt(s) > 0){
            return "送" + channel.getGive_diamond_amount();
        }else{
            return "";
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_payment_channel;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Returns the first selected channel, or null when none is selected.
     */
    public PaymentChannel getSelectedChannel() {
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).isIs_selected()) {
                return channels.get(i);
            }
        }
        return null;
    }
}
