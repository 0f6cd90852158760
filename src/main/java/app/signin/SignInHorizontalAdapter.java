/*
 * Binds each day of the presenter's sign-in list to a day cell. The count and each item are read
 * from the presenter on every bind, so the strip shows whatever list the presenter holds at the
 * time.
 */
package app.signin;

import android.content.Context;

import com.app.model.protocol.bean.SignIn;
import com.pelsaro.person.R;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;

/**
 * The days of the sign-in strip on the person page: each day's reward and whether it is signed
 * (status 1), from the presenter's sign-in list.
 */
public class SignInHorizontalAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public SignInPresenter presenter;

    public SignInHorizontalAdapter(Context context, SignInPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_sign_in_day;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        // A position with no sign-in entry leaves the cell unbound.
        SignIn signIn = presenter.getSignIn(position);
        if (signIn == null) {
            return;
        }
        // Status 1 sets both texts to their selected state and loads the active icon; any other
        // status clears the selection and loads the normal icon.
        boolean signed = signIn.getStatus() == 1;
        holder.setText(R.id.tv_name, signIn.getAmount_text());
        holder.setText(R.id.tv_state, signIn.getDay_text());
        holder.setSelectedState(R.id.tv_state, signed);
        holder.setSelectedState(R.id.tv_name, signed);
        loadImage(signed ? signIn.getActive_icon_url() : signIn.getIcon_url(), holder.getImageView(R.id.iv_img));
    }

    @Override
    public int getItemCount() {
        return presenter.getSignInCount();
    }
}
