/*
 * One class implements several single-method interfaces, so a shared instance can serve as an
 * easing, a transition callback, a transformer, an object constructor, a transfer function and two
 * Sentry-side interfaces. The kind field picks the branch taken in construct, d and transfer. The
 * static helpers return fixed platform constants or cast a value.
 */
package app.lambdas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.view.WindowInsets;
import android.window.OnBackInvokedDispatcher;

import app.color.ColorSpaces;
import app.color.TransferFunction;

import com.google.android.datatransport.Transformer;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import io.sentry.DataCategory;
import io.sentry.clientreport.ClientReportKey;
import io.sentry.clientreport.DiscardReason;

import j$.util.DesugarCollections;
import j$.util.concurrent.ConcurrentHashMap;

import java.nio.file.attribute.AclEntryType;
import java.util.concurrent.atomic.AtomicLong;

public final class SharedFactories implements Easing, androidx.transition.e0_2, Transformer, ObjectConstructor, TransferFunction, io.sentry.util.f_2, io.sentry.android.core.util.a_2 {
    public final int kind;

    public SharedFactories(int kind) {
        this.kind = kind;
    }

    public static Bitmap.Config hardwareConfig() {
        return Bitmap.Config.HARDWARE;
    }

    public static AclEntryType allowAcl() {
        return AclEntryType.ALLOW;
    }

    public static ColorSpace.Named srgbColorSpace() {
        return ColorSpace.Named.SRGB;
    }

    @Override
    public Object a(Context context) {
        return io.sentry.android.core.g0_2.b(context);
    }

    @Override
    public void b(androidx.transition.d0_2 listener, androidx.transition.f0_2 transition, boolean reversed) {
        // reversed is ignored, so the listener is told the transition resumed in either direction.
        listener.onTransitionResume(transition);
    }

    @Override
    public Object construct() {
        switch (this.kind) {
            case 13:
                return ConstructorConstructor.c();
            default:
                return ConstructorConstructor.b();
        }
    }

    @Override
    public Object d() {
        switch (this.kind) {
            case 24:
                // Kind 24 alone returns the empty value instead of building the counter map.
                return io.sentry.y6_2.empty();
            default:
                // Builds one zeroed counter for every pair of discard reason and data category, so
                // R reasons and C categories give R×C entries. The unmodifiable wrapper fixes the
                // key set while the AtomicLong values stay mutable.
                ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap<>();
                for (DiscardReason discardReason : DiscardReason.values()) {
                    for (DataCategory dataCategory : DataCategory.values()) {
                        concurrentHashMap.put(new ClientReportKey(discardReason.getReason(), dataCategory.getCategory()), new AtomicLong(0L));
                    }
                }
                return DesugarCollections.unmodifiableMap(concurrentHashMap);
        }
    }

    @Override
    public Object apply(Object report) {
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) report);
    }

    @Override
    public double transfer(double value) {
        switch (this.kind) {
            case 22:
                float[] whitePoint = ColorSpaces.whitePoint;
                // Only kind 22 applies the sRGB transfer; every other kind returns the value
                // unchanged.
                return ColorSpaces.applyTransfer(ColorSpaces.srgbTransfer, value);
            default:
                return value;
        }
    }

    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    public static OnBackInvokedDispatcher toBackDispatcher(Object dispatcher) {
        // A plain cast, so an argument of any other type fails with ClassCastException.
        return (OnBackInvokedDispatcher) dispatcher;
    }

    @Override
    public float ease(float fraction) {
        // Identity easing: 0.25 maps to 0.25.
        return fraction;
    }
}
