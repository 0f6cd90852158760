package com.daimajia.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidImageSlider's SliderLayout (see BaseSliderView for why): a ViewPager of
 * slides with a dot indicator under it, turning to the next slide every few seconds (from the
 * last back to the first) until stopped; touching it pauses the turning until the finger lifts.
 */
public class SliderLayout extends RelativeLayout {
    private static final long DEFAULT_DURATION = 4000;

    private final List<BaseSliderView> sliders = new ArrayList<>();
    private final ViewPager viewPager;
    private final PagerIndicator indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration = DEFAULT_DURATION;
    private boolean cycling;
    private boolean autoCycle = true;

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return sliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = sliders.get(position).getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            if (cycling && sliders.size() > 1) {
                moveNextPosition(true);
                handler.postDelayed(this, duration);
            }
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(adapter);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new PagerIndicator(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = Math.round(8 * getResources().getDisplayMetrics().density);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrent(position);
            }
        });
    }

    public <T extends BaseSliderView> void addSlider(T slider) {
        sliders.add(slider);
        adapter.notifyDataSetChanged();
        indicator.setCount(sliders.size());
        indicator.setCurrent(viewPager.getCurrentItem());
        if (autoCycle && !cycling) {
            startAutoCycle();
        }
    }

    public void removeSliderAt(int position) {
        if (position >= 0 && position < sliders.size()) {
            sliders.remove(position);
            adapter.notifyDataSetChanged();
            indicator.setCount(sliders.size());
        }
    }

    public void removeAllSliders() {
        sliders.clear();
        adapter.notifyDataSetChanged();
        indicator.setCount(0);
    }

    public void startAutoCycle() {
        startAutoCycle(duration, duration, true);
    }

    /**
     * The autoRecover argument is ignored in this stub, so after a touch the slides always start
     * turning again once the finger lifts. In AndroidImageSlider, that flag decides whether the
     * turning comes back after a touch.
     */
    public void startAutoCycle(long delay, long duration, boolean autoRecover) {
        handler.removeCallbacks(nextSlide);
        this.duration = duration;
        autoCycle = true;
        cycling = true;
        handler.postDelayed(nextSlide, delay);
    }

    public void stopAutoCycle() {
        autoCycle = false;
        cycling = false;
        handler.removeCallbacks(nextSlide);
    }

    public void setDuration(long duration) {
        if (duration >= 500) {
            this.duration = duration;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (autoCycle) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                cycling = false;
                handler.removeCallbacks(nextSlide);
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                cycling = true;
                handler.postDelayed(nextSlide, duration);
            }
        }
        return false;
    }

    public void setIndicatorVisibility(PagerIndicator.IndicatorVisibility visibility) {
        indicator.setIndicatorVisibility(visibility);
    }

    public PagerIndicator.IndicatorVisibility getIndicatorVisibility() {
        return indicator.getIndicatorVisibility();
    }

    public PagerIndicator getPagerIndicator() {
        return indicator;
    }

    public int getCurrentPosition() {
        return sliders.isEmpty() ? -1 : viewPager.getCurrentItem();
    }

    public BaseSliderView getCurrentSlider() {
        int position = getCurrentPosition();
        return position < 0 ? null : sliders.get(position);
    }

    public void setCurrentPosition(int position, boolean smooth) {
        if (position >= 0 && position < sliders.size()) {
            viewPager.setCurrentItem(position, smooth);
        }
    }

    public void setCurrentPosition(int position) {
        setCurrentPosition(position, true);
    }

    public void moveNextPosition(boolean smooth) {
        if (!sliders.isEmpty()) {
            setCurrentPosition((viewPager.getCurrentItem() + 1) % sliders.size(), smooth);
        }
    }

    public void moveNextPosition() {
        moveNextPosition(true);
    }

    public void movePrevPosition(boolean smooth) {
        if (!sliders.isEmpty()) {
            setCurrentPosition((viewPager.getCurrentItem() - 1 + sliders.size()) % sliders.size(), smooth);
        }
    }

    public void movePrevPosition() {
        movePrevPosition(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(nextSlide);
    }
}
