/*
 * Lets layouts set an ImageView's image through a plain src binding attribute holding a drawable
 * resource id.
 */
package com.obleza.view.databinding;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

public class ImageViewBindingAdapter {
    @BindingAdapter(value = "src")
    public static void setImage(ImageView imageView, @DrawableRes int src) {
        imageView.setImageResource(src);
    }
}
