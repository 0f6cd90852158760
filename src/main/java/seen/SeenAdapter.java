/*
 * Binds a list of users who visited, reading rows and the viewer's own profile from SeenPresenter.
 * Blur state, the viewer's sex and VIP status decide which controls each row shows. Clicks go back
 * through the presenter: VIP viewers open a profile or send a chat request, and others are sent to
 * recharge.
 */
package seen;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.User;
import com.pelsaro.chatlist.R;

import app.api.AppApi;
import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

public class SeenAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public SeenPresenter presenter;
    public ImageLoadPresenter imageLoader;

    public SeenAdapter(SeenPresenter presenter) {
        this.presenter = presenter;
        imageLoader = new ImageLoadPresenter(-1);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_seen;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        // One listener per holder serves both the whole row and tv_pullwires. It reads the
        // position at click time, so it stays right after the holder is recycled.
        ItemClickListener listener = new ItemClickListener(holder);
        holder.itemView.setOnClickListener(listener);
        holder.setClickListener(R.id.tv_pullwires, listener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        User user = presenter.getUser(position);

        // getUser returns null only when the list is empty, and then the row is left unbound.
        if (null == user) {

            return;
        }

        //头像图片
        imageLoader.loadImageCached(user.getAvatar_url(), holder.getImageView(R.id.iv_avatar));

        //用户昵称 || 打码前文字
        if (user.isIs_blur()) {
            holder.setText(R.id.tv_nickname, "");

            // For a blurred user the name is never shown; the parity of its length only picks the
            // long or short blur image.
            int length = user.getNickname().length();

            if (length % 2 == 0) {
                holder.getTextView(R.id.tv_nickname).setBackgroundResource(R.mipmap.icon_seen_blur);
            } else {
                holder.getTextView(R.id.tv_nickname).setBackgroundResource(R.mipmap.icon_seen_blur_short);
            }
        } else {
            // The background is cleared because holders are recycled, and a row that was blurred
            // earlier would otherwise keep its blur image.
            holder.getTextView(R.id.tv_nickname).setBackgroundResource(0);
            holder.setText(R.id.tv_nickname, user.getNickname());
        }

        // 性别罩
        holder.setChildVisibility(R.id.iv_age_blur, user.isIs_blur() ? View.VISIBLE : View.GONE);
        //性别背景
        holder.setSelectedState(R.id.iv_age_blur, user.getSex() == 1);
        //用户年龄
        holder.setText(R.id.tv_age, user.getAge());
        //性别背景
        holder.setSelectedState(R.id.tv_age, user.getSex() == 1);

        // 如果是男性.
        if (presenter.getCurrentUser().isMan()) {

            // 隐藏信号
            holder.setChildVisibility(R.id.tv_pullwires, View.GONE);

            // 显示联系次数
            holder.setChildVisibility(R.id.tv_number, View.VISIBLE);

        } else {

            // 女
            if (presenter.getCurrentUser().isVip()) {

                holder.setChildVisibility(R.id.tv_pullwires, View.VISIBLE);

                // The selected state marks a request already sent; the click listener relies on it
                // to skip a repeat request.
                if (user.getChat_ask() == 1) {

                    holder.setSelectedState(R.id.tv_pullwires, true);
                } else {
                    holder.setSelectedState(R.id.tv_pullwires, false);
                }

                //隐藏来电次数
                holder.setChildVisibility(R.id.tv_number, View.GONE);

            } else {

                // 隐藏信号
                holder.setChildVisibility(R.id.tv_pullwires, View.GONE);

                // 显示联系次数
                holder.setChildVisibility(R.id.tv_number, View.VISIBLE);
            }
        }

        // The diamond icon shows only when the viewer has sex 0, is VIP, and the row user has at
        // least 30 diamonds. Every other path hides it, so recycled rows are reset.
        if (presenter.getCurrentUser().getSex() == 0) {

            if (presenter.getCurrentUser().isVip()) {

                if (user.getDiamond() >= 30) {
                    holder.findView(R.id.iv_zuanshi).setVisibility(View.VISIBLE);
                } else {

                    holder.findView(R.id.iv_zuanshi).setVisibility(View.GONE);
                }
            } else {

                holder.findView(R.id.iv_zuanshi).setVisibility(View.GONE);
            }
        } else {
            holder.findView(R.id.iv_zuanshi).setVisibility(View.GONE);
        }

        //距离信息
        if (TextUtils.isEmpty(user.getDistance())) {
            holder.setChildVisibility(R.id.tv_location, View.GONE);
        } else {
            // A non-empty distance gets a "· " prefix, giving "· 3km" for "3km".
            holder.setTextOrHide(R.id.tv_location, "·" + " " + user.getDistance());
        }

        //实人认证
        holder.setChildVisibility(R.id.iv_auth, user.isRealAuthPerson() ? View.VISIBLE : View.GONE);

        //来访时间
        holder.setText(R.id.tv_last_time, Html.fromHtml(user.getVisit_at_and_from()));

        //来访次数
        holder.setText(R.id.tv_number, Html.fromHtml(user.getVisit_num_text()));

        holder.itemView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        return presenter.getUserItems().size();
    }

    /**
     * Handles clicks on a row and on its request button, using the holder's position at the moment
     * of the click.
     */
    public class ItemClickListener extends SafeClickListener {

        public ViewHolder holder;

        public ItemClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View view) {

            int position = holder.getPosition();

            if (presenter.getCurrentUser().isVip()) {

                if (view.getId() == R.id.tv_pullwires) {

                    // A request is sent only while the button is unselected, so a user who was
                    // already asked is not asked again.
                    if (!(((AnsenTextView) holder.findView(R.id.tv_pullwires)).isSelected())) {

                        presenter.askChat(presenter.getUser(position).getId() + "", position);
                    }
                } else {

                    presenter.getCache().openUserDetail(presenter.getUser(holder.getPosition()).getId());
                }
            } else {

                // Non-VIP viewers get the recharge screen on any click, but only when the loaded
                // list carries recharge data; otherwise the click does nothing.
                if (presenter.getUserList() != null && presenter.getUserList().getRecharge() != null) {

                    AppApi.getAppServiceImpl().openRecharge(presenter.getUserList().getRecharge());
                }
            }
        }
    }
}
