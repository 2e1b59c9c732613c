/*
 * Wraps lp.c_2 values by casting them to v_2; any other value throws ClassCastException.
 */
package app.misc

import bp.v_2

object JavaElementWrapperFactory
{
	fun wrap(javaElement: lp.c_2) = JavaElementWrapper(javaElement as v_2)
}
