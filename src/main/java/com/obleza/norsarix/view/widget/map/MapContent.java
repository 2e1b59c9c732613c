/*
 * Tracks the markers, circles and polylines drawn on a GoogleMap so they can be swapped out as a
 * set. Callers describe a scene in a MapState and pass it to add or replaceWith. View markers that
 * have an identifier are kept in markersById, so a later replaceWith updates them in place instead
 * of re-creating them. Marker icons loaded through Glide arrive in MarkerTarget instances, which
 * stay in glideRequests until they finish or the scene is replaced.
 */
package com.obleza.norsarix.view.widget.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.obleza.norsarix.R;
import com.obleza.norsarix.support.BitmapFactory;
import com.obleza.norsarix.view.GlideApp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class MapContent {

  public final Collection<Marker> markers = new ArrayList<>();

  public final Collection<Circle> circles = new HashSet<>();

  public final Collection<Polyline> polylines = new HashSet<>();

  /**
   * Used as the icon while a Glide icon loads. createViewMarker compares against this instance so
   * it never replaces an existing marker's icon with it.
   */
  public static final BitmapDescriptor TRANSPARENT_BITMAP_DESCRIPTOR = BitmapDescriptorFactory.fromResource(
      R.drawable.transparent);

  /**
   * Holds only view markers that were given an identifier. replaceWith drops an entry when its
   * marker is removed from the map.
   */
  public final Map<String, Marker> markersById = new HashMap<>();

  private final GoogleMap map;

  private final Context context;

  /**
   * Pending icon loads. replaceWith clears them so a late bitmap does not reach a marker from the
   * old scene, and completed removes each one once its load finishes.
   */
  private final Collection<Target<?>> glideRequests = new HashSet<>();

  public MapContent(GoogleMap map, Context context) {
    this.map = map;
    this.context = context;
  }

  public void replaceWith(MapState mapState) {
    Iterator<Circle> circlesIterator = circles.iterator();
    for (; circlesIterator.hasNext(); ) {
      Circle circle = circlesIterator.next();
      circle.remove();
    }
    circles.clear();

    Iterator<Polyline> polylinesIterator = polylines.iterator();
    for (; polylinesIterator.hasNext(); ) {
      Polyline polyline = polylinesIterator.next();
      polyline.remove();
    }
    polylines.clear();

    // The old markers are snapshotted while markersById stays intact, so add can reuse markers by
    // identifier. Reused markers are later taken out of the snapshot, and only the rest are
    // removed from the map.
    Collection<Marker> removeMarkers = new HashSet<>(markers);
    markers.clear();

    for (Target<?> target : glideRequests) {
      GlideApp.with(context).clear(target);
    }
    glideRequests.clear();

    add(mapState);

    // For example, if old markers A and B exist and A's identifier is reused, only B is removed.
    removeMarkers.removeAll(markers);
    for (Marker marker : removeMarkers) {
      marker.remove();
    }

    // Drops identifiers whose marker was just removed, so the next replaceWith cannot reuse a
    // marker that is gone from the map.
    Iterator<Map.Entry<String, Marker>> markersIterator = markersById.entrySet().iterator();
    while (markersIterator.hasNext()) {
      if (removeMarkers.contains(markersIterator.next().getValue())) {
        markersIterator.remove();
      }
    }
  }

  /**
   * Adds on top of whatever is already drawn. Plain MarkerOptions always create new markers, while
   * view markers may reuse an existing one by identifier.
   */
  public void add(MapState mapState) {
    for (MarkerOptions marker : mapState.markers) {
      markers.add(map.addMarker(marker));
    }
    for (MarkerViewOptions marker : mapState.viewMarkers) {
      Marker viewMarker = createViewMarker(marker);
      markers.add(viewMarker);
      if (marker.identifier != null) {
        markersById.put(marker.identifier, viewMarker);
      }
    }
    for (CircleOptions circle : mapState.circles) {
      add(circle);
    }
    for (PolylineOptions polyline : mapState.polylines) {
      polylines.add(map.addPolyline(polyline));
    }
  }

  public Circle add(CircleOptions options) {
    Circle circle = map.addCircle(options);
    circles.add(circle);
    return circle;
  }

  public void remove(Circle circle) {
    circles.remove(circle);
    circle.remove();
  }

  /**
   * Removes each matching circle from both the map and the tracked set. tag must be non-null,
   * since equals is called on it.
   */
  public void removeCirclesByTag(Object tag) {
    Iterator<Circle> iterator = circles.iterator();
    while (iterator.hasNext()) {
      Circle next = iterator.next();
      if (tag.equals(next.getTag())) {
        next.remove();
        iterator.remove();
      }
    }
  }

  /**
   * The icon source is chosen in order: a view rendered to a bitmap, then a Glide request, then a
   * resource id, where 0 means none. If a Glide bitmap arrives during into, MarkerTarget has
   * already written it into options, so the new marker or the icon check below picks it up.
   */
  protected Marker createViewMarker(MarkerViewOptions options) {
    Marker marker = markersById.get(options.identifier);
    MarkerTarget target = null;
    if (options.view != null) {
      options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.bitmapForView(options.view)));
    } else if (options.iconRequest != null) {
      options.icon(TRANSPARENT_BITMAP_DESCRIPTOR);
      target = new MarkerTarget(options, null);
      glideRequests.add(target);
      options.iconRequest.into(target);
    } else if (options.iconId != 0) {
      options.icon(BitmapDescriptorFactory.fromResource(options.iconId));
    }
    if (marker != null) {
      marker.setAlpha(options.getAlpha());
      marker.setAnchor(options.getAnchorU(), options.getAnchorV());
      marker.setPosition(options.getPosition());
      marker.setTitle(options.getTitle());
      marker.setZIndex(options.getZIndex());
      if (options.getIcon() != TRANSPARENT_BITMAP_DESCRIPTOR
          && options.getIcon() != null) {
        marker.setIcon(options.getIcon());
      }
    } else {
      marker = map.addMarker(options.options);
    }
    marker.setTag(options.data);

    // Only a load that is still pending needs the marker. The target was built without one, so
    // until then onResourceReady updates only the options.
    if (target != null && !target.getRequest().isComplete()) {
      target.setMarker(marker);
    }

    return marker;
  }

  private void completed(Target<Bitmap> bitmapTarget) {
    glideRequests.remove(bitmapTarget);
  }

  public static class MapState {

    public final Collection<MarkerOptions> markers = new ArrayList<>();

    public final Collection<MarkerViewOptions> viewMarkers = new ArrayList<>();

    public final Collection<CircleOptions> circles = new HashSet<>();

    public final Collection<PolylineOptions> polylines = new HashSet<>();

    public void addMarker(MarkerViewOptions options) {
      viewMarkers.add(options);
    }

    public void addMarker(MarkerOptions options) {
      markers.add(options);
    }

    public void addCircle(CircleOptions circleOptions) {
      circles.add(circleOptions);
    }

    public void addPolyline(PolylineOptions options) {
      polylines.add(options);
    }
  }

  /**
   * Receives a marker icon from Glide. It holds the marker weakly, so a pending load does not keep
   * a removed marker reachable.
   */
  private class MarkerTarget extends SimpleTarget<Bitmap> {

    private MarkerViewOptions options;

    private WeakReference<Marker> marker;

    public MarkerTarget() {
      super(2, 2);
    }

    public MarkerTarget(MarkerViewOptions options, Marker marker) {
      this.options = options;
      this.marker = new WeakReference<>(marker);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
      BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(resource);
      if (options != null) {
        options.icon(bitmap);
      }
      if (marker.get() != null) {
        marker.get().setIcon(bitmap);
      }
      if (getRequest().isComplete()) {
        completed(this);
      }
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
      super.onLoadStarted(placeholder);
    }

    public void setMarker(Marker marker) {
      this.marker = new WeakReference<>(marker);
    }
  }

}
