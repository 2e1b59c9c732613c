/*
 * Open navigation argument that stamps each instance with a random UUID requestId.
 */
package com.norsarix.module

import ec.NavArgument
import java.util.UUID

open class NavigationRequestArgument : NavArgument {
    val requestId: String = UUID.randomUUID().toString()
}
