/*
 * Image view whose measured height is always the device window's real height, whatever the layout
 * asks for.
 */
package com.bravatro.pelsaro.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.util.DisplayHelper;

public class ImageViewBg extends AppCompatImageView {
    public ImageViewBg(Context context) {
        super(context);
    }

    public ImageViewBg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度固定为窗口的真实高度
        int width = widthMeasureSpec;
        // heightMeasureSpec is ignored, so wrap or match settings in the layout never change this
        // height.
        int height = DisplayHelper.getWindowRealHeight(getContext());
        super.setMeasuredDimension(width, height);
    }

}
