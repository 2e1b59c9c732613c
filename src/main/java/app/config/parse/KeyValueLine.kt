/*
 * Base type holding the raw line text that subclasses parse.
 */
package app.config.parse

abstract class KeyValueLine(
    val source    : String
)
