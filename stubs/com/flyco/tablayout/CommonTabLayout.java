package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FlycoTabLayout's CommonTabLayout (not served): a tab row built from tab entries,
 * not bound to a pager. Tapping a tab selects it and tells the listener (onTabReselected when it was
 * already selected).
 */
public class CommonTabLayout extends TabStrip {
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readColors(attrs, R.styleable.CommonTabLayout, R.styleable.CommonTabLayout_tl_textSelectColor,
                R.styleable.CommonTabLayout_tl_textUnselectColor, R.styleable.CommonTabLayout_tl_indicator_color);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public void setTabData(ArrayList<? extends CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        tabEntities.clear();
        tabEntities.addAll(tabEntitys);
        List<CharSequence> titles = new ArrayList<>();
        for (CustomTabEntity entity : tabEntities) {
            // Only titles are shown and the entities' icons are ignored in this stub, unlike
            // FlycoTabLayout's CommonTabLayout, which shows them beside the title by default.
            titles.add(entity.getTabTitle() == null ? "" : entity.getTabTitle());
        }
        setTitles(titles);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        updateTabSelection(currentTab);
    }

    @Override
    protected void onTabClick(int position) {
        if (currentTab != position) {
            updateTabSelection(position);
            if (listener != null) {
                listener.onTabSelected(position);
            }
        } else if (listener != null) {
            listener.onTabReselected(position);
        }
    }
}
