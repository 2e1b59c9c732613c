/*
 * Self-typed builder over a single MarkerOptions. Each setter writes to the wrapped options and
 * returns this, cast to the subclass type given as TypedOptions. That way a chain such as
 * position(...).identifier(...) on MarkerViewOptions keeps the subclass methods available. The
 * getters read the same values back from the wrapped options.
 */
package com.obleza.norsarix.view.widget.map;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Wrapper that allows setting values for a MarkerOptions object.
 */
public class MarkerOptionsWrapper<TypedOptions extends MarkerOptionsWrapper> {

  /**
   * Package-private so MapContent can pass it straight to GoogleMap.addMarker. Any setter here
   * changes what that call will draw.
   */
  MarkerOptions options = new MarkerOptions();

  public TypedOptions position(LatLng latLng) {
    options.position(latLng);
    return typedOptions();
  }

  public TypedOptions zIndex(float zIndex) {
    options.zIndex(zIndex);
    return typedOptions();
  }

  /**
   * MapContent's Glide target also calls this when a bitmap arrives, so options passed to
   * addMarker afterwards carry the loaded icon.
   */
  public TypedOptions icon(BitmapDescriptor iconId) {
    options.icon(iconId);
    return typedOptions();
  }

  public TypedOptions anchor(float u, float v) {
    options.anchor(u, v);
    return typedOptions();
  }

  public TypedOptions infoWindowAnchor(float u, float v) {
    options.infoWindowAnchor(u, v);
    return typedOptions();
  }

  public TypedOptions title(String title) {
    options.title(title);
    return typedOptions();
  }

  public TypedOptions snippet(String snippet) {
    options.snippet(snippet);
    return typedOptions();
  }

  public TypedOptions draggable(boolean b) {
    options.draggable(b);
    return typedOptions();
  }

  public TypedOptions visible(boolean b) {
    options.visible(b);
    return typedOptions();
  }

  public TypedOptions flat(boolean b) {
    options.flat(b);
    return typedOptions();
  }

  public TypedOptions rotation(float rotation) {
    options.rotation(rotation);
    return typedOptions();
  }

  public TypedOptions alpha(float alpha) {
    options.alpha(alpha);
    return typedOptions();
  }

  public LatLng getPosition() {
    return options.getPosition();
  }

  public String getTitle() {
    return options.getTitle();
  }

  public String getSnippet() {
    return options.getSnippet();
  }

  public BitmapDescriptor getIcon() {
    return options.getIcon();
  }

  public float getAnchorU() {
    return options.getAnchorU();
  }

  public float getAnchorV() {
    return options.getAnchorV();
  }

  public boolean isDraggable() {
    return options.isDraggable();
  }

  public boolean isVisible() {
    return options.isVisible();
  }

  public boolean isFlat() {
    return options.isFlat();
  }

  public float getRotation() {
    return options.getRotation();
  }

  public float getInfoWindowAnchorU() {
    return options.getInfoWindowAnchorU();
  }

  public float getInfoWindowAnchorV() {
    return options.getInfoWindowAnchorV();
  }

  public float getAlpha() {
    return options.getAlpha();
  }

  public float getZIndex() {
    return options.getZIndex();
  }

  /**
   * This unchecked cast holds only when a subclass names itself as TypedOptions, as
   * MarkerViewOptions does.
   */
  @SuppressWarnings("unchecked")
  protected TypedOptions typedOptions() {
    return (TypedOptions) this;
  }
}
