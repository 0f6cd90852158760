package com.bravatro.pelsaro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal wheel: the items scroll sideways, the one nearest the middle snaps to the centre
 * and is the selected one; the adapter marks the selected item ({@link AutoLocateAdapter}) and the
 * listener hears of every new selection.
 */
public class AutoLocateHorizontalView extends RecyclerView {
    public int initPos;
    public int selectedPos = -1;
    public boolean initialized;
    public OnSelectedPositionChangedListener listener;

    public AutoLocateHorizontalView(Context context) {
        this(context, null);
    }

    public AutoLocateHorizontalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLocateHorizontalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Items draw into the padding set in onLayout, so they stay visible while scrolled to the
        // ends.
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /** The item centred when the wheel is first shown. */
    public void setInitPos(int initPos) {
        this.initPos = initPos;
    }

    public void setOnSelectedPositionChangedListener(OnSelectedPositionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs once, after the first layout that has children. It needs a LinearLayoutManager and
        // takes every item to be as wide as the first.
        if (initialized || getChildCount() == 0 || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // Pads both sides by half the free width so the first and last items can reach the centre.
        int itemWidth = getChildAt(0).getWidth();
        // For example, 1080 px wide with 200 px items gives 440 px a side, so the first item's
        // centre sits at 540.
        int side = Math.max(0, (getWidth() - itemWidth) / 2);
        initialized = true;
        setPadding(side, getPaddingTop(), side, getPaddingBottom());
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (count > 0) {
            // The initial position is clamped to the items, and scrolling it to offset 0 puts it
            // at the centre.
            int pos = Math.max(0, Math.min(initPos, count - 1));
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(pos, 0);
            // The selection is read after the scroll has been laid out.
            post(new Runnable() {
                @Override
                public void run() {
                    updateSelection();
                }
            });
        }
    }

    /** Scrolls the item at the position to the centre. */
    public void locateTo(int position) {
        View child = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(position);
        // An item off screen is jumped to first, then snapped once it has been laid out.
        if (child == null) {
            scrollToPosition(position);
            post(new Runnable() {
                @Override
                public void run() {
                    snapToCenter();
                }
            });
            return;
        }
        smoothScrollBy(centerOf(child) - getWidth() / 2, 0);
    }

    private int centerOf(View child) {
        return (child.getLeft() + child.getRight()) / 2;
    }

    /** The child nearest the middle of the wheel. */
    private View findCenterChild() {
        View nearest = null;
        // On equal distance, the earlier child wins.
        int best = Integer.MAX_VALUE;
        int middle = getWidth() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(centerOf(child) - middle);
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    private void snapToCenter() {
        View center = findCenterChild();
        if (center == null) {
            return;
        }
        int dx = centerOf(center) - getWidth() / 2;
        // A snap ends with an idle state, which snaps again with dx 0 and lands here. Without a
        // scroll, no idle state comes, so the selection is updated directly.
        if (dx != 0) {
            smoothScrollBy(dx, 0);
        } else {
            updateSelection();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            snapToCenter();
        }
    }

    /** Marks the centred item as selected and the others not, and reports a new selection. */
    public final void updateSelection() {
        View center = findCenterChild();
        if (center == null) {
            return;
        }
        int position = getChildAdapterPosition(center);
        if (position == NO_POSITION) {
            return;
        }
        if (getAdapter() instanceof AutoLocateAdapter) {
            AutoLocateAdapter adapter = (AutoLocateAdapter) getAdapter();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                ViewHolder holder = getChildViewHolder(child);
                adapter.onViewSelected(child == center, getChildAdapterPosition(child), holder, position);
            }
        }
        // The listener hears only of changes. The initial -1 makes the first selection always
        // reported.
        if (position != selectedPos) {
            selectedPos = position;
            if (listener != null) {
                listener.onSelectedPositionChanged(position);
            }
        }
    }

    /** An adapter whose items show whether they are the selected one. */
    public interface AutoLocateAdapter {
        void onViewSelected(boolean isSelected, int position, ViewHolder holder, int selectedPosition);

        View getItemView();
    }

    public interface OnSelectedPositionChangedListener {
        void onSelectedPositionChanged(int position);
    }
}
