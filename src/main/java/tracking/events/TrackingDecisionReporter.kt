/*
 * Turns decision callbacks from the tracking core into two outputs: a typed event on a shared flow
 * for in-app collectors, and an "app_decision" analytics record. Each of the four Metrics
 * overrides builds a SiteTrackingEvent or TimeTrackingEvent from the decision and emits it. It
 * then logs analytics with a decision type, an outcome and a method. The private mappers translate
 * core enums into the app's event and analytics enums. Each mapper is an exhaustive when
 * expression, so a new core constant stops compilation until it is mapped.
 */
package tracking.events

import app.analytics2.AnalyticsManager
import app.analytics3.DecisionMethod
import app.analytics3.DecisionResult
import app.analytics3.DecisionType
import app.logging.AppLogger
import app.mapping.toTaskItem
import app.reports2.ProjectItem
import com.obleza.norsarix.core.FeaturesModel
import com.obleza.norsarix.core.Metrics
import com.obleza.norsarix.core.SiteTrackingRuleDecision
import com.obleza.norsarix.core.SiteTrackingRuleResult
import com.obleza.norsarix.core.TrackingRequestDecision
import com.obleza.norsarix.core.TrackingRequestResult
import com.obleza.norsarix.core.TrackingRequestSource
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Callbacks arrive only through the Metrics overrides, and analyticsManager is used only to send
 * the decision records.
 */
internal class TrackingDecisionReporter(val analyticsManager: AnalyticsManager) : Metrics() {
  /**
   * Created once per reporter and queried on every tracking request to fill
   * orgHasSiteRestrictions.
   */
  val featuresModel = FeaturesModel.create()

  // One-slot buffer so tryEmit succeeds without suspending
  val eventFlow = MutableSharedFlow<TrackingEvent>(replay = 0, extraBufferCapacity = 1)

  /**
   * Site rule decisions report LOCATION as the method whatever the decision holds; only tracking
   * requests derive the method from a source.
   */
  override fun siteTrackingStartRule(decision: SiteTrackingRuleDecision) {
    AppLogger.log("siteTracking received  $decision")
    // tryEmit does not wait and the flow has no replay, so with no collector the event is
    // discarded. If the single buffer slot still holds an undelivered event, this one is not
    // delivered.
    eventFlow.tryEmit(SiteTrackingEvent(
      type = SiteTrackingType.START_REQUEST,
      orgId = decision.organization.id,
      project = ProjectItem(decision.project),
      siteId = decision.site.id,
      task = decision.task?.toTaskItem(),
      result = decision.result.toSiteRuleResultType(),
    ))

    // The outcome is the result's analytics form; for example, ALREADY_TRACKING is sent as
    // IGNORED_TRACKING.
    analyticsManager.analytics.logEvent(
      "app_decision",
      mapOf(
        "type" to DecisionType.SITE_AUTO_START.value,
        "result" to decision.result.toOutcome().value,
        "method" to DecisionMethod.LOCATION.value,
      )
    )
  }

  /**
   * Mirrors siteTrackingStartRule with STOP_REQUEST and SITE_AUTO_STOP, but writes no log line.
   */
  override fun siteTrackingStopRule(decision: SiteTrackingRuleDecision) {
    eventFlow.tryEmit(SiteTrackingEvent(
      type = SiteTrackingType.STOP_REQUEST,
      orgId = decision.organization.id,
      project = ProjectItem(decision.project),
      siteId = decision.site.id,
      task = decision.task?.toTaskItem(),
      result = decision.result.toSiteRuleResultType(),
    ))

    analyticsManager.analytics.logEvent(
      "app_decision",
      mapOf(
        "type" to DecisionType.SITE_AUTO_STOP.value,
        "result" to decision.result.toOutcome().value,
        "method" to DecisionMethod.LOCATION.value,
      )
    )
  }

  /**
   * A start request is logged first, then emitted, then recorded with the method taken from the
   * decision's source.
   */
  override fun trackingStartRequest(decision: TrackingRequestDecision) {
    AppLogger.log("trackingStart received  $decision")
    // orgHasSiteRestrictions is read from the feature model at emit time for the decision's
    // organization.
    eventFlow.tryEmit(TimeTrackingEvent(
      type = TimeTrackingType.START_REQUEST,
      orgId = decision.organization.id,
      project = ProjectItem(decision.project),
      task = decision.task?.toTaskItem(),
      orgHasSiteRestrictions = featuresModel.organizationSupportsFeature(decision.organization, "restrict_start_to_site"),
      result = decision.result.toTrackingRequestResultType(),
    ))

    // For example, a USER source with result SITE records TRACKER_START, DENIED_NOT_ON_SITE and
    // method USER.
    analyticsManager.analytics.logEvent(
      "app_decision",
      mapOf(
        "type" to DecisionType.TRACKER_START.value,
        "result" to decision.result.toOutcome().value,
        "method" to decision.source.toDecisionMethod().value,
      )
    )
  }

