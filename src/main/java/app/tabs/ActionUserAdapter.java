/*
 * Recycler adapter that lists the presenter's users with avatar, nickname, intimacy count, a
 * selected mark and HTML days text, and toggles a user's selection when its select control is
 * tapped. Selection lives on the User objects in the presenter's list: bindItem reads it,
 * SelectClickListener writes it, and every tap redraws all rows. A tap may not deselect a user
 * while at most one is selected. In the again-video mode, when the current user is a man,
 * selection becomes single-choice.
 */
package app.tabs;

import android.text.Html;
import android.view.View;

import com.app.base.R;
import com.app.model.protocol.bean.User;

import java.util.List;

import app.presenter2.UserSelectPresenter;
import app.ui2.SafeClickListener;

public class ActionUserAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public UserSelectPresenter roomModel;

    public ActionUserAdapter(UserSelectPresenter roomModel) {
        this.roomModel = roomModel;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        // One listener is bound per holder. It reads the holder's adapter position at click time,
        // so it still points at the right row after the holder is reused.
        holder.setClickListener(R.id.v_select,new SelectClickListener(holder));
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        User info = roomModel.getUser9(position);
        if(info==null){
            return;
        }
        loadImageWithOptions(info.getAvatar_url(),holder.getImageView(R.id.iv_avatar),-1);
        holder.setText(R.id.tv_nickname,info.getNickname());
        // An intimacy of 0 hides the count. The text is still set in either case.
        holder.setChildVisibility(R.id.tv_intimacy,info.getIntimacy()==0?View.GONE:View.VISIBLE);
        holder.setText(R.id.tv_intimacy,""+info.getIntimacy());
        holder.setSelectedState(R.id.iv_select,info.isSelect());
        // The days text is rendered as HTML.
        holder.setText(R.id.tv_content, Html.fromHtml(info.getDays()));
        holder.itemView.setTag(holder);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_again;
    }

    @Override
    public int getItemCount() {
        return roomModel.getUsers().size();
    }

    public class SelectClickListener extends SafeClickListener {
        public ViewHolder profileHolder;

        public SelectClickListener(ViewHolder profileHolder) {
            this.profileHolder = profileHolder;
        }

        @Override
        public void onSafeClick(View v) {
            // With at most one user selected, tapping a selected user shows the toast and keeps
            // the selection. With two selected, canChangeSelection is false, so the tap deselects
            // as usual.
            if (canChangeSelection(ActionUserAdapter.this) && getRoomModel(ActionUserAdapter.this).getUser9(profileHolder.getAdapterPosition()).isSelect()) {
                getRoomModel(ActionUserAdapter.this).getView().showToast("至少需要选中一个");
                return;
            }
            // Clearing every selection first means the toggle below always selects the tapped
            // user, so only one stays selected.
            if (getRoomModel(ActionUserAdapter.this).getInterAction().isAgainVideo() && getRoomModel(ActionUserAdapter.this).getCurrentUser().isMan()) {
                List<User> tempList = getRoomModel(ActionUserAdapter.this).getUsers();
                for (int i = 0; i < tempList.size(); i++) {
                    tempList.get(i).setSelect(false);
                }
            }
            getRoomModel(ActionUserAdapter.this).getUser9(profileHolder.getAdapterPosition()).setSelect(!getRoomModel(ActionUserAdapter.this).getUser9(profileHolder.getAdapterPosition()).isSelect());
            // The whole list is refreshed because clearing can change rows other than the tapped
            // one.
            ActionUserAdapter.this.notifyDataSetChanged();
        }
    }

    public static boolean canChangeSelection(ActionUserAdapter adapter) {
        return adapter.hasAtMostOneSelected();
    }

    public static UserSelectPresenter getRoomModel(ActionUserAdapter adapter) {
        return adapter.roomModel;
    }

    /**
     * Counts selected users across the whole list. For example, 0 or 1 selected gives true and 2
     * gives false.
     */
    public final boolean hasAtMostOneSelected() {
        List<User> tempList = roomModel.getUsers();
        int selected = 0;
        for (int i = 0; i < tempList.size(); i++) {
            if (tempList.get(i).isSelect()) {
                selected++;
            }
        }
        return selected <= 1;
    }
}
