/*
 * Shows a list of buttons, each row showing the button's content and its selected state. Each
 * holder gets one click listener when it is created. The listener reads the holder's adapter
 * position at click time, so it follows rebinds. It passes the clicked button's selected flag to
 * the handler's setVisible, then opens the button's client url when that url is not empty.
 */
package app.tabs;

import android.text.TextUtils;
import android.view.View;

import com.app.base.R;

import java.util.List;

import app.presenter2.SwitchPresenter;
import app.ui2.SafeClickListener;

public class ButtonListAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public List<com.app.model.protocol.bean.Button> buttons;
    public SwitchPresenter actionHandler;

    public ButtonListAdapter( List<com.app.model.protocol.bean.Button> buttons,  SwitchPresenter actionHandler) {
        this.buttons = buttons;
        this.actionHandler = actionHandler;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_notice_confrim;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        // The listener is attached once per holder rather than on every bind, because it looks up
        // the current row itself.
        holder.itemView.setOnClickListener(new ButtonClickListener(holder));
    }

    public class ButtonClickListener extends SafeClickListener {
        public ViewHolder holder;

        public ButtonClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick( View v) {
            // The position is read at click time, not captured at bind time.
            actionHandler.setVisible(buttons.get(holder.getAdapterPosition()).isSelect());

            if(!TextUtils.isEmpty(buttons.get(holder.getAdapterPosition()).getClient_url())){
                actionHandler.getNavigator().openUrl(buttons.get(holder.getAdapterPosition()).getClient_url());
            }
        }
    }
    @Override
    public void bindItem( ViewHolder holder, int position) {
        com.app.model.protocol.bean.Button button = buttons.get(position);
        // A null entry leaves the recycled row showing its previous content.
        if(button==null){
            return;
        }


        holder.setText(R.id.tv_content,button.getContent());

        holder.setSelected(R.id.tv_content,button.isSelect());

        holder.itemView.setTag(holder);

    }

    @Override
    public int getItemCount() {
        // Overrides the base count directly, so buttons must not be null.
        return buttons.size();
    }
}
