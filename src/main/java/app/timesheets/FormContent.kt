/*
 * Composable body with two variants, chosen by the variant field. Variant 0 lays out the add/edit
 * time entry screen: it draws three references from the layout scope and places the title, then
 * the form between title and button, then the submit button, using cached constraint blocks. It
 * then shows loading, error and picker dialogs driven by TimesheetsAddTimeState. Any other variant
 * computes an alpha of 1 or 0 for the target value at the transition's current and target states,
 * animates between them through f3_2.c, and emits a box holding the content for that target.
 * Values built from constructor fields are kept in composer slots and rebuilt only when their keys
 * change.
 */
package app.timesheets

import app.lambdas.f3_2
import app.lambdas.g0_2
import app.lambdas.r2_2
import app.actions.StateAction
import app.dispatch4.LazyInstanceGetter
import app.forms2.Forms
import app.layout.BetweenConstraints
import app.resourcecache.StringResources
import app.theme.Dimens
import app.ui.PrimaryButton
import app.ui.ScreenTitle
import app.ui2.UiEffects
import com.obleza.Norsarix.R
import kotlin.jvm.internal.Lambda
import n1.b0_2
import n1.e3_2
import n1.f1_2
import n1.p_2
import n1.u_2
import n1.v_2

/**
 * The four untyped fields change meaning with variant. For 0 they are a value holder, the layout
 * scope, a callback run when the scope's hash changes, and the screen state. Otherwise they are
 * the transition, an animation spec source, the target value and the content lambda.
 */
class FormContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val variant: Int
) : Lambda<Unit>(2), Function2<p_2, Int, Unit> {

    override fun invoke(composer: p_2, changed: Int) {
        when (variant) {
            0 -> {
                val layoutScope = second as c4.k_2
                val state = fourth as TimesheetsAddTimeState
                // When the low two bits of changed equal 2 (e.g. changed = 6) and B() returns
                // true, S() runs and the body returns before any layout work.
                if ((changed and 3) == 2) {
                    val composerImpl = composer as u_2
                    if (composerImpl.B()) {
                        composerImpl.S()
                        return
                    }
                }
                if (v_2.f()) {
                    v_2.i("androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)")
                }
                (first as f1_2).setValue(Unit)
                // The scope's b value is captured before f(). The final check can then tell
                // whether this pass changed it, and only in that case is the third field's
                // callback handed to b0_2.k.
                val previousHash = layoutScope.b
                layoutScope.f()
                val composerImpl = composer as u_2
                // This Z key is closed by the last of the four r(false) calls. Each Z inside the
                // if/else blocks below shares one r(false) after its block, so each branch must
                // open exactly one.
                composerImpl.Z(-768177721)
                // The three references come from separate d() calls, in title, form, button order;
                // the constraint blocks below depend on that mapping.
                val refs = layoutScope.e().d as c4.k_2
                val titleRef = refs.d()
                val formRef = refs.d()
                val buttonRef = refs.d()
                val empty = n1.o_2.d
                var titleConstraints = composerImpl.M()
                // EdgeConstraints captures nothing, so it is stored once while the slot holds the
                // sentinel and reused on later passes.
                if (titleConstraints == empty) {
                    titleConstraints = EdgeConstraints
                    composerImpl.k0(titleConstraints)
                }
                val base = a2.p_2.a
                val titleModifier = c4.k_2.b(base, titleRef, titleConstraints as Function1<*, *>)
                val isEditing = state.isEditing
                val isSubmitting = state.isSubmitting
                // The title text follows isEditing: true picks the edit-entry string and false the
                // add-entry string. state.onBack is passed as the back action.
                ScreenTitle(
                    titleModifier,
                    StringResources.get(
                        composerImpl,
                        if (isEditing) R.string.timesheets_edit_entry_title else R.string.timesheets_add_entry_title
                    ),
                    null, null, state.onBack, 0, null, null, composerImpl, 0, 236
                )
                val formBase = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.ui.platform.a_2.a(base, "add_time_entry_form"), 1.0f
                )
                // BetweenConstraints captures the title and button references. It is rebuilt
                // whenever g() flags either of them, which keeps the form anchored to the current
                // refs.
                val refsChanged = composerImpl.g(titleRef) or composerImpl.g(buttonRef)
                var formConstraints = composerImpl.M()
                if (refsChanged || formConstraints == empty) {
                    formConstraints = BetweenConstraints(titleRef, buttonRef, 1)
                    composerImpl.k0(formConstraints)
                }
                val formModifier = c4.k_2.b(formBase, formRef, formConstraints as Function1<*, *>)
                val form = state.form
                val dateFormat = state.dateFormat
                val timeFormat = state.timeFormat
                val onFormChange = state.onFormChange
                val horizontal = Dimens.horizontalPadding
                val vertical = Dimens.verticalPadding
                // The padding values are passed in the order horizontal, vertical, horizontal,
                // vertical.
                val contentPadding = i0.n1_2(horizontal, vertical, horizontal, vertical)
                val stateChanged = composerImpl.i(state)
                var onAction = composerImpl.M()
                // StateAction captures state, so it is rebuilt whenever i() flags a new state
                // instance.
                if (stateChanged || onAction == empty) {
                    onAction = StateAction(state, 6)
                    composerImpl.k0(onAction)
                }
                Forms.timeEntryForm(
                    formModifier, form, dateFormat, timeFormat, onFormChange, contentPadding, true,
                    onAction as Function1<*, *>, null, i0.k2_2(state, 1), null, composerImpl, 12582912, 2576
                )
                var buttonConstraints = composerImpl.M()
                // Like the title block, ButtonConstraints captures nothing and is stored only
                // once.
                if (buttonConstraints == empty) {
                    buttonConstraints = ButtonConstraints
                    composerImpl.k0(buttonConstraints)
                }
                // The button modifier starts from the cached ButtonConstraints and is then wrapped
                // with the values 20f, 1.0f and 44f, in that order.
                val buttonModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.a_2.n(
                            c4.k_2.b(base, buttonRef, buttonConstraints as Function1<*, *>), 20f, 0.0f, 2
                        ),
                        1.0f
                    ),
                    44f
                )
                val onSubmit = state.onSubmit
                // The button is enabled only when canSubmit is true and isSubmitting is false; for
                // example, canSubmit true with isSubmitting true leaves it disabled.
                PrimaryButton(
                    buttonModifier, null, state.canSubmit && !isSubmitting, null, onSubmit,
                    FormItem.submitButtonContent, composerImpl, 199680, 2
                )
                // While isLoading is set, the dialog message follows isSubmitting. When
                // submitting, it shows the submitting message and passes false as the fourth
                // argument; otherwise it shows the loading-projects message and passes true.
                if (state.isLoading) {
                    composerImpl.Z(-764882608)
                    val message = StringResources.get(
                        composerImpl,
                        if (isSubmitting) R.string.timesheets_add_entry_submitting_message
                        else R.string.timesheets_add_entry_loading_projects_message
                    )
                    UiEffects.loadingDialog(message, null, state.onBack, !isSubmitting, composerImpl, 196608, 5)
                } else {
                    composerImpl.Z(-771940657)
                }
                composerImpl.r(false)
                // The error dialog is emitted only for a non-null error, and it reports dismissal
                // through onErrorDismiss.
                val error = state.error
                if (error == null) {
                    composerImpl.Z(-764391135)
                } else {
                    composerImpl.Z(-764391134)
                    Forms.errorDialog(error, state.onErrorDismiss, composerImpl, 8)
                }
                composerImpl.r(false)
                // A non-null dialog value is rendered by FormItem.dialog, with its results routed
                // to onDialogResult.
                val dialog = state.dialog
                if (dialog == null) {
                    composerImpl.Z(-764224169)
                } else {
                    composerImpl.Z(-764224168)
                    FormItem.dialog(dialog, state.onDialogResult, composerImpl, 0)
                }
                composerImpl.r(false)
                composerImpl.r(false)
                // The third field's callback runs only when layoutScope.b differs from the value
                // captured before f(); an unchanged b skips it.
                if (layoutScope.b != previousHash) {
                    b0_2.k(third as Function0<*>?, composerImpl)
                }
                if (v_2.f()) {
                    v_2.h()
                }
            }
            else -> {
                val empty = n1.o_2.d
                val composerImpl = composer as u_2
                // Here the test uses the low two bits: changed = 2 makes the second argument
                // false, and in the else branch only S() runs.
                if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
                    if (v_2.f()) {
                        v_2.i("androidx.compose.animation.Crossfade.<anonymous>.<anonymous> (Crossfade.kt:125)")
                    }
                    val transition = first as r2_2
                    val specFactory = z.f_2(second as g0_2, 1)
                    val converter = a0.f_2.j
                    val seeking = transition.g()
                    val transitionState = transition.a
                    var initial: Any?
                    if (!seeking) {
                        composerImpl.Z(1666599280)
                        val transitionChanged = composerImpl.g(transition)
                        initial = composerImpl.M()
                        if (transitionChanged || initial == empty) {
                            // Reads the current state without registering a snapshot read
                            val snapshot = androidx.customview.widget.a_2.G()
                            val readObserver = snapshot?.e()
                            val previous = androidx.customview.widget.a_2.J(snapshot)
                            try {
                                initial = transitionState.s0()
                            } finally {
                                androidx.customview.widget.a_2.N(snapshot, previous, readObserver)
                            }
                            composerImpl.k0(initial)
                        }
                        composerImpl.r(false)
                    } else {
                        composerImpl.Z(1666853325)
                        composerImpl.r(false)
                        initial = transitionState.s0()
                    }
                    composerImpl.Z(1378811975)
                    if (v_2.f()) {
                        v_2.i("androidx.compose.animation.Crossfade.<anonymous>.<anonymous>.<anonymous> (Crossfade.kt:127)")
                    }
                    val target = third
                    // Alpha starts at 1 only when the transition's current state equals this
                    // content's target; for example, current A with target B gives 0.
                    val initialAlpha = if (initial == target) 1.0f else 0.0f
                    if (v_2.f()) {
                        v_2.h()
                    }
                    composerImpl.r(false)
                    val targetChanged = composerImpl.g(transition)
                    var targetHolder = composerImpl.M()
                    if (targetChanged || targetHolder == empty) {
                        // The target-state holder is derived from the transition through gd.j_2
                        // and kept until g() flags a different transition.
                        targetHolder = b0_2.r(gd.j_2(transition, 1))
                        composerImpl.k0(targetHolder)
                    }
                    val targetValue = (targetHolder as e3_2).getValue()
                    composerImpl.Z(1378811975)
                    if (v_2.f()) {
                        v_2.i("androidx.compose.animation.Crossfade.<anonymous>.<anonymous>.<anonymous> (Crossfade.kt:127)")
                    }
                    // The end value follows the same rule: 1 when the transition's target equals
                    // target, otherwise 0.
                    val targetAlpha = if (targetValue == target) 1.0f else 0.0f
                    if (v_2.f()) {
                        v_2.h()
                    }
                    composerImpl.r(false)
                    val segmentChanged = composerImpl.g(transition)
                    var segmentHolder = composerImpl.M()
                    if (segmentChanged || segmentHolder == empty) {
                        segmentHolder = b0_2.r(gd.k_2(transition, 1))
                        composerImpl.k0(segmentHolder)
                    }
                    // The animation spec comes from invoking the wrapped spec factory with the
                    // current segment value, so each segment can yield a different g0_2.
                    val animation = f3_2.c(
                        transition, initialAlpha, targetAlpha,
                        specFactory.invoke((segmentHolder as e3_2).getValue(), composerImpl, 0) as g0_2,
                        converter, composerImpl, 0
                    )
                    val animationChanged = composerImpl.g(animation)
                    var layerBlock = composerImpl.M()
                    // The layer block captures the animation object and is rebuilt only when g()
                    // flags a different animation.
                    if (animationChanged || layerBlock == empty) {
                        layerBlock = a3.m0_2(animation, 14)
                        composerImpl.k0(layerBlock)
                    }
                    val layerModifier = androidx.compose.ui.graphics.a_2.a(a2.p_2.a, layerBlock as Function1<*, *>)
                    val content = fourth as v1.c_2
                    val measurePolicy = i0.s_2.d(a2.d_2.a, false)
                    val keyHash = b0_2.u(composerImpl)
                    // For a Long key, the high 32 bits are XORed into the low 32 before
                    // truncation; e.g. 0x1_0000_0002 becomes 0x1_0000_0003, which truncates to 3.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composerImpl.m()
                    val materialized = a2.a_2.c(layerModifier, composerImpl)
                    val constructor = z2.o_2.b
                    // Emits the box node and applies its measure policy, locals and modifier
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    b0_2.F(z2.o_2.g, measurePolicy, composerImpl)
                    b0_2.F(z2.o_2.f, localMap, composerImpl)
                    val setHash = z2.o_2.j
                    // The composite hash is written through x3.i_2.u when S is true or when the
                    // stored slot value differs, so an unchanged hash is not rewritten.
                    if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
                        x3.i_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    b0_2.F(z2.o_2.d, materialized, composerImpl)
                    // The content is invoked with the target value, not the animated state, and
                    // r(true) then closes the node opened by d0().
                    content.invoke(target, composerImpl, 0)
                    composerImpl.r(true)
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
        }
    }
}
