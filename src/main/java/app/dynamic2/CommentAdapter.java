/*
 * Lists either the comments or the likes of a dynamic, and reads every row from the presenter
 * instead of holding its own data. The mode given at construction picks the source list, the row
 * layout and the item count, each time by comparing it with the fixed comment mode of 1. Each
 * holder gets one long-click listener and one click listener when it is created. Both read the
 * holder's position when an event fires and hand it to the presenter, for replying, opening a
 * profile or opening images.
 */
package app.dynamic2;

import android.content.Context;
import android.view.View;

import app.model.Emoticon;
import app.emoticon.EmoticonLoader;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;

import com.app.model.protocol.bean.DynamicComment;
import com.app.views.HtmlTextView;
import com.pelsaro.dynamiclist.R;

import java.util.Map;

public class CommentAdapter extends BaseRecyclerAdapter<ViewHolder> {

    private DynamicDetailPresenter presenter;
    private Map<String, Emoticon> emoticonMap;
    // 1 为评论列表，其他为点赞列表
    private int commentMode = 1;
    private int currentMode = 1;

    /**
     * The emoticon map is loaded once here and shared by every comment text that gets bound.
     */
    public CommentAdapter(Context context, DynamicDetailPresenter presenter, int currentMode) {
        this.presenter = presenter;
        this.currentMode = currentMode;
        this.emoticonMap = EmoticonLoader.getEmoticonMap(context);
    }

    @Override
    public void onViewHolderCreated(final ViewHolder holder) {
        super.onViewHolderCreated(holder);

        // The listeners are built once per holder, not on each bind, so they must look up the
        // position when they fire instead of capturing it.
        final CommentLongClickListener commentAvatarLongClickListener = new CommentLongClickListener(holder);
        final CommentClickListener commentClickListener = new CommentClickListener(holder);

        holder.itemView.setOnLongClickListener(commentAvatarLongClickListener);
        holder.findView(R.id.tv_content).setOnLongClickListener(commentAvatarLongClickListener);

        holder.itemView.setOnClickListener(commentClickListener);
        holder.findView(R.id.iv_avatar).setOnClickListener(commentClickListener);
        holder.findView(R.id.tv_content).setOnClickListener(commentClickListener);
    }

    private class CommentLongClickListener implements View.OnLongClickListener {

        ViewHolder holder;

        public CommentLongClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onLongClick(View v) {
            // This runs in both modes, so a long press on a like row also asks the presenter for a
            // reply at that position. Returning true consumes the press, so the click listener
            // does not fire as well.
            int position = holder.getPosition();
            presenter.showCommentReply(position);
            return true;
        }
    }

    private class CommentClickListener implements View.OnClickListener {
        ViewHolder holder;

        public CommentClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            int position = holder.getPosition();

            // Only the avatar opens a profile. Clicks on the row or on the content text go to
            // presenter.openImageAt with the row position.
            if (v.getId() == R.id.iv_avatar) {
                if (currentMode == commentMode) {
                    // 仅异性可查看对方资料
                    if (presenter.getCurrentUser().getSex() != presenter.getCommentList().get(position).getSex()) {
                        presenter.getNavigator().openUserProfile(presenter.getCommentList().get(position).getUser_id());
                    }
                } else {
                    // Like rows open the liker's profile with no sex check.
                    presenter.getNavigator().openUserProfile(presenter.getLikeList().get(position).getUser_id());
                }
            } else {
                presenter.openImageAt(position);
            }
        }
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        // Comments come through getCommentAt, while likes index the like list directly. A null
        // from either source leaves the row unbound.
        DynamicComment dynamicComment = currentMode == commentMode
                ? presenter.getCommentAt(position) : presenter.getLikeList().get(position);
        if (dynamicComment == null) {
            return;
        }

        holder.loadImage(R.id.iv_avatar, dynamicComment.getAvatar_url());
        holder.setText(R.id.tv_nickname, dynamicComment.getNickname());
        holder.setText(R.id.tv_time, dynamicComment.getShow_at_text());

        holder.setViewVisible(R.id.iv_noble, dynamicComment.isNoble());
        holder.loadImage(R.id.iv_noble, dynamicComment.getNoble_icon_url());
        // The checked state of the age badge marks sex 1; the age text is set separately.
        holder.setChecked(R.id.tv_age, dynamicComment.getSex() == 1);
        holder.setTextValue(R.id.tv_age, dynamicComment.getAge());
        holder.setVisibility(R.id.iv_auth, dynamicComment.isRealAuthPerson() ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.tv_status, dynamicComment.isIs_landlord() ? View.VISIBLE : View.GONE);

        // 如果选中的是评论页签才填充内容
        if (currentMode == commentMode) {
            HtmlTextView tv_content = (HtmlTextView) holder.findView(R.id.tv_content);
            tv_content.setEmoticonMap(emoticonMap);
            tv_content.setHtmlText(dynamicComment.getMessage());
            tv_content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutRes() {
        return commentMode == currentMode ? R.layout.item_dynamic_comment : R.layout.item_dynamic_like;
    }

    @Override
    public int getItemCount() {
        // The count must come from the same list that bindItem reads, or binding would index past
        // the end of that list.
        if (currentMode == commentMode) {
            return presenter.getCommentList().size();
        } else {
            return presenter.getLikeList().size();
        }
    }
}
