/*
 * Shows the editable ring messages, one per row. A row is bound read-only with an edit button;
 * tapping edit enables the text and swaps edit for delete. Text changes are written straight into
 * the presenter's message object and set modified. Delete asks the presenter to save the list
 * without that message. The listeners are made once per holder and read the holder's position when
 * an event fires, so they stay right after the holder is rebound to another row.
 */
package app.ralvavel;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

import com.braletia.shape.AnsenEditText;
import com.app.model.protocol.bean.RingMessage;
import com.pelsaro.newssteward.R;

public class RingMessageAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public RingMessagePresenter presenter;
    /**
     * Set to true by any text change to a message, and reset to false when a row enters edit mode.
     */
    public boolean modified;

    public RingMessageAdapter(RingMessagePresenter presenter) {
        super();
        this.presenter = presenter;
        new ImageLoadPresenter();
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        // One listener serves both buttons and branches on the clicked view's id.
        EditClickListener listener = new EditClickListener(holder);
        holder.setOnClickListener(R.id.tv_edit, listener);
        holder.setOnClickListener(R.id.tv_delete, listener);
        EditText et = (EditText) holder.findView(R.id.et_accossting);
        // The watcher also fires when bindItem sets the text, which is why afterTextChanged
        // ignores text equal to the stored content.
        et.addTextChangedListener(new ContentTextWatcher(holder));
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        RingMessage message = presenter.getMessage(position);
        if (message == null)
            return;
        // With empty hour text, tv_time keeps whatever a previous binding left there.
        if(!TextUtils.isEmpty(message.getHour_text()))
            holder.setText(R.id.tv_time, message.getHour_text());
        // The number shown is 1-based: position 0 shows "1".
        holder.setText(R.id.tv_number, (position + 1) + "");
        // The words shown, not yet editable (the row's watcher leaves unchanged text alone).
        holder.setText(R.id.et_accossting, message.getContent());
        // Every bind resets the read-only state, so a recycled holder left in edit mode does not
        // carry it over to another row.
        holder.setEnabled(R.id.et_accossting, false);
        holder.setEnabled(R.id.tv_edit, true);
        holder.setVisibility(R.id.tv_edit, View.VISIBLE);
        holder.setVisibility(R.id.tv_delete, View.GONE);
        holder.itemView.setTag(holder);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_accosst;
    }

    @Override
    public int getDataCount() {
        return presenter.getMessages().size();
    }

    public class EditClickListener extends SafeClickListener {
        public ViewHolder holder;

        public EditClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View v) {
            // The position is read at click time, not when the listener was made.
            int adapterPosition = holder.getItemPosition();
            RingMessage message = presenter.getMessage(adapterPosition);
            if (message == null)
                return;
            if (v.getId() == R.id.tv_edit) {
                AnsenEditText et = (AnsenEditText) holder.findView(R.id.et_accossting);
                // Edit mode: the text becomes editable, and edit is swapped for delete.
                et.setEnabled(true);
                holder.setVisibility(R.id.tv_edit, View.GONE);
                holder.setVisibility(R.id.tv_delete, View.VISIBLE);
                modified = false;
            } else if (v.getId() == R.id.tv_delete) {
                // Nothing is removed here; the presenter saves the list without this index and
                // replaces the list when the save succeeds.
                presenter.delete(adapterPosition);
            }
        }
    }

    public class ContentTextWatcher implements TextWatcher {

        public ViewHolder holder;

        public ContentTextWatcher(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // getMessage returns the object held in the presenter's list, so setContent below
            // changes the presenter's data, which save() later sends.
            int adapterPosition = holder.getItemPosition();
            RingMessage message = presenter.getMessage(adapterPosition);
            // getMessage returns null for an invalid position, and this line does not check for
            // it. The words bound to the row are no change.
            if (TextUtils.equals(s, message.getContent()))
                return;
            message.setContent(s.toString());
            // While a change is pending, tv_status and tv_edit are disabled.
            holder.setEnabled(R.id.tv_status, false);
            holder.setEnabled(R.id.tv_edit, false);
            modified = true;
            // Text over 30 characters is still stored; only a toast is shown.
            if (s.length() > 30) {
                presenter.getCache().showToast("最大限制为20个字");
            }
        }

    }

}
