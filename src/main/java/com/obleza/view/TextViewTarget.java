/*
 * Shows a Glide load in a TextView's start compound drawable. The loading and cleared
 * placeholders, the error drawable and the final drawable all go through setResource, which swaps
 * only the start slot.
 */
package com.obleza.view;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that shows the loaded drawable as the text view's start compound drawable, keeping
 * the other compound drawables (such as an end disclosure) in place.
 */
public class TextViewTarget extends CustomViewTarget<TextView, Drawable> {

    public TextViewTarget(@NonNull TextView view) {
        super(view);
    }

    @Override
    protected void onResourceLoading(@Nullable Drawable placeholder) {
        setResource(placeholder);
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
        setResource(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        setResource(errorDrawable);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        setResource(resource);
    }

    protected void setResource(@Nullable Drawable resource) {
        // Relative order is start, top, end, bottom, so indices 1 to 3 put back the current top,
        // end and bottom drawables unchanged. A null resource just empties the start slot, and
        // intrinsic bounds size the new drawable to its own dimensions.
        Drawable[] drawables = TextViewCompat.getCompoundDrawablesRelative(view);
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, resource, drawables[1], drawables[2], drawables[3]);
    }
}
