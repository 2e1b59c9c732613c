/*
 * Wraps a Google Maps fragment with an overlay view bound to this object, a follow-my-location
 * mode, a satellite toggle, animated fitting of the camera to bounds, and detection of user pans
 * and zooms. The GoogleMap arrives asynchronously or through assignMap. Settings made before then
 * are kept in fields and applied on assignment, and most calls that touch the map do nothing until
 * mapReady is true. Camera events feed DetectUserPanned, which fires the pan and zoom listener
 * lists, and location fixes feed FollowLocation, which moves the camera only while follow mode is
 * on. Padding updates and bounds animations share mAnimationMapCompletion, so padding changes wait
 * while a fit animation runs.
 */
package com.obleza.norsarix.support;

import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.PropertyChangeRegistry;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;
import com.obleza.norsarix.databinding.ViewMapOverlayBinding;
import com.obleza.support.PermissionsHelper;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Must be constructed once the fragment has a view, because the constructor adds the overlay to
 * getView().
 */
public class MapHelper implements JObservable
{

  /**
   * Every method has a default, so a listener overrides only the callbacks it needs.
   */
  public static interface OnMapStateChangeListener
  {
    default void onFollowMyLocationChanged(boolean follow)
    {
    }

    default void onMapSatteliteModeChanged(boolean follow)
    {
    }

    /**
     * Returning false makes moveCameraToLatLngBounds leave the camera where it is.
     */
    default boolean shouldChangeFocus()
    {
      return true;
    }
  }

  public static interface Listeners<T>
  {
    public void add(T listener);

    public void remove(T listener);
  }

  /**
   * A listener list that is created lazily and ignores duplicates; listeners are invoked in the
   * order they were added.
   */
  static class Callbacks<T> implements Listeners<T>
  {
    interface Invoker<T>
    {
      public void invoke(T listener);
    }

    /**
     * Stays null until the first add, so trigger and remove on a list that never had a listener do
     * nothing.
     */
    Collection<T> callbacks = null;

    /**
     * A listener should not add or remove listeners from inside invoke, because the ArrayList
     * iterator would throw ConcurrentModificationException.
     */
    void trigger(Invoker<T> invoker)
    {
      if (callbacks == null)
      {
        return;
      }

      for (T listener : callbacks)
      {
        invoker.invoke(listener);
      }
    }

    public void add(T listener)
    {
      if (callbacks == null)
      {
        callbacks = new ArrayList<>();
      }

      if (callbacks.contains(listener) == false)
      {
        callbacks.add(listener);
      }
    }

    public void remove(T listener)
    {
      if (callbacks != null)
      {
        callbacks.remove(listener);
      }
    }
  }

  public interface OnCameraPannedByUser
  {
    void onCameraPannedByUser(float meters);
  }

  public interface OnCameraZoomedByUser
  {
    void onCameraZoomedByUser(float zoom);
  }

  /**
   * Camera zoom levels: higher numbers are closer in. STREET_ZOOM is the default cap used when
   * fitting bounds and when first following the location.
   */
  public static final int WORLD_ZOOM = 1;
  public static final int CONTINENT_ZOOM = 5;
  public static final int COUNTRY_ZOOM = 8;
  public static final int CITY_ZOOM = 10;
  public static final int STREET_ZOOM = 15;
  public static final int BUILDING_ZOOM = 20;

  private final SupportMapFragment mMapFragment;
  private GoogleMap mMap;
  private ViewMapOverlayBinding mOverlay;
  /**
   * Used as the map's bottom padding whenever no fit animation is running, in place of
   * mPadding.bottom.
   */
  private int mLegalOffset;
  private final PropertyChangeRegistry registry = new PropertyChangeRegistry();
  private Callbacks<OnCameraPannedByUser> mCameraPannedByUserListeners = new Callbacks<>();
  private Callbacks<OnCameraZoomedByUser> mCameraZoomedByUserListeners = new Callbacks<>();
  private OnMapStateChangeListener mMapStateChangeListener = new OnMapStateChangeListener()
  {
  };
  /**
   * Non-null only while a fit animation started by moveCameraToLatLngBounds is in flight; its
   * identity tells the current animation's callback apart from older ones.
   */
  private GoogleMap.CancelableCallback mAnimationMapCompletion = null;
  private int mMaxZoom;
  private int mMinZoom;
  private Rect mPadding;
  /**
   * Stays true until bounds are first built successfully; until then an empty set of points zooms
   * the map all the way out.
   */
  private boolean mUseMaxDefaultAltitude;
  private boolean mFollowMe = false;
  private boolean mSatelliteMode = false;
  /**
   * The last bounds a fit animation finished on; any camera move clears it, so a repeated request
   * after the user moves the map animates again.
   */
  private LatLngBounds mShownBounds = null;
  private DetectUserPanned mUserMoveDetector = new DetectUserPanned();
  private FollowLocation mFollowLocation = new FollowLocation();

