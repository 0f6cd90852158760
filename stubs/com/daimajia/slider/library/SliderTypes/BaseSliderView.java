package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AndroidImageSlider's BaseSliderView (com.daimajia.slider 1.1.5 is served but built
 * on the old support library and Picasso, so it can't load beside androidx): one slide of a
 * SliderLayout, with its image (loaded here through Glide), how it is scaled, and a tap listener.
 * Subclasses build the slide's view and hand it to bindEventAndShow.
 */
public abstract class BaseSliderView {
    public enum ScaleType {
        CenterCrop, CenterInside, Fit, FitCenterCrop
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    protected Context mContext;
    private Bundle mBundle;
    private int mErrorPlaceHolderRes;
    private int mEmptyPlaceHolderRes;
    private String mUrl;
    private String mDescription;
    private ScaleType mScaleType = ScaleType.Fit;
    protected OnSliderClickListener mOnSliderClickListener;

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView empty(int resId) {
        mEmptyPlaceHolderRes = resId;
        return this;
    }

    public BaseSliderView error(int resId) {
        mErrorPlaceHolderRes = resId;
        return this;
    }

    public BaseSliderView description(String description) {
        mDescription = description;
        return this;
    }

    public BaseSliderView image(String url) {
        mUrl = url;
        return this;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getDescription() {
        return mDescription;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        mScaleType = type;
        return this;
    }

    public ScaleType getScaleType() {
        return mScaleType;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener l) {
        mOnSliderClickListener = l;
        return this;
    }

    public BaseSliderView bundle(Bundle bundle) {
        mBundle = bundle;
        return this;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Makes a tap on the view tell the listener, and loads the image into targetImageView, scaled
     * as set (an empty url shows the empty placeholder).
     */
    protected void bindEventAndShow(final View v, ImageView targetImageView) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSliderClickListener != null) {
                    mOnSliderClickListener.onSliderClick(BaseSliderView.this);
                }
            }
        });
        if (targetImageView == null) {
            return;
        }
        switch (mScaleType) {
            case CenterCrop:
                targetImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case CenterInside:
                targetImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
            case FitCenterCrop:
                targetImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            default:
                targetImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
        }
        if (mUrl == null || mUrl.isEmpty()) {
            if (mEmptyPlaceHolderRes != 0) {
                targetImageView.setImageResource(mEmptyPlaceHolderRes);
            }
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(mContext).load(mUrl);
        if (mEmptyPlaceHolderRes != 0) {
            request = request.placeholder(mEmptyPlaceHolderRes);
        }
        if (mErrorPlaceHolderRes != 0) {
            request = request.error(mErrorPlaceHolderRes);
        }
        request.into(targetImageView);
    }

    /** The slide's view. */
    public abstract View getView();
}
