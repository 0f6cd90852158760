package com.talnotix.hcx;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import backend.Backend;

/**
 * Runs a test in Robolectric with the backend stand-in started once per process (it sets the
 * app's URL setting before YApplication reads it). The backend's classes stay outside the
 * sandbox, so the tests and the app talk to the one server and its store. ShadowNumericAddress
 * mends the host's check of address literals.
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        Backend.start();
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        // with the shadows the configuration names (robolectric.properties: LegacyToastShadow)
        Class<?>[] configured = super.getExtraShadows(method);
        Class<?>[] all = java.util.Arrays.copyOf(configured, configured.length + 1);
        all[configured.length] = ShadowNumericAddress.class;
        return all;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend.")
                .build();
    }
}
