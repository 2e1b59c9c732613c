/*
 * Comparator whose meaning depends on type. With type 0 it orders JobSite objects by how far a
 * Coordinate target lies beyond each site's radius, nearest first. With any other type it orders
 * UserIconLambda entries by ItemOptions.orderOf of their keys, highest first.
 */
package geofence;

import android.location.Location;

import app.core.Coordinate;
import kotlin.comparisons.ComparisonsKt;
import app.promo.ItemOptions;
import app.promo.UserIconLambda;

import java.util.Comparator;

public final class GeofenceDistanceComparator implements Comparator {
    public final int type;
    /**
     * Holds a Coordinate when type is 0 and an ItemOptions otherwise; a mismatched target or
     * element throws ClassCastException at compare time.
     */
    public final Object target;

    public GeofenceDistanceComparator(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (type) {
            case 0:
                // distance from the target to the edge of each site's radius
                JobSite site1 = (JobSite) o1;
                Coordinate loc = (Coordinate) this.target;
                double lat1 = site1.latitude;
                double lng1 = site1.longitude;
                double lat2 = loc.latitude;
                double lng2 = loc.longitude;
                Location loc1 = new Location("");
                loc1.setLatitude(lat2);
                loc1.setLongitude(lng2);
                Location loc2 = new Location("");
                loc2.setLatitude(lat1);
                loc2.setLongitude(lng1);
                // Location.distanceTo gives metres, so subtracting the radius yields a negative
                // value when the target is inside the site. Example: a target 500 m from a site
                // with a 200 m radius scores 300, and one 250 m from a site with a 100 m radius
                // scores 150, so the second site sorts first.
                Float distance1 = Float.valueOf(loc1.distanceTo(loc2) - site1.radius);

                JobSite site2 = (JobSite) o2;
                double lat3 = site2.latitude;
                double lng3 = site2.longitude;
                Location loc3 = new Location("");
                loc3.setLatitude(lat2);
                loc3.setLongitude(lng2);
                Location loc4 = new Location("");
                loc4.setLatitude(lat3);
                loc4.setLongitude(lng3);
                Float distance2 = Float.valueOf(loc3.distanceTo(loc4) - site2.radius);
                return ComparisonsKt.compareValues(distance1, distance2);
            default:
                // descending order
                UserIconLambda e2 = (UserIconLambda) o2;
                return ComparisonsKt.compareValues(((ItemOptions) this.target).orderOf(e2.getKey()), ((ItemOptions) this.target).orderOf(((UserIconLambda) o1).getKey()));
        }
    }
}
