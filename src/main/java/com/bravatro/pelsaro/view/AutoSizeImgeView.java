/*
 * Image view whose one- and two-argument constructors chain to the three-argument one, which calls
 * init. init builds an ImageLoadPresenter in a local variable and keeps no reference to it, so the
 * view otherwise behaves as a plain AppCompatImageView.
 */
package com.bravatro.pelsaro.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.presenter2.ImageLoadPresenter;

public class AutoSizeImgeView extends AppCompatImageView {



    public AutoSizeImgeView(Context context) {
        this(context,null);
    }

    public AutoSizeImgeView(Context context, AttributeSet attrs) {
        this(context,attrs,0);

    }

    public AutoSizeImgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public final void init() {
        ImageLoadPresenter imageLoadPresenter = new ImageLoadPresenter();

    }
}
