package app.chatlist;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.model.BaseRuntimeData;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Menu;
import com.pelsaro.chatlist.R;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DiscoverySliderView;
import com.bravatro.pelsaro.view.HtmlText;

import java.util.List;

import app.presenter2.ImageLoadPresenter;
import app.slider.BaseSlider;
import app.ui2.SafeClickListener;

/**
 * Renders host menus, with any entry holding a banner list shown as a banner row.
 */
public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ImageLoadPresenter imageLoader;
    public ChatListPresenter host;

    public MenuAdapter(ChatListPresenter presenter) {
        this.host = presenter;
        imageLoader = new ImageLoadPresenter(-1);
    }

    public int bannerViewType = 0;
    public int itemViewType = 1;

    @Override
    public int getItemViewType(int position) {
        // Assumes host.getMenus() is non-null whenever rows exist; getItemCount returns 0 for
        // null.
        if (host.getMenus().get(position).getBanner() != null) {
            return bannerViewType;
        } else {
            return itemViewType;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type returns null, which RecyclerView rejects.
        RecyclerView.ViewHolder holder = null;
        if (viewType == bannerViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_header_banner, parent, false);
            holder = new BannerViewHolder(view);
        } else if (viewType == itemViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_list_one, parent, false);
            holder = new MenuViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            bindBanners(host.getMenus().get(position).getBanner(), bannerViewHolder.getSliderLayout());

        } else if (holder instanceof MenuViewHolder) {
            MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
            final Menu menu = host.getMenus().get(position);
            if (menu == null) return;
            menuViewHolder.getTitleView().setText(Html.fromHtml(menu.getTitle()));
            menuViewHolder.getContentView().setText(Html.fromHtml(menu.getSub_title()));
            if (menu.isVisitor()) {
                menuViewHolder.getAvatarFrame().setVisibility(View.INVISIBLE);
                menuViewHolder.getIconView().setVisibility(View.VISIBLE);
                // Each kind uses its own placeholder; visitors, groups and families show the icon,
                // fans the avatar frame.
                imageLoader.loadImageNoCallback(menu.getIcon_url(), menuViewHolder.getIconView(), R.mipmap.icon_default_avatar_woman);
            } else if (menu.isGroup()) {
                menuViewHolder.getIconView().setVisibility(View.VISIBLE);
                menuViewHolder.getAvatarFrame().setVisibility(View.INVISIBLE);
                imageLoader.loadImageNoCallback(menu.getIcon_url(), menuViewHolder.getIconView(), R.mipmap.icon_grpup_chat);
            } else if (menu.isFamily()) {
                menuViewHolder.getIconView().setVisibility(View.VISIBLE);
                menuViewHolder.getAvatarFrame().setVisibility(View.INVISIBLE);
                imageLoader.loadImageNoCallback(menu.getIcon_url(), menuViewHolder.getIconView(), R.mipmap.icon_family_chat_default);
            } else if (menu.isFans()) {
                menuViewHolder.getAvatarFrame().setVisibility(View.VISIBLE);
                menuViewHolder.getIconView().setVisibility(View.INVISIBLE);
                imageLoader.loadImageNoCallback(menu.getIcon_url(), menuViewHolder.getAvatarView(), R.mipmap.icon_default_avatar);
            }

            // This block is overridden by the next one, which caps the count at "99+".
            if (menu.getTip_num() > 0) {
                menuViewHolder.getUnreadView().setVisibility(View.VISIBLE);
                menuViewHolder.getUnreadView().setText(menu.getTip_num() + "");
            } else {
                menuViewHolder.getUnreadView().setVisibility(View.GONE);
            }
            // Counts above 99 show "99+", e.g. 150 shows "99+", 42 shows "42".
            if (menu.getTip_num() > 0) { // 有未读消息
                if (menu.getTip_num() > 99) {
                    menuViewHolder.getUnreadView().setText("99+");
                } else {
                    menuViewHolder.getUnreadView().setText(String.valueOf(menu.getTip_num()));
                }
                menuViewHolder.getUnreadView().setVisibility(View.VISIBLE);
            } else {
                menuViewHolder.getUnreadView().setVisibility(View.GONE);
            }
            menuViewHolder.itemView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // Only a non-empty click URL reaches the host, which shows it as a toast.
                    if (!TextUtils.isEmpty(menu.getClick_url())) {
                        host.showToast2(menu.getClick_url());
                    }
                }
            });
        }
    }

    public BaseSlider.SliderListener pageListener = new BaseSlider.SliderListener() {
        @Override
        public void onSliderClick(BaseSlider slider) {
            String url = slider.getRedirectUrl();
            if (!TextUtils.isEmpty(url)) {
                // Banner taps with an empty redirect URL are ignored.
                host.getRequestManager().getRouter().openUrl(url);
            }
        }
    };


    @Override
    public int getItemCount() {
        return host.getMenus() == null ? 0 : host.getMenus().size();
    }


    /**
     * The layout is cleared first so rebinding a recycled row does not add duplicate slides.
     */
    public void bindBanners(List<Banner> banners, SliderLayout sliderLayout) {
        if (sliderLayout == null) return;
        sliderLayout.removeAllSliders();
        if (banners != null && banners.size() > 0) {
            sliderLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < banners.size(); i++) {
                // Slides are built with the application-wide context from BaseRuntimeData.
                BaseSlider discoverySliderView = new DiscoverySliderView(BaseRuntimeData.getInstance().getContext());
                discoverySliderView.setImageUrl(banners.get(i).getImage_url())
                        .setScaleType(ImageView.ScaleType.FIT_XY);
                discoverySliderView.setSliderListener(pageListener);
                // The index records the slide's position within the banner list.
                discoverySliderView.setIndex(i);
                discoverySliderView.setRedirectUrl(banners.get(i).getRedirect_url());
                sliderLayout.addSlider(discoverySliderView);
            }
        } else {
            sliderLayout.setVisibility(View.GONE);
        }

        // A single banner hides the page indicator.
        if (banners != null && banners.size() == 1) {
            sliderLayout.stopAutoCycle();
            sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        }

    }


    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public SliderLayout sliderLayout;

        public BannerViewHolder(View view) {
            super(view);
            sliderLayout = view.findViewById(R.id.slider);
        }

        public SliderLayout getSliderLayout() {
            return sliderLayout;
        }
    }

    /**
     * Caches the row views once so binding skips repeated lookups.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public HtmlText titleView;
        public ImageView avatarView;
        public View avatarFrame;
        public TextView contentView;
        public TextView unreadView;

        public MenuViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            avatarView = view.findViewById(R.id.iv_avatar);
            contentView = view.findViewById(R.id.tv_content);
            unreadView = view.findViewById(R.id.tv_unread_count);
            avatarFrame = view.findViewById(R.id.fl_avatar);
            iconView = view.findViewById(R.id.iv_icon);
        }

        public TextView getUnreadView() {
            return unreadView;
        }

        public HtmlText getTitleView() {
            return titleView;
        }

        public ImageView getAvatarView() {
            return avatarView;
        }

        public View getAvatarFrame() {
            return avatarFrame;
        }

        public TextView getContentView() {
            return contentView;
        }

        public ImageView getIconView() {
            return iconView;
        }
    }
}
