/*
 * Supplies pager pages, one for each RechargeBanner in the list. Each page inflates a layout,
 * loads the banner image through a cached image loader, and fills in the title and description
 * text. A page is added to the container when it is created and removed when it is destroyed. The
 * page view object itself is the key, and isPageView matches it by identity.
 */
package app.chat.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.presenter2.ImageLoadPresenter;

import com.app.model.protocol.bean.RechargeBanner;
import com.bravatro.pelsaro.R;

import java.util.List;

import pager.BasePagerAdapter;

public class BannerPagerAdapter extends BasePagerAdapter {
    public List<RechargeBanner> banners;
    public int pageCount = 0;
    public Context context;
    public ImageLoadPresenter imageLoader;

    public BannerPagerAdapter(List<RechargeBanner> banners, Context context) {
        this.banners = banners;
        this.context = context;
        // One loader instance is created here and reused for every page this adapter builds.
        imageLoader = new ImageLoadPresenter(-1);
    }

    @Override
    public Object instantiatePage(ViewGroup container, int position) {
        int index = position;
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_link_web, null, false);
        // The position is used directly as a list index, so it must be below banners.size();
        // getPageCount keeps the pager within that range.
        RechargeBanner banner = banners.get(index);

        ImageView ivBg = view.findViewById(R.id.iv_bg);

        // 使用图片加载Presenter
        imageLoader.loadImageCached(banner.getImage_url(), ivBg);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(banner.getTitle());
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        tvDesc.setText(banner.getDescription());
        // The inflated view is attached here and then returned, so destroyPage later receives this
        // same object to remove.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyPage(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getPageCount() {
        pageCount = banners.size();
        return banners.size();
    }

    @Override
    public boolean isPageView(View view, Object object) {
        return view == object;
    }
}
