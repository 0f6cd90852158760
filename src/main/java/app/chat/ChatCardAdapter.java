/*
 * Fills a user card's small list with either album images or personal tag labels, chosen once by
 * the type passed to the constructor. The row count also comes from the caller rather than from
 * the card. Every row, whatever it shows, opens the card owner's detail page through the
 * presenter's navigator when tapped.
 */
package app.chat;

import android.view.View;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.presenter2.DataPresenter;
import app.ui2.SafeClickListener;
import com.app.model.protocol.bean.UserCard;
import com.pelsaro.chat.R;

// 聊天卡片
public class ChatCardAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public UserCard userCard;
    public  DataPresenter presenter;
    public int type;
    public int count;

    public ChatCardAdapter(UserCard userCard, DataPresenter presenter, int type, int count) {
        this.userCard = userCard;
        this.presenter = presenter;
        this.type = type;
        this.count = count;
    }

    public static UserCard getUserCard(ChatCardAdapter adapter) {
        return adapter.userCard;
    }

    public static DataPresenter getPresenter(ChatCardAdapter adapter) {
        return adapter.presenter;
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public int resolveLayoutRes(int type) {
        // Returns the type value as the layout id, which matches getItemLayout because that method
        // yields layout ids rather than small type numbers.
        return type;
    }

    @Override
    public int getItemLayout(int position) {
        // Type 1 shows album images, any other type shows personal tags
        if (type == 1) {
            return R.layout.item_chat_card_album;
        } else {
            return R.layout.item_chat_card_tag;
        }

    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        holder.itemView.setOnClickListener(new ChatCardClickListener(holder));
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        // The position indexes the album list or the tag list directly, so count must not be
        // larger than the list that the type selects.
        if (type == 1) {
            loadImageWithPlaceholder(userCard.getAlbums().get(position).getFile_url(), holder.findImageView(R.id.iv_image), -1);
            holder.itemView.setTag(holder);
        } else {
            String tag = userCard.getPersonal_tags().get(position);
            holder.setText(R.id.tv_tag, tag);
        }
    }

    @Override
    public int getDataCount() {
        return count;
    }


    public class ChatCardClickListener extends SafeClickListener {
        public ChatCardClickListener(ViewHolder holder) {
        }

        @Override
        public void onSafeClick(View view) {
            // The target is the card's user id, so every row opens the same page.
            presenter.getNavigator().openUserDetailPage(userCard.getId());
        }
    }
}
