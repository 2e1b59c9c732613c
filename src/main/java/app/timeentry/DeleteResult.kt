/*
 * Wraps an optional ErrorInfo as a ResultHolder of Unit, with equality and hashing based only on
 * the error.
 */
package app.timeentry

import app.reports2.ErrorInfo
import app.reports2.ResultHolder

/**
 * The value argument is Unit only when error is null, and null otherwise.
 */
class DeleteResult(val error: ErrorInfo?): ResultHolder<Unit>(if (error == null) Unit else null, error) {
    override fun toString(): String {
        return "DeleteResult(error=$error)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteResult) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        return error?.hashCode() ?: 0
    }
}
