/*
 * Builds the field list for a form submission from the request's secondary items and sends it
 * along with the visited page history. Hidden items go straight into parameters with a null value.
 * Each visible item gets a value chosen by its label from AppInfo, the session, or the primary
 * trigger event, and is added to fieldValues instead. All values are read once, when the object is
 * constructed. launchSubmission starts sendPageHistory in a coroutine. That call submits this
 * object plus a pageHistory entry and, only on success, tells the primary it was submitted.
 */
package app.analytics

import app.actions.BoundaryFinder
import app.analytics2.Param
import app.async.CoroutineLauncher
import app.coroutine.TaggedDelegate
import app.forms.FormSubmitter
import app.snapshots.StateList

/**
 * Holds the parameters that are sent along with a form submission
 */
class SubmissionAnalytics(
        val request: TaggedDelegate,
        val submissionManager: FormSubmitter,
        val appInfo: AppInfo
) : BoundaryFinder(request.primary.formInfo.text) {

    /**
     * Takes the seventh piece of the URL split on "/". For an address starting with a scheme, the
     * pieces "https:", the empty string and the host fill indices 0 to 2, so index 6 is the fourth
     * path segment. A URL with fewer than seven pieces makes this index throw.
     */
    override val message: String
        get() = request.primary.formInfo.url.split("/")[6]

    // hidden fields go here without a value, all others get their value in the base list
    override val parameters = StateList<Param>().apply {
        // Items are handled in the order the secondary list yields them, so fields keep that order
        // in both lists.
        request.secondary.forEach { item ->
            if (item.hidden) {
                // A hidden field is added to this list with no value, so it never enters
                // fieldValues.
                add(createValueField(item, null))
            } else {
                // Unknown labels map to null. Most session-based labels fall back to an empty
                // string, but "members" falls back to the Int 0, so value types differ by label.
                fieldValues.add(createValueField(item, when (item.label) {
                    "build" -> appInfo.build
                    "version" -> appInfo.version
                    "platform" -> appInfo.platform
                    "configuration" -> appInfo.configuration
                    "model" -> appInfo.model
                    "user" -> appInfo.sessionService.loggedInUser()?.userId?.toString() ?: ""
                    "organization" -> appInfo.sessionService.currentOrganization()?.id?.toString() ?: ""
                    "role" -> appInfo.sessionService.currentMembership()?.role ?: ""
                    "job" -> appInfo.sessionService.currentMembership()?.occupation ?: ""
                    "industry" -> appInfo.sessionService.currentMembership()?.industry ?: ""
                    "members" -> appInfo.sessionService.currentMembership()?.orgSize ?: 0
                    "features" -> {
                        // Flags are appended in a fixed order and comma-joined. For example, only
                        // hasProjects and hasWorkBreaks gives "projects,work_breaks", and no flags
                        // gives an empty string.
                        mutableListOf<String>().also {
                            // Reads the flags' current value at construction; later changes to the
                            // flags are not reflected in this field.
                            val flags = appInfo.sessionService.flags.value
                            if (flags.hasLocationTracking) {
                                it += "location_tracking"
                            }
                            if (flags.hasProjects) {
                                it += "projects"
                            }
                            if (flags.hasWorkOrders) {
                                it += "work_orders"
                            }
                            if (flags.hasWorkBreaks) {
                                it += "work_breaks"
                            }
                        }.joinToString(",")
                    }
                    "permissions" -> {
                        // Built the same way as features, as a comma-joined list of granted
                        // permission names that is empty when none apply.
                        mutableListOf<String>().also {
                            val session = appInfo.sessionService
                            if (session.canCreateProject()) {
                                it += "create_project"
                            }
                            if (session.canCreateProject()) {
                                it += "create_task"
                            }
                            if (session.canInviteMembers()) {
                                it += "invite_member"
                            }
                        }.joinToString(",")
                    }
                    "parameter[trigger]" -> {
                        // Uses the first trigger-event param named "trigger"; the value is null
                        // when no such param exists. The two labels below follow the same rule.
                        request.primary.triggerEvent.params
                                .firstOrNull { it.name == "trigger" }?.value
                    }
                    "parameter[type]" -> {
                        request.primary.triggerEvent.params
                                .firstOrNull { it.name == "type" }?.value
                    }
                    "parameter[result]" -> {
                        request.primary.triggerEvent.params
                                .firstOrNull { it.name == "result" }?.value
                    }
                    "event" -> {
                        val primary = request.primary
                        // Screen views report the screen_name param instead of the generic event
                        // name. A screen_view with screen_name "Home" yields "Home"; any other
                        // event yields its own name.
                        if (primary.triggerEvent.name == "screen_view") {
                            primary.triggerEvent.params
                                    .firstOrNull { it.name == "screen_name" }?.value
                        } else {
                            primary.triggerEvent.name
                        }
                    }
                    else -> null
                }))
            }
        }
    }

    /**
     * Starts sending the page history
     */
    override fun launchSubmission() {
        // Fire-and-forget: the Boolean returned by sendPageHistory is discarded here.
        CoroutineLauncher.launch { sendPageHistory() }
    }

    /**
     * Send the various pages the user has been traveling to
     */
    suspend fun sendPageHistory(): Boolean {
        // Section indices are comma-joined, so [0, 2, 5] is sent as "0,2,5".
        val text = request.primary.sectionIndices.joinToString(",")
        val extra = mapOf("pageHistory" to text)
        val makeRequest = submissionManager.submit(this, extra)
        val submitted = makeRequest.success

        // onSubmitted runs only when the submission reports success. A failed submit leaves the
        // primary untouched and returns false.
        if(submitted){
            request.primary.onSubmitted()
        }

        return submitted

    }
}
