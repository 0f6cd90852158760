/*
 * Lists the presenter's rank entries after the first HEADER_COUNT, which stand in the header. The
 * entries are read from the presenter at bind time, so its list must be refreshed before the
 * adapter is notified. A row tap opens the user's profile through the app router, but only when
 * that user's sex differs from the current user's.
 */
package totalrank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.UserTotal;
import com.pelsaro.ranks.R;

import java.util.List;

import app.api.ServiceHolder;
import app.presenter2.ImageLoadPresenter;

/**
 * Rows of the total ranking from the fourth place on (the first three stand in the header).
 */
public class RankAdapter extends RecyclerView.Adapter<RankAdapter.ViewHolder> {

    /**
     * Entries taken by the header; adapter positions are shifted by this count.
     */
    public static final int HEADER_COUNT = 3;

    public TotalRankPresenter presenter;
    public ImageLoadPresenter imageLoader = new ImageLoadPresenter(-1);

    public RankAdapter(TotalRankPresenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_total_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Adapter position 0 maps to list index 3, shown as rank "4".
        final int index = position + HEADER_COUNT;
        final UserTotal user = presenter.getRankList().get(index);
        holder.rankText.setText(String.valueOf(index + 1));
        holder.nicknameText.setText(user.getNickname());
        holder.valueText.setText(String.valueOf(user.getAmount()));
        // Loads the avatar through the shared cached loader, so re-bound rows reuse the image.
        imageLoader.loadImageCached(user.getAvatar_url(), holder.avatarView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only users of the other sex open their page, as in the header.
                if (user.getSex() != presenter.getUser().getSex()) {
                    ServiceHolder.getAppHelper().getRouter().openUrl("app://users/profile?user_id=" + user.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        List<UserTotal> list = presenter.getRankList();
        // A null list gives 0 rows, and so does a list of three or fewer entries; 10 entries give
        // 7 rows.
        return list == null ? 0 : Math.max(0, list.size() - HEADER_COUNT);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView rankText;
        public ImageView avatarView;
        public TextView nicknameText;
        public TextView valueText;

        public ViewHolder(@NonNull View itemView) {
            // Child views are looked up once per holder and reused on every bind.
            super(itemView);
            rankText = itemView.findViewById(R.id.tv_rank);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nicknameText = itemView.findViewById(R.id.tv_nickname);
            valueText = itemView.findViewById(R.id.tv_value);
        }
    }
}
