package config;

/**
 * A configuration that reads its options from the {@link Config} it holds.
 */
public interface ReadableConfig extends Config {

    /**
     * Read on each call, so the options follow whatever config this returns at that moment.
     */
    Config getConfig();

    @Override
    default boolean containsOption(Option<?> id) {
        return getConfig().containsOption(id);
    }

    @Override
    default <ValueT> ValueT retrieveOption(Option<ValueT> id, ValueT valueIfMissing) {
        return getConfig().retrieveOption(id, valueIfMissing);
    }
}
