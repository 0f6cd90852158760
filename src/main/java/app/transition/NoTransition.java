package app.transition;

import com.bumptech.glide.load.DataSource;

/**
 * A {@link Transition} that immeditately displays the resource (ie does not apply a transition
 * animation).
 *
 * @param <R> The type of resource that will be transcoded.
 */
public class NoTransition<R> implements Transition<R> {
    /**
     * One shared instance serves every resource type, since it holds no state and ignores its
     * input.
     */
    public static final NoTransition<?> INSTANCE = new NoTransition<Object>();

    public static final TransitionFactory<?> FACTORY = new NoTransitionFactory<Object>();

    @SuppressWarnings({"unchecked", "rawType", "cast"})
    public static <R> TransitionFactory<R> noTransitionFactory() {
        // The unchecked cast is harmless because the factory never uses R and always returns the
        // shared instance.
        return (TransitionFactory<R>) FACTORY;
    }

    @Override
    public boolean handleResult(Object result, TransitionArgs transitionArgs){
        // Returning false leaves display of the result to the caller, so no animation is run.
        return false;
    }

    /**
     * A concrete factory class that produces {@link app.transition.NoTransition}s
     * for classes that must provide a factory.
     *
     * @param <R> The type of resource that will be decoded.
     */
    public static class NoTransitionFactory<R> implements TransitionFactory<R> {
        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            // Ignores the data source and first-resource flag, so every load gets the same no-op
            // transition.
            return (Transition<R>) NoTransition.INSTANCE;
        }
    }
}
