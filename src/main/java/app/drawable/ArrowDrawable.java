/*
 * Draws a downward arrow that fills the drawable's size with the base class paint: a vertical
 * shaft from the top edge runs into a triangular head whose tip is at the bottom centre. The
 * outline is built into a reused Path and rebuilt only when the width or height differs from the
 * last recorded size.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import drawablebase.BasePaintDrawable;

/**
 * 绘制向下的箭头
 *
 */
public class ArrowDrawable extends BasePaintDrawable {

	/** 上次宽度 */
	public int lastWidth = 0;

	/** 上次高度 */
	public int lastHeight = 0;

	/** 绘制路径 */
	public Path path = new Path();

	@Override
	public void draw(Canvas canvas) {
		// Example for 225x225: shaft width 30 (integer math, so width 100 gives 13), wing offset
		// about 21.2, stem offset about 42.4. The shaft then runs from y 0 to about 167.6 (225 -
		// 42.4 - 15). With 0x0 bounds the size matches the initial 0/0, so the path stays empty.
		Rect rect = getBounds();
		// 控件宽度
		int width = rect.width();
		// 控件高度
		int height = rect.height();
		// 尺寸变化时重新构建
		if (lastWidth != width || lastHeight != height) {
			// 箭杆宽度（控件宽度的 30/225）
			int tagWidth = width * 30 / 225;
			// 重置路径
			path.reset();
			// 箭尖(下方中点)
			path.moveTo(width / 2f, height);
			// 左翼外端
			path.lineTo(0, height / 2f);
			// 箭翼斜边在坐标轴上的投影（乘以 cos45°）
			float wingOffset = tagWidth * 0.70710677f;
			// 箭杆底端相对箭尖的距离（除以 cos45°）
			float stemOffset = tagWidth / 0.70710677f;
			// 左翼内端
			path.lineTo(wingOffset, height / 2f - wingOffset);
			// 箭杆左边(下)
			path.lineTo(width / 2f - tagWidth / 2f, height - stemOffset - tagWidth / 2f);
			// 箭杆左边(上)
			path.lineTo(width / 2f - tagWidth / 2f, 0);
			// 箭杆右边(上)
			path.lineTo(width / 2f + tagWidth / 2f, 0);
			// 箭杆右边(下)
			path.lineTo(width / 2f + tagWidth / 2f, height - stemOffset - tagWidth / 2f);
			// 右翼内端
			path.lineTo(width - wingOffset, height / 2f - wingOffset);
			// 右翼外端
			path.lineTo(width, height / 2f);
			path.close();

			// 保存宽度
			this.lastWidth = width;
			// The size is stored only after the rebuild, so later draws at the same size reuse the
			// path.
			lastHeight = height;
		}
		// 绘制路径
		canvas.drawPath(path, paint);
	}
}
