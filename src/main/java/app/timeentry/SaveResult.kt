/*
 * Result of a save: no error means success with Unit, otherwise FormErrorDetails serves as the
 * error.
 */
package app.timeentry

import app.reports2.ResultHolder

class SaveResult(val error: FormErrorDetails?): ResultHolder<Unit>(if (error == null) Unit else null, error) {
    override fun toString(): String {
        return "SaveResult(error=$error)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveResult) return false
        if (error != other.error) return false
        return true
    }

    /**
     * Equal results hash alike; a successful save hashes to 0.
     */
    override fun hashCode(): Int {
        return error?.hashCode() ?: 0
    }
}
