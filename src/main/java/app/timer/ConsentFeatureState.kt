/*
 * Holds what the tracker needs to ask for consent: the tracking request, the actions for a click
 * on the request and for dismissal, and the feature whose permission state is checked. Equality
 * compares these four fields, while hashing and the text form also include a fixed message
 * resource id that is the same for every instance, so that id never tells two instances apart.
 */
package app.timer

import app.sync.CompositeFeature
import app.sync.TrackingFeatureRequest
import app.ui3.RequestClickAction
import app.coroutine3.WeekReportActionRef

internal class ConsentFeatureState(
    val request: TrackingFeatureRequest,
    val onRequestClick: RequestClickAction,
    val onDismiss: WeekReportActionRef,
    val feature: CompositeFeature
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConsentFeatureState) {
            return false
        }
        if (this.request != other.request) {
            return false
        }
        if (this.onRequestClick != other.onRequestClick) {
            return false
        }
        if (this.onDismiss != other.onDismiss) {
            return false
        }
        return this.feature == other.feature
    }

    /**
     * Chains the four field hashes with the multiply-by-31 pattern, then adds one more step for
     * the constant, so equal instances always hash equally.
     */
    override fun hashCode(): Int {
        var resultHash =
            (((this.request.hashCode() * 31 + this.onRequestClick.hashCode()) * 31 + this.onDismiss.hashCode()) * 31 + this.feature.hashCode()) * 31
        // 2131886920 is the string resource id of the consent message
        var result = resultHash + 2131886920
        return result
    }

    override fun toString(): String {
        return "ConsentFeatureState(request=" + this.request + ", onRequestClick=" + this.onRequestClick + ", onDismiss=" + this.onDismiss + ", feature=" + this.feature + ", message=2131886920)"
    }
}
