package app.camera;

import config.Config;
import config.ReadableConfig;

/**
 * Holds the options naming the target of a use case.
 */
public interface TargetProvider<T> extends ReadableConfig {

    /** Option: Specifies the target name string of a use case. */
    Config.Option<String> targetNameOption =
            Config.Option.create("camerax.core.target.name", String.class);

    /**
     * Specifies the target class of a use case.
     */
    Config.Option<Class<?>> targetClassOption =
            Config.Option.create("camerax.core.target.class", Class.class);

    /**
     * Resolves the target string.
     */
    String resolveTarget(String valueIfMissing);
}
