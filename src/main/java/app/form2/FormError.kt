/*
 * Describes a form error with title, message, details, optional extra info and whether it is
 * fatal.
 */
package app.form2

data class FormError(
    val title: String,
    val msg: String,
    val details: List<Any?>,
    val moreInfo: String?,
    val fatal: Boolean
) : FormErrorType {
    override fun toString() = "Error(title=$title, msg=$msg, details=$details, moreInfo=$moreInfo, fatal=$fatal)"
}
