/*
 * Mask drawn over the cropper: the view is dimmed with translucent black everywhere except a
 * centered box, which gets a 2-pixel white outline. The box is the view width less 50 pixels on
 * each side and ratio times that width tall. ClipImageView uses the same rule for its crop area,
 * so the two line up when they share a size and ratio.
 */
package com.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ClipView extends View {

    public float ratio;
    public Paint paint;

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ratio = 1f;
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int widthSize = getWidth();
        int heightSize = getHeight();
        // Example: 1080 by 1920 with ratio 1 gives a 980 box from x 50 to 1030 and from y 470 to
        // 1450.
        int width = widthSize - 100;
        float height = width * ratio;
        paint.setColor(0xAA000000);
        // Four rectangles cover the areas above, below, left and right of the box without
        // overlapping.
        canvas.drawRect(0, 0, widthSize, (heightSize - height) / 2, paint);
        canvas.drawRect(0, (heightSize + height) / 2, widthSize, heightSize, paint);
        canvas.drawRect(0, (heightSize - height) / 2, 50, (heightSize + height) / 2, paint);
        canvas.drawRect(50 + width, (heightSize - height) / 2, widthSize, (heightSize + height) / 2, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(2f);
        canvas.drawLine(50, (heightSize - height) / 2, widthSize - 50, (heightSize - height) / 2, paint);
        canvas.drawLine(50, (heightSize + height) / 2, widthSize - 50, (heightSize + height) / 2, paint);
        canvas.drawLine(50, (heightSize - height) / 2, 50, (heightSize + height) / 2, paint);
        canvas.drawLine(widthSize - 50, (heightSize - height) / 2, widthSize - 50, (heightSize + height) / 2, paint);
    }

    /**
     * 设置比例
     */
    public void setBili(float bili) {
        // Takes effect on the next onDraw.
        this.ratio = bili;
    }
}
