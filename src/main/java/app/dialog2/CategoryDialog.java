/*
 * Presents a bottom sheet listing CategoryItem choices and reports the picked index and item
 * through SelectListener. The constructor picks one of two layouts depending on whether a User is
 * given. With a user, it also shows that user's avatar and nickname, and tapping either closes the
 * sheet and opens the profile URL. The rows are drawn by the inner CategoryAdapter, which reads
 * the dialog's categories, mode and callback fields directly, so setCallback can be called at any
 * time before a row is tapped.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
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

import app.api.ServiceHolder;
import com.app.base.R;
import com.app.model.protocol.bean.User;
import app.presenter2.ImageLoadPresenter;
import app.ui2.SafeClickListener;
import app.model.item.CategoryItem;

import java.util.List;

public class CategoryDialog extends BaseDialog {

    public List<CategoryItem> categories;
    public SelectListener callback;
    /**
     * Zero keeps the row layout's colours; any other value switches each row to a dark background
     * and light text.
     */
    public int mode = 0;
    public User user;


    public CategoryDialog(@androidx.annotation.NonNull Context context, List<CategoryItem> categories) {
        this(context, categories, 0, null);
    }

    public CategoryDialog(@androidx.annotation.NonNull Context context, List<CategoryItem> categories, int mode, User user) {
        super(context, R.style.bottom_dialog);
        if (user == null) {
            setContentView(R.layout.dialog_select_category);
        } else {
            setContentView(R.layout.dialog_select_category_avatar);
            ImageView iv = findViewById(R.id.iv_avatar);
            // imageLoader is already assigned here, because Java runs field initializers after
            // super() and before the rest of the constructor body.
            imageLoader.loadImage(user.getAvatar_url(), iv, R.mipmap.icon_default_avatar);
            TextView textView = findViewById(R.id.tv_nickname);
            textView.setText(user.getNickname());
            textView.setOnClickListener(profileClickListener);
            iv.setOnClickListener(profileClickListener);
        }
        this.user = user;
        // Pins the window to the bottom edge at full width, with its height following the list's
        // content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.categories = categories;
        this.mode = mode;
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new CategoryAdapter(context));
    }

    public SafeClickListener profileClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            dismiss();
            // Reads the user field at click time. This listener is attached only in the user
            // branch, and that field is set before the constructor returns.
            ServiceHolder.getAppHelper().getRouter().openUrl("app://users/profile?user_id=" + user.getId());
        }
    };

    public RecyclerView recyclerView;

    public void setCallback(SelectListener callback) {
        this.callback = callback;
    }

    public ImageLoadPresenter imageLoader = new ImageLoadPresenter(-1);


    public interface SelectListener {
        public void onSelect(int position, CategoryItem item);
    }

    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
        public Context context;

        public CategoryAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@androidx.annotation.NonNull CategoryViewHolder holder, final int position) {
            // Text colour rules apply in order, and a later rule overrides an earlier one:
            // dark-mode colour, then the cancel colour for a row titled with the cancel string,
            // then the item's own colour when it is not -1. A row with its own text colour is
            // therefore not shown in the cancel colour.
            final CategoryItem item = categories.get(position);
            holder.nameView.setText(item.getTitle());
            // A null or empty tip hides the tip view. A non-empty tip is set and made visible
            // again, because a recycled holder may have been hidden by an earlier row.
            if (TextUtils.isEmpty(item.getTip())) {
                holder.tipView.setVisibility(View.GONE);
            } else {
                holder.tipView.setText(item.getTip());
                holder.tipView.setVisibility(View.VISIBLE);
            }
            // Dark style
            if (mode != 0) {
                holder.containerView.setBackgroundColor(Color.parseColor("#20222C"));
                holder.nameView.setTextColor(Color.parseColor("#ffc8cdde"));
            }
            if (item.getTitle().equals(context.getString(R.string.cancel))) {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.other_color));
            }
            // -1 means the item has no icon, and the icon view is left as it is.
            if (item.getIconRes() != -1){
                holder.iconView.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(item.getIconRes());
            }
            if (item.getTextColorRes() != -1){
                holder.nameView.setTextColor(context.getResources().getColor(item.getTextColorRes()));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the listener runs. The position is the one captured
                    // when this row was bound, and the item is looked up again from categories at
                    // that index.
                    dismiss();
                    if (callback != null) {
                        callback.onSelect(position, categories.get(position));
                    }

                }
            });
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_select_category_reply, parent, false);
            return new CategoryViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // The list is read live, so categories must be non-null by the time the RecyclerView
            // first asks for the count.
            return categories.size();
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public TextView tipView;
            public ImageView iconView;
            public View containerView;

            public CategoryViewHolder(@androidx.annotation.NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
                tipView = itemView.findViewById(R.id.tv_tip);
                iconView = itemView.findViewById(R.id.iv_image);
                containerView = itemView.findViewById(R.id.category_main_container);
            }
        }
    }
}
