package app.camera;

import androidx.camera.core.UseCase;

import config.Config;
import config.ReadableConfig;

/**
 * Specifies a configurable {@link UseCase.EventCallback} to the {@link UseCase}.
 */
public interface UseCaseEventHost extends ReadableConfig {

    /** Option: configures the {@link UseCase.EventCallback} for the use case. */
    Config.Option<UseCase.EventCallback> useCaseEventCallbackOption =
            Config.Option.create("camerax.core.useCaseEventCallback", UseCase.EventCallback.class);

    /**
     * Returns a callback built around innerCallback so both see use case events.
     */
    UseCase.EventCallback wrapEventCallback(UseCase.EventCallback innerCallback);
}
