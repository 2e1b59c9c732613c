/*
 * Describes screen views that are reported twice per execution: as a ReportedEvent sent through
 * the tracker's events, and as a screen call on the mapping tracker's analytics client with the
 * same properties as JSON. Subclasses can put extra properties first by overriding
 * createProperties, and the companion holds one shared instance per known screen. Equality rests
 * on the handler name and screen class, not on the alias.
 */
package app.analytics3

import app.analytics2.AnalyticsTracker
import app.analytics2.NamedHandler
import app.analytics2.ReportedEvent
import analytics.mapping.AnalyticsTracker as MappingTracker
import com.segment.analytics.kotlin.core.compat.Builders

open class ScreenViewEvent(
    val screenAlias: String,
    private val screenClass: String
) : NamedHandler("screen_view") {

    /**
     * Requires the tracker to also be a MappingTracker, since the cast below throws
     * ClassCastException otherwise.
     */
    override fun execute(analytics: AnalyticsTracker) {
        // Properties from createProperties come first, followed by screen_name and screen_class,
        // and the same list feeds both reports.
        val properties = createProperties()
        properties.add(EventProperty("screen_name", screenAlias))
        properties.add(EventProperty("screen_class", screenClass))

        // Goes out first, so it is sent even when the cast that follows fails; the screen call
        // then names the screen by alias and passes each property to putAny to build its JSON.
        analytics.events.send(ReportedEvent(name, properties))
        (analytics as MappingTracker)
            .analytics
            .screen(screenAlias, Builders.buildJsonObjectFunc { properties.forEach(::putAny) })
    }

    /**
     * Returns a new mutable list on every call; execute appends to it, so an override must also
     * return a fresh, mutable list rather than a shared one.
     */
    open fun createProperties(): ArrayList<EventProperty> = arrayListOf()

    /**
     * Uses the runtime class, so an instance of a subclass never equals a base instance; the alias
     * is not compared, so TIME_ENTRY_CREATE and TIME_ENTRY_EDIT, which share
     * TimesheetsEditorScreen, are equal.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        javaClass != other?.javaClass -> false
        name != (other as ScreenViewEvent).name -> false
        screenClass != other.screenClass -> false
        else -> true
    }

    /**
     * Built from the same two fields equals compares, so equal events such as the two time-entry
     * editors also share a hash code.
     */
    override fun hashCode() =
        31 * name.hashCode() + screenClass.hashCode()

    /**
     * Shows only the alias, so two equal events can print differently.
     */
    override fun toString() =
        "ScreenViewEvent(screenAlias='$screenAlias')"

    /**
     * Each entry is created once and shared by every caller; the alias becomes screen_name and the
     * screen-call name, while the class goes only into screen_class.
     */
    companion object {
        val WELCOME = ScreenViewEvent(
            screenAlias = "welcome",
            screenClass = "WelcomeScreen"
        )
        val SIGN_IN = ScreenViewEvent(
            screenAlias = "sign_in",
            screenClass = "SignInScreen"
        )
        val SIGN_UP = ScreenViewEvent(
            screenAlias = "sign_up",
            screenClass = "SignUpScreen"
        )
        val CONFIRM_ACCOUNT = ScreenViewEvent(
            screenAlias = "confirm_account",
            screenClass = "ConfirmationScreen"
        )
        val ORGANIZATION_MISSING = ScreenViewEvent(
            screenAlias = "organization_missing",
            screenClass = "OrganizationScreen"
        )
        val ORGANIZATION_LIST = ScreenViewEvent(
            screenAlias = "organization_list",
            screenClass = "OrganizationListScreen"
        )
        val ORGANIZATION_CREATE = ScreenViewEvent(
            screenAlias = "organization_create",
            screenClass = "OrganizationCreationScreen"
        )
        val ORGANIZATION_JOIN = ScreenViewEvent(
            screenAlias = "organization_join",
            screenClass = "OrganizationJoinScreen"
        )
        val MEMBER_INVITE = ScreenViewEvent(
            screenAlias = "member_invite",
            screenClass = "InviteMemberScreen"
        )
        val WEB_FEATURES = ScreenViewEvent(
            screenAlias = "web_features",
            screenClass = "WebFeaturesScreen"
        )
        val DASHBOARD = ScreenViewEvent(
            screenAlias = "dashboard",
            screenClass = "DashboardScreen"
        )
        val TIMER_RESUME = ScreenViewEvent(
            screenAlias = "timer_resume",
            screenClass = "ResumeTimerScreen"
        )
        val ORGANIZATION_SURVEY = ScreenViewEvent(
            screenAlias = "organization_survey",
            screenClass = "OrganizationSurveyScreen"
        )
        val DASHBOARD_MEMBER = ScreenViewEvent(
            screenAlias = "dashboard_member",
            screenClass = "DashboardMemberScreen"
        )
        val TIMESHEETS = ScreenViewEvent(
            screenAlias = "timesheets",
            screenClass = "TimesheetsScreen"
        )
        val TIME_ENTRY_CREATE = ScreenViewEvent(
            screenAlias = "time_entry_create",
            screenClass = "TimesheetsEditorScreen"
        )

        /**
         * Same screen class as TIME_ENTRY_CREATE, so it equals that entry and has the same hash;
         * only the alias tells them apart in the reports.
         */
        val TIME_ENTRY_EDIT = ScreenViewEvent(
            screenAlias = "time_entry_edit",
            screenClass = "TimesheetsEditorScreen"
        )
        val TIME_ENTRY_DETAILS = ScreenViewEvent(
            screenAlias = "time_entry_details",
            screenClass = "TimesheetsDetailScreen"
        )
        val TIMER = ScreenViewEvent(
            screenAlias = "timer",
            screenClass = "TimerScreen"
        )
        val TIME_NOTE_CREATE = ScreenViewEvent(
            screenAlias = "time_note_create",
            screenClass = "TimeNoteScreen"
        )
        val TASK_NOTE_CREATE = ScreenViewEvent(
            screenAlias = "task_note_create",
            screenClass = "TaskNoteScreen"
        )
        val PROJECTS = ScreenViewEvent(
            screenAlias = "projects",
            screenClass = "ProjectsListScreen"
        )
        val PROJECT_CREATE = ScreenViewEvent(
            screenAlias = "project_create",
            screenClass = "ProjectCreationScreen"
        )
        val TASK_CREATE = ScreenViewEvent(
            screenAlias = "task_create",
            screenClass = "TaskCreationScreen"
        )
        val TASK_DETAILS = ScreenViewEvent(
            screenAlias = "task_details",
            screenClass = "TaskDetailsScreen"
        )
        val JOB_DETAILS = ScreenViewEvent(
            screenAlias = "job_details",
            screenClass = "JobDetailsScreen"
        )
        val REPORTS = ScreenViewEvent(
            screenAlias = "reports",
            screenClass = "ReportPickerScreen"
        )
        val REPORT_TNA = ScreenViewEvent(
            screenAlias = "report_tna",
            screenClass = "ReportTimeAndActivityScreen"
        )
        val REPORT_TNA_DETAILS = ScreenViewEvent(
            screenAlias = "report_tna_details",
            screenClass = "ReportTimeAndActivityDetailScreen"
        )
        val REPORT_WEEKLY_DETAILS = ScreenViewEvent(
            screenAlias = "report_weekly_details",
            screenClass = "ReportWeeklyDetailScreen"
        )
        val REPORT_WEEKLY = ScreenViewEvent(
            screenAlias = "report_weekly",
            screenClass = "ReportWeeklyScreen"
        )
        val MORE = ScreenViewEvent(
            screenAlias = "more",
            screenClass = "MoreScreen"
        )
        val SCHEDULES = ScreenViewEvent(
            screenAlias = "schedules",
            screenClass = "SchedulesScreen"
        )
        val SCHEDULE_DETAILS = ScreenViewEvent(
            screenAlias = "schedule_details",
            screenClass = "ScheduleDetailScreen"
        )
        val MAP = ScreenViewEvent(
            screenAlias = "map",
            screenClass = "MapScreen"
        )
        val SCREENSHOTS = ScreenViewEvent(
            screenAlias = "screenshots",
            screenClass = "ScreenshotsScreen"
        )
        val SCREENSHOT_DETAILS = ScreenViewEvent(
            screenAlias = "screenshot_details",
            screenClass = "ScreenshotDetailScreen"
        )
        val ISSUE_REPORT = ScreenViewEvent(
            screenAlias = "issue_report",
            screenClass = "IssueScreen"
        )
        /**
         * Alias and class differ here: reports name it settings, and PermissionsScreen appears
         * only as screen_class.
         */
        val SETTINGS = ScreenViewEvent(
            screenAlias = "settings",
            screenClass = "PermissionsScreen"
        )
        val ABOUT = ScreenViewEvent(
            screenAlias = "about",
            screenClass = "AboutScreen"
        )
        /**
         * Built as ExtendedScreenViewEvent with extra set to null right after construction; being
         * a shared singleton, any later assignment to extra is seen by every user of ACCOUNT.
         */
        val ACCOUNT = ExtendedScreenViewEvent("account", "AccountScreen").apply { extra = null }
        val CALENDAR = ScreenViewEvent(
            screenAlias = "calendar",
            screenClass = "CalendarScreen"
        )
        /**
         * Same pattern as ACCOUNT: one shared ExtendedScreenViewEvent whose extra starts as null.
         */
        val SELECTION = ExtendedScreenViewEvent("selection", "OptionSelectorScreen").apply { extra = null }
        /**
         * feature_feedback alias with FeedbackScreen class, extra also starting as null.
         */
        val FEEDBACK = ExtendedScreenViewEvent("feature_feedback", "FeedbackScreen").apply { extra = null }
        /**
         * Plain ScreenViewEvent again, with no extra properties ahead of screen_name and
         * screen_class.
         */
        val MAP_RESTRICTED = ScreenViewEvent(
            screenAlias = "map_restricted",
            screenClass = "MapRestrictedScreen"
        )
    }
}
