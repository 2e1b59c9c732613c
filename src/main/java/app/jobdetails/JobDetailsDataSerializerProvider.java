package app.jobdetails;

import com.obleza.android.jobdetails.api.JobDetailsData$$serializer;

import kotlinx.serialization.KSerializer;

public final class JobDetailsDataSerializerProvider {
    /**
     * Always returns the same generated serializer instance; nothing is created per call.
     */
    public final KSerializer<JobDetailsData> serializer() {
        return JobDetailsData$$serializer.INSTANCE;
    }
}
