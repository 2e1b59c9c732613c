/*
 * Composable body for a constraint-layout graph container. It resets the layout scope, creates a
 * title ref and an icon ref, and emits the title row and the activity row only when their data is
 * present. Remembered click and constraint objects are rebuilt only when their keys change.
 * onConstraintsChanged is scheduled as a side effect only when the scope's revision differs from
 * the value read before the reset.
 */
package app.graph

import activity3.ActivityViewData
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Effects
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.compose.util.ConstrainedClick
import app.compose.util.ConstraintBias
import app.compose.util.ConstraintScope
import app.compose.util.LayoutRef
import app.core.Listener
import app.theme.Dimens
import com.bumptech.glide.ComposeUtils
import constraints.RefConstraint
import handlers.ClickHandler
import kotlin.jvm.internal.Lambda

class GraphContainerContent(
    private val animationTrigger: MutableState<Unit>,
    private val constraintLayoutScope: ConstraintScope,
    private val onConstraintsChanged: () -> Unit,
    private val activityData: ActivityViewData?,
    private val title: String?,
    private val titleIcon: Listener?
) : Lambda<Unit>(
    2
), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer can skip, the whole body is
        // skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        animationTrigger.value = Unit
        // The revision is captured before reset so that the final comparison can tell whether this
        // pass changed the constraint set.
        val revisionBefore = constraintLayoutScope.revision
        constraintLayoutScope.reset()
        // Opens the outer group that the last endReplaceGroup closes. Each branch below opens its
        // own group with a distinct key, so the two paths keep separate remembered slots.
        composer.startReplaceGroup(845461936)
        val payload = constraintLayoutScope.state().payload as ConstraintScope
        val titleRef = payload.createRef()
        val iconRef = payload.createRef()
        val activityData = activityData
        if (activityData != null) {
            constraintLayoutScope.constrainAll(
                arrayOf<LayoutRef>(titleRef, iconRef),
                ConstraintBias.standard
            )
        }
        if (title == null && titleIcon == null) {
            composer.startReplaceGroup(843651256)
        } else {
            composer.startReplaceGroup(845776895)
            // The handler is rebuilt only when the activity data instance or iconRef changes;
            // otherwise the remembered one is reused.
            val invalid = composer.changedInstance(activityData) or composer.changed(iconRef)
            var clickHandler = composer.rememberedValue()
            if (invalid || clickHandler === Composer.Empty) {
                clickHandler = ClickHandler(2, activityData, iconRef)
                composer.updateRememberedValue(clickHandler)
            }
            val function = clickHandler as Function1<Any?, Any?>
            val constrainedClick = ConstrainedClick(titleRef, function)
            ComposeUtils.titleRow(
                constrainedClick,
                title,
                titleIcon,
                composer,
                0
            )
        }
        composer.endReplaceGroup()
        if (activityData == null) {
            composer.startReplaceGroup(846955328)
        } else {
            composer.startReplaceGroup(846955329)
            val padded: Modifier = Modifier.padding(start = Dimens.itemSpacing)
            val titleChanged = composer.changed(titleRef)
            var constraintBlock = composer.rememberedValue()
            // Keyed only on titleRef, so the constraint placing the activity row against the title
            // is kept until that ref changes.
            if (titleChanged || constraintBlock === Composer.Empty) {
                constraintBlock = RefConstraint(titleRef, 1)
                composer.updateRememberedValue(constraintBlock)
            }
            val modifier = constraintLayoutScope.constrain(padded, iconRef, constraintBlock as Function1<Any?, Any?>)
            ComposeUtils.activityRow(
                modifier,
                activityData,
                false,
                composer,
                ActivityViewData.stability shl 3,
                4
            )
        }
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        // onConstraintsChanged runs only when the revision moved during this pass, so an unchanged
        // layout does not trigger it.
        if (constraintLayoutScope.revision != revisionBefore) {
            Effects.sideEffect(onConstraintsChanged, composer)
        }
    }
}
