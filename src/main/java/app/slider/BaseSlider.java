package app.slider;

import android.content.Context;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

/**
 * A banner slide of the app's sliders (a SliderLayout page): its image, where a tap leads to and
 * its place among the banners. A tap hands the slide to its SliderListener.
 */
public abstract class BaseSlider extends BaseSliderView {

    public interface SliderListener {
        void onSliderClick(BaseSlider slider);
    }

    public SliderListener sliderListener;
    public String redirectUrl;
    public int index;

    protected BaseSlider(Context context) {
        super(context);
    }

    /**
     * Setters return this, so a slide can be set up in one chain.
     */
    public BaseSlider setImageUrl(String url) {
        image(url);
        return this;
    }

    /**
     * Fits the image as the ImageView scale type says (FIT_XY fills, CENTER_CROP crops, CENTER_INSIDE
     * fits inside).
     */
    public BaseSlider setScaleType(ImageView.ScaleType scaleType) {
        // CENTER_CROP maps to CenterCrop, CENTER_INSIDE to CenterInside and FIT_CENTER to
        // FitCenterCrop. Every other type, FIT_XY included, maps to Fit.
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            setScaleType(BaseSliderView.ScaleType.CenterCrop);
        } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            setScaleType(BaseSliderView.ScaleType.CenterInside);
        } else if (scaleType == ImageView.ScaleType.FIT_CENTER) {
            setScaleType(BaseSliderView.ScaleType.FitCenterCrop);
        } else {
            setScaleType(BaseSliderView.ScaleType.Fit);
        }
        return this;
    }

    public BaseSlider setSliderListener(SliderListener listener) {
        this.sliderListener = listener;
        // Each call installs a new wrapper. sliderListener is read at tap time, and the listener
        // receives this BaseSlider, so its url and index are at hand. A null listener makes taps
        // do nothing.
        setOnSliderClickListener(new OnSliderClickListener() {
            @Override
            public void onSliderClick(BaseSliderView slider) {
                if (sliderListener != null) {
                    sliderListener.onSliderClick(BaseSlider.this);
                }
            }
        });
        return this;
    }

    public BaseSlider setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
        return this;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    /**
     * Nothing here checks the index against the number of banners.
     */
    public BaseSlider setIndex(int index) {
        this.index = index;
        return this;
    }

    public int getIndex() {
        return index;
    }
}
