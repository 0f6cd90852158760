/*
 * Reads the event callback option from a host config through retrieveOption, passing
 * valueIfMissing as the fallback value.
 */
package app.camera;

import androidx.camera.core.UseCase;

/**
 * Gets options from {@link UseCaseEventHost}.
 */
public final class UseCaseEventUtils {

    public static UseCase.EventCallback getUseCaseEventCallback(
            UseCaseEventHost hostConfig, UseCase.EventCallback valueIfMissing) {
        return hostConfig.retrieveOption(
                UseCaseEventHost.useCaseEventCallbackOption, valueIfMissing);
    }
}
