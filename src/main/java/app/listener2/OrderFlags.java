/*
 * Integer constants 0 and the powers of two from 1 to 32, so they can be combined as bits.
 * ALTERNATE_MODE is the 4 bit.
 */
package app.listener2;

public interface OrderFlags {
    public static final Integer FLAG_0 = 0;
    public static final Integer FLAG_1 = 1;
    public static final Integer FLAG_2 = 2;
    public static final Integer ALTERNATE_MODE = 4;
    public static final Integer FLAG_8 = 8;
    public static final Integer FLAG_16 = 16;
    public static final Integer FLAG_32 = 32;
    /** No flag set: where a state or mode starts. */
    public static final Integer DEFAULT_STATE = FLAG_0;
    /**
     * The same zero as DEFAULT_STATE, used as the starting mode.
     */
    public static final Integer DEFAULT_MODE = FLAG_0;
}