  public MapHelper(SupportMapFragment mapFragment)
  {
    this.mMapFragment = mapFragment;

    // Defaults: fits are capped at street zoom, an empty fit zooms out to level 1, and there is no
    // padding.
    mMaxZoom = STREET_ZOOM;
    mMinZoom = 1;
    mPadding = new Rect(0, 0, 0, 0);
    mUseMaxDefaultAltitude = true;

    // Turns follow mode off when one gesture move event pans more than 50 m. The check is per
    // event, so two 30 m steps within one drag leave follow mode on.
    mCameraPannedByUserListeners.add(meters ->
    {
      if (mFollowMe && meters > 50)
      {
        setFollowMe(false);
      }
    });

    // Skipped if assignMap was already called with a map, so a map supplied by the caller is not
    // replaced.
    mMapFragment.getMapAsync(map -> {
      if (mapReady())
      {
        return;
      }
      assignMap(map, null);
    });

    // The fragment view is passed as the parent only to resolve layout params and is not attached
    // by the inflater; the overlay is added by hand just below.
    mOverlay = DataBindingUtil.inflate(
        (LayoutInflater) mMapFragment.getContext().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE),
        R.layout.view_map_overlay,
        (ViewGroup) mMapFragment.getView(),
        false
    );
    mOverlay.setModel(this);
    mOverlay.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    ((ViewGroup) mapFragment.getView()).addView(mOverlay.getRoot());
  }

  @Override
  public PropertyChangeRegistry getRegistry()
  {
    return registry;
  }

  /**
   * Unchanged values return early; a new value takes effect at once unless a fit animation is
   * running, in which case cleanup applies it.
   */
  public void setLegalOffset(int legalOffset)
  {
    if (this.mLegalOffset == legalOffset)
    {
      return;
    }

    this.mLegalOffset = legalOffset;

    updatePadding();
  }

  @Bindable
  public boolean getSatelliteMode()
  {
    return mSatelliteMode;
  }

  /**
   * There is no equality check, so setting the same value still signals the property change and
   * calls the listener again.
   */
  public void setSatelliteMode(boolean satelliteMode)
  {
    this.mSatelliteMode = satelliteMode;

    notifyChanged(BR.satelliteMode);

    updateMapType();

    if (mMapStateChangeListener != null)
    {
      mMapStateChangeListener.onMapSatteliteModeChanged(satelliteMode);
    }
  }

  @Bindable
  public boolean getFollowMe()
  {
    return mFollowMe;
  }

  public void setFollowMe(boolean followMe)
  {
    // Without either location permission, enabling asks for coarse location (request code 0) and
    // returns without changing state or notifying anyone; the caller has to call again after the
    // grant.
    if (followMe == true && PermissionsHelper.checkAnyPermissions(mMapFragment, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION) == false)
    {
      PermissionsHelper.requestPermissions(mMapFragment, 0, android.Manifest.permission.ACCESS_COARSE_LOCATION);
      return;
    }

    this.mFollowMe = followMe;

    notifyChanged(BR.followMe);


    if (mapReady() == true)
    {
      if (followMe == true)
      {
        if (PermissionsHelper.checkAnyPermissions(mMapFragment, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION) == true)
        {
          // Clearing the last fix makes the next location update zoom to mMaxZoom instead of only
          // panning.
          mFollowLocation.reset();
          mMap.setMyLocationEnabled(true);
        }
      }
      else
      {
        mMap.setMyLocationEnabled(false);
      }
    }

    if (mMapStateChangeListener != null)
    {
      mMapStateChangeListener.onFollowMyLocationChanged(followMe);
    }
  }

  public void toggleFollowMode()
  {
    // XOR with true flips the flag.
    setFollowMe(getFollowMe() ^ true);
  }

  public void toggleMapMode()
  {
    // Before the map is ready the toggle is ignored, though setSatelliteMode itself still stores
    // the value for assignMap.
    if (mapReady() == false)
    {
      return;
    }

    setSatelliteMode(getSatelliteMode() ^ true);
  }

  /**
   * A null listener is allowed, since every call site checks for null.
   */
  public void setOnMapStateChangeListener(OnMapStateChangeListener listener)
  {
    mMapStateChangeListener = listener;
  }

  public Listeners<OnCameraPannedByUser> getOnCameraPannedByUserListeners()
  {
    return mCameraPannedByUserListeners;
  }

  public Listeners<OnCameraZoomedByUser> getOnCameraZoomedByUserListeners()
  {
    return mCameraZoomedByUserListeners;
  }

  /**
   * Applies the stored padding and map type, turns off the built-in controls and rotation, and
   * registers the camera and location listeners. It can be called before or instead of the async
   * map callback.
   */
  public void assignMap(GoogleMap map, ViewGroup mapOverlay)
  {
    mMap = map;
    updatePadding();
    updateMapType();

    mMap.getUiSettings().setAllGesturesEnabled(true);
    mMap.getUiSettings().setCompassEnabled(false);
    mMap.getUiSettings().setRotateGesturesEnabled(false);
    mMap.getUiSettings().setMapToolbarEnabled(false);
    mMap.getUiSettings().setIndoorLevelPickerEnabled(false);
    mMap.getUiSettings().setZoomControlsEnabled(false);
    mMap.getUiSettings().setMyLocationButtonEnabled(false);
    mMap.setOnCameraMoveListener(mUserMoveDetector);
    mMap.setOnCameraMoveStartedListener(mUserMoveDetector);
    mMap.setOnMyLocationChangeListener(mFollowLocation);

    // Restores the my-location layer for a follow mode that was switched on before the map
    // existed.
    if (mFollowMe == true && PermissionsHelper.checkAnyPermissions(mMapFragment, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION) == true)
    {
      mFollowLocation.reset();
      mMap.setMyLocationEnabled(true);
    }

    // Moves the overlay out of its current parent into the given container; with null the overlay
    // stays where it is.
    if (mapOverlay != null)
    {
      if (mOverlay.getRoot().getParent() != null)
      {
        ((ViewGroup) mOverlay.getRoot().getParent()).removeView(mOverlay.getRoot());
      }

      mapOverlay.addView(mOverlay.getRoot());
    }
  }

  public boolean mapReady()
  {
    return mMap != null;
  }

  public void setPaddingTop(int top)
  {
    setPadding(mPadding.left, top, mPadding.right, mPadding.bottom);
  }

  public void setPadding(int left, int top, int right, int bottom)
  {
    if (mPadding.left == left && mPadding.top == top && mPadding.right == right && mPadding.bottom == bottom)
    {
      return;
    }

    mPadding = new Rect(left, top, right, bottom);

    updatePadding();
  }

  /**
   * Skipped while a fit animation runs, because that animation uses mPadding.bottom; its cleanup
   * calls this again to put back the legal-offset bottom.
   */
  protected void updatePadding()
  {
    if (mapReady() == false)
    {
      return;
    }

    if (mAnimationMapCompletion != null)
    {
      return;
    }

    mMap.setPadding(mPadding.left, mPadding.top, mPadding.right, mLegalOffset);
  }

  protected void updateMapType()
  {
    if (mapReady() == false)
    {
      return;
    }

    mMap.setMapType(mSatelliteMode == true ? GoogleMap.MAP_TYPE_SATELLITE : GoogleMap.MAP_TYPE_NORMAL);
  }

  /**
   * Fits the camera to the builder's points with a 300 ms animation and 56 px of margin. Unless
   * stopped by the listener, a repeated request for the bounds already shown, or an empty builder,
   * it stops any running animation first.
   */
  public void moveCameraToLatLngBounds(LatLngBounds.Builder latLngBuilder)
  {
    if (mapReady() == false)
    {
      return;
    }

    if (mMapStateChangeListener != null && mMapStateChangeListener.shouldChangeFocus() == false)
    {
      return;
    }

    final LatLngBounds bounds;

    // LatLngBounds.Builder.build throws IllegalStateException when no point was included, for
    // example when showPositions gets an empty collection.
    try
    {
      bounds = latLngBuilder.build();
    }
    catch (IllegalStateException notEnoughPoints)
    {
      // no points to show, zoom out instead
      if (mUseMaxDefaultAltitude == true)
      {
        mMap.moveCamera(CameraUpdateFactory.zoomTo(mMinZoom));
      }

      return;
    }

    // After the first real fit, empty point sets leave the camera alone instead of zooming out.
    mUseMaxDefaultAltitude = false;

    if (bounds.equals(mShownBounds))
    {
      return;
    }


    // During the animation the full mPadding is used and zoom is capped at mMaxZoom, so a single
    // point or a tight cluster stops at level 15 rather than the map's closest zoom.
    mMap.stopAnimation();
    mMap.setPadding(mPadding.left, mPadding.top, mPadding.right, mPadding.bottom);
    mMap.setMaxZoomPreference(mMaxZoom);
    mAnimationMapCompletion = new GoogleMap.CancelableCallback()
    {
      @Override
      public void onFinish()
      {
        cleanup();
      }

      @Override
      public void onCancel()
      {
        cleanup();
      }

      protected void cleanup()
      {
        // onFinish and onCancel of an animation that a newer call has replaced do nothing, so they
        // cannot reset the zoom limits, padding or shown bounds of the current one.
        if (mAnimationMapCompletion == this)
        {
          mMap.resetMinMaxZoomPreference();

          mAnimationMapCompletion = null;

          updatePadding();

          mShownBounds = bounds;
        }
      }
    };

    mMap.animateCamera(
        CameraUpdateFactory.newLatLngBounds(
            bounds,
            56),
        300,
        mAnimationMapCompletion
    );
  }

  /**
   * Does nothing in follow mode so it does not move the camera away from the tracked location.
   */
  public void showPositions(Collection<LatLng> positions)
  {
    if (getFollowMe() == true)
    {
      return;
    }

    LatLngBounds.Builder builder = new LatLngBounds.Builder();

    for (LatLng position : positions)
    {
      builder.include(position);
    }

    moveCameraToLatLngBounds(builder);
  }

  protected void triggerCameraPannedByUser(float meters)
  {
    mCameraPannedByUserListeners.trigger(listener -> listener.onCameraPannedByUser(meters));
  }

  protected void triggerCameraZoomedByUser(float meters)
  {
    mCameraZoomedByUserListeners.trigger(listener -> listener.onCameraZoomedByUser(meters));
  }


  class FollowLocation implements GoogleMap.OnMyLocationChangeListener
  {
    private Location mCurrentLocation;

    /**
     * The first fix after a reset always counts; otherwise it compares the straight-line distance
     * in metres from the last accepted fix.
     */
    boolean locationChanged(Location newLocation, final float threshold /* in meters*/)
    {
      if (mCurrentLocation == null)
      {
        return true;
      }

      float[] distance = new float[1];
      Location.distanceBetween(
          mCurrentLocation.getLatitude(),
          mCurrentLocation.getLongitude(),
          newLocation.getLatitude(),
          newLocation.getLongitude(),
          distance
      );

      return distance[0] >= threshold;
    }

    @Override
    public void onMyLocationChange(Location newLocation)
    {
      // Fixes less than 3 m from the last accepted one are dropped without updating it. From
      // accepted point A, a fix 2 m away is ignored and a later one 4 m from A is accepted.
      if (locationChanged(newLocation, 3) == false)
      {
        return;
      }

      if (getFollowMe() == true)
      {
        // The first fix after a reset zooms in to mMaxZoom; later fixes only pan and keep the
        // user's zoom.
        CameraUpdate camera = mCurrentLocation == null
                              ? CameraUpdateFactory.newLatLngZoom(new LatLng(newLocation.getLatitude(), newLocation.getLongitude()), mMaxZoom)
                              : CameraUpdateFactory.newLatLng(new LatLng(newLocation.getLatitude(), newLocation.getLongitude()));
        mMap.animateCamera(camera);
      }

      // Updated even when follow mode is off, which is why setFollowMe and assignMap reset it when
      // following starts.
      mCurrentLocation = newLocation;
    }

    void reset()
    {
      mCurrentLocation = null;
    }
  }

  class DetectUserPanned implements GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraMoveStartedListener
  {
    boolean mUserInitiated;
    private LatLng mPreviousTarget;
    private float mPreviousZoom;


    @Override
    public void onCameraMoveStarted(int reason)
    {
      // Only gesture-driven moves are reported. The baseline is taken at the start so the first
      // move event compares with where the camera began.
      mUserInitiated = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE;
      mPreviousTarget = mMap.getCameraPosition().target;
      mPreviousZoom = mMap.getCameraPosition().zoom;
    }

    @Override
    public void onCameraMove()
    {
      // Cleared for every move, programmatic or not; a fit's cleanup sets it again after its own
      // movement.
      mShownBounds = null;

      if (mUserInitiated == false)
      {
        return;
      }

      final LatLng currentTarget = mMap.getCameraPosition().target;
      final float currentZoom = mMap.getCameraPosition().zoom;
      final float[] meters = new float[1];

      Location.distanceBetween(
          currentTarget.latitude,
          currentTarget.longitude,
          mPreviousTarget.latitude,
          mPreviousTarget.longitude,
          meters
      );
      // Reports the distance since the previous move event, not since the gesture began. Movements
      // of 0.1 m or less with unchanged zoom are ignored.
      if (mPreviousZoom == currentZoom && meters[0] > 0.1f)
      {
        triggerCameraPannedByUser(meters[0]);
      }
      else if (mPreviousZoom != currentZoom)
      {
        // Passes the zoom delta since the last event, for example 12.0 to 12.5 gives 0.5; a pan
        // during the same event is not reported separately.
        triggerCameraZoomedByUser(currentZoom - mPreviousZoom);
      }

      // Moving the baseline forward makes every report incremental.
      mPreviousZoom = currentZoom;
      mPreviousTarget = currentTarget;
    }
  }
}
