package app.camera;

import config.Config;
import config.ReadableConfig;

import java.util.concurrent.Executor;

/**
 * Provides the option holding the I/O executor.
 */
public interface IoExecutorProvider extends ReadableConfig {

    /**
     * Key under which the I/O executor is stored; the value type is checked as Executor.
     */
    Config.Option<Executor> ioExecutorOption =
            Config.Option.create("camerax.core.io.ioExecutor", Executor.class);
}
