/*
 * Resizes tab titles while the pager scrolls: the current tab shrinks from maxSize toward minSize
 * as the next one grows. The scroll offset is split between the two neighbouring tabs, and every
 * other tab is set to scale 1. Each size change is posted to the TextView's message queue.
 */
package app.ui.tabs;

import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

public class TabScaleTransformer implements TabScrollListener {

	public SlidingTabLayout tabLayout;
	public float minSize;
	public float maxSize;

	/**
	 * 按钮缩放
	 * 
	 * @param minSize
	 *            最小
	 * @param maxSize
	 *            最大
	 */
	public TabScaleTransformer(SlidingTabLayout tabLayout, float maxSize,
			float minSize) {
		this.tabLayout = tabLayout;
		// The constructor takes maxSize before minSize, the reverse of the field order.
		this.maxSize = maxSize;
		this.minSize = minSize;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		Log.i("TabScaleTransformer", "position:" + position + " positionOffset:"
				+ positionOffset + ";" + "positionOffsetPixels:"
				+ positionOffsetPixels);

		// With equal sizes no tab can change, so the loop and the posts are skipped.
		if (maxSize == minSize) {
			return;
		}

		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			// Tabs other than position and position + 1 get scale 1, which gives minSize.
			if (i != position && i != position + 1) {
				setTabScale(i, 1.0f);
			}
		}
		updateTabScale(position, positionOffset);
	}

	/**
	 * 更新缩放范围
	 * 
	 * @param scale
	 */
	public final void updateTabScale(int position, float scale) {

		// Scale 0 means full size, so the tab at position gets the offset and the next tab gets 1
		// - offset. Example: at offset 0.25 the current tab gets 0.25 and the next gets 0.75.
		setTabScale(position, scale);
		// 防止越界
		if ((position + 1) < tabLayout.getTabCount()) {
			setTabScale(position + 1, 1 - scale);
		}

	}

	/**
	 * 更新缩放范围
	 * 
	 * @param scale
	 */
	public final void setTabScale(final int position, final float scale) {
		final TextView textView = tabLayout.ym(position);
		textView.post(new Runnable() {
			@Override
			public void run() {
				// tiny offsets snap to zero
				float value = scale < 0.02f ? 0 : scale;
				float S = getMaxSize(TabScaleTransformer.this)
						- Math.abs((getMaxSize(TabScaleTransformer.this) - getMinSize(TabScaleTransformer.this)) * value);
				// Skipping equal sizes avoids a needless relayout on each scroll frame.
				if (textView.getTextSize() != S) {
					textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, S);
					textView.requestLayout();
				}
			}
		});
	}

	public static float getMinSize(TabScaleTransformer transformer) {
		return transformer.minSize;
	}

	public static float getMaxSize(TabScaleTransformer transformer) {
		return transformer.maxSize;
	}
}
