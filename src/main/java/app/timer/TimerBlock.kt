/*
 * Composes the timer's text block from a signed space value: a limits line, the running time, the
 * project name, and a subproject shown in a box sized by blank placeholder text. Every text
 * receives Math.abs(space), while a negative space or a narrow screen cuts the subproject to one
 * line. Each child carries a TimerLayoutId and a string tag. The project text becomes clickable
 * only when onProjectClick is set.
 */
package app.timer

import app.ui.ScalableSingleLineText
import app.ui.ScalableText
import app.ui.TimerText
import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ui3.k5_2
import app.theme.AppTheme
import app.theme.Dimensions

class TimerBlock(
	val title: String,
	val color: Long,
	val isOvertime: Boolean,
	val onLimitClick: () -> Unit,
	val time: String,
	val project: String,
	val projectColor: Long,
	val onProjectClick: (() -> Unit)?,
	val hasSubproject: Boolean,
	val subproject: String,
): Function3<Float, n1.p_2, Int, Unit> {

	@Suppress("UNCHECKED_CAST")
	override operator fun invoke(space: Float, composer: n1.p_2, changed: Int) {
		var dirty = changed
		// Only when the caller left the space bits at zero does the composer compare space: 4
		// means changed, 2 unchanged.
		if ((dirty and 6) == 0) {
			dirty = dirty or if ((composer as n1.u_2).d(space)) 4 else 2
		}
		val composerImpl = composer as n1.u_2
		if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
			if (n1.v_2.f()) {
				n1.v_2.i("com.obleza.feature.tracker.TimerBlock2.<anonymous> (TimerView.kt:804)")
			}
			val modifier = a2.p_2.a
			val limitsLayout = androidx.compose.ui.layout.a_2.c(modifier, TimerLayoutId.LIMIT)
			val topPadding = Dimensions.topPadding
			val limits = androidx.compose.ui.platform.a_2.a(
				androidx.compose.foundation.layout.a_2.p(limitsLayout, 0.0f, topPadding, 0.0f, 0.0f, 13),
				"timer_limits")
			var textColor = color
			// Sizes take the absolute value because space goes negative while shrinking; -0.4 and
			// 0.4 both pass 0.4.
			TimerLimitsText(limits, title, textColor, isOvertime, onLimitClick, Math.abs(space), composerImpl, 0)

			val timeLayout = androidx.compose.ui.layout.a_2.c(modifier, TimerLayoutId.TIMER)
			val horizontalPadding = Dimensions.contentPadding
			val timeModifier = androidx.compose.ui.platform.a_2.a(
				androidx.compose.foundation.layout.a_2.n(timeLayout, horizontalPadding, 0.0f, 2),
				"timer_time")
			TimerText(time, timeModifier, textColor, 0, v3.k_2(3), composerImpl, 0)

			composerImpl.Z(-130614005)
			val projectModifier = androidx.compose.foundation.layout.a_2.n(
				androidx.compose.ui.layout.a_2.c(modifier, TimerLayoutId.PROJECT), horizontalPadding, 0.0f, 2)
			val projectClick = onProjectClick
			// A null handler adds no click wrapper; each branch opens and closes its own group
			// under a distinct key.
			val clickableProject: a2.s_2?
			if (projectClick == null) {
				composerImpl.Z(1266599613)
				composerImpl.r(false)
				clickableProject = null
			} else {
				composerImpl.Z(1266599614)
				val clickChanged = composerImpl.g(projectClick)
				var onClick = composerImpl.M()
				// The k5_2 wrapper is rebuilt only when onProjectClick differs from the stored one
				// or the slot is still empty.
				if (clickChanged || onClick === n1.o_2.d) {
					onClick = k5_2(2, projectClick)
					composerImpl.k0(onClick)
				}
				clickableProject = androidx.compose.foundation.a_2.d(projectModifier, false, null, null, onClick as () -> Unit, 15)
				composerImpl.r(false)
			}
			val projectTarget = clickableProject ?: projectModifier
			// Closes the group opened with key -130614005 before the project text.
			composerImpl.r(false)
			val projectTagged = androidx.compose.ui.platform.a_2.a(projectTarget, "timer_project")
			val projectStyle = AppTheme.typography(composerImpl).subtitle
			ScalableSingleLineText(project, projectTagged, projectColor, Math.abs(space), null, projectStyle, composerImpl, 0, 16)

			// Single line when shrinking or on narrow screens
			val compact = if (space < 0.0f) {
				composerImpl.Z(246358266)
				composerImpl.r(false)
				true
			} else {
				composerImpl.Z(-130599870)
				// For example, a smallestScreenWidthDp of 320 gives one line, while 411 gives two.
				val narrow = (composerImpl.k(AndroidCompositionLocals_androidKt.a) as Configuration).smallestScreenWidthDp < 360
				composerImpl.r(false)
				narrow
			}
			val maxLines = if (compact) 1 else 2

			val subprojectModifier = androidx.compose.ui.platform.a_2.a(
				androidx.compose.foundation.layout.a_2.n(
					androidx.compose.foundation.layout.a_2.p(
						androidx.compose.ui.layout.a_2.c(modifier, TimerLayoutId.TASK), 0.0f, topPadding, 0.0f, 0.0f, 13),
					horizontalPadding, 0.0f, 2),
				"timer_subproject")
			val boxPolicy = i0.s_2.d(a2.d_2.a, false)
			val keyHash = n1.b0_2.u(composerImpl)
			val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
			val localMap = composerImpl.m()
			val materialized = a2.a_2.c(subprojectModifier, composerImpl)
			val nodeFactory = z2.o_2.b
			composerImpl.d0()
			if (composerImpl.S) {
				composerImpl.l(nodeFactory)
			} else {
				composerImpl.n0()
			}
			n1.b0_2.F(z2.o_2.g, boxPolicy, composerImpl)
			n1.b0_2.F(z2.o_2.f, localMap, composerImpl)
			val setCompositeKeyHash = z2.o_2.j
			if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
				x3.i_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
			}
			n1.b0_2.F(z2.o_2.d, materialized, composerImpl)
			// Blank text that gives the box the height of the text lines
			val placeholderStyle = AppTheme.typography(composerImpl).body
			// The placeholder and subproject share the body style and maxLines. With maxLines 2
			// the newline reserves two lines even when the subproject fits on one.
			ScalableText("\n", null, 0L, Math.abs(space), v3.k_2(3), placeholderStyle, maxLines, 2, composerImpl, 12582918, 6)
			val aligned = androidx.compose.foundation.layout.b_2.a.a(modifier, a2.d_2.b)
			// textColor still holds color here, so the subproject uses the muted theme color only
			// when hasSubproject is true and the block color otherwise.
			if (hasSubproject) {
				composerImpl.Z(1782751567)
				textColor = AppTheme.colors(composerImpl).textMuted
				composerImpl.r(false)
			} else {
				composerImpl.Z(1782752047)
				composerImpl.r(false)
			}
			val subprojectStyle = AppTheme.typography(composerImpl).body
			ScalableText(subproject, aligned, textColor, Math.abs(space), v3.k_2(3), subprojectStyle, maxLines, 2, composerImpl, 12582912, 0)
			// Pairs with the d0 call that started the box.
			composerImpl.r(true)
			if (n1.v_2.f()) {
				n1.v_2.h()
			}
		} else {
			composerImpl.S()
		}
	}

}
