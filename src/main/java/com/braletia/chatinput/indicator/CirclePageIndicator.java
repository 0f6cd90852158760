/*
 * Draws one circle for each page of the attached ViewPager's adapter and fills the circle of the
 * current page. setViewPager registers this view as the pager's page-change listener and reads its
 * current item, and onPageSelected then updates currentPage and redraws. The dot count is read
 * again from the adapter on every measure and draw, so it stays zero until a pager with an adapter
 * is attached.
 */
package com.braletia.chatinput.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talnotix.hcx.R;

/**
 * A row of dots under a ViewPager, one per page, the current page's dot filled. Colours, radius
 * and gap come from the attributes cpi_fill_color, cpi_page_color, cpi_radius, cpi_gap.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    /**
     * pagePaint draws the dots of the other pages and fillPaint draws the dot of currentPage.
     */
    public final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float radius;
    public float gap;
    public ViewPager viewPager;
    public int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default radius is 3dp and the default gap is 6dp, converted to pixels; at density 2
        // they become 6px and 12px.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator);
        fillPaint.setColor(a.getColor(R.styleable.CirclePageIndicator_cpi_fill_color, 0xFFFFFFFF));
        pagePaint.setColor(a.getColor(R.styleable.CirclePageIndicator_cpi_page_color, 0x66FFFFFF));
        radius = a.getDimension(R.styleable.CirclePageIndicator_cpi_radius, 3 * density);
        gap = a.getDimension(R.styleable.CirclePageIndicator_cpi_gap, 6 * density);
        a.recycle();
    }

    public void setViewPager(ViewPager pager) {
        // Passing the pager that is already attached returns early, so this view is not added
        // twice as its listener.
        if (viewPager == pager) {
            return;
        }
        // Unregistering from the previous pager stops its page changes from moving this indicator.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        // The indicator starts from the pager's current item, and later changes arrive through
        // onPageSelected.
        currentPage = viewPager.getCurrentItem();
        // A new layout is requested because the measured width depends on the page count.
        requestLayout();
        invalidate();
    }

    public int getPageCount() {
        // With no pager or no adapter the count is zero, so onMeasure sizes only padding and
        // onDraw draws nothing.
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // The width is the padding, plus count diameters, plus count - 1 gaps, plus 1 ahead of the
        // truncating int cast. With 4 pages, radius 6, gap 12 and no padding this gives 48 + 36 +
        // 1 = 85. Math.max keeps zero pages from adding a negative gap.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * gap + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        // The dot row is centred inside the padding. With the row 84 wide and the view 200 wide,
        // left = (200 - 84) / 2 = 58.
        float total = count * 2 * radius + (count - 1) * gap;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // The centre of dot i is left + radius + i * (diameter + gap). Continuing the example,
            // i = 1 gives 58 + 6 + 24 = 88.
            float cx = left + radius + i * (2 * radius + gap);
            // If currentPage is outside 0..count-1, no dot is filled.
            canvas.drawCircle(cx, cy, radius, i == currentPage ? fillPaint : pagePaint);
        }
    }

    /**
     * Scroll offsets are ignored, so the filled dot only jumps when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
