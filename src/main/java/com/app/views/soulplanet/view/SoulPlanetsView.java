package com.app.views.soulplanet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;


import app.planet.PlanetBaseAdapter;
import app.sphere.SphereLayout;
import cloud.SpherePoint;

/**
 * A sphere of planets (the adapter's views) that turns slowly by itself and follows a drag; each
 * planet is scaled and faded by its depth, and a tap on one goes to the tag click listener.
 */
public class SoulPlanetsView extends ViewGroup implements PlanetBaseAdapter.OnDataSetChangeListener {
    /** Degrees turned per frame while idle. */
    public static final float AUTO_SPEED = 0.3f;

    public PlanetBaseAdapter adapter;
    public final SphereLayout sphere = new SphereLayout(1);
    public OnTagClickListener onTagClickListener;
    public float downX, downY, lastX, lastY;
    public boolean dragging;
    public final int touchSlop;
    public final Runnable spin = new Runnable() {
        @Override
        public void run() {
            if (!dragging) {
                sphere.setAngleX(AUTO_SPEED);
                sphere.setAngleY(-AUTO_SPEED);
                rotateBy();
            }
            postOnAnimation(this);
        }
    };

    public SoulPlanetsView(Context context) {
        this(context, null);
    }

    public SoulPlanetsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoulPlanetsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(false);
    }

    public void setAdapter(PlanetBaseAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataSetChangeListener(this);
        onChange();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @Override
    public void onChange() {
        removeAllViews();
        sphere.clearPoints();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View view = adapter.getView(getContext(), i, this);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(SoulPlanetsView.this, view, position);
                    }
                }
            });
            addView(view);
            SpherePoint point = new SpherePoint(adapter.getLevel(i));
            sphere.getPoints().add(point);
        }
        sphere.rebuild(true);
        requestLayout();
    }

    public final void rotateBy() {
        sphere.updateRotation();
        if (adapter != null) {
            for (int i = 0; i < getChildCount(); i++) {
                adapter.updateView(getChildAt(i), i);
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int maxChild = 0;
        for (int i = 0; i < getChildCount(); i++) {
            maxChild = Math.max(maxChild, Math.max(getChildAt(i).getMeasuredWidth(), getChildAt(i).getMeasuredHeight()));
        }
        sphere.setRadius(Math.max(1, (Math.min(w, h) - maxChild) / 2));
        sphere.rebuild(true);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int centerX = (r - l) / 2;
        int centerY = (b - t) / 2;
        for (int i = 0; i < getChildCount() && i < sphere.getPoints().size(); i++) {
            View child = getChildAt(i);
            SpherePoint point = sphere.getPoint(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int left = (int) (centerX + point.getScreenX() - w / 2f);
            int top = (int) (centerY + point.getScreenY() - h / 2f);
            child.layout(left, top, left + w, top + h);
            child.setScaleX(point.getScale());
            child.setScaleY(point.getScale());
            child.setAlpha(Math.max(0.1f, Math.min(1f, point.getAlpha())));
            child.setTranslationZ(point.getScale());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                sphere.setAngleX(-dy * 0.3f);
                sphere.setAngleY(dx * 0.3f);
                rotateBy();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postOnAnimation(spin);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(spin);
        super.onDetachedFromWindow();
    }

    public interface OnTagClickListener {
        void onTagClick(ViewGroup parent, View view, int position);
    }
}
