/*
 * Shows the media picked for a report as a grid of square cells, four to a row, reading the list
 * and the limit from ReportPresenter. While fewer items than the limit are picked, one extra
 * trailing cell is added with its image and delete button hidden. Clicks on a cell or its delete
 * button go back to the presenter with the cell's position, which then removes or opens the item.
 */
package app.report;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

import com.app.util.DisplayHelper;
import com.pelsaro.report.R;
import com.luck.picture.lib.entity.LocalMedia;

public class ReportMediaAdapter extends BaseRecyclerAdapter<ViewHolder> {
    public ImageLoadPresenter imageLoader3;
    public ReportPresenter presenter;
    public ReportMediaAdapter(Context context,ReportPresenter presenter){
        this.presenter=presenter;
        imageLoader3=new ImageLoadPresenter(R.mipmap.icon_home_default);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams=holder.itemView.getLayoutParams();
        // Side length is a quarter of the screen width less 29dp; if 29dp is 87px on a 1080px-wide
        // screen, (1080 - 87) / 4 = 248px.
        layoutParams.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(29))/4;
        layoutParams.height = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(29))/4;
        holder.itemView.setLayoutParams(layoutParams);
        ImageView mediaView=holder.findView(R.id.iv_image);
        // The position one past the last picked item is the extra trailing cell, which has no
        // media to load.
        if(position==presenter.getSelectedMedia().size()){
            mediaView.setVisibility(View.GONE);
            holder.setVisibility(R.id.iv_delete, View.GONE);
        }else{
            holder.setVisibility(R.id.iv_delete, View.VISIBLE);
            mediaView.setVisibility(View.VISIBLE);
            LocalMedia media=presenter.getMedia(position);
            if(!TextUtils.isEmpty(media.getPath())){
                imageLoader3.loadGif(media.getPath(),mediaView);
            }
        }
        holder.setItemClickListener(clickListener, position);
        holder.setClickListenerWithTag(R.id.iv_delete, clickListener, position);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Reads the position stored as a tag under the view's own id, so both the item view
            // and the delete button must carry it that way.
            int position = (int) v.getTag(v.getId());
            if (v.getId() == R.id.iv_delete) {
                presenter.removeMedia(position);
            } else {
                presenter.onMediaClicked(position);
            }
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.item_report;
    }

    @Override
    public int getItemCount() {
        // With a limit of 3, two picked items give 3 cells (the last being the extra cell), while
        // three picked give 3 cells and no extra one.
        if(presenter.getSelectedMedia().size()>=presenter.getMaxCount()){
            return presenter.getMaxCount();
        }
        return presenter.getSelectedMedia().size() + 1;
    }

}
