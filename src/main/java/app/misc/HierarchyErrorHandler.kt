/*
 * Implements the n_2 callbacks so that each one fails fast by throwing IllegalStateException: one
 * for an unresolved hierarchy, one for a visibility it cannot infer.
 */
package app.misc

import app.draratia.n_2

object HierarchyErrorHandler: n_2
{
	override fun d(calendarEvent: vo.e_2, list: ArrayList<*>)
	{
		throw IllegalStateException("Incomplete hierarchy for class ${calendarEvent.name}, unresolved classes $list")
	}


	override fun f(descriptor: vo.c_2)
	{
		throw IllegalStateException("Cannot infer visibility for $descriptor")
	}
}
