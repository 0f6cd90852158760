/*
 * Shows each notice row from the presenter's comment list: avatar, nickname, HTML message with
 * emoticons, an optional badge and an optional image or video thumbnail. Row data and item count
 * both come from the presenter, so the adapter keeps no list of its own, and the presenter's list
 * must change before the adapter is redrawn. Clicks go back to the presenter: the avatar opens the
 * user detail, the image marks the notice read, and the row or message text either marks a like
 * notice read or selects a comment for reply.
 */
package pelvofen;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.model.Emoticon;
import app.emoticon.EmoticonLoader;
import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

import com.app.model.protocol.bean.DynamicComment;
import com.app.views.HtmlTextView;
import com.pelsaro.dynamiclist.R;

import java.util.Map;

/**
 * function 动态页面适配器。
 */
public class PelvoFenAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public PelvoFenPresenter presenter;
    public ImageLoadPresenter imageLoader21;
    public Map<String, Emoticon> emoticonMap;

    public PelvoFenAdapter(Context context, PelvoFenPresenter feedPresenter) {
        this.presenter = feedPresenter;
        imageLoader21 = new ImageLoadPresenter();
        // Loaded once here and handed to every row's HtmlTextView, so rows don't reload it on each
        // bind.
        emoticonMap = EmoticonLoader.getEmoticonMap(context);
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        final DynamicComment comment = presenter.getComment(position);
        // getComment returns null for a position outside the list, and the row is then left as it
        // was last bound.
        if (comment == null) {
            return;
        }

        imageLoader21.loadImageCached(comment.getAvatar_url(), holder.getImageView(R.id.iv_avatar));

        holder.setText(R.id.tv_nickname, comment.getNickname());
        HtmlTextView textView = (HtmlTextView) holder.findView(R.id.tv_content);
        textView.setEmoticonMap(emoticonMap);
        textView.setHtmlText(comment.getMessage());

        // Both branches set visibility because row views are reused; without the GONE branch, a
        // row would keep the badge of the comment it showed before.
        if (!TextUtils.isEmpty(comment.getNoble_icon_url())) {
            imageLoader21.loadImageCached(comment.getNoble_icon_url(), holder.getImageView(R.id.iv_noble));
            holder.setChildVisibility(R.id.iv_noble, View.VISIBLE);
        } else {
            holder.setChildVisibility(R.id.iv_noble, View.GONE);
        }
        if (!TextUtils.isEmpty(comment.getImage_url())) {
            imageLoader21.loadImageCached(comment.getImage_url(), holder.getImageView(R.id.iv_dynaimc_img));
            holder.setChildVisibility(R.id.rl_img, View.VISIBLE);
            // INVISIBLE rather than GONE, so the play overlay keeps its space inside the image box
            // when the comment is not a video.
            holder.setChildVisibility(R.id.iv_play, comment.isVideo() ? View.VISIBLE : View.INVISIBLE);
        } else {
            holder.setChildVisibility(R.id.rl_img, View.GONE);
        }
        // The listeners capture this bind's comment and position; binding the row again replaces
        // them.
        holder.setClickListener(R.id.iv_avatar, new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                presenter.getCache().openUserDetail(comment.getUser_id());
            }
        });
        holder.setClickListener(R.id.rl_img, new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                presenter.markNoticeRead(comment.getFeed_id());
            }
        });
        // 回复评论
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // A notice that is neither a like nor a comment does nothing on click.
                if (comment.isLike()) {
                    // 点赞消息：动态消息置为已看
                    presenter.markNoticeRead(comment.getFeed_id());

                } else if (comment.isComment()) {
                    presenter.selectComment(position);
                }
            }
        });
        // Same handling as the row click, so tapping the message text acts like tapping the row.
        holder.setClickListener(R.id.tv_content, new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (comment.isLike()) {
                    // 点赞消息：动态消息置为已看
                    presenter.markNoticeRead(comment.getFeed_id());

                } else if (comment.isComment()) {
                    presenter.selectComment(position);
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_dynamic_notify;
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, which gives zero rows; the presenter's constructor itself
        // always creates a list.
        return presenter.getComments() == null ? 0 : presenter.getComments().size();
    }
}
