/*
 * Holds a fixed glow color and draw padding, with value equality over both fields. equals compares
 * the colors through AvatarColors.equal, hashCode combines the two with a multiplier of 31, and
 * toString prints the color through appendOffset.
 */
package app.coroutines2

import app.graphics.AvatarColors
import app.graphics.ColorValues

class OverscrollConfig {
	val glowColor: Long = ColorValues.fromArgb(4284900966L)
	val drawPadding: i0.n1_2 = androidx.compose.foundation.layout.a_2.a(0f, 0f, 3)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OverscrollConfig) return false
		return AvatarColors.equal(glowColor, other.glowColor) &&
			drawPadding == other.drawPadding
	}

	override fun hashCode(): Int {
		val stable = AvatarColors.stable
		return qn.g0_2.a(glowColor) * 31 +
			drawPadding.hashCode()
	}

	override fun toString(): String {
		return buildString {
			append("OverscrollConfiguration(glowColor=")
			appendOffset(glowColor, ", drawPadding=", this)
			append(drawPadding)
			append(')')
		}
	}
}
