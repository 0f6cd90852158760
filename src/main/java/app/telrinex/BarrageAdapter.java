/*
 * Recycler adapter for barrage items. Every CallWindow uses the same row layout. Each row's holder
 * finds its avatar and text views once, then on each bind it sets the content text and starts
 * loading the avatar URL into the avatar view through its own image loader.
 */
package app.telrinex;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.braletia.shape.AnsenImageView;
import com.app.model.protocol.bean.CallWindow;
import com.pelsaro.telrinex.R;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.ItemProvider;
import app.presenter2.ImageLoadPresenter;

public class BarrageAdapter extends BaseRecyclerAdapter<CallWindow> {


    public BarrageAdapter(ItemProvider<CallWindow> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public int getItemLayoutId(CallWindow callWindow) {
        // The item is ignored: every row uses item_barrage_speed.
        return R.layout.item_barrage_speed;
    }

    @Override
    public ItemViewHolder<CallWindow> onCreateHolder(View itemView, int viewType) {
        // viewType is ignored, because only one layout is ever returned.
        return new BarrageViewHolder(itemView);
    }


    /**
     * Each holder owns its own ImageLoadPresenter, built with -1, so avatar loads are not shared
     * between rows.
     */
    public static class BarrageViewHolder extends ItemViewHolder<CallWindow> {

        //头像
        public AnsenImageView avatarView;
        //弹幕内容
        public TextView contentView;
        //头像图片加载
        public ImageLoadPresenter avatarLoader = new ImageLoadPresenter(-1);

        public BarrageViewHolder(View itemView) {
            super(itemView);
            // The lookups happen once per holder, so that bindData, which runs on every rebind,
            // only assigns values.
            contentView = itemView.findViewById(R.id.tv_content);
            avatarView = itemView.findViewById(R.id.iv_avatar);
        }

        @Override
        public void bindData(CallWindow callWindow) {
            contentView.setText(callWindow.getContent());
            avatarLoader.loadImage(callWindow.getAvatarUrl(), avatarView);
        }
    }
}
