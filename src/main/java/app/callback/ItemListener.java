/*
 * Declares a callback contract: a boolean test on an object, and an action that takes the same
 * object.
 */
package app.callback;

public interface ItemListener {
    boolean accept(Object instruct);

    void consume(Object instruct);
}
