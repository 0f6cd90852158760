package drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import mf.kj_2;
import mf.wp_2;

import nq.ym_2;

public abstract class DrawableResourceBase<T extends Drawable> implements wp_2<T>, kj_2 {
  public final T drawable;

  public DrawableResourceBase(T drawable) {
    this.drawable = ym_2.wg(drawable);
  }

  @Override
  public void initialize() {
    // Only BitmapDrawable and sa.ou_2 instances are prepared; other types are left alone.
    if (drawable instanceof BitmapDrawable) {
      ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
    } else if (drawable instanceof sa.ou_2) {
      ((sa.ou_2) drawable).zg().prepareToDraw();
    }
  }

  @Override
  public final T get() {
    // Returns a new instance from the constant state when there is one, so callers do not share
    // one drawable. Without one, the same instance is returned.
    Drawable.ConstantState constantState = drawable.getConstantState();
    if (constantState == null) {
      return drawable;
    } else {
      return (T) constantState.newDrawable();
    }
  }
}
