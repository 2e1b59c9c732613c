/*
 * Shows a Google map with site markers and the tracked path, plus monitored geofences when a debug
 * resource allows, all read from the Norsarix service. With a location permission, onCreateView
 * asks the child map fragment for the map. MapEvents.onMapReady then stores it in mMap, draws
 * annotations, places the camera and wires the listeners. Redraws come from serviceChanged,
 * onResume and service broadcasts, and each one does nothing while mMap is null. Selecting a
 * marker draws its radius circle and remembers its title so the selection survives a redraw.
 */
package com.obleza.norsarix.app;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.obleza.norsarix.R;
import com.obleza.norsarix.databinding.ViewMapSiteInfoBinding;
import com.obleza.norsarix.support.NorsarixFragment;
import com.obleza.norsarix.support.NorsarixServiceEvents;
import com.obleza.norsarix.support.NorsarixServiceHolder;
import com.obleza.norsarix.support.LocationProvider;
import com.obleza.support.PermissionsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import trikita.log.Log;

public class LocationFragment extends NorsarixFragment {

    public static final int DEFAULT_ZOOM = 10;
    public static final int WORLD_ZOOM = 1;
    public static final int CONTINENT_ZOOM = 5;
    public static final int CITY_ZOOM = 10;
    public static final int STREET_ZOOM = 15;
    public static final int BUILDING_ZOOM = 20;
    private GoogleMap mMap;
    private List<Marker> mMarkers = new ArrayList<>();
    private Polyline mPath;
    private List<Marker> mPathMarkers = new ArrayList<>();
    private Circle mSiteArea;
    private List<Circle> mFences = new ArrayList<>();
    /**
     * Set once the camera has been placed on the user or fitted to the markers; after that,
     * adjustCamera moves the camera only while followMyLocation is on.
     */
    private boolean mInitialPositionSet = false;
    /**
     * Title of the selected site marker, kept across a redraw so that addSite can reselect the
     * re-added marker with that title.
     */
    private String mSelectedMarker;
    private NorsarixServiceHolder service;
    private Location currentLocation = null;
    /**
     * Turned on by the my-location button and off by a pan gesture or a marker selection; while
     * on, each location change recenters the camera.
     */
    private boolean followMyLocation = false;
    /**
     * True while annotateSites replaces the markers, so that unselectMarker does not forget the
     * selected title during the rebuild.
     */
    private boolean annotating = false;


    /**
     * Service broadcasts redraw sites and fences, or only fences for a state change. They are
     * ignored while no map is attached.
     */
    private NorsarixServiceEvents events = new NorsarixServiceEvents(getContext(), false) {
        @Override
        protected void onEvent(String action, Bundle extras) {
            if (mMap == null) return;
            if ("GEOFENCES_MODIFIED".equals(action)) {
                annotateSites();
                annotateFences();
            } else if ("GEOFENCES_STATE_MODIFIED".equals(action)) {
                annotateFences();
            }
        }
    };
    /**
     * Drawables keyed by resource id, so each pin bitmap reuses one Drawable instead of loading it
     * again.
     */
    private HashMap<Integer, Drawable> cachedDrawables = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            Log.i("Google GMS Version: ", getActivity().getPackageManager().getPackageInfo("com.google.android.gms", 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("Google GMS not installed");
        }
        View view = inflater.inflate(R.layout.view_location, container, false);
        // Without either location permission the map is not requested yet;
        // onRequestPermissionsResult requests it once the dialog closes.
        if (!PermissionsHelper.checkAnyPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionsHelper.requestPermissions(this, 0, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            setupFragment();
        }
        // serviceChanged redraws all annotations once the service connects or changes, and
        // annotateMap returns early if the map is not ready yet.
        service = new NorsarixServiceHolder(getContext()) {
            @Override
            protected void serviceChanged() {
                annotateMap();
            }
        };
        service.aquire();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the lists and nulling mMap makes later service events and resumes skip drawing
        // until a new map is ready.
        clearMap();
        mMap = null;
    }

    @Override
    public void onDestroy() {
        service.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        events.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        events.register();
        annotateMap();
    }

    private void setupFragment() {
        SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapwhere);
        if (fragment != null) {
            fragment.getMapAsync(new MapEvents());
        }
    }

