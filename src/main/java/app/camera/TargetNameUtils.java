package app.camera;

/**
 * Retrieves the string name of a {@link TargetProvider}'s target.
 */
public final class TargetNameUtils {
    /**
     * Returns valueIfMissing when the target name option is not set on this provider.
     */
    public static String getTargetName(
            TargetProvider<?> targetProvider,
            String valueIfMissing) {
        return targetProvider.retrieveOption(TargetProvider.targetNameOption, valueIfMissing);
    }
}
