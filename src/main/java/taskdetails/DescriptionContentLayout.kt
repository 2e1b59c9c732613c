/*
 * Packs two Compose lambdas into one class selected by kind: kind 0 reruns the task details header
 * with its captured arguments, and kind 1 is a subcompose measure policy for a labelled field row.
 * The policy measures a label and an optional error message in up to half the width, gives the
 * content the exact remaining width, centers label and content in one row and adds the field's top
 * and bottom spacing to the height. Placement is left to FieldPlacement, which receives every
 * placeable and offset.
 */
package taskdetails

import app.support.s_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import app.common.ErrorMessage
import app.fields.FieldLabel
import app.fields.FieldPlacement
import app.fields.FieldSpacing
import app.theme.Dimens
import kotlin.math.max

/**
 * The kind set by each public constructor decides how invoke casts receiver, callback and content,
 * so these fields must follow that constructor's argument order.
 */
class DescriptionContentLayout private constructor(
    private val kind: Int,
    private val receiver: Any,
    private val text: String,
    private val secondaryText: String,
    private val flag: Boolean,
    private val secondFlag: Boolean,
    private val callback: Any,
    private val content: Function<*>,
    private val thirdFlag: Boolean,
) : (Any?, Any?) -> Any? {

    /**
     * Kind 0: receiver is the modifier and callback and content hold the two click handlers; the
     * changed argument is not stored.
     */
    constructor(
        modifier: s_2,
        text: String,
        secondaryText: String,
        flag: Boolean,
        secondFlag: Boolean,
        onFirstClick: () -> Unit,
        onSecondClick: () -> Unit,
        thirdFlag: Boolean,
        changed: Int,
    ) : this(0, modifier, text, secondaryText, flag, secondFlag, onFirstClick, onSecondClick, thirdFlag)

    /**
     * Kind 1: receiver is the spacing, callback the State handed to FieldLabel and content the
     * slot composable.
     */
    constructor(
        spacing: FieldSpacing,
        flag: Boolean,
        text: String,
        secondFlag: Boolean,
        thirdFlag: Boolean,
        state: State<*>,
        secondaryText: String,
        content: @Composable () -> Unit,
    ) : this(1, spacing, text, secondaryText, flag, secondFlag, state, content, thirdFlag)

    /**
     * p1 and p2 are the composer and changed mask for kind 0, and the measure scope and
     * constraints for any other kind.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Recomposes the header with the captured arguments
                val modifier = receiver as s_2
                val onFirstClick = callback as () -> Unit
                val onSecondClick = content as () -> Unit
                val composer = p1 as Composer
                p2 as Int
                // Passes 1, the bit Compose uses to force a restarted call to recompose rather
                // than skip.
                val changed = updateChangedFlags(1)
                TaskDetailsHeader(
                    modifier, text, secondaryText, flag, secondFlag, onFirstClick, onSecondClick, thirdFlag,
                    composer, changed
                )
                return Unit
            }

            else -> {
                val spacing = receiver as FieldSpacing
                val state = callback as State<*>
                val slotContent = content as @Composable () -> Unit
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                with(scope) {
                    // The label and the error may take at most half of the width, the content fills the rest
                    val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                    // With maxWidth 400 the label and error get at most 200, and the zeroed
                    // minimums let them be narrower.
                    val labelConstraints = looseConstraints.copy(maxWidth = looseConstraints.maxWidth / 2)
                    // The label is measured first because the content width below depends on its
                    // width; FieldLabel must emit at least one node for first() to succeed.
                    val labelPlaceable = subcompose("label") {
                        FieldLabel(flag, text, secondFlag, thirdFlag, state)
                    }.first().measure(labelConstraints)
                    // firstOrNull lets ErrorMessage emit nothing, in which case errorPlaceable
                    // stays null and no error gap or height is added.
                    val errorMeasurable = subcompose("error") {
                        ErrorMessage(secondaryText)
                    }.firstOrNull()
                    val errorPlaceable = if (errorMeasurable != null) {
                        errorMeasurable.measure(labelConstraints)
                    } else {
                        null
                    }
                    // Content gets exactly the width the label leaves: with maxWidth 400 and a 150
                    // px label it is measured 250 wide, keeping the incoming max height.
                    val contentPlaceable = subcompose("content") {
                        slotContent()
                    }.first().measure(
                        constraints.copy(
                            minWidth = constraints.maxWidth - labelPlaceable.width,
                            maxWidth = constraints.maxWidth - labelPlaceable.width,
                            minHeight = 0,
                        )
                    )
                    // Label and content are centered vertically against each other
                    val rowHeight = max(labelPlaceable.height, contentPlaceable.height)
                    // With a 20 px label and 40 px content the row is 40 high, labelOffset is 10
                    // and contentOffset is 0.
                    val labelOffset = (rowHeight - labelPlaceable.height) / 2
                    val contentOffset = (rowHeight - contentPlaceable.height) / 2
                    val top = spacing.top
                    val bottom = spacing.bottom
                    // The top spacing is shortened by labelOffset and clamped at 0: 16 px spacing
                    // with offset 10 gives 6.
                    val topPadding = max(0, top.roundToPx() - labelOffset)
                    val errorGap = if (errorPlaceable != null) Dimens.errorSpacing.roundToPx() else 0
                    // Without an error the bottom spacing is shortened by labelOffset like the
                    // top; with an error the full bottom spacing plus the error gap is used.
                    val verticalSpace = topPadding + errorGap +
                        (if (errorPlaceable != null) bottom.roundToPx() else max(0, bottom.roundToPx() - labelOffset))
                    // Top and bottom 16 px, rowHeight 40, labelOffset 10: no error gives 40 + 6 +
                    // 6 = 52, while an 18 px error with a 4 px gap gives 40 + 18 + (6 + 4 + 16) -
                    // 10 = 74.
                    val height = rowHeight + (errorPlaceable?.height ?: 0) + verticalSpace +
                        (if (errorPlaceable != null) -labelOffset else 0)
                    // Width equals constraints.maxWidth, matching the label width plus the content
                    // width measured above.
                    val width = constraints.maxWidth
                    val placement = FieldPlacement(
                        labelPlaceable, topPadding, labelOffset, contentPlaceable, contentOffset, errorPlaceable,
                        errorGap
                    )
                    // No alignment lines are reported; FieldPlacement is the placement block run
                    // when the layout is placed.
                    return layout(width, height, emptyMap(), placement)
                }
            }
        }
    }
}
