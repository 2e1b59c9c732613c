/*
 * Holds the identifying and display fields of a form, with value equality, hashing and a readable
 * string over all six fields.
 */
package app.forms4

import app.composeutil.ComposeUpdater
import app.lambdas.FragmentUtils
import app.draratia.ProtoHelpers

class FormInfo(
    val formId: String,
    val revisionId: String,
    val responderUri: String,
    val title: String,
    val documentTitle: String,
    val description: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is FormInfo)) {
            return false
        }
        if (this.formId != other.formId) {
            return false
        }
        if (this.revisionId != other.revisionId) {
            return false
        }
        if (this.responderUri != other.responderUri) {
            return false
        }
        if (this.title != other.title) {
            return false
        }
        if (this.documentTitle != other.documentTitle) {
            return false
        }
        // Compared with ==, so two null descriptions count as equal, while null against a non-null
        // value does not.
        if (this.description == other.description) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Chains the five non-null strings through combineHashString with multiplier 31, starting
        // from formId's hash times 31, then adds the description's hash, or 0 when it is null.
        return (this.description?.hashCode() ?: 0) + FragmentUtils.combineHashString(FragmentUtils.combineHashString(FragmentUtils.combineHashString(FragmentUtils.combineHashString(this.formId.hashCode() * 31, 31, this.revisionId), 31, this.responderUri), 31, this.title), 31, this.documentTitle)
    }

    override fun toString(): String {
        val sb = StringBuilder("FormInfo(formId=")
        sb.append(this.formId)
        sb.append(", revisionId=")
        sb.append(this.revisionId)
        sb.append(", responderUri=")
        ProtoHelpers.appendStrings(sb, this.responderUri, ", title=", this.title, ", documentTitle=")
        // Both helpers continue the same builder, so the output lists the fields in declaration
        // order and ends with the closing parenthesis.
        return ComposeUpdater.appendAndFinish(sb, this.documentTitle, ", description=", this.description, ")")
    }
}
