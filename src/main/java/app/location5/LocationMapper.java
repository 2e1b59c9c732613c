/*
 * Converts Android Location fixes into AppLocation values. Latitude, longitude and accuracy are
 * copied unchanged. The time comes from elapsedToEpochMillis, which adds a lazily computed offset
 * to the fix's elapsed nanoseconds.
 */
package app.location5;

import android.location.Location;

import java.util.concurrent.TimeUnit;

import app.compat.ProviderSwitch;
import applocation.AppLocation;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LocationMapper {
    public static final Lazy bootOffset = LazyKt.lazy(new ProviderSwitch(22));

    public static final long elapsedToEpochMillis(long elapsedNanos) {
        long bootOffsetValue = ((Number) bootOffset.getValue()).longValue();
        // toMillis truncates, so 1,999,999 ns becomes 1 ms. With an offset of 1000 the result is
        // 1001.
        long elapsedMillis = TimeUnit.NANOSECONDS.toMillis(elapsedNanos);
        return bootOffsetValue + elapsedMillis;
    }

    public static final AppLocation toLocationFix(Location location) {
        long timestamp = elapsedToEpochMillis(location.getElapsedRealtimeNanos());
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        float accuracy = location.getAccuracy();
        return new AppLocation(timestamp, latitude, longitude, accuracy);
    }
}
