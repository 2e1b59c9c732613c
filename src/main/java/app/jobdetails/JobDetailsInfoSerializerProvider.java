/*
 * Returns the kotlinx.serialization serializer for JobDetailsInfo, fetched from its companion
 * object on every call.
 */
package app.jobdetails;

import app.jobdetails.JobDetailsInfo;

import kotlinx.serialization.KSerializer;

public final class JobDetailsInfoSerializerProvider {
    public final KSerializer<JobDetailsInfo> serializer() {
        return JobDetailsInfo.Companion.serializer();
    }
}
