/*
 * Configures Glide for the whole app: the memory cache size, where and how large the disk cache
 * is, extra decoders that turn streams and byte buffers into Drawables, and an OkHttp client for
 * loading network URLs. Glide calls applyOptions while it builds its instance and
 * registerComponents afterwards. registerComponents builds a new client through
 * createOkHttpClient, and enableTls12 may swap that client's socket factory and connection specs
 * on older Android versions.
 */
package com.app.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import app.api2.ImageLoader;

import com.bumptech.glide.load.engine.cache.LruResourceCache;

import com.app.model.net.Tls12SocketFactory;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import decoder.ByteBufferDrawableDecoder;
import decoder.StreamDrawableDecoder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

public final class GlobalGlideConfig extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 50 * 1024 * 1024 = 52,428,800 bytes of decoded images kept in memory.
        builder.setMemoryCache(new LruResourceCache(50 * 1024 * 1024)); // 50 MB cache

        // When external storage is mounted, the string from ImageLoader is used as the cache
        // directory path; if that string is empty, no disk cache is set here and Glide keeps its
        // default.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String baseUrl = ImageLoader.getInstance().getBaseUrl();
            if (!TextUtils.isEmpty(baseUrl)) {
                builder.setDiskCache(new DiskLruCacheFactory(baseUrl, 250 * 1024 * 1024)); // 250 MB cache
            }
        } else {
            // Otherwise a "GlideManagerImages" folder inside the app's internal cache directory is
            // used, capped at 250 * 1024 * 1024 = 262,144,000 bytes.
            builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "GlideManagerImages", 250 * 1024 * 1024));
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide, com.bumptech.glide.Registry registry) {
        super.registerComponents(context, glide, registry);
        StreamDrawableDecoder byteArrayLoaderFactory = new StreamDrawableDecoder(context, glide);
        ByteBufferDrawableDecoder byteBufferFactory = new ByteBufferDrawableDecoder(context, glide);

        // append puts these decoders after the ones already registered for the same source and
        // target types, so the built-in decoders are tried first.
        registry.append(InputStream.class, Drawable.class, byteArrayLoaderFactory)
                .append(ByteBuffer.class, Drawable.class, byteBufferFactory);

        // replace removes the existing GlideUrl to InputStream loaders, so all network loads go
        // through the OkHttp client below.
        registry.replace(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(createOkHttpClient(context)));
    }


    @Override
    public boolean isManifestParsingEnabled() {
        // Glide modules declared in the manifest are not loaded; only this annotated module
        // configures Glide.
        return false;
    }


    public final OkHttpClient createOkHttpClient(Context context) {

        // Passing null to cache turns off OkHttp's HTTP cache, which leaves caching to Glide's own
        // memory and disk caches.
        OkHttpClient.Builder builder = enableTls12(
                new OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                        .followRedirects(true)
                        .followSslRedirects(true)
                        .cache(null)
        );

        // Connecting, reading and writing can each take up to 15 seconds before the request fails.
        return builder.connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    // Forces TLS 1.2 on API levels 16 to 21
    public final OkHttpClient.Builder enableTls12(OkHttpClient.Builder client) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                // Null arguments select the default key managers, trust managers and random
                // source.
                sc.init(null, null, null);
                client.sslSocketFactory(new Tls12SocketFactory(sc.getSocketFactory()));

                // The specs are tried in list order: TLS 1.2 only first, then the broader
                // compatible set, and cleartext last so plain http URLs still connect.
                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();

                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);

                client.connectionSpecs(specs);
            } catch (Exception exc) {
                // On failure the builder is returned with its default socket settings.
                Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);
            }
        }

        return client;
    }
}
