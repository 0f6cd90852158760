package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter will animate each view with an {@link ObjectAnimator} {@code alpha} property.
 */
public class AlphaAnimationAdapter extends BaseAnimationAdapter {

    public final float startAlpha;

    /**
     * Constructor with default {@code startAlpha} 0.0f.
     *
     * @param wrapped Wrapped adapter.
     */
    public AlphaAnimationAdapter(RecyclerView.Adapter wrapped) {
        // Defaults to 0.0f, so rows start fully transparent.
        this(wrapped, 0.0f);
    }

    /**
     * @param wrapped    Wrapped adapter.
     * @param startAlpha Start alpha value of the animation.
     */
    public AlphaAnimationAdapter(RecyclerView.Adapter wrapped, float startAlpha) {
        super(wrapped);
        this.startAlpha = startAlpha;
    }

    @Override
    public Animator[] createAnimators(View view) {
        // Fades from startAlpha up to fully opaque. With the default of 0.0f, a row goes from
        // invisible to visible over the base duration.
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)};
    }

}
