/*
 * Param subtype with separate constructors for String values and any other value.
 */
package app.analytics3

import app.analytics2.Param

internal class EventProperty : Param {
    constructor(name: String, value: String) : super(name, value)
    constructor(name: String, value: Any) : super(name, value)
}
