/*
 * Returns the kotlinx.serialization serializer for JobDetailsData, fetched from its companion
 * object on every call.
 */
package app.jobdetails;

import app.jobdetails.JobDetailsData;

import kotlinx.serialization.KSerializer;

public final class JobDetailsDataSerializerProvider {
    public final KSerializer<JobDetailsData> serializer() {
        return JobDetailsData.Companion.serializer();
    }
}