    /**
     * Runs setupFragment whatever the result, and onMapReady checks the permission again before
     * turning on location features.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        setupFragment();
    }

    private Location getCurrentLocation() {
        return currentLocation;
    }

    /**
     * Places the camera in one of two ways. With a known location, and either follow mode on or no
     * placement yet, it animates to the user: at DEFAULT_ZOOM the first time and at the current
     * zoom afterwards. Otherwise, on first placement only, it fits all site markers with 32 pixels
     * of padding. If that fit is closer than DEFAULT_ZOOM it zooms out, so two nearby sites fitted
     * at zoom 14 end up at zoom 10. With no location and no markers nothing happens, and the next
     * call tries again.
     */
    private void adjustCamera() {
        if ((followMyLocation || !mInitialPositionSet) && currentLocation != null) {
            float zoom = mInitialPositionSet ? mMap.getCameraPosition().zoom : DEFAULT_ZOOM;
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), zoom));
            mInitialPositionSet = true;
        }
        if (mInitialPositionSet) return;
        if (!mMarkers.isEmpty()) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : mMarkers) builder.include(marker.getPosition());
            final LatLngBounds bounds = builder.build();
            int padding = 32;
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
            if (mMap.getCameraPosition().zoom > DEFAULT_ZOOM) {
                mMap.moveCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM));
            }
            mInitialPositionSet = true;
        }
    }

    private void clearMap() {
        if (mMap != null) {
            mMap.clear();
        }
        mMarkers.clear();
        mPath = null;
        mPathMarkers.clear();
        mSiteArea = null;
        mFences.clear();
    }

    private void annotateMap() {
        if (mMap == null) return;
        annotateSites();
        annotateLocations();
        annotateFences();
    }

    /**
     * Replaces every site marker: the old ones are removed and the list is emptied, then addSites
     * runs. The annotating flag is set around this so that an unselect during the rebuild keeps
     * mSelectedMarker.
     */
    private void annotateSites() {
        annotating = true;
        for (Marker marker : mMarkers) marker.remove();
        mMarkers.clear();
        addSites();
        annotating = false;
    }

    private native void addSites();

    /**
     * Adds one site pin with the name as title and the address as snippet. The radius is stored as
     * a Float tag, which selectMarker later unboxes to draw the site area.
     */
    private void addSite(double lat, double lon, float radius, String name, String address) {
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(drawableToBitmap(R.drawable.ic_pin));
        Marker mark = mMap.addMarker(new MarkerOptions()
                .icon(icon)
                .position(new LatLng(lat, lon))
                .title(name)
                .snippet(address));
        mark.setTag(radius);
        mMarkers.add(mark);
        // Restore the selection of a site that was re-added while annotating
        if (name.equals(mSelectedMarker)) {
            selectMarker(mark);
            mark.showInfoWindow();
        }
    }

    private void annotateLocations() {
        // The path needs the service's location provider, so nothing is drawn before the service
        // connects.
        if (!service.isConnected()) return;
        addPath(service.get().getLocationProvider().getTrackedLocations());
    }

    /**
     * Redraws the tracked path. The old line and path markers are removed first, so an empty list
     * leaves the map with no path. A centered start marker sits above other markers at the first
     * position, and the line joins every position in order. While tracking, the line is extended
     * to the latest current location; otherwise an avatar marker marks the last tracked position.
     */
    private void addPath(List<Location> positions) {
        if (mPath != null) {
            mPath.remove();
            mPath = null;
        }
        for (Marker marker : mPathMarkers) marker.remove();
        mPathMarkers.clear();
        if (positions.isEmpty()) return;

        Marker start = mMap.addMarker(new MarkerOptions()
                .position(new LatLng(positions.get(0).getLatitude(), positions.get(0).getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_start))
                .anchor(0.5f, 0.5f)
                .zIndex(1));
        mPathMarkers.add(start);

        final PolylineOptions options = new PolylineOptions();
        options.width(20);
        options.color(getResources().getColor(R.color.ColorMapAnnotation));
        for (Location loc : positions) options.add(new LatLng(loc.getLatitude(), loc.getLongitude()));
        if (service.get().isTracking()) {
            Location location = getCurrentLocation();
            if (location != null)
                options.add(new LatLng(location.getLatitude(), location.getLongitude()));
        } else {
            Location last = positions.get(positions.size() - 1);
            Marker avatar = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(last.getLatitude(), last.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.avatar)));
            mPathMarkers.add(avatar);
        }
        mPath = mMap.addPolyline(options);
    }

    private void annotateFences() {
        // Fences are drawn only when the visible_if_debug boolean resource is true.
        if (!getResources().getBoolean(R.bool.visible_if_debug)) return;
        for (Circle fence : mFences) fence.remove();
        mFences.clear();
        if (!service.isConnected()) return;
        for (LocationProvider.Fence f : service.get().getLocationProvider().getMonitoredFences()) {
            CircleOptions circleOptions = new CircleOptions()
                    .center(new LatLng(f.getLatitude(), f.getLongitude()))
                    .radius(f.getRadius())
                    .strokeWidth(2)
                    .zIndex(-1)
                    .strokeColor(Color.argb(0x66, 0xff, 0x00, 0x00));
            // The fill colour depends on the provider's current state for the fence. All fences
            // share the same stroke and sit below other shapes with zIndex -1.
            switch (service.get().getLocationProvider().getFenceState(f)) {
                case SUPER_FENCE:
                    circleOptions.fillColor(0x33888888);
                    break;
                case INSIDE_FENCE:
                    circleOptions.fillColor(0x3300ff00);
                    break;
                case OUTSIDE_FENCE:
                    circleOptions.fillColor(0x33ff0000);
                    break;
                case UNKNOWN_FENCE:
                    circleOptions.fillColor(0x33ffff00);
                    break;
            }
            Circle circle = mMap.addCircle(circleOptions);
            mFences.add(circle);
        }
    }


    /**
     * Renders the drawable at its intrinsic size into a new ARGB bitmap. Only the Drawable is
     * cached, so each call still allocates a new bitmap.
     */
    private Bitmap drawableToBitmap(int id) {
        Drawable drawable;
        if (cachedDrawables.containsKey(id)) {
            drawable = cachedDrawables.get(id);
        } else {
            drawable = getResources().getDrawable(id);
            cachedDrawables.put(id, drawable);
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Only site markers with a radius tag are selectable; path markers fail the contains check.
     * The new area circle is added before the old one is removed, and a selection stops camera
     * following. Both paths return false, which for onMarkerClick lets the map run its default
     * behaviour of centering on the marker and opening its info window.
     */
    public boolean selectMarker(Marker marker) {
        if (!mMarkers.contains(marker)) return false;
        Object tag = marker.getTag();
        if (tag == null) return false;
        Circle site = mMap.addCircle(new CircleOptions()
                .center(marker.getPosition())
                .radius((float) tag)
                .strokeWidth(3.0f)
                .fillColor(Color.argb(0x40, 0x33, 0x66, 0xCC))
                .strokeColor(Color.argb(0xff, 0x33, 0x66, 0xCC)));
        if (mSiteArea != null) mSiteArea.remove();
        mSiteArea = site;
        mSelectedMarker = marker.getTitle();
        followMyLocation = false;
        return false;
    }

    public void showDirections(Marker marker) {
        // Locale.US keeps a dot as the decimal separator in the coordinates whatever the device
        // locale.
        String address = String.format(Locale.US, "https://www.google.com/maps/dir/?api=1&destination=%f,%f", marker.getPosition().latitude, marker.getPosition().longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        // The intent is started only when some installed app can handle it, which avoids
        // ActivityNotFoundException.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    public void unselectMarker(Marker marker) {
        if (mSiteArea != null) {
            mSiteArea.remove();
            mSiteArea = null;
        }
        if (!annotating) mSelectedMarker = null;
    }


    /**
     * Custom InfoBubble for the map markers
     */
    private class CustomInfoWindow implements GoogleMap.InfoWindowAdapter {
        @Override
        public View getInfoWindow(Marker marker) {
            // Returning null keeps the default bubble frame, so getInfoContents supplies only the
            // content; for path markers that too returns null and the default content is shown.
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            if (!mMarkers.contains(marker))
                return null;

            ViewMapSiteInfoBinding binding = ViewMapSiteInfoBinding.inflate(getLayoutInflater());
            binding.setModel(marker);
            binding.setMaxWidth(getView().getWidth());
            binding.executePendingBindings();
            binding.getRoot().requestLayout();

            return binding.getRoot();
        }
    }

    private class MapEvents implements OnMapReadyCallback,
            GoogleMap.OnCameraMoveListener,
            GoogleMap.OnCameraMoveStartedListener,
            GoogleMap.OnMyLocationButtonClickListener,
            GoogleMap.OnCameraIdleListener,
            GoogleMap.OnMyLocationChangeListener {

        /**
         * Camera target and zoom at the last move or move start, used by onCameraMove to tell a
         * pan from a zoom.
         */
        private LatLng previousTarget = null;
        private float previousZoom;
        /**
         * True only when the current move began with a user gesture, so camera moves started by
         * animateCamera never end following.
         */
        private boolean userInitiated;

        @Override
        public void onMapReady(GoogleMap map) {
            mMap = map;
            annotateMap();
            adjustCamera();
            mMap.setInfoWindowAdapter(new CustomInfoWindow());
            mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    return selectMarker(marker);
                }
            });
            mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    showDirections(marker);
                }
            });
            mMap.setOnInfoWindowCloseListener(new GoogleMap.OnInfoWindowCloseListener() {
                @Override
                public void onInfoWindowClose(Marker marker) {
                    unselectMarker(marker);
                }
            });
            if (PermissionsHelper.checkAnyPermissions(LocationFragment.this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                mMap.setMyLocationEnabled(true);
                mMap.setOnCameraMoveListener(this);
                mMap.setOnCameraMoveStartedListener(this);
                mMap.setOnCameraIdleListener(this);
                mMap.setOnMyLocationButtonClickListener(this);
                mMap.setOnMyLocationChangeListener(this);
                mMap.getUiSettings().setAllGesturesEnabled(true);
                mMap.getUiSettings().setCompassEnabled(true);
                mMap.getUiSettings().setMapToolbarEnabled(true);
                mMap.getUiSettings().setIndoorLevelPickerEnabled(true);
                mMap.getUiSettings().setZoomControlsEnabled(true);
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
            }
        }

        @Override
        public void onCameraMove() {
            if (mMap == null) return;
            // Following ends only on a user gesture that shifts the target at unchanged zoom. A
            // pinch that changes the zoom from 12 to 13, for example, keeps following.
            if (followMyLocation && userInitiated && previousTarget != null && mMap.getCameraPosition().zoom == previousZoom && !previousTarget.equals(mMap.getCameraPosition().target)) {
                Toast.makeText(getContext(), "Follow MyLocation disabled.", Toast.LENGTH_SHORT).show();
                followMyLocation = false;
            }
            previousZoom = mMap.getCameraPosition().zoom;
            previousTarget = mMap.getCameraPosition().target;
        }

        @Override
        public void onCameraMoveStarted(int reason) {
            userInitiated = (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
            previousTarget = mMap.getCameraPosition().target;
            previousZoom = mMap.getCameraPosition().zoom;
            Log.i("Move started: " + String.valueOf(reason));
        }

        @Override
        public void onCameraIdle() {
            Log.i("Idle");
        }

        @Override
        public boolean onMyLocationButtonClick() {
            followMyLocation = true;
            // Redraws the path so it reaches the current location; returning false lets the map
            // still center on the user.
            annotateLocations();
            return false;
        }

        /**
         * Compares only latitude and longitude, so updates that differ only in accuracy, altitude
         * or time are ignored. The first update always counts as a change.
         */
        boolean locationChanged(Location location) {
            if (currentLocation == null) return true;
            if (currentLocation.getLatitude() != location.getLatitude()) return true;
            if (currentLocation.getLongitude() != location.getLongitude()) return true;
            return false;
        }

        @Override
        public void onMyLocationChange(Location location) {
            if (!locationChanged(location)) return;
            currentLocation = location;
            // The path is redrawn only while tracking, since only then is it extended to the
            // current location.
            if (service.isConnected() && service.get().isTracking()) {
                annotateLocations();
            }
            adjustCamera();
        }
    }
}
