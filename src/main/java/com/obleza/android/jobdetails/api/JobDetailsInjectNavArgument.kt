/*
 * Wraps a JobDetailsData as a serializable navigation Argument. Equality, hashing and toString all
 * delegate to the wrapped value, so two wrappers of equal data compare equal.
 */
package com.obleza.android.jobdetails.api

import app.jobdetails.JobDetailsData
import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
class JobDetailsInjectNavArgument(val argument: JobDetailsData) : Argument {
    override fun equals(other: Any?): Boolean {
        return this === other ||
                !(other !is JobDetailsInjectNavArgument || argument != other.argument)
    }

    override fun hashCode(): Int {
        return argument.hashCode()
    }

    override fun toString(): String {
        return "JobDetailsInjectNavArgument(argument=" + argument + ')'
    }
}
