/*
 * Holds one non-null Drawable for Glide, warms its bitmap before first use, and hands each caller
 * a fresh copy when the drawable can be cloned through its constant state.
 */
package drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResourceBase<T extends Drawable> implements Resource<T>, Initializable {
  public final T drawable;

  public DrawableResourceBase(T drawable) {
    // A null drawable fails here, so wrap in DrawableResource is the entry point that tolerates
    // null.
    this.drawable = Preconditions.checkNotNull(drawable);
  }

  @Override
  public void initialize() {
    // Only BitmapDrawable and GifDrawable instances are prepared; other types are left alone.
    if (drawable instanceof BitmapDrawable) {
      ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
    } else if (drawable instanceof GifDrawable) {
      ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
    }
  }

  @Override
  public final T get() {
    Drawable.ConstantState constantState = drawable.getConstantState();
    // Without a constant state, every caller of get shares the same instance.
    if (constantState == null) {
      return drawable;
    } else {
      return (T) constantState.newDrawable();
    }
  }
}
