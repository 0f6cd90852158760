package com.app.presenter;

import android.content.Context;

import com.bumptech.glide.Glide;

import app.presenter2.ImageRequestManager;

/**
 * The entry point that Glide's annotation processor writes beside the app's AppGlideModule
 * (GlobalGlideConfig): requests made through it use the app's own request classes
 * (ImageRequestManager, GlideRequestBuilder, GlideRequestOptions). Glide hands out
 * ImageRequestManager instances because com.bumptech.glide.GeneratedAppGlideModuleImpl gives it
 * their factory.
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static ImageRequestManager with(Context context) {
        // This cast holds only while the generated module supplies the ImageRequestManager
        // factory; otherwise it throws ClassCastException.
        return (ImageRequestManager) Glide.with(context);
    }
}
