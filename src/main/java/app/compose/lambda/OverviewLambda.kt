/*
 * Provides six single-argument callbacks: delivering permission results, driving an animation into
 * a scroll, feeding pointer input to a velocity tracker, setting a labelled semantics action for a
 * tooltip, registering two navigation destinations and building a picker list. Each body casts p1
 * to p3 back to the types its branch expects, so a mismatched branch and argument set fails with
 * ClassCastException at the first cast. All branches return Unit.
 */
package app.compose.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsConfiguration
import app.compose3.ComposeLambdaDispatcher
import app.compose.ItemRangeChecker
import app.compose.LazyPagedItemRenderer
import app.compose.TitleSlotLambda
import app.dispatch5.ActionRequest
import app.effects.OverviewNavigator
import app.gallery.GalleryHandler
import app.navigation.screens.ScreenContent
import app.navigation.screens.ShortcutScreenContent
import app.permission.PermissionRequest
import app.requests.PendingRequestFilter
import com.obleza.feature.activities.overview.api.GalleryRequestArgument
import com.obleza.feature.activities.overview.api.ScreenshotsRequestArgument
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Several single-argument lambdas share this class; branch selects which one runs.
class OverviewLambda(
    private val p1: Any?,
    private val branch: Int,
    private val p2: Any?,
    private val p3: Any?
) : Function1<Any?, Any?> {

    /**
     * Fixes branch 1 and stores lastValue, scrollScope and velocityLeft as p1, p2 and p3, the
     * slots that branch reads.
     */
    constructor(
        lastValue: Ref.FloatRef,
        scrollScope: e0.e2_2,
        velocityLeft: Ref.FloatRef,
        flingBehavior: e0.k_2
    ) : this(lastValue, 1, scrollScope, velocityLeft)

    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            val controller = this.p1 as PermissionsController
            val request = this.p2 as PermissionRequest
            val onResults = this.p3 as MutableState<*>
            val results = p1 as Map<*, *>
            (onResults.value as (PermissionsController, PermissionRequest, Map<*, *>) -> Any?)
                .invoke(controller, request, results)
            rn.r_2.F0(controller.pendingRequests, PendingRequestFilter(5, request, results))
            Unit
        }
        1 -> {
            val lastValue = this.p1 as Ref.FloatRef
            val scrollScope = this.p2 as e0.e2_2
            val velocityLeft = this.p3 as Ref.FloatRef
            val animationScope = p1 as a0.o_2
            // Delta is measured against the value from the previous call: with lastValue 10 and a
            // new animated value of 25 the scroll is asked for 15, and if it consumes 14.2, the
            // 0.8 gap exceeds 0.5 and animationScope.a() is called.
            val delta = (animationScope.e.value as Number).toFloat() - lastValue.element
            val consumed = scrollScope.e(delta)
            // lastValue is updated after scrolling, so the next delta counts only new movement.
            lastValue.element = (animationScope.e.value as Number).toFloat()
            velocityLeft.element = (animationScope.a.b.invoke(animationScope.f) as Number).toFloat()
            // Stop the animation once the scroll no longer consumes the delta.
            if (Math.abs(delta - consumed) > 0.5f) {
                animationScope.a()
            }
            Unit
        }
        2 -> {
            val velocityTracker = this.p1 as u2.e_2
            val node = this.p2 as t2.x_2
            val dragNode = this.p3 as e0.g0_2
            qn.f_2.e(velocityTracker, p1 as t2.t_2, 0L)
            val maximumVelocity = z2.e_2.x(node as t2.h0_2).O.e()
            val velocity = velocityTracker.b(q7.h_2.e(maximumVelocity, maximumVelocity))
            velocityTracker.c()
            val channel = dragNode.J
            // When the drag node has no channel, the computed velocity is dropped.
            if (channel != null) {
                // NaN velocity components are reported as zero.
                val validVelocity = q7.h_2.e(
                    if (x3.r_2.b(velocity).isNaN()) 0.0f else x3.r_2.b(velocity),
                    if (!x3.r_2.c(velocity).isNaN()) x3.r_2.c(velocity) else 0.0f
                )
                channel.g(e0.s_2(validVelocity))
            }
            Unit
        }
        3 -> {
            val label = this.p1 as String
            val scope = this.p2 as CoroutineScope
            val tooltipState = this.p3 as j1.z_2
            val semantics = p1 as SemanticsConfiguration
            val action = `as`.t_2(5, scope, tooltipState)
            semantics.set(h3.k_2.c, h3.a_2(label, action))
            Unit
        }
        4 -> {
            val actionRequest = this.p1 as ActionRequest
            val navigator = this.p2 as OverviewNavigator
            val galleryHandler = this.p3 as GalleryHandler
            val navGraphBuilder = p1 as x6.h0_2
            // Both destinations share actionRequest and navigator; only the gallery content also
            // receives galleryHandler.
            val createScreenshotsScreen = ScreenContent(actionRequest, navigator)
            val screenshotsLambda = v1.c_2(1280082591, createScreenshotsScreen, true)
            qj.b_2.i(navGraphBuilder, ScreenshotsRequestArgument::class, rn.y_2.c, rn.x_2.c, screenshotsLambda)
            val createGalleryScreen = ShortcutScreenContent(2, navigator, actionRequest, galleryHandler)
            val galleryLambda = v1.c_2(1581584022, createGalleryScreen, true)
            qj.b_2.i(navGraphBuilder, GalleryRequestArgument::class, rn.y_2.c, rn.x_2.c, galleryLambda)
            Unit
        }
        else -> {
            val items: List<*> = this.p1 as ar.b_2
            val onPickerClick = this.p2 as () -> Any?
            val onItemClick = this.p3 as (Any?) -> Any?
            val lazyListScope = p1 as k0.k_2
            // The picker button is registered under the key picker_button before any list items
            // are added.
            val pickerButton = TitleSlotLambda(2, onPickerClick)
            hq.a_2.o(lazyListScope, "picker_button", null, v1.c_2(1524374018, pickerButton, true), 2)
            val itemKey = ComposeLambdaDispatcher(11)
            val size = items.size
            val key = IndexedItemLambda(2, itemKey, items)
            val contentType = ItemRangeChecker(items, 4)
            val content = LazyPagedItemRenderer(items, onItemClick, 2)
            lazyListScope.o(size, key, contentType, v1.c_2(2039820996, content, true))
            Unit
        }
    }
}
