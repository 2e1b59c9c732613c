/*
 * Screen state carrying a web-authentication URL and the completion to report to.
 */
package app.core3

import com.obleza.norsarix.core.Completion

data class Start (
    val url: String,
    val completion: Completion
) : FormScreenState
