package com.bumptech.glide;

import android.content.Context;

import com.app.presenter.GlobalGlideConfig;

import java.util.Collections;
import java.util.Set;

/**
 * The class that Glide's annotation processor generates (written here by hand, as it would write it) for the app's AppGlideModule
 * (com.app.presenter.GlobalGlideConfig): Glide looks it up by this name at start-up, applies the
 * module's options and components through it, and builds its request managers with the factory
 * below, so that GlideApp.with(...) hands out the app's ImageRequestManager.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Built once. Every call below goes to this same instance.
     */
    private final GlobalGlideConfig appGlideModule;

    /**
     * The context is not used. The module takes no arguments.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlobalGlideConfig();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Manifest parsing follows the module's own setting.
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // No other Glide modules are excluded.
        return Collections.emptySet();
    }

    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // Through this factory, every request manager Glide builds is the app's
        // ImageRequestManager.
        return new GeneratedRequestManagerFactory();
    }
}
