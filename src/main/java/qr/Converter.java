package qr;

/**
 * Converts object of one type to another.
 */
public interface Converter<I, O> {

    /**
     * Maps one input value to an output value; implementations define both types.
     */
    O apply(I input);
}
