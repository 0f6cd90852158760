package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import app.presenter2.ImageRequestManager;

/**
 * The factory that Glide's annotation processor generates (written here by hand): every request manager that
 * Glide.with(...) hands out is the app's ImageRequestManager.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // Glide calls this for each lifecycle it tracks. The result is always an
        // ImageRequestManager, so code expecting that subclass gets one.
        return new ImageRequestManager(glide, lifecycle, treeNode, context);
    }
}
