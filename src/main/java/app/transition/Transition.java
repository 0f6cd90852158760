/*
 * Declares handleResult over a result plus TransitionArgs, a marker interface with no members.
 */
package app.transition;

public interface Transition<R> {
    boolean handleResult(R result, TransitionArgs transitionArgs);

    interface TransitionArgs {
    }
}