  /**
   * Same shape as trackingStartRequest with STOP_REQUEST and TRACKER_STOP, still checking the
   * start-restriction feature, but without the log line.
   */
  override fun trackingStopRequest(decision: TrackingRequestDecision) {
    eventFlow.tryEmit(TimeTrackingEvent(
      type = TimeTrackingType.STOP_REQUEST,
      orgId = decision.organization.id,
      project = ProjectItem(decision.project),
      task = decision.task?.toTaskItem(),
      orgHasSiteRestrictions = featuresModel.organizationSupportsFeature(decision.organization, "restrict_start_to_site"),
      result = decision.result.toTrackingRequestResultType(),
    ))

    analyticsManager.analytics.logEvent(
      "app_decision",
      mapOf(
        "type" to DecisionType.TRACKER_STOP.value,
        "result" to decision.result.toOutcome().value,
        "method" to decision.source.toDecisionMethod().value,
      )
    )
  }

  /**
   * Every rule result other than TRIGGERED maps to an IGNORED_* outcome. NOT_CORRECT_PROJECT maps
   * to IGNORED_NOT_ACTIVE_PROJECT, so the names do not line up one to one.
   */
  private fun SiteTrackingRuleResult.toOutcome() = when (this) {
    SiteTrackingRuleResult.TRIGGERED -> DecisionResult.SUCCESS
    SiteTrackingRuleResult.NOT_ENABLED -> DecisionResult.IGNORED_DEVICE
    SiteTrackingRuleResult.ALREADY_TRACKING -> DecisionResult.IGNORED_TRACKING
    SiteTrackingRuleResult.TRACKING_PREVENTED -> DecisionResult.IGNORED_PREVENTED
    SiteTrackingRuleResult.NOT_TRACKING -> DecisionResult.IGNORED_NOT_TRACKING
    SiteTrackingRuleResult.NOT_ACTIVE_SITE -> DecisionResult.IGNORED_NOT_ACTIVE_SITE
    SiteTrackingRuleResult.NOT_CORRECT_PROJECT -> DecisionResult.IGNORED_NOT_ACTIVE_PROJECT
  }

  /**
   * Request failures map to DENIED_* outcomes, which keeps them apart from the IGNORED_* outcomes
   * that site rules send in the same analytics event.
   */
  private fun TrackingRequestResult.toOutcome(): DecisionResult = when (this) {
    TrackingRequestResult.SUCCESS -> DecisionResult.SUCCESS
    TrackingRequestResult.LOCATION -> DecisionResult.DENIED_NO_LOCATION
    TrackingRequestResult.SITE -> DecisionResult.DENIED_NOT_ON_SITE
    TrackingRequestResult.RESTRICTED -> DecisionResult.DENIED_PREVENTED
  }

  /**
   * Copies each result name for name into the app's event enum, so SiteTrackingEvent holds no core
   * library type.
   */
  private fun SiteTrackingRuleResult.toSiteRuleResultType(): SiteRuleResultType = when (this) {
    SiteTrackingRuleResult.TRIGGERED -> SiteRuleResultType.TRIGGERED
    SiteTrackingRuleResult.NOT_ENABLED -> SiteRuleResultType.NOT_ENABLED
    SiteTrackingRuleResult.ALREADY_TRACKING -> SiteRuleResultType.ALREADY_TRACKING
    SiteTrackingRuleResult.TRACKING_PREVENTED -> SiteRuleResultType.TRACKING_PREVENTED
    SiteTrackingRuleResult.NOT_TRACKING -> SiteRuleResultType.NOT_TRACKING
    SiteTrackingRuleResult.NOT_ACTIVE_SITE -> SiteRuleResultType.NOT_ACTIVE_SITE
    SiteTrackingRuleResult.NOT_CORRECT_PROJECT -> SiteRuleResultType.NOT_CORRECT_PROJECT
  }

  /**
   * Same name-for-name copy for request results, used only when building a TimeTrackingEvent.
   */
  private fun TrackingRequestResult.toTrackingRequestResultType(): TrackingRequestResultType = when (this) {
    TrackingRequestResult.SUCCESS -> TrackingRequestResultType.SUCCESS
    TrackingRequestResult.LOCATION -> TrackingRequestResultType.LOCATION
    TrackingRequestResult.SITE -> TrackingRequestResultType.SITE
    TrackingRequestResult.RESTRICTED -> TrackingRequestResultType.RESTRICTED
  }

  /**
   * Maps each request source to the analytics method of the same name; site rule decisions never
   * pass through here.
   */
  private fun TrackingRequestSource.toDecisionMethod(): DecisionMethod = when (this) {
    TrackingRequestSource.USER -> DecisionMethod.USER
    TrackingRequestSource.OTHER -> DecisionMethod.OTHER
    TrackingRequestSource.LOCATION -> DecisionMethod.LOCATION
    TrackingRequestSource.CONFIGURATION -> DecisionMethod.CONFIGURATION
  }
}
