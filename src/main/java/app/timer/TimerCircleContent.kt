/*
 * Draws the timer's outer circle with o6_2.a in circleColor at timerCircleWidth, inset by the
 * content padding. When a gradient is wanted and the circle is not dimmed, the backgroundPromo
 * start and end colors of the current gradient system are added to the circle's modifier through
 * GradientDrawLambda.
 */
package app.timer

import app.ui2.GradientDrawLambda
import app.ui3.o6_2
import app.theme.Dimensions
import app.theme.GradientSystem
import app.theme.LocalGradientSystem

class TimerCircleContent(
	val showGradient: Boolean,
	val dimmed: Boolean,
	val circleColor: Long,
): Function2<n1.p_2, Int, Unit> {

	override operator fun invoke(composer: n1.p_2, changed: Int) {
		val composerImpl = composer as n1.u_2
		if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
			if (n1.v_2.f()) {
				n1.v_2.i("com.obleza.feature.tracker.TimerBlock2.<anonymous> (TimerView.kt:718)")
			}
			composerImpl.Z(-763024108)
			val circle = androidx.compose.ui.platform.a_2.a(
				androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c, Dimensions.contentPadding),
				"timer_outer_circle")
			// showGradient true with dimmed true still yields the plain circle modifier.
			val background = if (showGradient && !dimmed) {
				if (n1.v_2.f()) {
					n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-gradientSystem> (Theme.kt:126)")
				}
				// The gradient system comes from the LocalGradientSystem composition local, so it
				// follows whatever the enclosing theme provides.
				val gradientSystem = composerImpl.k(LocalGradientSystem) as GradientSystem
				if (n1.v_2.f()) {
					n1.v_2.h()
				}
				val gradient = gradientSystem.backgroundPromo
				val startColor = gradient.startColor
				val endColor = gradient.endColor
				androidx.compose.ui.draw.a_2.b(
					androidx.compose.ui.graphics.a_2.a(circle, a0.y1_2(6)),
					GradientDrawLambda(startColor, endColor)
				) ?: circle
			} else {
				circle
			}
			composerImpl.r(false)
			o6_2.a(background, circleColor, timerCircleWidth, 0L, composerImpl, 3078)
			if (n1.v_2.f()) {
				n1.v_2.h()
			}
		} else {
			composerImpl.S()
		}
	}

}
