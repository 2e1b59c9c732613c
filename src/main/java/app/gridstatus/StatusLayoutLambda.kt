/*
 * Placement callback that obtains a header result and a body result from scope.p0, stores the
 * header height, and positions both through placementScope.f. The header is placed at the
 * paddingState offset, and the body is placed at that offset plus the header height. The header
 * uses constraints. The body uses parentConstraints, shortened by the header height for the EMPTY
 * and INTERNAL_ERROR states.
 */
package app.gridstatus

import androidx.compose.runtime.MutableState
import headers.BodyContent
import headers.HeaderContent
import kotlin.math.roundToInt

public class StatusLayoutLambda(
    private val scope: x2.w1_2,
    private val constraints: Long,
    private val heightState: MutableState<Float>,
    private val contentState: DataStatusState,
    private val parentConstraints: x3.a_2,
    private val paddingState: MutableState<Float>,
    private val policy: DataStatusPolicy,
    private val contentPadding: i0.l1_2,
    private val content: v1.c_2,
) : (x2.e1) -> Unit {

    override fun invoke(placementScope: x2.e1) {
        val status = contentState
        val headerContentLambda = v1.c_2(427342958, HeaderContent(policy, 11, status, contentPadding), true)
        val headerLoadingMeasures = scope.p0(headerContentLambda, "dataStatusHeader").firstOrNull()
        val headerMeasures = headerLoadingMeasures?.s(constraints)
        // A missing header result counts as height 0, so the body then starts at the padding
        // offset.
        val headerHeight = headerMeasures?.d ?: 0

        // Written on every placement pass, before the body is handled.
        heightState.value = headerHeight.toFloat()

        // Empty and error content only get the height left below the header
        val contentValidConstraints = if (status != DataStatusState.EMPTY && status != DataStatusState.INTERNAL_ERROR) {
            parentConstraints.a
        } else {
            val raw = parentConstraints.a
            // g(raw) minus the header height is passed in both height slots. For example, g of 800
            // with a 120 header gives 680.
            x3.a_2.a(raw, 0, 0, x3.a_2.g(raw) - headerHeight, x3.a_2.g(parentConstraints.a) - headerHeight, 3)
        }
        val contentMeasures = scope.p0(v1.c_2(-1332436916, BodyContent(22, content, status), true), "content").firstOrNull()
            ?.s(contentValidConstraints)
        if (contentMeasures != null) {
            // The body is placed first and the header second. Both use x 0 and the same rounded
            // padding offset.
            placementScope.f(contentMeasures, 0, paddingState.value.roundToInt() + headerHeight, 0f)
        }
        if (headerMeasures != null) {
            placementScope.f(headerMeasures, 0, paddingState.value.roundToInt(), 0f)
        }
    }

}
