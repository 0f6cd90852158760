/*
 * Shows one row per reward in the interaction held by the presenter, reading the list afresh on
 * each count and bind call instead of caching it. A reward named "plus" gets its own layout, and
 * the other rewards get the layout that also shows a name.
 */
package app.chat.dialog;

import android.text.TextUtils;
import android.widget.ImageView;

import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.Rewards;
import com.bravatro.pelsaro.R;

import java.util.List;

import app.presenter.InteractionPresenter;
import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;

public class NewUserRewardAdapter extends BaseRecyclerAdapter<ViewHolder> {


    public InteractionPresenter actionSource ;

    public ImageLoadPresenter imageLoader25 ;

    public NewUserRewardAdapter(InteractionPresenter actionSource) {
        this.actionSource = actionSource;
        this.imageLoader25 = new ImageLoadPresenter(-1);
    }

    @Override
    public int getItemLayout(int position) {
        // TextUtils.equals accepts null, so a reward with no name gets the default layout.
        if(TextUtils.equals(actionSource.getInteraction().getRewards().get(position).getName(),"plus")){
            return R.layout.item_new_user_jia;
        }
        return R.layout.item_new_user;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InterAction interAction = actionSource.getInteraction();
        if(interAction == null) return;

        List<Rewards> rewardsLists = interAction.getRewards();
        if(rewardsLists == null) return;

        // The layout is worked out again so that the name is set only on the normal layout.
        int layoutForPosition = getItemLayout(position);
        Rewards item = rewardsLists.get(position);
        if(layoutForPosition == R.layout.item_new_user){
            // A null or empty name leaves tv_name untouched.
            if(item.getName() != null && !item.getName().isEmpty()){
                holder.setText(R.id.tv_name,item.getName());
            }
        }
        // This runs for both layouts, so each needs an iv_photo view.
        ImageView imageView = (ImageView) holder.findView(R.id.iv_photo);
        imageLoader25.loadImageCached(item.getIcon_url(), imageView );

    }

    @Override
    public int getItemCount() {
        InterAction interAction = actionSource.getInteraction();
        // With no interaction or no reward list the count is zero, so no rows are bound.
        if(interAction == null || interAction.getRewards() == null) return 0;
        return  interAction.getRewards().size();
    }

    @Override
    public int resolveLayoutRes(int position) {
        return position;
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }
}
