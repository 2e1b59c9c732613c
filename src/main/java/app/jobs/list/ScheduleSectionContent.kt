/*
 * Composes the children of one schedule section, running in a fixed order. It checks whether to
 * skip, writes `expanded`, resets the outer scope and keeps its starting hash, then creates two
 * references. Next it builds the row, which hosts a nested layout of ScheduleRowContent, and then
 * the icon button constrained against that row. It ends by comparing the scope hash to decide
 * whether `onRecompose` goes to the composer. Each helper object is read back from the composer
 * and rebuilt only when the read value equals the `empty` marker or one of its inputs reports a
 * change, so the same instances carry over between passes.
 */
package app.jobs.list

import androidx.compose.runtime.MutableState
import app.constraints.ReferenceConstraints
import app.layout.ConstraintMeasurePolicy
import app.layout.DesignInfoSemantics
import app.layout.RemeasureAction
import app.theme.Dimens
import app.theme.Shapes
import kotlin.jvm.internal.Lambda

/**
 * ConstraintLayout content of a schedule section: a clickable, clipped row with its own nested
 * constraint layout, followed by an icon button.
 */
class ScheduleSectionContent(
    @JvmField val expanded: MutableState<Unit>,
    @JvmField val scope: c4.k_2,
    @JvmField val onRecompose: () -> Unit,
    @JvmField val onClick: (Any?) -> Unit,
    @JvmField val config: OrganizationModel,
    @JvmField val color: Long,
    @JvmField val onChange: (Any?) -> Unit,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val onDismiss: (Any?) -> Unit,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as n1.p_2
        // Only the low two bits of the changed flags are kept, and the value 2 is the only case in
        // which the body may be skipped.
        val changed = (changedArg as Number).toInt() and 3
        // Skip when nothing changed and the composer allows skipping.
        if (changed == 2) {
            val skippingComposer = composer as n1.u_2
            if (skippingComposer.B()) {
                skippingComposer.S()
                return Unit
            }
        }
        if (n1.v_2.f()) {
            n1.v_2.i("androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)")
        }
        // This write happens on every pass that is not skipped, before any child is emitted.
        expanded.value = Unit
        val layoutScope = scope
        // The hash is captured before f() so that the check at the end can tell whether composing
        // the children changed it.
        val helpersHashCode = layoutScope.b
        layoutScope.f()
        val composerImpl = composer as n1.u_2
        composerImpl.Z(-1902861788)
        val childScope = layoutScope.e().d as c4.k_2
        // Both references come from the same child scope, and the button's constraints further
        // down point at `rowRef`.
        val rowRef = childScope.d()
        val buttonRef = childScope.d()
        var rowConstraints = composerImpl.M()
        val empty = n1.o_2.d
        // ConstraintAlignEnds has no inputs, so it is stored once when the slot is empty and never
        // replaced.
        if (rowConstraints == empty) {
            rowConstraints = ConstraintAlignEnds
            composerImpl.k0(rowConstraints)
        }
        val rowBase = mo.i0_2.u(
            androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.a_2.p(
                    c4.j_2(rowRef, rowConstraints as (c4.e_2) -> Unit),
                    0.0f,
                    0.0f,
                    Dimens.rowEndPadding,
                    0.0f,
                    11
                ),
                1.0f
            ),
            Shapes.rowShape
        )
        val clickCallback = onClick
        val clickChanged = composerImpl.g(clickCallback)
        val organization = config
        // A change to either the callback or the organization forces a new handler. This one is
        // built with 0, while the button's handler below is built with 1.
        val rowClickChanged = clickChanged or composerImpl.i(organization)
        var rowClick = composerImpl.M()
        if (rowClickChanged || rowClick == empty) {
            rowClick = OrganizationClickHandler(clickCallback, organization, 0)
            composerImpl.k0(rowClick)
        }
        val rowModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.a_2.d(rowBase, false, null, null, rowClick as () -> Unit, 15),
            color,
            h2.l0_2.a
        )
        composerImpl.Z(-1003410150)
        composerImpl.Z(212064437)
        composerImpl.r(false)
        // The measurer, nested scope, remeasure state and constraint set are each built only when
        // their slot reads as `empty`, so they are created on the first pass and then reused.
        val density = composerImpl.k(a3.h3_2.h) as x3.c_2
        var measurerValue = composerImpl.M()
        if (measurerValue == empty) {
            measurerValue = c4.r_2(density)
            composerImpl.k0(measurerValue)
        }
        val measurer = measurerValue as c4.r_2
        var nestedScopeValue = composerImpl.M()
        if (nestedScopeValue == empty) {
            nestedScopeValue = c4.k_2()
            composerImpl.k0(nestedScopeValue)
        }
        val nestedScope = nestedScopeValue as c4.k_2
        var remeasureValue = composerImpl.M()
        if (remeasureValue == empty) {
            // `remeasureRequester` starts false and is shared by both the measure policy and
            // RemeasureAction built below.
            remeasureValue = n1.b0_2.z(false)
            composerImpl.k0(remeasureValue)
        }
        val remeasureRequester = remeasureValue as MutableState<Boolean>
        var constraintSetValue = composerImpl.M()
        if (constraintSetValue == empty) {
            // The constraint set is built from the same `nestedScope` instance that
            // ScheduleRowContent later receives.
            constraintSetValue = c4.m(nestedScope)
            composerImpl.k0(constraintSetValue)
        }
        val constraintSet = constraintSetValue as c4.m
        var contentTrackerValue = composerImpl.M()
        if (contentTrackerValue == empty) {
            val policy = n1.o_2.f
            // `contentTracker` starts at Unit and goes to both the measure policy and
            // ScheduleRowContent.
            val tracker = n1.q1_2(Unit, policy)
            composerImpl.k0(tracker)
            contentTrackerValue = tracker
        }
        val contentTracker = contentTrackerValue as MutableState<Unit>
        // The policy is rebuilt when the measurer changed or `composerImpl.e(257)` reports true;
        // otherwise the stored instance is kept.
        val policyChanged = composerImpl.i(measurer) or composerImpl.e(257)
        var measurePolicyValue = composerImpl.M()
        if (policyChanged || measurePolicyValue == empty) {
            measurePolicyValue = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequester, 3)
            composerImpl.k0(measurePolicyValue)
        }
        val measurePolicy = measurePolicyValue as x2.o0_2
        var helpersActionValue = composerImpl.M()
        if (helpersActionValue == empty) {
            helpersActionValue = RemeasureAction(remeasureRequester, constraintSet, 3)
            composerImpl.k0(helpersActionValue)
        }
        // This action is handed to ScheduleRowContent as its helpers callback and shares
        // `remeasureRequester` and `constraintSet` with the measure policy.
        val onHelpersChanged = helpersActionValue as () -> Unit
        val measurerChanged = composerImpl.i(measurer)
        var semanticsValue = composerImpl.M()
        if (measurerChanged || semanticsValue == empty) {
            semanticsValue = DesignInfoSemantics(measurer, 3)
            composerImpl.k0(semanticsValue)
        }
        // `layoutModifier` builds on `rowModifier`, so the nested layout below carries the row's
        // constraints and click handler together with the DesignInfoSemantics callback.
        val layoutModifier = h3.n_2.a(rowModifier, false, semanticsValue as (Any?) -> Unit)
        val selectCallback = onSelect
        val dismissCallback = onDismiss
        val rowOrganization = config
        // `onSelect` and `onDismiss` reach the nested children only through the ScheduleRowContent
        // lambda, which is wrapped under a fixed key.
        x2.s1_2.a(
            layoutModifier,
            v1.d_2.e(
                1200550679,
                ScheduleRowContent(contentTracker, nestedScope, onHelpersChanged, rowOrganization, selectCallback, dismissCallback),
                composerImpl
            ),
            measurePolicy,
            composerImpl,
            48
        )
        composerImpl.r(false)
        // The button's constraints are built from `rowRef`, so a different row reference produces
        // a new ReferenceConstraints.
        val rowRefChanged = composerImpl.g(rowRef)
        var buttonConstraints = composerImpl.M()
        if (rowRefChanged || buttonConstraints == empty) {
            buttonConstraints = ReferenceConstraints(rowRef, 1)
            composerImpl.k0(buttonConstraints)
        }
        val buttonModifier = c4.j_2(buttonRef, buttonConstraints as (c4.e_2) -> Unit)
        val changeCallback = onChange
        val buttonClickChanged = composerImpl.g(changeCallback) or composerImpl.i(organization)
        var buttonClick = composerImpl.M()
        if (buttonClickChanged || buttonClick == empty) {
            buttonClick = OrganizationClickHandler(changeCallback, organization, 1)
            composerImpl.k0(buttonClick)
        }
        // The button's handler wraps `onChange` and the organization, while the row's handler
        // above wraps `onClick`.
        d1.p4_2.a(buttonClick as () -> Unit, buttonModifier, false, null, ScheduleSectionSingletons.iconButtonContent, composerImpl, 24576, 12)
        composerImpl.r(false)
        // Re-run the helpers when the scope's helper hash changed during composition.
        if (layoutScope.b != helpersHashCode) {
            n1.b0_2.k(onRecompose, composerImpl)
        }
        // The end trace marker is emitted under the same condition as the start marker at the top,
        // so the two stay paired.
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
        return Unit
    }
}
