package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.slider.BaseSlider;

/**
 * The discovery banner's slide: just its image, filling the slide; a tap goes to the slide's
 * listener.
 */
public class DiscoverySliderView extends BaseSlider {

    public DiscoverySliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView imageView = new ImageView(getContext());
        // The image view is passed as both arguments, because the slide has no other view around
        // it.
        bindEventAndShow(imageView, imageView);
        return imageView;
    }
}
