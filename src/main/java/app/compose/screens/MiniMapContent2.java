/*
 * Draws the content of a mini map inside a composition: a translucent circle around the center, a
 * marker with a bitmap icon, and a map effect that moves the camera to the given bounds. The icon
 * descriptor and the camera animation are each cached in remembered composer slots. Each is
 * rebuilt only when its inputs change or its slot is still empty. When the incoming flags allow
 * skipping, nothing is drawn and the composer jumps to the end of the group.
 */
package app.compose.screens;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.CircleKt;
import com.google.maps.android.compose.MapEffectKt;
import com.google.maps.android.compose.MarkerKt;
import com.google.maps.android.compose.MarkerState;
import com.obleza.Norsarix.R;

import compat.ReceiverPermissions;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

import graphics.AvatarColors;

import layout.BoxConstraintsScope;

import runtime.Composer;

import runtime.ComposerEmpty;

import runtime.ComposerImpl;

import runtime.ComposerKt;

import runtime.CompositionKey;

import app.theme.ColorPalette;

import app.theme.ThemeKt;

import unit.ConstraintsValue;

import app.coroutines.util.AppUtils;

import kotlin.Unit;

public final class MiniMapContent2 implements Function2 {
    public final LatLngBounds bounds;
    public final MarkerState markerState;
    public final float radius;
    public final Context context;
    public final CameraPositionState cameraState;
    public final BoxConstraintsScope overlay;
    public final LatLng center;

    public MiniMapContent2(float radius, LatLng center, MarkerState markerState, LatLngBounds bounds, Context context, BoxConstraintsScope overlay, CameraPositionState cameraState) {
        this.radius = radius;
        this.center = center;
        this.markerState = markerState;
        this.bounds = bounds;
        this.context = context;
        this.overlay = overlay;
        this.cameraState = cameraState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object object, Object changedObj) {
        Object descriptorValue = null;
        Composer composer = (Composer) object;
        int flags = ((Integer) changedObj).intValue();
        CompositionKey empty = ComposerEmpty.empty;
        // Flags whose low two bits equal 2 allow skipping: flags 2 gives shouldRun false, while 0,
        // 1 or 3 give true. shouldExecute also receives the lowest bit.
        boolean shouldRun = (flags & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
            if (ComposerKt.isTracing()) {
                // This trace section stays open until the end of the executed branch. The inner
                // theme and descriptor sections open and close within it.
                ComposerKt.traceStart("com.obleza.android.jobdetails.view.MiniMap.<anonymous>.<anonymous> (JobDetailsView.kt:854)");
            }
            // The float radius is widened to double for the circle call.
            double radius = this.radius;
            if (ComposerKt.isTracing()) {
                ComposerKt.traceStart("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)");
            }
            ColorPalette palette = (ColorPalette) composerImpl.consume(ThemeKt.localPalette);
            if (ComposerKt.isTracing()) {
                ComposerKt.traceEnd();
            }
            // The fill colour is the theme palette's primary colour with alpha set to 0.2.
            long fillColor = AvatarColors.copyWithAlpha(palette.primary, 0.2f);
            CircleKt.Circle_rQ_Q3OA(this.center, false, fillColor, radius, 0L, null, 0.0f, null, false, 0.0f, null, composer, 1572864, 0, 1970);
            // This context comes from the composition local and is used only for the drawable. The
            // camera animation below uses the context captured in the constructor.
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            if (ComposerKt.isTracing()) {
                ComposerKt.traceStart("com.obleza.android.jobdetails.view.createDrawableBitmapDescriptor (JobDetailsView.kt:924)");
            }
            // the marker icon is rebuilt only when the context or the drawable changes
            boolean changed = composerImpl.changed(context) | composerImpl.changedInt(R.drawable.ic_permission_location);
            Object remembered = composerImpl.rememberedValue();
            // If the drawable or its bitmap is null, null is stored as the remembered value. The
            // marker then gets a null icon until the context or the drawable id changes.
            if (changed || remembered == empty) {
                Drawable drawable = ReceiverPermissions.getDrawable(context, R.drawable.ic_permission_location);
                if (drawable != null) {
                    Bitmap b = AppUtils.drawableToBitmap(drawable);
                    if (b != null) {
                        descriptorValue = BitmapDescriptorFactory.fromBitmap(b);
                    }
                }
                remembered = descriptorValue;
                composerImpl.updateRememberedValue(remembered);
            }
            BitmapDescriptor bitmapDescriptor = (BitmapDescriptor) remembered;
            if (ComposerKt.isTracing()) {
                ComposerKt.traceEnd();
            }
            // The fourth argument packs the point (0.5f, 0.5f) as raw float bits, with x in the
            // high 32 bits and y in the low 32 bits.
            MarkerKt.Marker_qld6geY(this.markerState, null, 0.0f, (((long) Float.floatToRawIntBits(0.5f)) << 32) | (((long) Float.floatToRawIntBits(0.5f)) & 0xffffffffL), false, false, bitmapDescriptor, 0, 0.0f, null, null, null, false, 0.0f, null, null, null, null, composer, MarkerState.$stable | 0xc00, 0, 262070);
            long v = this.overlay.constraints;
            // Wraps the overlay's raw constraints long in a ConstraintsValue for MapEffect.
            ConstraintsValue c = new ConstraintsValue(v);
            Context parameter = this.context;
            boolean changed1 = composerImpl.changedInstance(parameter);
            CameraPositionState cameraPositionState = this.cameraState;
            boolean changed2 = changed1 | composerImpl.changedInstance(cameraPositionState);
            LatLngBounds bounds = this.bounds;
            // The animation object is rebuilt when the context, camera state, bounds or overlay is
            // reported changed, or when the slot is still empty.
            boolean changed3 = changed2 | composerImpl.changedInstance(bounds) | composerImpl.changed(this.overlay);
            Object effect = composerImpl.rememberedValue();
            if (changed3 || effect == empty) {
                CameraBoundsAnimation animation = new CameraBoundsAnimation(parameter, cameraPositionState, bounds, this.overlay, null);
                effect = animation;
                composerImpl.updateRememberedValue(effect);
            }
            // MapEffect receives the bounds, the context and the constraints, along with the
            // cached animation cast to a three-argument function.
            MapEffectKt.MapEffect(bounds, parameter, c, (Function3) effect, composer, 0);

            if (ComposerKt.isTracing()) {
                ComposerKt.traceEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
