package com.obleza.norsarix.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.obleza.norsarix.view.glide.HSAuthenticatedUrlLoader;

import java.io.InputStream;

/**
 * The app's Glide module, from which GlideApp, GlideRequests and GlideOptions are generated. It lets
 * Glide load "http+sign:" and "https+sign:" strings as signed requests.
 */
@GlideModule
public final class NorsarixGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.prepend(String.class, InputStream.class, new HSAuthenticatedUrlLoader.Factory());
    }
}
