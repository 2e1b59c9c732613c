/*
 * Animates a multi-component vector by handing each component to its own keyframe element and
 * writing the results into vectors created on first use and reused on later calls. The same four
 * fields also serve other uses, chosen by constructor: schedule filter state applied by
 * applyFilters, and four color extras read from a Bundle by fromBundle.
 */
package app.lambdas

import android.os.Bundle
import app.reports2.OrganizationEntry
import app.reports2.ReportMember
import app.schedule.ScheduleListSource
import com.obleza.norsarix.core.RecentLocations
import java.io.Serializable

class KeyframeVectorSpec : VectorizedSpec {
    @JvmField
    var keyframes: Any? = null;
    @JvmField
    var valueVector: Any? = null;
    @JvmField
    var velocityVector: Any? = null;
    @JvmField
    var endVelocityVector: Any? = null;
    override val isInfinite: Boolean get() = false

    /**
     * Overall duration is the longest per-component duration, starting from 0, so an empty vector
     * gives 0. Example: components lasting 300 ms and 500 ms give 500 ms.
     */
    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long {
        val size = initialValue.size();
        var maxDuration = 0L;
        for (i in 0 until size) {
            maxDuration = maxOf(maxDuration, (this.keyframes as KeyframeElements).get(i).getDurationNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        };
        return maxDuration;
    };

    /**
     * All three filters are set on the model before refresh, so the refresh sees the new values. A
     * missing member or organization passes null, and a missing term becomes an empty string.
     */
    fun applyFilters() {
        val source = this.endVelocityVector as ScheduleListSource;
        (source.model as RecentLocations).setFilterMember((this.keyframes as ReportMember?)?.member);
        (source.model as RecentLocations).setFilterOrganization((this.valueVector as OrganizationEntry?)?.organization);
        (source.model as RecentLocations).setFilterTerm((this.velocityVector as String?) ?: "");
        source.refresh();
    };

    override fun getVelocityFromNanos(nanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        // Shaped from the initial velocity on the first call. Later calls overwrite and return the
        // same vector, so callers must copy it if they keep it.
        if (this.velocityVector == null) {
            this.velocityVector = initialVelocity.newVector();
        };
        val velocityVector = this.velocityVector as AnimationVector;
        val size = velocityVector.size();
        for (i in 0 until size) {
            val velocityVector2 = this.velocityVector as AnimationVector;
            velocityVector2.set((this.keyframes as KeyframeElements).get(i).getVelocityFromNanos(nanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)), i);
        };
        val velocityVector3 = this.velocityVector as AnimationVector;
        return velocityVector3;
    };

    override fun getValueFromNanos(nanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        // Created from the initial value, unlike the two velocity vectors, and reused across
        // calls.
        if (this.valueVector == null) {
            this.valueVector = initialValue.newVector();
        };
        val valueVector = this.valueVector as AnimationVector;
        val size = valueVector.size();
        for (i in 0 until size) {
            val valueVector2 = this.valueVector as AnimationVector;
            valueVector2.set((this.keyframes as KeyframeElements).get(i).getValueFromNanos(nanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)), i);
        };
        val valueVector3 = this.valueVector as AnimationVector;
        return valueVector3;
    }

    override fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        // Each component's end velocity comes from its own keyframe element given the same three
        // per-index inputs.
        if (this.endVelocityVector == null) {
            this.endVelocityVector = initialVelocity.newVector();
        };
        val endVelocityVector = this.endVelocityVector as AnimationVector;
        val size = endVelocityVector.size();
        for (i in 0 until size) {
            val endVelocityVector2 = this.endVelocityVector as AnimationVector;
            endVelocityVector2.set((this.keyframes as KeyframeElements).get(i).getEndVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)), i);
        };
        val endVelocityVector3 = this.endVelocityVector as AnimationVector;
        return endVelocityVector3;
    }

    /**
     * Wraps the single value in single-keyframe elements with 0 and delegates to the matching
     * constructor.
     */
    constructor(value: BottomSheetValue) : this(SingleKeyframeElements(value, 0))

    constructor(keyframes: Any?, valueVector: Serializable?, velocityVector: Serializable?, endVelocityVector: Serializable?) {
        this.keyframes = keyframes;
        this.valueVector = valueVector;
        this.velocityVector = velocityVector;
        this.endVelocityVector = endVelocityVector;
    }

    constructor(data: io.sentry.android.core.z_2) {
        keyframes=data;
        valueVector=null;
        velocityVector=null;
        endVelocityVector=null;
    }

    constructor()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle?): KeyframeVectorSpec {
            val extras = bundle ?: Bundle(0);
            return KeyframeVectorSpec(
            extras.get("android.support.customtabs.extra.TOOLBAR_COLOR") as Int?,
            extras.get("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR") as Int?,
            extras.get("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR") as Int?,
            extras.get("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR") as Int?
            )
        }
    }

    constructor(elements: KeyframeElements) {
        keyframes=elements;
    }


}
