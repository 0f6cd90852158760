/*
 * Binds each poster into a card sized from the screen width and loads its main image. It overlays
 * a decoded QR bitmap and the invitation code text, placed by constraint biases read from
 * comma-separated fields of the PostersShare item. A size or position string with one value uses
 * it for both axes. With two values it is horizontal then vertical for positions, and width then
 * height for sizes. Any other count gives zero. Items whose qrcode_url does not split into exactly
 * two parts show neither overlay.
 */
package invite.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import com.app.model.protocol.bean.PostersShare;
import com.app.util.DisplayHelper;
import com.pelsaro.share.R;
import util.ClipboardUtil;

import java.util.List;

public class PosterAdapter extends BaseRecyclerAdapter<ViewHolder> {
    public List<PostersShare> posters;
    /**
     * Overwritten on every bind that has a two-part qrcode_url, so it holds the QR of the last
     * such item bound, not of any particular position.
     */
    public Bitmap qrCodeBitmap;
    public ImageLoadPresenter imageLoader20;

    public PosterAdapter(Context context, List<PostersShare> posters) {
        this.posters = posters;
        imageLoader20 = new ImageLoadPresenter();
    }

    @Override
    public View inflateItemView(int viewType, ViewGroup parent) {
        return super.inflateItemView(viewType, parent);
    }

    @Override
    public int getItemLayout(int position) {
        return super.getItemLayout(position);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        // The cast expects the item view to sit in a RecyclerView. The first item gets a 10 dp
        // left margin and the last a 10 dp right margin; a single item gets only the left one.
        ViewGroup.MarginLayoutParams margin = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position == 0) {
            margin.leftMargin = DisplayHelper.dp2px(10);
        } else if (position == getItemCount() - 1) {
            margin.rightMargin = DisplayHelper.dp2px(10);
        }
        //布局宽高
        margin.width = (int) (DisplayHelper.getWidthPixels() * 0.7);
        // Width is 70% of the screen and height keeps a 231.5:330 ratio: a 1080 px screen gives
        // 756 wide and 756 / 231.5 × 330 ≈ 1077 high after truncation.
        margin.height = (int) ((DisplayHelper.getWidthPixels() * 0.7) / 231.5 * 330);
        holder.itemView.setLayoutParams(margin);
        PostersShare item = posters.get(position);

