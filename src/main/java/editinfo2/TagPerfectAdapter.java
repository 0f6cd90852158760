/*
 * Shows the presenter's tag list as selectable chips and toggles a tag's selection on tap. The
 * adapter holds no data of its own: each bind and count reads presenter.getTags(). Each tap flips
 * the TagPerfect flag, redraws the list, then adds or removes that tag's text in the presenter's
 * selectedTags, so both stay in step.
 */
package editinfo2;

import android.view.View;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

import com.app.model.protocol.bean.TagPerfect;
import com.pelsaro.editinfo.R;

import java.util.List;

public class TagPerfectAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public TagPerfectPresenter presenter;

    public TagPerfectAdapter(TagPerfectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        // There is one listener per holder, and it reads the holder's current position at click
        // time, so recycled rows act on the right tag.
        holder.setClickListener(R.id.tv_content, new TagClickListener(holder));
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        List<TagPerfect> carList = presenter.getTags();
        if (carList.isEmpty()) {
            return;
        }

        holder.setText(R.id.tv_content, carList.get(position).getContent());
        holder.setSelectedState(R.id.tv_content, carList.get(position).isSelect());

        holder.itemView.setTag(holder);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_tag_perfect;
    }

    @Override
    public int getItemCount() {
        return presenter.getTags().size();
    }

    public class TagClickListener extends SafeClickListener {
        public ViewHolder holder;

        public TagClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_content) {
                int position = holder.getItemPosition();
                presenter.getTags().get(position).setSelect(!presenter.getTags().get(position).isSelect());
                notifyDataSetChanged();

                if(presenter.getTags().get(position).isSelect()){
                    // add appends even if the text is already present, and remove drops only the
                    // first matching string.
                    presenter.getSelectedTags().add(presenter.getTags().get(position).getContent());
                }else{
                    presenter.getSelectedTags().remove(presenter.getTags().get(position).getContent());
                }
            }
        }
    }
}
