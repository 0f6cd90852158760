package camera;

/**
 * Both arguments are accepted and dropped; no accessor exists.
 */
public class FloatPair {

    // The values are not kept.
    public FloatPair(final float first, final float second) {
    }
}