        //设置主图
        imageLoader20.loadImageCached(posters.get(position).getPoster_url(), holder.getImageView(R.id.share_main_img));
        // All three fields are split on commas, and each part is parsed through ClipboardUtil.
        String[] sizeStrings = item.getQrcode_size().split(",");
        String[] urls = item.getQrcode_url().split(",");
        String[] posi = item.getQrcode_position().split(",");
        // Only a two-part qrcode_url is used. Its second part is decoded into the QR bitmap, and
        // both overlays are set only inside this branch.
        if (urls.length == 2) {
            qrCodeBitmap = ClipboardUtil.decodeBitmap(urls[1]);
            //二维码坐标位置比例 宽*高
            float qr_position_0;
            float qr_position_1;
            // Example: "0.3" gives 0.3 on both axes, "0.3,0.8" gives horizontal 0.3 and vertical
            // 0.8, and three parts give 0 and 0.
            if (posi.length == 1) {
                qr_position_0 = (ClipboardUtil.parseFloat(posi[0]));
                qr_position_1 = qr_position_0;
            } else if (posi.length == 2) {
                qr_position_0 = (ClipboardUtil.parseFloat(posi[0]));
                qr_position_1 = ClipboardUtil.parseFloat(posi[1]);
            } else {
                qr_position_0 = 0;
                qr_position_1 = 0;
            }
            //尺寸大小
            int qr_size1;
            int qr_size2;
            // Sizes are in dp: "80" gives an 80×80 dp QR view, while "80,100" gives 80 wide and
            // 100 high.
            if (sizeStrings.length == 1) {
                qr_size1 = ClipboardUtil.parseInt(sizeStrings[0]);
                qr_size2 = qr_size1;
            } else if (sizeStrings.length == 2) {
                qr_size1 = (ClipboardUtil.parseInt(sizeStrings[0]));
                qr_size2 = (ClipboardUtil.parseInt(sizeStrings[1]));
            } else {
                qr_size1 = 0;
                qr_size2 = 0;
            }
            //设置二维码
            if (qrCodeBitmap != null) {
                ConstraintLayout.LayoutParams qrLayoutParams = (ConstraintLayout.LayoutParams) (holder.getImageView(R.id.share_qr_code)).getLayoutParams();
                // A zero or negative size on either axis hides the QR view, but its biases and
                // bitmap are still applied below.
                if (qr_size1 > 0 && qr_size2 > 0) {
                    qrLayoutParams.width = DisplayHelper.dp2px(qr_size1);
                    qrLayoutParams.height = DisplayHelper.dp2px(qr_size2);
                    holder.setVisibility(R.id.share_qr_code, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.share_qr_code, View.GONE);
                }
                // Biases are clamped to the 0–1 range ConstraintLayout uses, so 1.4 becomes 1 and
                // −0.2 becomes 0.
                if (qr_position_1 < 0) {
                    qr_position_1 = 0;
                } else if (qr_position_1 > 1) {
                    qr_position_1 = 1;
                }
                qrLayoutParams.verticalBias = (qr_position_1);
                if (qr_position_0 < 0) {
                    qr_position_0 = 0;
                } else if (qr_position_0 > 1) {
                    qr_position_0 = 1;
                }
                qrLayoutParams.horizontalBias = (qr_position_0);
                holder.getImageView(R.id.share_qr_code).setLayoutParams(qrLayoutParams);
                holder.getImageView(R.id.share_qr_code).setImageBitmap(qrCodeBitmap);
            } else {
                // A failed decode hides only the QR; the invitation code below is still placed.
                holder.setVisibility(R.id.share_qr_code, View.GONE);
            }
            // The invitation code position follows the same one-or-two-part rule as the QR
            // position.
            String[] sharePosition = item.getInvite_code_position().split(",");
            float float_invite_code_position1;
            float float_invite_code_position2;
            if (sharePosition.length == 1) {
                float_invite_code_position1 = (ClipboardUtil.parseFloat(sharePosition[0]));
                float_invite_code_position2 = float_invite_code_position1;
            } else if (sharePosition.length == 2) {
                float_invite_code_position1 = (ClipboardUtil.parseFloat(sharePosition[0]));
                float_invite_code_position2 = ClipboardUtil.parseFloat(sharePosition[1]);
            } else {
                float_invite_code_position1 = 0;
                float_invite_code_position2 = 0;
            }
            //邀请码尺寸；
            if (!TextUtils.isEmpty(item.getInvite_code())) {
                // Placed only when the item has a code; its biases are clamped to 0–1 as for the
                // QR.
                ConstraintLayout.LayoutParams inviteCodeParams = (ConstraintLayout.LayoutParams) (holder.getView(R.id.tv_invitation_code)).getLayoutParams();
                if (float_invite_code_position2 < 0) {
                    float_invite_code_position2 = 0;
                } else if (float_invite_code_position2 > 1) {
                    float_invite_code_position2 = 1;
                }
                inviteCodeParams.verticalBias = (float_invite_code_position2);
                if (float_invite_code_position1 < 0) {
                    float_invite_code_position1 = 0;
                } else if (float_invite_code_position1 > 1) {
                    float_invite_code_position1 = 1;
                }
                inviteCodeParams.horizontalBias = (float_invite_code_position1);
                // Half the screen width, 540 px on a 1080 px screen. saveOrShare captures this
                // view, so this width becomes half the poster width in composePoster.
                inviteCodeParams.width = DisplayHelper.getWidthPixels() * 50 / 100;
                holder.getView(R.id.tv_invitation_code).setLayoutParams(inviteCodeParams);
                holder.setText(R.id.tv_invitation_code, "邀请码:" + item.getInvite_code());
                holder.setVisibility(R.id.tv_invitation_code, View.VISIBLE);
            } else {
                //隐藏
                holder.setVisibility(R.id.tv_invitation_code, View.GONE);
            }
        } else {
            // Both overlays are hidden explicitly, so a recycled holder does not keep a previous
            // item's QR or code.
            holder.setVisibility(R.id.share_qr_code, View.GONE);
            holder.setVisibility(R.id.tv_invitation_code, View.GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_share_just_img;
    }

    @Override
    public int getItemCount() {
        // A null list shows no items.
        return posters == null ? 0 : posters.size();
    }


}
