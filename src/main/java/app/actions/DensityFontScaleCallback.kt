/*
 * Starts a drag-and-drop from an AndroidComposeView. invoke takes a packed size and a drawing
 * function and builds a DragDecorationShadowBuilder from them, using the view's current density
 * and font scale. It then passes that builder to DragAndDropStarter, with null as the middle
 * argument.
 */
package app.actions

import android.os.Build
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import app.dragdrop.DragDecorationShadowBuilder
import density.DensityScale
import geometry.PackedFloats
import kotlin.jvm.internal.FunctionReferenceImpl

class DensityFontScaleCallback(view: AndroidComposeView) : FunctionReferenceImpl(3, view, AndroidComposeView::class.java, null, null, 0), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Any non-null p0 throws ClassCastException. Below API 24, a NullPointerException follows
        // after the shadow builder has been built.
        if (p0 != null) {
            throw ClassCastException()
        }
        val packedSize = (p1 as PackedFloats).packedValue
        val function = p2 as Function1<*, *>
        val view: View = this.receiver as AndroidComposeView
        val resources = view.context.resources
        val density = resources.displayMetrics.density
        val fontScale = resources.configuration.fontScale
        val densityScale = DensityScale(density, fontScale)
        val shadowBuilder = DragDecorationShadowBuilder(densityScale, packedSize, function)
        if (Build.VERSION.SDK_INT < 24) {
            throw NullPointerException()
        }
        return DragAndDropStarter.INSTANCE.startDragAndDrop(view, null, shadowBuilder)
    }
}
