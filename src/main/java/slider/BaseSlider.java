package slider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * One slide of a banner carousel: its image, where a tap leads, its place in the list, and a
 * bundle for extra data (such as the ad behind it). Subclasses build the slide's view.
 */
public abstract class BaseSlider {

    public interface SliderListener {
        void onSliderClick(BaseSlider slider);
    }

    /**
     * Kept so subclasses can build the slide's view.
     */
    protected final Context context;
    private String imageUrl;
    /**
     * Used when no scale type is set.
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private String redirectUrl;
    private int index;
    private Bundle bundle;
    private SliderListener sliderListener;

    protected BaseSlider(Context context) {
        this.context = context;
    }

    /**
     * Subclasses build the view and call onClick when it is tapped.
     */
    public abstract View getView();

    public Context getContext() {
        return context;
    }

    /**
     * Returns this so setters can be chained; the redirect url, index and bundle setters return
     * nothing.
     */
    public BaseSlider setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public BaseSlider setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    /**
     * Where a tap on the slide leads (its redirect url).
     */
    public String getUrl() {
        return redirectUrl;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Null until setBundle is called.
     */
    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setSliderListener(SliderListener listener) {
        this.sliderListener = listener;
    }

    /**
     * Called by the subclass when its view is tapped.
     */
    protected void onClick() {
        if (sliderListener != null) {
            sliderListener.onSliderClick(this);
        }
    }
}
