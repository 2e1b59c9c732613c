/*
 * Shows the rows of a report adapter as annotations on a Google map and reacts to taps on them.
 * onViewCreated either asks for location permission or calls setupFragment, which requests the
 * child map asynchronously; once permission results arrive, setupFragment runs as well.
 * MapEvents.onMapReady stores the map, builds the MapContent and wires the marker and info window
 * listeners. Each full adapter change runs rebuildAnnotations, which reads "@latitude",
 * "marker@…", "circle@…" and "path@id" keys from every row, swaps the result into MapContent and
 * frames the highest-focus markers. mMap, mMapContent and mMapHelper are shared; annotation work
 * is skipped while mMap is null.
 */
package com.obleza.norsarix.app.map;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;
import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;
import com.obleza.norsarix.app.ReportFragment;
import com.obleza.norsarix.app.report.ReportAdapter;
import com.obleza.norsarix.app.report.ReportViewHolder;
import com.obleza.norsarix.support.BitmapFactory;
import com.obleza.norsarix.support.MapHelper;
import com.obleza.norsarix.support.ResourcesHelper;
import com.obleza.norsarix.view.GlideApp;
import com.obleza.norsarix.view.GlideRequest;
import com.obleza.norsarix.view.widget.map.MapContent;
import com.obleza.norsarix.view.widget.map.MarkerViewOptions;
import com.obleza.support.PermissionsHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import trikita.log.Log;

public class ReportMapFragment extends ReportFragment {
    /**
     * Set in onMapReady and cleared in onDestroyView; rebuildAnnotations returns early while it is
     * null.
     */
    private GoogleMap mMap;
    /**
     * Holds the markers, circles and polylines on the map; rebuilds swap it whole through
     * replaceWith, while selection adds and removes single circles through it.
     */
    private MapContent mMapContent;
    /**
     * Created in onViewCreated from the child map fragment, bound to the map and viewport in
     * onMapReady, then used for top padding and framing positions.
     */
    private MapHelper mMapHelper;

    public final MapHelper getMapHelper() {
        return mMapHelper;
    }

    private class MapEvents implements OnMapReadyCallback {

