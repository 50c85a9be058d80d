/*
 * Glide library module that makes Glide load URLs through an OkHttp client built from the SDK's
 * own EkoOkHttp builder. If the OkHttp integration classes are absent at runtime, the resulting
 * NoClassDefFoundError is caught and logged as a warning, and Glide keeps its defaults.
 */
package com.syvavia.ekosdk.internal.api.http;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class EkoOkHttpLibraryGlideModule extends LibraryGlideModule {
    private final static String TAG = EkoOkHttpLibraryGlideModule.class.getName();

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Timber.tag(TAG).i("glide: registerComponents: %s", TAG);
        try {
            // A separate client is built here, so Glide image loads share the interceptors
            // configured on EkoOkHttp's builder.
            OkHttpClient client = EkoOkHttp.newBuilder().build();
            OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(client);
            registry.ǃ.ι(GlideUrl.class, InputStream.class, factory);
        } catch (NoClassDefFoundError e) {
            Timber.tag(TAG).w(e, "Please include com.github.bumptech.glide:okhttp3-integration to gradle dependencies");
        }
    }
}
