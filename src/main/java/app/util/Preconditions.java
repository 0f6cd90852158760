package app.util;

import java.util.Objects;

/**
 * Argument and state checks that throw at once, so a bad value fails where it is passed rather
 * than later.
 */
public final class Preconditions {

    /**
     * Ensures the truth of an expression involving a parameter.
     *
     * @param expression a boolean expression
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNull(T reference) {
        return  Objects.requireNonNull(reference);
    }

    /**
     * 校验参数
     * @param errorMessage 错误信息
     * @throws IllegalArgumentException 包装了errorMessage信息
     */
    public static void checkArgumentMessage(boolean expression,
                                   Object errorMessage) {
        // The message goes through String.valueOf, so a null errorMessage yields the text "null"
        // instead of a second exception.
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkStateMessage(boolean expression,
                               Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * Returns the reference, so it can be checked and assigned in one expression.
     */
    public static <T> T checkNotNullMessage(T reference,
                                            Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Use for object state; use checkArgument for caller input.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