        @Override
        public void onMapReady(GoogleMap googleMap) {
            // The map and its content wrapper are created together, so a non-null mMap comes with
            // a usable mMapContent.
            mMap = googleMap;
            mMapContent = new MapContent(mMap, getContext());
            mMapHelper.assignMap(mMap, (ViewGroup) getView().findViewById(R.id.map_viewport));

            // getInfoWindow returns null, so the map keeps its default frame and asks
            // getInfoContents for the inner view.
            mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

                @Override
                public View getInfoWindow(Marker marker) {
                    return ReportMapFragment.this.getInfoWindow(marker);
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return ReportMapFragment.this.getInfoContents(marker);
                }
            });
            // selectMarker returns false for untagged markers, which leaves the map's default
            // click handling in place; tagged markers consume the click.
            mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    return selectMarker(marker);
                }
            });
            mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    ReportMapFragment.this.infoWindowClick(marker);
                }
            });

            // Closing the info window removes the selection circle that selectMarker added.
            mMap.setOnInfoWindowCloseListener(new GoogleMap.OnInfoWindowCloseListener() {
                @Override
                public void onInfoWindowClose(Marker marker) {
                    unselectMarker(marker);
                }
            });

            // Annotations are built here only when the fragment is resumed and the map view has a
            // measured height; otherwise the adapter observer's rebuild on later data changes
            // fills the map.
            if (isResumed() && mapFragment().getView().getHeight() != 0) {
                rebuildAnnotations(getSource());
            }

        }
    }

    /**
     * Returning null makes the map fall back to getInfoContents inside its standard window frame.
     */
    private View getInfoWindow(Marker marker) {
        return null;
    }

    private void infoWindowClick(Marker marker) {
    }

    /**
     * Glide targets from earlier rebuilds; rebuildAnnotations clears each one through Glide and
     * empties the collection before building again.
     */
    private Collection<Target> targets = new LinkedList<>();

    /**
     * Turns a row into a marker icon by creating the row's "marker_" + type view holder and
     * drawing its item view into a bitmap.
     */
    private class ViewHolderBitmapRequest implements MarkerViewOptions.BitmapRequest {

        private final String type;
        private final Map<String, String> data;

        public ViewHolderBitmapRequest(String type, Map<String, String> data) {
            this.type = type;
            this.data = data;
        }

        @Override
        public void into(Target<Bitmap> target) {
            // Renders a "marker_" row view holder into a bitmap once its resources are loaded
            final Request request = new Request() {
                ReportViewHolder holder = null;

                @Override
                public void begin() {
                    // The holder is kept in the field so isRunning, isComplete and clear can
                    // inspect or recycle it.
                    ReportViewHolder vh = holder = createViewHolder("marker_" + type, data);

                    // When the holder already has its resources, the bitmap is delivered at once
                    // and the holder recycled; otherwise delivery waits for the resource-loaded
                    // callback.
                    if (vh.isLoadingComplete()) {
                        target.onResourceReady(BitmapFactory.bitmapForView(vh.itemView), null);
                        clear();
                    } else {
                        vh.SetOnResourceLoaded(new ReportViewHolder.OnResourceLoaded() {
                            @Override
                            public void onResourceLoaded(ReportViewHolder viewHolder) {
                                target.onResourceReady(BitmapFactory.bitmapForView(viewHolder.itemView), null);
                                isComplete();
                            }
                        });
                    }
                }

                @Override
                public void clear() {
                    // Recycles the holder and drops it, after which isRunning reports false and
                    // isComplete reports true.
                    holder.recycle();
                    holder = null;
                }

                @Override
                public void pause() {

                }

                @Override
                public boolean isRunning() {
                    return holder != null;
                }

                @Override
                public boolean isComplete() {
                    // Complete once the holder has been released or has finished loading its
                    // resources.
                    return holder == null || holder.isLoadingComplete();
                }

                @Override
                public boolean isCleared() {
                    return false;
                }

                @Override
                public boolean isAnyResourceSet() {
                    return false;
                }

                @Override
                public boolean isEquivalentTo(Request o) {
                    return false;
                }
            };
            // The target gets the request before it starts; begin then runs immediately on the
            // calling thread.
            target.setRequest(request);
            request.begin();
        }
    }


    /**
     * Requests the map only when the child map fragment exists; called from onViewCreated when
     * permission is held and from onRequestPermissionsResult.
     */
    private void setupFragment() {
        SupportMapFragment mapFragment = mapFragment();
        if (mapFragment != null) {
            mapFragment.getMapAsync(new MapEvents());
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_report_map, container, false);
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Either coarse or fine location counts as granted; only coarse is requested, with request
        // code 0.
        if (!PermissionsHelper.checkAnyPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionsHelper.requestPermissions(this, 0, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            setupFragment();
        }

        // Created after setupFragment has requested the map; onMapReady relies on this field.
        mMapHelper = new MapHelper(mapFragment());

        // Only the whole-data onChanged callback rebuilds the map; the range callbacks only call
        // the base observer, so range notifications leave the annotations as they are.
        getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                // Deferred so the controls view has a height; that height becomes the map's top
                // padding before annotations are rebuilt and framed.
                performAsync(task -> {
                    View map_controls = getView().findViewById(R.id.controls);
                    mMapHelper.setPaddingTop(map_controls.getHeight());
                    rebuildAnnotations(getSource());
                });
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            }
        });
        // Binds the same adapter that feeds the map into the layout's data binding.
        binding.setVariable(BR.adapter, getAdapter());
    }

    /**
     * Clearing these makes later rebuilds and selection see no map once the view is gone.
     */
    public void onDestroyView() {
        mMapContent = null;
        mMap = null;
        super.onDestroyView();
    }

    public SupportMapFragment mapFragment() {
        return (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.report_map);
    }

    /**
     * The map is set up whatever the grant results hold; setupFragment only checks that the child
     * map fragment exists.
     */
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        setupFragment();
    }

    protected void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        // The refresh indicator is optional in the layout, so its absence is tolerated.
        View refresh = getView().findViewById(R.id.refresh);
        if (refresh != null) {
            refresh.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        }
    }

    protected void reportSyncComplete() {
        super.reportSyncComplete();
    }

    /**
     * Routes row actions by their "target" value: "callout" is ignored, "segment" shows the parsed
     * segment (missing value gives 0, e.g. {"target":"segment","segment":"2"} shows segment 2),
     * "refresh" forces a refresh, and anything else goes to the base class.
     */
    protected void executeAction(Map<String, String> action) {
        String target = action.get("target");

        if ("callout".equals(target)) {

        } else if ("segment".equals(target)) {
            showSegment(parseInteger(action.get("segment"), 0));
        } else if ("refresh".equals(target)) {
            refreshSegment(true);
        } else {
            super.executeAction(action);
        }
    }

    /**
     * Maps a row type name to a layout of the same name, e.g. "marker_pin" to the "marker_pin"
     * layout. Found ids are cached in rowTypes; names with no layout are looked up again on each
     * call and fall back to the base class.
     */
    @Override
    protected int resourceIdForType(String rowType) {
        Integer id = rowTypes.get(rowType);

        if (id == null) {
            id = getResources().getIdentifier(rowType, "layout", getContext().getPackageName());
            if (id != 0) {
                rowTypes.put(rowType, id);
            }
        }
        return id == 0 ? super.resourceIdForType(rowType) : id;
    }

    /**
     * Null or empty text yields the default; text that does not parse throws instead of falling
     * back.
     */
    private double parseDouble(String value, double defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : Double.parseDouble(value);
    }

    /**
     * Accepts the color string forms of Color.parseColor; null or empty yields the default,
     * unknown text throws.
     */
    private int parseColor(String value, int defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : Color.parseColor(value);
    }

    /**
     * Null or empty yields the default; non-numeric text throws NumberFormatException.
     */
    private int parseInteger(String value, int defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : Integer.parseInt(value);
    }

    /**
     * Carries the path id that groups rows into one polyline.
     */
    class PathOptions {
        private int id;

        public PathOptions id(int v) {
            this.id = v;
            return this;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Walks every row of every section in adapter order and builds a complete new map state from
     * it, then replaces the current content and frames the focused markers.
     */
    private void rebuildAnnotations(ReportAdapter adapter) {
        if (mMap == null) {
            return;
        }
        // Cancels any image loads started for the previous set of markers before new ones are
        // made.
        for (Target target : targets) {
            GlideApp.with(getContext()).clear(target);
        }
        targets.clear();

        MapContent.MapState newContent = new MapContent.MapState();

        Collection<LatLng> coordinates = new ArrayList<>();

        Map<Integer, PolylineOptions> polylines = null;
        int coordinatesMaxZIndex = 0;
        for (int i = 0; i < adapter.getSectionCount(); i++) {
            int rows = adapter.getSectionItemCount(i, -1);
            if (rows == 0) {
                continue;
            }

            adapter.getSectionItemType(i, 0, -1);

            for (int j = 0; j < rows; j++) {
                Map<String, String> p = adapter.getSectionItemData(i, j, -1);

                // A row without coordinates is placed at latitude 0, longitude 0.
                double latitude = parseDouble(p.get("@latitude"), 0);
                double longitude = parseDouble(p.get("@longitude"), 0);
                LatLng coordinate = new LatLng(latitude, longitude);

                MarkerViewOptions marker = getMarkerOptions(p);
                if (marker != null) {
                    marker.position(coordinate);
                    marker.data(new MapItem(i, j));
                    newContent.addMarker(marker);

                    // Example: focus values 0, 2, 2, 1 in row order leave coordinates holding the
                    // two focus-2 positions. Rows without a focus value count as 0 and are framed
                    // only while no positive focus has appeared; negative values are never framed.
                    int zIndex = parseInteger(p.get("marker@focus"), 0);

                    // Only markers with the highest focus value are brought into view
                    if (zIndex > coordinatesMaxZIndex) {
                        coordinates.clear();
                        coordinatesMaxZIndex = zIndex;
                    }
                    if (zIndex == coordinatesMaxZIndex) {
                        coordinates.add(coordinate);
                    }
                }

                // A circle is added only when the row has a non-zero "circle@radius".
                CircleOptions circle = getCircleOptions(p);
                if (circle != null) {
                    circle.center(coordinate);

                    newContent.addCircle(circle);
                }

                // Rows sharing a "path@id" append to one polyline in section-then-row order, so
                // that order defines the line's shape.
                PathOptions pathItem = getPathOptions(p);
                if (pathItem != null) {
                    if(polylines == null){
                        polylines = new HashMap<>();
                    }

                    PolylineOptions polyline = polylines.get(pathItem.getId());

                    if(polyline == null){
                        polyline = new PolylineOptions();
                        polylines.put(pathItem.getId(), polyline);
                    }
                    polyline.add(coordinate);
                }
            }
        }

        // Every polyline gets the same width and the annotation color, whatever its path id.
        if (polylines != null) {
            for (PolylineOptions polyline : polylines.values()) {
                polyline.width(20);
                int color = getResources().getColor(R.color.ColorMapAnnotation);
                polyline.color(color);
                newContent.addPolyline(polyline);
            }
        }

        if (mMapContent != null) {
            Log.i("Begin update");
            mMapContent.replaceWith(newContent);
            Log.i("End update");

            // Framing uses the coordinates collected above; an empty collection is passed on as
            // is.
            mMapHelper.showPositions(coordinates);
        }
    }

    /**
     * Tag stored on markers and selection circles; it keeps only the section and row, so its data
     * and actions always reach the adapter's current content at that position.
     */
    public class MapItem {

        final int section;
        final int row;

        public MapItem(int section, int row) {
            this.section = section;
            this.row = row;
        }

        public Map<String, String> triggerAction(String action) {
            return getSource().triggerAction(section, row, -1, action);
        }

        public Map<String, String> getData() {
            return getSource().getSectionItemData(section, row, -1);
        }
    }

    /**
     * Untagged markers give null; a tag of any other type would fail the cast.
     */
    private MapItem getMarkerItem(Marker m) {
        Object tag = m.getTag();
        if (tag != null) {
            return (MapItem) tag;
        }
        return null;
    }

    /**
     * The row's "marker@calloutType" names the row type used to build the info window contents;
     * without it the map shows its default contents.
     */
    private View getInfoContents(Marker marker) {
        MapItem mapItem = (MapItem) marker.getTag();
        if (mapItem != null) {
            Map<String, String> data = mapItem.getData();
            String callout = data.get("marker@calloutType");

            if (!TextUtils.isEmpty(callout)) {
                Map<String, String> content = getSource().getSectionItemData(mapItem.section, mapItem.row, -1);
                ReportViewHolder vh = createViewHolder(callout, content);
                // A fresh view holder is built on each call and laid out again before the map
                // draws it.
                vh.itemView.requestLayout();
                return vh.itemView;
            }
        }
        return null;
    }

    // The icon is either a URL or a drawable name, optionally followed by ":" and a URL
    public static GlideRequest<Drawable> fetchImage(String icon, Context context) {
        // Any icon starting with "http" is taken whole as an image address. Otherwise text after
        // the first ":" is an address and the part before it a drawable name, so "pin:" followed
        // by an address loads that address with the "pin" drawable as placeholder. With neither a
        // drawable nor an address, the close icon is loaded.
        final boolean isImage = icon.startsWith("http");

        String url = null;

        int resourceId = 0;

        if (!isImage) {
            int colonSeparator = icon.indexOf(':');
            if (colonSeparator != -1) {
                url = icon.substring(colonSeparator + 1);
                icon = icon.substring(0, colonSeparator);
            }

            try {
                resourceId = ResourcesHelper.getDrawableResourceId(icon, context);
            } catch (Resources.NotFoundException e) {
                Log.e("Missing drawable resource : " + icon, e);
            }
        } else {
            url = icon;
        }

        GlideRequest<Drawable> request = GlideApp.with(context).asDrawable();
        if (url != null && resourceId != 0) {
            request = request.placeholder(resourceId).load(url);
        } else if (resourceId != 0) {
            request = request.load(context.getResources().getDrawable(resourceId));
        } else if (url != null) {
            request = request.load(url);
        } else {
            request = request.load(R.drawable.ic_action_close);
        }
        return request;
    }

    /**
     * Parses icon the same way as fetchImage; when both a drawable and an address are present, the
     * drawable is loaded as a thumbnail shown while the address loads.
     */
    public static GlideRequest<Bitmap> fetchBitmap(String icon, Context context) {
        final boolean isImage = icon.startsWith("http");

        String url = null;

        int resourceId = 0;

        if (!isImage) {
            int colonSeparator = icon.indexOf(':');
            if (colonSeparator != -1) {
                url = icon.substring(colonSeparator + 1);
                icon = icon.substring(0, colonSeparator);
            }

            try {
                resourceId = ResourcesHelper.getDrawableResourceId(icon, context);
            } catch (Resources.NotFoundException e) {
                Log.e("Missing drawable resource : " + icon, e);
            }
        } else {
            url = icon;
        }

        GlideRequest<Bitmap> request = GlideApp.with(context).asBitmap();
        if (url != null && resourceId != 0) {
            request = request.thumbnail(GlideApp.with(context).asBitmap().load(resourceId)).load(url);
        } else if (resourceId != 0) {
            request.load(resourceId);
        } else if (url != null) {
            request = request.load(url);
        } else {
            request = request.load(R.drawable.ic_action_close);
        }
        return request;
    }

    /**
     * Declares a two-step contract: items are added with their coordinates and data, then build
     * draws them on a map.
     */
    public interface MapAdapter {

        public void addItem(double latitude, double longitude, Map<String, String> data);

        public void build(GoogleMap map);
    }

    /**
     * Any existing circle for this marker is removed first, so repeated taps don't stack circles.
     * Then a circle from "marker@radius" is added with the MapItem tag, the row's "select" action
     * runs and the info window opens.
     */
    private boolean selectMarker(Marker marker) {
        unselectMarker(marker);

        MapItem mapItem = getMarkerItem(marker);
        if (mapItem == null) {
            return false;
        }

        Map<String, String> data = mapItem.getData();

        CircleOptions markerCircleOptions = getMarkerCircleOptions(data);

        if (markerCircleOptions != null) {

            markerCircleOptions.center(marker.getPosition());

            mMapContent.add(markerCircleOptions).setTag(mapItem);
        }

        triggerAction(mapItem.section, mapItem.row, -1, "select");
        marker.showInfoWindow();
        return true;
    }

    /**
     * Only rows that produce a marker circle had one added, so only then are circles tagged with
     * this item removed.
     */
    private void unselectMarker(Marker marker) {
        MapItem mapItem = getMarkerItem(marker);
        if (mapItem == null) {
            return;
        }

        Map<String, String> data = mapItem.getData();

        CircleOptions markerCircleOptions = getMarkerCircleOptions(data);
        if (markerCircleOptions != null) {
            mMapContent.removeCirclesByTag(mapItem);
        }
    }

    /**
     * Returns null when a row has neither "marker@type" nor "marker@icon". A type wins and renders
     * a view holder as icon; otherwise a plain drawable name becomes a resource icon and an
     * address form loads asynchronously through fetchBitmap. Anchor defaults to 0.5, 0.5 and alpha
     * to 1.
     */
    public MarkerViewOptions getMarkerOptions(Map<String, String> p) {
        String type = p.get("marker@type");
        String icon = p.get("marker@icon");

        if (TextUtils.isEmpty(type) && TextUtils.isEmpty(icon)) {
            return null;
        }

        String id = p.get("marker@id");

        double anchorX = parseDouble(p.get("marker@anchorX"), 0.5);
        double anchorY = parseDouble(p.get("marker@anchorY"), 0.5);
        double alpha = parseDouble(p.get("marker@alpha"), 1.0d);
        double zIndex = parseDouble(p.get("marker@zIndex"), 0.0d);

        MarkerViewOptions marker = new MarkerViewOptions()
                .identifier(id)
                .title(p.get("marker@title"))
                .snippet(p.get("marker@subtitle"))
                .alpha((float) alpha)
                .zIndex((float) zIndex)
                .anchor((float) anchorX, (float) anchorY);
        if (!TextUtils.isEmpty(type)) {
            marker.icon(new ViewHolderBitmapRequest(type, p));
        } else {
            // Reaching this branch means the icon is non-empty, since both values empty returned
            // null above.
            if (!icon.isEmpty() && !icon.startsWith("http") && !icon.contains(":http")) {
                int resourceId = ResourcesHelper.getDrawableResourceId(icon, getContext());
                marker.icon(resourceId);
            } else if (!icon.isEmpty()) {
                marker.icon(new MarkerViewOptions.BitmapRequest() {
                    @Override
                    public void into(Target<Bitmap> target) {
                        ReportMapFragment.fetchBitmap(icon, getContext()).into(target);
                    }
                });
            }
        }
        return marker;
    }

    public PathOptions getPathOptions(Map<String, String> p){
        // -1 marks rows without a path, so an explicit "-1" is treated the same as a missing id.
        int pathId = parseInteger(p.get("path@id"), -1);
        if(pathId == -1){
            return null;
        }

        PathOptions result = new PathOptions();
        result.id(pathId);

        return result;
    }

    /**
     * The radius comes from "marker@radius", while colors still come from the "circle@" keys.
     */
    public CircleOptions getMarkerCircleOptions(Map<String, String> p) {
        double radius = parseDouble(p.get("marker@radius"), 0.0d);
        return getCircleOptions(p, radius);
    }

    public CircleOptions getCircleOptions(Map<String, String> p) {
        double radius = parseDouble(p.get("circle@radius"), 0.0d);
        return getCircleOptions(p, radius);
    }

    /**
     * A zero radius means no circle and returns null. Fill and stroke fall back to a fixed fill
     * value and the primary color, and the stroke width is 3.
     */
    public CircleOptions getCircleOptions(Map<String, String> p, double radius) {
        if (radius == 0.0d) {
            return null;
        }

        int fillColor = parseColor(p.get("circle@background"), 0x2A050010);
        int strokeColor = parseColor(p.get("circle@color"), getResources().getColor(R.color.ColorPrimary));

        return new CircleOptions()
                .radius(radius)
                .strokeWidth(3f)
                .fillColor(fillColor)
                .strokeColor(strokeColor);
    }
}
