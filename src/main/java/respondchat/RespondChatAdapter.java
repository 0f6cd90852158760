/*
 * Binds the presenter's respond list to rows: each row shows the reply's content and a status
 * label picked from its status code. A tap either opens the reply's URL through the app router or
 * asks the presenter's view to show the pending tip. The adapter keeps no list of its own and
 * reads the count and the items from the presenter on every call, so a reload appears only once
 * the adapter is notified.
 */
package respondchat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.Respond;
import com.pelsaro.editinfo.R;

import app.api.ServiceHolder;

/**
 * Rows of the quick-reply list: the reply's title and its state (to edit, under review, done); a
 * tap opens the reply's edit page.
 */
public class RespondChatAdapter extends RecyclerView.Adapter<RespondChatAdapter.ViewHolder> {

    public RespondChatPresenter presenter;

    public RespondChatAdapter(RespondChatPresenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_respond_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Respond respond = presenter.getRespond(position);
        // getRespond gives null for an out-of-range position; the recycled row then keeps whatever
        // text and listener it had before.
        if (respond == null) {
            return;
        }
        holder.titleText.setText(respond.getContent());
        // Status 0 shows the edit label and 1 the review label; any other value, including unknown
        // codes, shows the done label.
        int status = respond.getStatus();
        if (status == 0) {
            holder.statusText.setText(R.string.respond_status_edit);
        } else if (status == 1) {
            holder.statusText.setText(R.string.respond_status_review);
        } else {
            holder.statusText.setText(R.string.respond_status_done);
        }
        // A new listener is set on every bind because holders are recycled; it captures this row's
        // respond.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replies must be edited in order; a reply that can't be opened yet points at the
                // next one to edit.
                if (respond.getCan_click() != 1 && respond.getStatus() == 0) {
                    // Only a reply still to edit (status 0) whose can_click is not 1 is blocked;
                    // replies under review or done open whatever their can_click.
                    presenter.view.showPendingTip();
                    return;
                }
                // Navigation goes through the app router by the reply's URL, not by naming a
                // screen.
                ServiceHolder.getAppHelper().getRouter().openUrl(respond.getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counted from the presenter's live list, so the count follows each refill of that list.
        return presenter.getRespondList().size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView statusText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }
}
