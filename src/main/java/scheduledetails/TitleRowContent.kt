/*
 * Lays out a title row inside a constraint layout scope. The title is always placed. Only when
 * status is non-null do a Dimens.spacing spacer and a label colored by the status tone follow it.
 * Each child's constraint object comes from the composer slot, and the refs are then chained with
 * zero bias. The scope's b value is read before and after the build, and onLayoutChanged is passed
 * to b0_2.k only when it differs.
 */
package scheduledetails

import app.compose.util.k_2
import app.compose.util.q_2
import commonui.Texts
import kotlin.jvm.internal.Lambda
import n1.b0_2
import n1.f1_2
import n1.o_2
import n1.p_2
import n1.u_2
import n1.v_2
import app.schedules.ScheduleStatus2
import theme.AppTypography
import app.theme.Dimens
import theme.ThemeLocals

/**
 * Content of the constraint layout: the title, and when a status is present a spacer
 * and the status label, all chained horizontally.
 */
class TitleRowContent(
  val invalidationState: f1_2<Unit>,
  val layoutScope: k_2,
  val onLayoutChanged: () -> Unit,
  val title: String,
  val status: ScheduleStatus2?,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as p_2
    val changed = (p2 as Number).toInt()
    val bias: Float = 0.0f
    // When the low two bits of changed equal 2 and B() is true, S() is called and nothing is
    // emitted in this pass.
    if ((changed and 3) == 2) {
      val skippingComposer = composer as u_2
      if (skippingComposer.B()) {
        skippingComposer.S()
        return Unit
      }
    }
    if (v_2.f()) {
      v_2.i("androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)")
    }
    invalidationState.value = Unit
    val scope = layoutScope
    // This is read before f() runs, because the check at the end needs the value from before this
    // rebuild.
    val previousHash = scope.b
    scope.f()
    val composerImpl = composer as u_2
    composerImpl.Z(1968008331)
    val refs = scope.e().d as k_2
    // All three refs are taken in this fixed order even when status is null. The chain below lists
    // them in the same order.
    val titleRef = refs.d()
    val spacerRef = refs.d()
    val statusRef = refs.d()
    if (v_2.f()) {
      v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
    }
    val typography = composerImpl.k(ThemeLocals.LocalTypography) as AppTypography
    if (v_2.f()) {
      v_2.h()
    }
    val titleStyle = typography.titleStyle
    var cachedTitle = composerImpl.M()
    val empty = o_2.d
    // The object is handed to k0 only when M() yields the o_2.d marker. Otherwise the value M()
    // returned is cast and reused.
    if (cachedTitle === empty) {
      cachedTitle = PreferWrapConstraints
      composerImpl.k0(cachedTitle)
    }
    val titleConstraints = cachedTitle as (c4.e_2) -> Unit
    val modifier = a2.p_2.a
    val titleModifier = k_2.b(modifier, titleRef, titleConstraints)
    Texts.text(title, titleModifier, 0L, 0L, null, 0L, 0, false, null, titleStyle, composerImpl, 0, 1020)
    val status = this.status
    val chain: c4.o_2?
    if (status == null) {
      composerImpl.Z(1968451102)
      composerImpl.r(false)
      chain = null
    } else {
      composerImpl.Z(1968451103)
      val spacerModifier = androidx.compose.foundation.layout.c_2.r(modifier, Dimens.spacing)
      var cachedSpacer = composerImpl.M()
      if (cachedSpacer === empty) {
        cachedSpacer = EmptyConstraints
        composerImpl.k0(cachedSpacer)
      }
      i0.e_2.d(k_2.b(spacerModifier, spacerRef, cachedSpacer as (c4.e_2) -> Unit), composerImpl)
      var cachedStatus = composerImpl.M()
      if (cachedStatus === empty) {
        cachedStatus = PreferWrapEndConstraints
        composerImpl.k0(cachedStatus)
      }
      com.bumptech.glide.c_2.f(
        k_2.b(modifier, statusRef, cachedStatus as (c4.e_2) -> Unit),
        status.label,
        status.tone.color,
        composerImpl,
        0
      )
      chain = scope.c(arrayOf<q_2>(titleRef, spacerRef, statusRef), c4.b_2(bias))
      composerImpl.r(false)
    }
    // With no status only the title is chained, so each non-skipped pass makes exactly one chain
    // call.
    if (chain == null) {
      scope.c(arrayOf<q_2>(titleRef), c4.b_2(bias))
    }
    composerImpl.r(false)
    if (scope.b != previousHash) {
      b0_2.k(onLayoutChanged, composerImpl)
    }
    if (v_2.f()) {
      v_2.h()
    }
    return Unit
  }
}
