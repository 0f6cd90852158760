/*
 * Shows a guardian list made of section title rows and guardian rows, both read by position from
 * the presenter's guardians list. A row whose id is -100 gets the title layout and shows the
 * section text with a checked state. Any other row shows the guardian's nickname, avatar, age,
 * badge, intimacy and guard days. Tapping a row opens the detail page for the id found at the
 * holder's current position.
 */
package guardian;

import android.text.TextUtils;
import android.view.View;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.presenter2.ImageLoadPresenter;
import app.ui2.SafeClickListener;

import com.app.model.protocol.bean.User;
import com.pelsaro.guardian.R;

public class GuardianAdapter extends BaseRecyclerAdapter<ViewHolder> {
    public GuardianPresenter presenter;
    public ImageLoadPresenter avatarLoader;

    public GuardianAdapter(GuardianPresenter presenter) {
        this.presenter = presenter;
        avatarLoader = new ImageLoadPresenter(-1);
    }

    public static GuardianPresenter getPresenter(GuardianAdapter adapter) {
        return adapter.presenter;
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public int resolveLayoutRes(int type) {
        return type;
    }

    @Override
    public int getItemLayout(int position) {
        // Section title rows carry the id -100
        if (presenter.getGuardians().get(position).getId() == -100) {
            return R.layout.item_guardian_title;
        }
        return R.layout.item_guardian;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        holder.itemView.setOnClickListener(new GuardianClickListener(holder));
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        User guardian = presenter.getGuardians().get(position);
        // A null entry leaves the reused row showing its old content and leaves its tag unchanged.
        if (guardian == null) {
            return;
        }

        // The layout is chosen again here, so binding follows the same -100 test as layout choice.
        if (getItemLayout(position) == R.layout.item_guardian_title) {
            holder.setText(R.id.tv_content,guardian.getNickname());
            // Only the current-guardian section title carries the "alreadyGuardian" tag, so that
            // title is checked and the other is not.
            holder.setChecked(R.id.iv_title_img, TextUtils.equals("alreadyGuardian",guardian.getTag()));
        } else {
            holder.setText(R.id.tv_nickname, guardian.getNickname());
            avatarLoader.loadImageCached(guardian.getAvatar_url(),holder.findImageView(R.id.iv_avatar));
            holder.setText(R.id.tv_age,guardian.getAge());
            // The age view's checked state follows sex and is on only when sex is 1.
            holder.setChecked(R.id.tv_age,guardian.getSex() == 1);
            holder.setVisibility(R.id.iv_people_auth,guardian.isRealAuthPerson() ? View.VISIBLE : View.GONE);
            // Guard status 1 shows intimacy, and any other status shows surpassed intimacy. Either
            // number is turned into text by joining it with an empty string.
            holder.setText(R.id.tv_intimacy,guardian.getGuard_status() == 1 ? guardian.getIntimacy() + "" : guardian.getSurpassed_intimacy() + "");
            holder.setText(R.id.tv_guardian_days,String.valueOf(guardian.getGuard_days()));
        }

        holder.itemView.setTag(holder);
    }

    @Override
    public int getDataCount() {
        return presenter.getGuardians().size();
    }

    public class GuardianClickListener extends SafeClickListener {
        public ViewHolder holder;

        public GuardianClickListener(ViewHolder holder) {
            this.holder = holder;
        }
        @Override
        public void onSafeClick(View view) {
            int userId = presenter.getGuardians().get(holder.getHolderPosition()).getId();
            presenter.getNavigator().openUserDetailPage(userId);
        }
    }
}
