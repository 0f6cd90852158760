package app.transition;

import com.bumptech.glide.load.DataSource;

/**
 * An interface for a factory that will produce a {@link app.transition.Transition}
 * for a given resource class and arguments.
 *
 * @param <R> The type of resource that will be transcoded.
 */
public interface TransitionFactory<R> {
    /**
     * Called per load; the source and first-resource flag let a factory pick a different
     * transition for each case.
     */
    Transition<R> build(DataSource dataSource, boolean isFirstResource);
}
