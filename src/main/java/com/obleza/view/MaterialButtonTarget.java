/*
 * A Glide target that sets a loaded drawable as a MaterialButton's icon rather than an ImageView's
 * image. Every Glide callback (loading, cleared, failed and ready) goes through setResource, so
 * placeholders and error drawables are shown the same way.
 */
package com.obleza.view;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.button.MaterialButton;

public class MaterialButtonTarget extends CustomViewTarget<MaterialButton, Drawable> {

    public MaterialButtonTarget(@NonNull MaterialButton view) {
        super(view);
    }

    @Override
    protected void onResourceLoading(@Nullable Drawable placeholder) {
        setResource(placeholder, true);
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
        setResource(placeholder, true);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        setResource(errorDrawable, true);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        setResource(resource, false);
    }

    protected void setResource(@Nullable Drawable resource, boolean inPlace) {
        view.setIcon(resource);
        // Negative padding equal to the icon's width pulls the text back over the space the icon
        // takes; for example a 48 px icon gives padding -48. A null icon resets the padding to 0.
        view.setIconPadding(resource == null ? 0 : -resource.getIntrinsicWidth());
        // The icon tint follows the button's text color state list.
        view.setIconTint(view.getTextColors());
    }
}
