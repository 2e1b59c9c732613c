package app.misc

import bp.v_2

import descriptors2.t0_2

/**
 * Source element backed by a Java element.
 */
class JavaElementWrapper(val element: v_2): t0_2
{
	// No equals override, so two wrappers of the same element are not equal.
	override fun toString(): String {
		return "${JavaElementWrapper::class.java.name}: $element"
	}
}
