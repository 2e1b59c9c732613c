package app.jobdetails;

import com.obleza.android.jobdetails.api.JobDetailsInfo$$serializer;

import kotlinx.serialization.KSerializer;

public final class JobDetailsInfoSerializerProvider {
    /**
     * Always returns the same generated serializer instance; nothing is created per call.
     */
    public final KSerializer<JobDetailsInfo> serializer() {
        return JobDetailsInfo$$serializer.INSTANCE;
    }
}
