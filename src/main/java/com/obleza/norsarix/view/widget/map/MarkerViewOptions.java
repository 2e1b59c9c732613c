/*
 * Extends the marker builder with data that MapContent sets as the marker's tag, an identifier for
 * reuse, and other icon sources: a view, a Glide bitmap request or a resource id.
 */
package com.obleza.norsarix.view.widget.map;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.target.Target;

/**
 * Marker options that could be created from view
 */
public class MarkerViewOptions extends MarkerOptionsWrapper<MarkerViewOptions> {

  /**
   * Lets callers start any Glide load into the given target. MapContent passes its MarkerTarget
   * here.
   */
  public interface BitmapRequest {

    void into(Target<Bitmap> into);
  }

  Object data;

  int iconId;

  BitmapRequest iconRequest;

  View view;

  String identifier;

  public MarkerViewOptions identifier(String id) {
    this.identifier = id;
    return this;
  }

  public MarkerViewOptions data(Object data) {
    this.data = data;
    return this;
  }

  public MarkerViewOptions view(View view) {
    this.view = view;
    return this;
  }

  public MarkerViewOptions icon(BitmapRequest bitmap) {
    this.iconRequest = bitmap;
    return this;
  }

  public MarkerViewOptions icon(int bitmapId) {
    this.iconId = bitmapId;
    return this;
  }

  public Object getData() {
    return data;
  }

  public View getView() {
    return view;
  }
}
