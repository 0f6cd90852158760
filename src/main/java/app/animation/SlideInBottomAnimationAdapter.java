package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter slides each view in from below its final position.
 */
public class SlideInBottomAnimationAdapter extends BaseAnimationAdapter {

    /**
     * Constructor.
     *
     * @param wrapped Wrapped adapter.
     */
    public SlideInBottomAnimationAdapter(RecyclerView.Adapter wrapped) {
        super(wrapped);
    }

    @Override
    public Animator[] createAnimators(View view) {
        // Starts one measured height below the final position. A 100px-tall row begins 100px lower
        // and slides up to 0.
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0)
        };
    }

}
