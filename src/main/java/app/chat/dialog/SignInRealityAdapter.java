/*
 * Shows sign-in days from a SignInPresenter in a RecyclerView, using one layout for every row.
 * Each row gets the item's name, its day text and a click listener tied to its position. The
 * status then decides which of two markers is visible and whether the state, name and container
 * views are selected. No icon is loaded into the rows.
 */
package app.chat.dialog;

import android.view.View;

import com.app.model.protocol.bean.SignIn;
import com.bravatro.pelsaro.R;

import app.presenter.SignInPresenter;
import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

public class SignInRealityAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public SignInPresenter dataSource;

    public SignInRealityAdapter(SignInPresenter dataSource) {
        this.dataSource = dataSource;
        new ImageLoadPresenter(-1);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int position = (int)v.getTag(v.getId());
        }
    };

    public final void bindSignIn(SignIn item,int position, ViewHolder holder){
        holder.setText(R.id.tv_name,item.getName());
        holder.setText(R.id.tv_state,item.getDay_text());
        // The click listener above reads the position back from the clicked view's tag, keyed by
        // the view's id, so this call has to store it there.
        holder.setItemClickListener(clickListener,position);
        // Status 1 shows the signed-in marker and selects all three views. Status 4 shows the
        // overdue marker and also selects all three. Status 0 shows no marker and selects only the
        // state text. Status 2 and any other value show no marker and select nothing. Every branch
        // sets both markers and all three selections, so a recycled row never keeps old state.
        switch (item.getStatus()){
            case 1:
                holder.setChildVisibility( R.id.iv_sign_in , View.VISIBLE);
                holder.setChildVisibility( R.id.iv_sign_overdue , View.INVISIBLE);
                holder.setSelectedState(R.id.tv_state, true);
                holder.setSelectedState(R.id.tv_name, true);
                holder.setSelectedState(R.id.acl_container,true);
                break;

            case 2:
                holder.setChildVisibility( R.id.iv_sign_in , View.INVISIBLE);
                holder.setChildVisibility( R.id.iv_sign_overdue , View.INVISIBLE);
                holder.setSelectedState(R.id.tv_state, false);
                holder.setSelectedState(R.id.tv_name, false);
                holder.setSelectedState(R.id.acl_container,false);
                break;

            case 4:
                holder.setChildVisibility( R.id.iv_sign_in , View.INVISIBLE);
                holder.setChildVisibility( R.id.iv_sign_overdue , View.VISIBLE);
                holder.setSelectedState(R.id.tv_state, true);
                holder.setSelectedState(R.id.tv_name, true);
                holder.setSelectedState(R.id.acl_container,true);

                break;

            case 0:
                holder.setChildVisibility( R.id.iv_sign_in , View.INVISIBLE);
                holder.setChildVisibility( R.id.iv_sign_overdue , View.INVISIBLE);
                holder.setSelectedState(R.id.tv_state, true);
                holder.setSelectedState(R.id.tv_name, false);
                holder.setSelectedState(R.id.acl_container,false);

                break;

            default:
                holder.setChildVisibility( R.id.iv_sign_in , View.INVISIBLE);
                holder.setChildVisibility( R.id.iv_sign_overdue , View.INVISIBLE);
                holder.setSelectedState(R.id.tv_state, false);
                holder.setSelectedState(R.id.tv_name, false);
                holder.setSelectedState(R.id.acl_container,false);
                break;
        }
    }

    @Override
    public int resolveLayoutRes(int position) {
        return position;
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public int getItemLayout(int position) {
        // Every position uses the same layout, so the last day has no separate box layout.
        return R.layout.item_sign_in_reality;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SignIn item = dataSource.getSignIn(position);
        // With a null item the method returns early, so the recycled row still shows its previous
        // content.
        if(item == null) return;
        bindSignIn(item, position, holder);

    }

    @Override
    public int getItemCount() {
        return dataSource.getSignInCount();
    }
}
