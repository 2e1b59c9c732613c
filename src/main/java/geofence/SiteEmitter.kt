/*
 * A flow collector whose emit does one of four jobs, chosen by kind. Kind 0 forwards either the
 * wrappers or the default site selection, depending on a feature flag. Kind 1 gates a boolean
 * stream on the review controller's requested flag. Kind 2 reacts to site enter and exit events by
 * tracking active wrappers and starting or stopping location updates. Any other kind emits whether
 * the last listed item has passed a scroll threshold.
 */
package geofence

import app.featureflags.FeatureFlags
import app.location4.LocationWrapper
import app.review.ReviewPromptController
import gr.a0_2
import iu.d_2
import app.items.s_2
import app.items.t_2
import kotlinx.coroutines.flow.FlowCollector
import n1.e3_2

/**
 * delegate and context are cast to a different type in each branch, so constructing with a
 * mismatched pair fails with a ClassCastException on the first emit.
 */
class SiteEmitter(val kind: Int, val delegate: Any?, val context: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val currentTime = context as SiteMaps
                val deviceInfo = delegate as FlowCollector<Any?>
                val isFlagEnabled = (value as FeatureFlags).useJsWrappers
                val logger = if (isFlagEnabled) {
                    d_2.a.a("using wrappers site map")
                    currentTime.wrappersSiteMap.get() as SiteSelection
                } else {
                    d_2.a.a("using default site map")
                    currentTime.defaultSiteMap.get() as SiteSelection
                }
                deviceInfo.emit(logger)
            }

            1 -> {
                val reviewPromptController = context as ReviewPromptController
                val flowCollector = delegate as FlowCollector<Any?>
                val isAuthenticated = value as Boolean
                // The flag is read before it is written, so a false value that arrives while the
                // flag is unset is not forwarded but sets it; every later value is then forwarded,
                // for example false (dropped), then true (emitted).
                if (reviewPromptController.reviewRequested.get()) {
                    flowCollector.emit(isAuthenticated)
                }
                if (!isAuthenticated) {
                    reviewPromptController.reviewRequested.set(true)
                }
            }

            2 -> {
                val clearErrors = value as HelperSiteEvent
                // Non-numeric ids end the event quietly.
                val signOrThrow = clearErrors.siteId.toLongOrNull() ?: return
                val combine = delegate as LocationWrapper
                // Matching on the absolute value lets both a site and its negated-id 200 m
                // companion resolve to the same rule; events with no rule are ignored.
                combine.rules.firstOrNull {
                    it.siteId == kotlin.math.abs(signOrThrow)
                } ?: return
                when (clearErrors.type) {
                    SiteEventType.ENTER -> {
                        val mapTask = -1L * signOrThrow
                        val wasInsideBefore = clearErrors.prevEnteredSites.contains(mapTask)
                        d_2.a.a("Wrapper $signOrThrow entered, activating. Was inside: $wasInsideBefore")
                        // Emptiness is captured before the add, so it records whether this enter
                        // is the first active wrapper.
                        val isEmpty = combine.activeWrappers.isEmpty()
                        val wasInside = clearErrors.allSiteIds.contains(mapTask.toString())
                        combine.activeWrappers.add(signOrThrow)
                        synchronized(combine.activeWrappers) {
                            val activeWrappers = combine.activeWrappers
                            d_2.a.a("Current id $signOrThrow, Active wrappers: ${activeWrappers.joinToString()}, enterSame Js $wasInside, wasInside $wasInsideBefore")
                        }
                        // Updates start only on a first enter whose negated counterpart was not
                        // already inside and not in allSiteIds, and only while running2 is false;
                        // for example, id 42 entering an empty set with -42 absent from both
                        // starts them.
                        if (isEmpty && !wasInsideBefore && !wasInside && !(combine.running2.value as Boolean)) {
                            d_2.a.a("Wrapper Starting location updates service")
                            combine.startLocationUpdates(context as a0_2)
                        }
                    }

                    SiteEventType.EXIT -> {
                        d_2.a.a("Wrapper $signOrThrow exited, deactivating")
                        combine.activeWrappers.remove(signOrThrow)
                        // The last exit runs the argument check, then stops updates.
                        if (combine.activeWrappers.isEmpty()) {
                            d_2.a.a("No active wrappers left, stopping location updates service")
                            combine.argumentChecks.checkArguments(combine.context, "Wrapper 0 left stop updates")
                            combine.stopLocationUpdates()
                        }
                    }
                }
            }

            else -> {
                val siteLocationState = value as s_2
                val mPathNodes = delegate as FlowCollector<Any?>
                val lastFocusedIndex = (siteLocationState.k as List<*>).lastOrNull() as t_2?
                // True when the last visible item reaches past the end minus padding and threshold
                val reachedEnd = if (lastFocusedIndex != null) {
                    val firstVisibleItemOffset = lastFocusedIndex.q + lastFocusedIndex.p
                    val topPadding = siteLocationState.m
                    val bottomPadding = siteLocationState.q
                    val scrollValue = context as e3_2<*>
                    // Example: with q + p = 950, m = 1000, q = 40 and a scroll value of 20, the
                    // target is 940, so reachedEnd is true; an empty list gives false.
                    val targetOffset = topPadding - bottomPadding - (scrollValue.value as Number).toFloat()
                    firstVisibleItemOffset > targetOffset
                } else {
                    false
                }
                mPathNodes.emit(reachedEnd)
            }
        }
    }
}
