/*
 * Composes two referenced children of a constraint layout and follows a fixed order. It first runs
 * the skip check, writes `expanded`, and resets the scope while keeping its starting hash. The
 * title text is then placed by TitleConstraints. Next, the action node is emitted inline: its
 * measure policy, locals, composite key hash and modifier are set before its two children, a
 * localized accent-colored text and a chevron icon. Finally, `onRecompose` is handed to the
 * composer if the scope hash moved during composition.
 */
package app.jobs.list

import androidx.compose.runtime.MutableState
import app.resources.StringResources
import app.theme.AppTheme
import app.ui.TextComponents
import com.obleza.Norsarix.R
import kotlin.jvm.internal.Lambda

/**
 * ConstraintLayout content showing the "scheduled today" title and a clickable "view schedule" row.
 */
class ScheduleTodayTabContent(
    @JvmField val expanded: MutableState<Unit>,
    @JvmField val scope: c4.k_2,
    @JvmField val onRecompose: () -> Unit,
    @JvmField val onClick: () -> Unit,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as n1.p_2
        // Only the low two bits of the changed flags are kept; 2 is the only value that allows
        // skipping.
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
        expanded.value = Unit
        val layoutScope = scope
        // The hash is captured before f() so the final check compares the value from before
        // composing the children with the value after.
        val helpersHashCode = layoutScope.b
        layoutScope.f()
        val composerImpl = composer as n1.u_2
        composerImpl.Z(914801545)
        val childScope = layoutScope.e().d as c4.k_2
        val titleRef = childScope.d()
        val actionRef = childScope.d()
        var titleConstraints = composerImpl.M()
        val empty = n1.o_2.d
        if (titleConstraints == empty) {
            // TitleConstraints and ViewScheduleConstraints take no inputs, so each is stored only
            // once, when its slot reads as `empty`.
            titleConstraints = TitleConstraints
            composerImpl.k0(titleConstraints)
        }
        val titleModifier = c4.j_2(titleRef, titleConstraints as (c4.e_2) -> Unit)
        val title = StringResources.stringResource(composerImpl, R.string.project_list_tab_scheduled_today)
        val titleStyle = AppTheme.typography(composerImpl).titleStyle
        TextComponents.alignedText(title, titleModifier, 0L, 0L, v3.k_2(5), 0L, 0, false, null, titleStyle, composerImpl, 0, 988)
        var actionConstraints = composerImpl.M()
        if (actionConstraints == empty) {
            actionConstraints = ViewScheduleConstraints
            composerImpl.k0(actionConstraints)
        }
        val actionModifier = c4.j_2(actionRef, actionConstraints as (c4.e_2) -> Unit)
        val clickAction = onClick
        val clickChanged = composerImpl.g(clickAction)
        var clickHandler = composerImpl.M()
        if (clickChanged || clickHandler == empty) {
            // Only a different `onClick` instance replaces the handler; the 0 passed alongside it
            // stays the same on every pass.
            clickHandler = ScheduleClickHandler(clickAction, 0)
            composerImpl.k0(clickHandler)
        }
        val rowModifier = androidx.compose.foundation.a_2.d(actionModifier, false, null, null, clickHandler as () -> Unit, 15)
        val measurePolicy = i0.t1_2.a(i0.o_2.a, a2.d_2.k, composerImpl, 48)
        val keyHash = n1.b0_2.u(composerImpl)
        // The 64-bit key hash is folded to an Int by XOR-ing its high half into its low half. For
        // example, 0x0000000100000002 becomes 0x0000000100000003, whose low 32 bits give 3.
        val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.m()
        val materializedModifier = a2.a_2.c(rowModifier, composerImpl)
        val nodeFactory = z2.o_2.b
        composerImpl.d0()
        // Create the row node while inserting, otherwise reuse the existing one.
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.n0()
        }
        n1.b0_2.F(z2.o_2.g, measurePolicy, composerImpl)
        n1.b0_2.F(z2.o_2.f, localMap, composerImpl)
        val setCompositeKeyHash = z2.o_2.j
        // The key hash is written when a node is being inserted, or when the stored value differs
        // from the newly computed one, so a reused node with an unchanged hash skips this write.
        if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
            x3.i_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        n1.b0_2.F(z2.o_2.d, materializedModifier, composerImpl)
        TextComponents.text(
            StringResources.stringResource(composerImpl, R.string.project_list_tab_scheduled_view_schedule),
            null,
            AppTheme.colors(composerImpl).accent,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            AppTheme.typography(composerImpl).actionStyle,
            composerImpl,
            0,
            0,
            4090
        )
        d1.s4_2.a(
            com.bumptech.glide.e_2.N(R.drawable.ic_baseline_chevron_right_24, composerImpl, 0),
            "view_schedule_chevron",
            null,
            AppTheme.colors(composerImpl).accent,
            composerImpl,
            48,
            4
        )
        // These two calls come after the node's children and close what d0() and Z(914801545)
        // opened, in the reverse order of those openings.
        composerImpl.r(true)
        composerImpl.r(false)
        // Re-run the helpers when the scope's helper hash changed during composition.
        if (layoutScope.b != helpersHashCode) {
            n1.b0_2.k(onRecompose, composerImpl)
        }
        // The end trace marker is emitted under the same condition as the start marker, so the two
        // stay paired.
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
        return Unit
    }
}
