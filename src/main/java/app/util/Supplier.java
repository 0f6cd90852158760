/*
 * Generic zero-argument source that returns a value of type T on each get call.
 */
package app.util;

public interface Supplier<T> {
    T get();
}
