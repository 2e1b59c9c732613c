/*
 * Draws each map site as a custom bitmap marker. For a site item, the renderer works out whether
 * it matches the current selectedItem, then builds or reuses an icon in two sizes. That icon is a
 * layered marker drawable with either a photo loaded through Glide or a label and building
 * drawable, composed by MapMarkers. Icons are kept in an LRU cache keyed by everything that
 * affects their look. Each rendered marker is tagged with its site so tap handling can read it
 * back.
 */
package app.map.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import androidx.collection.LruCache
import androidx.core.content.ContextCompat
import app.map.sheet.MapMarkers
import app.reports2.Avatar2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.obleza.Norsarix.R

class MapClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    manager: ClusterManager<MapSiteItem>,
    private val userId: Long,
) : DefaultClusterRenderer<MapSiteItem>(context, map, manager) {
    /**
     * Set from outside; after changing it, call updateMarker on the affected markers, because
     * rendered icons are not redrawn on their own.
     */
    var selectedItem: Identified? = null
    /**
     * Holds at most 100 icon descriptors; a failed photo load is never stored here.
     */
    private val iconCache = LruCache<String, BitmapDescriptor>(100)

    // Sizes are packed as width in the upper 32 bits and height in the lower 32 bits.
    private val selectedMarkerSize: Long =
        (context.resources.getDimensionPixelSize(R.dimen.map_marker_user_size_selected_width).toLong() shl 32) or
            (context.resources.getDimensionPixelSize(R.dimen.map_marker_user_size_selected_height).toLong() and 0xFFFFFFFFL)
    /**
     * The unselected marker is square, so both halves hold the same size: a size of 48 packs to
     * (48 shl 32) or 48.
     */
    private val markerSize: Long =
        (context.resources.getDimensionPixelSize(R.dimen.map_marker_user_size).toLong() shl 32) or
            (context.resources.getDimensionPixelSize(R.dimen.map_marker_user_size).toLong() and 0xFFFFFFFFL)
    private val avatarSizeSelected: Int =
        context.resources.getDimensionPixelSize(R.dimen.map_marker_user_avatar_size_selected)
    private val avatarSize: Int = context.resources.getDimensionPixelSize(R.dimen.map_marker_user_avatar_size)
    /**
     * Unit 2 is TypedValue.COMPLEX_UNIT_SP, so this is 14 sp converted to pixels for the label
     * text.
     */
    private val textSize: Float = TypedValue.applyDimension(2, 14.0f, context.resources.displayMetrics)

    override fun onBeforeClusterItemRendered(item: MapSiteItem, markerOptions: MarkerOptions) {
        // Only a Site2 selection whose site equals this item's site counts; any other Identified
        // type never marks an item selected.
        val selected = selectedItem != null && item.site == (selectedItem as? Site2)?.site
        val l = MapMarkers.packedAvatarOffset(selected)
        markerOptions.icon(createIcon(item.site.avatar, selected))
        // The anchor is packed as the float bits of x (upper 32 bits) and y (lower 32 bits).
        markerOptions.anchor(Float.fromBits((l shr 32).toInt()), Float.fromBits((l and 0xFFFFFFFFL).toInt()))
    }

    override fun onClusterItemRendered(clusterItem: MapSiteItem, marker: Marker) {
        // MarkerSelectHandler reads this tag and sends SiteData taps to onSiteClick.
        marker.tag = clusterItem.site
    }

    override fun onClusterItemUpdated(clusterItem: MapSiteItem, marker: Marker) {
        // Reapplies both icon and anchor, since selection may have changed since the first render.
        updateMarker(clusterItem, marker)
    }

    /**
     * Returns a cached descriptor when one exists. Otherwise it composes a fresh bitmap with the
     * photo when imageUrl is set, or with the building drawable when it is not. It returns null
     * only when the marker drawable is missing or is not a LayerDrawable.
     */
    fun createIcon(avatar: Avatar2, selected: Boolean): BitmapDescriptor? {
        val iconSize = if (selected) selectedMarkerSize else markerSize
        val avatarPx: Int
        if (selected) {
            avatarPx = avatarSizeSelected
        } else {
            avatarPx = avatarSize
        }
        // The lower 32 bits are the height; the width in the upper bits is read only when setting
        // the marker bounds.
        val height = (iconSize and 0xFFFFFFFFL).toInt()
        val color = avatar.accentColor
        val imageUrl = avatar.imageUrl
        val hex = androidx.core.view.l_2.Y(color.color)
        val label = avatar.label
        // The key covers height, avatar size, selection, drawable, colour, label and URL; width is
        // left out, so two sizes with the same height would share an entry.
        val str = StringBuilder()
            .append(height).append("/").append(avatarPx).append("/").append(selected)
            .append("/").append(R.drawable.ic_building).append("-c:").append(hex).append("-l:").append(label)
            .append("-u:").append(imageUrl)
            .toString()
        val cachedBitmap = iconCache.get(str)
        if (cachedBitmap != null) {
            return cachedBitmap
        }
        val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_building)
        if (drawable != null) {
            // Sizes the building drawable to its natural dimensions before MapMarkers draws it
            // into the badge.
            drawable.setBounds(Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight))
        }
        val drawable2: Drawable? = ContextCompat.getDrawable(
            context,
            if (selected) R.drawable.ic_map_marker_user_selected2 else R.drawable.ic_map_marker_user
        )
        if (drawable2 != null) {
            // Width comes from the upper 32 bits, so a selected marker can be wider than it is
            // tall.
            drawable2.setBounds(0, 0, (iconSize shr 32).toInt(), height)
        }
        // Returns before anything is cached, so a later call tries again.
        val layerDrawable = drawable2 as? LayerDrawable ?: return null
        var cacheable = true
        val bitmap: Bitmap
        if (imageUrl == null) {
            val accentColorValue = avatar.accentColor.color
            // Without a photo URL, the building drawable is passed in and there is no bitmap
            // resource.
            bitmap = MapMarkers.composeBadgeBitmap(
                layerDrawable, avatar.label, drawable, textSize, userId, accentColorValue, null,
                iconSize, avatarPx
            )
        } else {
            val requestManager: RequestManager
            val ctx = context
            // With an Activity, the application context is used so the Glide request is not bound
            // to that activity's lifecycle.
            if (ctx is Activity) {
                requestManager = Glide.with(ctx.applicationContext)
            } else {
                requestManager = Glide.with(ctx)
            }
            var resource: Bitmap? = null
            try {
                // This waits for the image, scaled to avatarPx square. On any failure resource
                // stays null, the badge is composed without the photo and the icon is not cached.
                resource = requestManager.asBitmap().load(imageUrl).submit(avatarPx, avatarPx).get()
            } catch (th: Throwable) {
                cacheable = false
            }
            val label2 = avatar.label
            val accentColorValue2 = avatar.accentColor.color
            bitmap = MapMarkers.composeBadgeBitmap(
                layerDrawable, label2, null, textSize, userId, accentColorValue2, resource,
                iconSize, avatarPx
            )
        }
        val descriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        // False only when the photo request threw; successful and no-photo icons are cached.
        if (cacheable) {
            iconCache.put(str, descriptor)
        }
        return descriptor
    }

    /**
     * Same selection test and anchor decoding as onBeforeClusterItemRendered, applied to an
     * existing marker instead of new marker options.
     */
    fun updateMarker(item: MapSiteItem, marker: Marker) {
        val selected = selectedItem != null && item.site == (selectedItem as? Site2)?.site
        val l = MapMarkers.packedAvatarOffset(selected)
        marker.setIcon(createIcon(item.site.avatar, selected))
        marker.setAnchor(Float.fromBits((l shr 32).toInt()), Float.fromBits((l and 0xFFFFFFFFL).toInt()))
    }
}
