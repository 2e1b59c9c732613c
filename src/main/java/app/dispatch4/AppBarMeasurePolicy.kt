/*
 * Measures either a generic layout or a three-slot top bar, depending on kind. Kinds 0 to 3 hand
 * the measuring to a MeasureState, which fills a map of placeables. A LayoutPlacer then reads that
 * map back when the layout is placed. Any other kind finds the children tagged "navigationIcon",
 * "actionIcons" and "title", sizes them, and passes them to TopBarPlacer. All four intrinsic sizes
 * come from IntrinsicDefaults and are not computed here.
 */
package app.dispatch4

import app.compose.util.MeasureState
import app.compose.util.ScrollStateCallback
import appbar.TopBarPlacer
import arrangement.HorizontalPlacement
import arrangement.InsetValues
import arrangement.SpacedPlacement
import arrangement.VerticalPlacement
import intrinsics.IntrinsicDefaults
import layout.AlignmentMarks
import layout.IntrinsicContext
import layout.MeasurableItem
import layout.MeasureContext
import layout.MeasureOutcome
import layout.MeasureRule
import runtime.MutableValueState
import shared.Empties
import units.ConstraintMath
import units.ScreenDensity

/**
 * The meaning of state, otherState, measurer and options depends on kind, so each branch of
 * measure casts them to the types its constructor accepted.
 */
class AppBarMeasurePolicy private constructor(
    val kind: Int,
    val state: Any?,
    val otherState: Any?,
    val measurer: Any?,
    val options: Any?
) : MeasureRule {
    /**
     * Fixes kind at 4, which sends measure to the top-bar branch.
     */
    constructor(
        state: HorizontalPlacement,
        otherState: InsetValues,
        measurer: ScreenDensity,
        options: SpacedPlacement
    ) : this(4, state, otherState, measurer, options)

    /**
     * The parameter order differs from the field order, and the caller chooses kind.
     */
    constructor(
        state: MutableValueState<*>,
        measurer: MeasureState,
        options: ScrollStateCallback,
        otherState: MutableValueState<*>,
        kind: Int
    ) : this(kind, state, otherState, measurer, options)

    /**
     * Delegates to the shared default intrinsic helper, passing this rule in.
     */
    override fun maxIntrinsicHeight(scope: IntrinsicContext, list: List<*>, size: Int): Int = IntrinsicDefaults.defaultMaxIntrinsicHeight(this, scope, list, size)

    override fun measure(scope: MeasureContext, list: List<*>, constraints: Long): MeasureOutcome {
        return when (kind) {
            3, 2, 1, 0 -> {
                // Starts empty; measure fills it and LayoutPlacer reads the same instance at
                // placement time.
                val map = LinkedHashMap<Any?, Any?>()
                (state as MutableValueState<*>).value
                // The result packs width into the high 32 bits and height into the low 32 bits.
                // For example, 360 wide and 64 high unpacks to 360 and 64 below.
                val size = (measurer as MeasureState).measure(constraints, scope.layoutDirection, options as ScrollStateCallback, list, map)
                (otherState as MutableValueState<*>).value
                // Placement runs later than this call and uses the map entries that measure just
                // wrote.
                val layout = LayoutPlacer(measurer, list, map, kind)
                scope.layout((size shr 32).toInt(), (size and 0xFFFFFFFFL).toInt(), Empties.MAP, layout)
            }
            else -> {
                val looseConstraints = ConstraintMath.copy(constraints, 0, 0, 0, 0, 14)
                val measurables = list as List<MeasurableItem>
                // first throws NoSuchElementException if no child carries this tag, and the same
                // holds for the other two slots.
                val navigationIcon = measurables.first { androidx.compose.ui.layout.a_2.a(it) == "navigationIcon" }.measure(looseConstraints)
                val actionIcons = measurables.first { androidx.compose.ui.layout.a_2.a(it) == "actionIcons" }.measure(looseConstraints)
                // The title gets whatever width the icons leave. For example, 360 − 48 − 96 = 216.
                // This is held at 0 if the icons are wider than the bar.
                val maxWidth = (ConstraintMath.maxWidth(constraints) - navigationIcon.width - actionIcons.width).coerceAtLeast(0)
                val title = measurables.first { androidx.compose.ui.layout.a_2.a(it) == "title" }.measure(ConstraintMath.copy(looseConstraints, 0, maxWidth, 0, 0, 13))
                val bottomPadding = AlignmentMarks.baseline
                // Int.MIN_VALUE marks a title with no baseline, in which case 0 is passed on.
                val titleBottomPad = if (title.alignmentValue(bottomPadding) != Int.MIN_VALUE) title.alignmentValue(bottomPadding) else 0
                // The bar always takes the full maximum height and maximum width of the incoming
                // constraints.
                val baseline = ConstraintMath.maxHeight(constraints)
                val layout = TopBarPlacer(navigationIcon, baseline, title, state as HorizontalPlacement, constraints, actionIcons, otherState as InsetValues, measurer as ScreenDensity, options as VerticalPlacement, titleBottomPad)
                scope.layout(ConstraintMath.maxWidth(constraints), baseline, Empties.MAP, layout)
            }
        }
    }

    override fun maxIntrinsicWidth(scope: IntrinsicContext, list: List<*>, size: Int): Int = IntrinsicDefaults.defaultMaxIntrinsicWidth(this, scope, list, size)

    override fun minIntrinsicHeight(scope: IntrinsicContext, list: List<*>, size: Int): Int = IntrinsicDefaults.defaultMinIntrinsicHeight(this, scope, list, size)

    override fun minIntrinsicWidth(scope: IntrinsicContext, list: List<*>, size: Int): Int = IntrinsicDefaults.defaultMinIntrinsicWidth(this, scope, list, size)
}
