/*
 * Full-width dialog that shows a user's profile header above a list of category actions. The
 * constructor binds the header from the User and attaches a CategoryAdapter that reads the
 * categories list held by the dialog. Tapping an item dismisses and reports the position and item
 * to the listener given to setListener, if any. Tapping the avatar or nickname dismisses, and
 * opens the user's profile page only when that user's sex differs from the current user's.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.model.protocol.bean.User;

import java.util.List;

import app.api.AppApi;
import app.api.ServiceHolder;
import app.model.item.CategoryItem;
import app.presenter2.ImageLoadPresenter;
import app.ui2.SafeClickListener;

public class UserCategoryDialog extends BaseActivityDialog {
	public List<CategoryItem> categories;
	public RecyclerView categoryList;
	public ImageLoadPresenter imageLoader;
	public CategoryClickListener listener;
	public User user;
	/**
	 * user and categories must be non-null: the header reads the user immediately and the adapter
	 * reads the list on every bind.
	 */
	public UserCategoryDialog(Context context, List<CategoryItem> categories, User user) {
		super(context, R.style.bottom_dialog);
		setContentView(R.layout.dialog_user_category);
		imageLoader = new ImageLoadPresenter(-1);
		this.user = user;
		this.categories = categories;
		ImageView avatarView = (ImageView)findViewById(R.id.iv_avatar);
		imageLoader.loadImage(user.getAvatar_url(), avatarView, R.mipmap.icon_default_avatar);
		ImageView nobleLevel = (ImageView)findViewById(R.id.iv_noble);
		if (!user.isNoble()) {
			nobleLevel.setVisibility(View.GONE);
		} else {
			nobleLevel.setVisibility(View.VISIBLE);
			imageLoader.loadImageNoCallback(user.getNoble_icon_url(), nobleLevel, R.mipmap.icon_noble_level);
		}
		TextView userIdView = (TextView)findViewById(R.id.tv_id);
		// A fixed label followed by the user id.
		userIdView.setText("陌聊号：" + user.getId());
		ImageView authView = (ImageView)findViewById(R.id.iv_auth);
		if (user.isRealAuthPerson()) {
			authView.setVisibility(View.VISIBLE);
		} else {
			authView.setVisibility(View.GONE);
		}
		TextView nicknameView = (TextView)findViewById(R.id.tv_nickname);
		nicknameView.setText(user.getNickname());
		AnsenTextView ageView = (AnsenTextView)findViewById(R.id.tv_age);
		// Both the age and level badges take selected = isMan.
		ageView.setSelected(user.isMan());
		ageView.setText(user.getAge());
		AnsenTextView userLevelView = (AnsenTextView)findViewById(R.id.tv_contribute);
		userLevelView.setSelected(user.isMan());
		// Men show their fortune level and others their charm level, so level 7 gives Lv7. The
		// matching level info must be non-null.
		if (user.isMan()) {
			userLevelView.setText("Lv" + String.valueOf(user.getFortune_level_info().getLevel()));
		} else {
			userLevelView.setText("Lv" + String.valueOf(user.getCharm_level_info().getLevel()));
		}
		nicknameView.setOnClickListener(clickListener);
		avatarView.setOnClickListener(clickListener);
		// Centered window with full width and height that follows the content.
		Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);
		setCancelable(true);
		setCanceledOnTouchOutside(true);

		categoryList = (RecyclerView) this.findViewById(R.id.recyclerview);
		// Item changes are not animated, and setHasFixedSize tells RecyclerView that content
		// changes do not alter its size.
		categoryList.setItemAnimator(null);
		categoryList.setHasFixedSize(true);
		LinearLayoutManager manager = new LinearLayoutManager(context);
		categoryList.setLayoutManager(manager);
		CategoryAdapter adapter = new CategoryAdapter(context);
		categoryList.setAdapter(adapter);
	}

	public SafeClickListener clickListener = new SafeClickListener() {
		@Override
		public void onSafeClick(View v) {
			dismiss();
			// Every header tap dismisses. The profile route, with the user id appended, is opened
			// only when the two sexes differ.
			if (user.getSex() != AppApi.getUserApi().getCurrentUser().getSex()) {
				ServiceHolder.getAppHelper().getRouter().openUrl("app://users/profile?user_id=" + user.getId());
			}
		}
	};

	public void setListener(CategoryClickListener listener) {
		this.listener = listener;
	}

	/**
	 * 列表适配器
	 * 
	 */
	public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

		public Context context;

		public CategoryAdapter(Context context) {
			this.context = context;
		}

		@Override
		public void onBindViewHolder(CategoryViewHolder holder, final int position) {
			CategoryItem bean = categories.get(position);
			holder.titleView.setText(bean.getTitle());
			if (TextUtils.isEmpty(bean.getTip())){
				holder.tipView.setVisibility(View.GONE);
			} else {
				holder.tipView.setText(bean.getTip());
				holder.tipView.setVisibility(View.VISIBLE);
			}
			// An item titled with the cancel string gets other_color. A textColorRes other than -1
			// is applied afterwards and wins.
			if (bean.getTitle().equals(context.getString(R.string.cancel))){
				holder.titleView.setTextColor(context.getResources().getColor(R.color.other_color));
			}
			// -1 means no icon; in that case the view's visibility is left unchanged.
			if (bean.getIconRes()!=-1){
				holder.iconView.setVisibility(View.VISIBLE);
				holder.iconView.setImageResource(bean.getIconRes());
			}
			if (bean.getTextColorRes()!=-1){
				holder.titleView.setTextColor(context.getResources().getColor(bean.getTextColorRes()));
			}
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Dismisses before notifying, and looks the item up again by the position
					// captured at bind time.
					dismiss();
					if (listener != null) {
						listener.onCategoryClick(position, categories.get(position));
					}
				}
			});
		}

		@Override
		public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(context).inflate(R.layout.item_select_category, parent, false);
			CategoryViewHolder viewHolder  = new CategoryViewHolder(itemView);
			return viewHolder;
		}

		@Override
		public int getItemCount() {
			// Reads the outer list on each call, so the list must not be null.
			return categories.size();
		}

		public class CategoryViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
			public TextView tipView;
			public ImageView iconView;

			public CategoryViewHolder(View itemView) {
				super(itemView);
                titleView = (TextView)itemView.findViewById(R.id.tv_name);
                tipView = (TextView)itemView.findViewById(R.id.tv_tip);
				iconView = (ImageView)itemView.findViewById(R.id.iv_image);
				itemView.findViewById(R.id.category_main_container);
			}
		}
	}

	/**
	 * Callback for item taps: position is the adapter index and item is the matching entry.
	 */
	public interface CategoryClickListener {
		void onCategoryClick(int position, CategoryItem item);
	}
}
