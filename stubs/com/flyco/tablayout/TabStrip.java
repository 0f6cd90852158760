package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab row shared by the FlycoTabLayout stand-ins: a scrollable row of title views, the
 * selected one in the selected colour with an indicator line under it; tapping a tab calls
 * onTabClick. The colours are the library's defaults (white titles, for a dark strip) unless the
 * layout gives tl_textSelectColor, tl_textUnselectColor or tl_indicator_color, or the code sets them.
 */
abstract class TabStrip extends HorizontalScrollView {
    protected final LinearLayout tabsContainer;
    protected final List<TextView> titleViews = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    protected int currentTab;
    private int textSelectColor = 0xFFFFFFFF;
    private int textUnselectColor = 0xAAFFFFFF;
    private int indicatorColor = 0xFFFFFFFF;
    private float indicatorHeight;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        indicatorHeight = 2 * density;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes the layout's colour attributes, as the library does, from the given styleable. */
    protected void readColors(AttributeSet attrs, int[] styleable, int textSelect, int textUnselect, int indicator) {
        // Only these three colours are read in this stub; FlycoTabLayout also reads attributes
        // such as text size, tab padding and indicator size, which are ignored here.
        TypedArray a = getContext().obtainStyledAttributes(attrs, styleable);
        textSelectColor = a.getColor(textSelect, textSelectColor);
        textUnselectColor = a.getColor(textUnselect, textUnselectColor);
        indicatorColor = a.getColor(indicator, indicatorColor);
        a.recycle();
    }

    protected abstract void onTabClick(int position);

    protected void setTitles(List<? extends CharSequence> titles) {
        tabsContainer.removeAllViews();
        titleViews.clear();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = Math.round(10 * density);
            title.setPadding(pad, 0, pad, 0);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            titleViews.add(title);
            // Every tab takes an equal share of the width here, while the library's
            // SlidingTabLayout sizes tabs to their titles unless tl_tab_space_equal is set.
            tabsContainer.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentTab >= titles.size()) {
            currentTab = 0;
        }
        updateTabSelection(currentTab);
    }

    public int getTabCount() {
        return titleViews.size();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public TextView getTitleView(int tab) {
        return tab >= 0 && tab < titleViews.size() ? titleViews.get(tab) : null;
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabSelection(currentTab);
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabSelection(currentTab);
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    protected void updateTabSelection(int position) {
        currentTab = position;
        for (int i = 0; i < titleViews.size(); i++) {
            TextView title = titleViews.get(i);
            title.setSelected(i == position);
            title.setTextColor(i == position ? textSelectColor : textUnselectColor);
        }
        if (position >= 0 && position < titleViews.size()) {
            View tab = titleViews.get(position);
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentTab < 0 || currentTab >= titleViews.size()) {
            return;
        }
        View tab = titleViews.get(currentTab);
        indicatorPaint.setColor(indicatorColor);
        // The indicator is half the tab width, at most 20dp, in this stub, while the library's
        // SlidingTabLayout by default draws it across the whole tab.
        float width = Math.min(tab.getWidth() / 2f, 20 * density);
        float left = tab.getLeft() + (tab.getWidth() - width) / 2f;
        canvas.drawRect(left, getHeight() - indicatorHeight, left + width, getHeight(), indicatorPaint);
    }
}
