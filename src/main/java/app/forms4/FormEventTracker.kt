/*
 * Listens for reported analytics events and, for each one, picks the form sections whose
 * conditions match the event, its parameters and the current session state. The selected items are
 * handed to the registered listener. The constructor starts collection on a background scope. Each
 * event then passes through handleEvent, filterSections, visibleItems and applyCondition in that
 * order. The sections list, the listener reference and the outgoing flow are shared between those
 * calls. A selection is emitted only when a listener is set and at least one item is neither a
 * page break nor described as "hidden".
 */
package app.forms4

import android.content.Context
import com.google.api.services.forms.v1.model.Item
import iu.AppLogger
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.analytics2.AnalyticsManager
import app.analytics2.ReportedEvent
import app.sessions.SessionSyncRepository
import app.session.OrganizationManager
import app.forms3.FormDataStore
import app.config.parse.ActionsExpression
import app.config.parse.AppVersionExpression
import app.config.parse.CompanyTypeExpression
import app.config.parse.CountryExpression
import app.config.parse.CustomExpression
import app.config.parse.EventExpression
import app.config.parse.FeaturesExpression
import app.config.parse.IndustryExpression
import app.config.parse.LanguageExpression
import app.config.parse.MembersCountExpression
import app.config.parse.ModifierExpression
import app.config.parse.OsVersionExpression
import app.config.parse.ParamExpression
import app.config.parse.PlanExpression
import app.config.parse.PlatformExpression
import app.config.parse.SampleExpression
import app.config.parse.UserIdExpression

class FormEventTracker(
    private val analyticsManager: AnalyticsManager,
    private val gFormManager: FormDataStore,
    private val context: Context,
    val sessionService: OrganizationManager,
    private val genericSurveyDataRepository: SessionSyncRepository,
) {
    /**
     * With no replay, later collectors never see past selections. tryEmit succeeds while the
     * single extra slot is free; otherwise the selection is dropped rather than waiting.
     */
    private val events = MutableSharedFlow<Site2.SiteSelection2>(replay = 0, extraBufferCapacity = 1)
    /**
     * The list order sets the order of items in a selection. Single add and remove calls from
     * other threads take the list's lock.
     */
    private val sections = Collections.synchronizedList(mutableListOf<Section>())
    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the other.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val conditionContext = WidgetCallback(this)
    /**
     * Receives selections. While it is null, events are still filtered and logged, but nothing is
     * emitted.
     */
    private val listener = AtomicReference<Site2?>()

    init {
        scope.launch { handleEventInit() }
        // collect handles events one after another, so a slow handleEvent delays the next event.
        scope.launch { collectEvents() }
    }

    private suspend fun handleEventInit() {
    }

    private suspend fun collectEvents() {
        analyticsManager.events.collect {
            handleEvent(it)
        }
    }

    private suspend fun handleEvent(event: ReportedEvent) {
        // Parameter values are turned into strings. If two parameters share a name, associate
        // keeps the last one.
        val map = event.params.associate { it.name to it.value.toString() }
        val eventSections = filterSections(
            eventName = event.name,
            params = map,
        )

        // Items are flattened in the order of the map's keys, so positions and items line up
        // section by section.
        val formItems = eventSections.values.flatten()
        val hasVisibleItems = formItems.any { item ->
            item.pageBreakItem == null && !item.description.equals("hidden", ignoreCase = true)
        }

        if (!hasVisibleItems) {
            AppLogger.log("No visible items in the form by event ${event.name}")
            return
        }

        AppLogger.log(
            buildString {
                append("event ")
                append(event.name)
                append(", form size: ")
                append(formItems.size)
            }
        )
        // The listener is read once, so the selection and its callback use the same instance even
        // if it changes at the same time.
        listener.get()?.also { callback ->
            events.tryEmit(
                Site2.SiteSelection2(
                    callback = callback,
                    positions = eventSections.keys.map { it.first },
                    event = event, items = formItems,
                    listener = Site2Callback(
                        event = event,
                        eventTracker = this@FormEventTracker,
                        eventSections = eventSections,
                        callback = callback
                    )
                )
            )
        }
    }

    /**  map of sections with position to list of items  */
    private suspend fun filterSections(
        eventName: String,
        params: Map<String, String>,
    ): Map<Pair<Int, Section>, List<Item>> {
        // Indexes are given after the availability filter but before sections without matches are
        // dropped. With sections A (unavailable), B and C, B gets position 0 and C gets 1, even if
        // B later yields no items.
        val allSections = sections
            .filter {
                it.alwaysVisible ||
                // check if the section is available in the survey data
                genericSurveyDataRepository.isSectionAvailable(it.header.title)
            }
            .mapIndexedNotNull { index, section ->
                // collect items which visible for current event and attributes
                val items: List<Item> = visibleItems(section, eventName, params) ?: return@mapIndexedNotNull null

                return@mapIndexedNotNull Pair(index, section) to items
            }

        // LinkedHashMap keeps the section order that handleEvent relies on.
        return allSections.toMap(LinkedHashMap())
    }

    /** Items of the section for the event: the header followed by the content of the first matching condition */
    private fun visibleItems(
        section: Section,
        eventName: String,
        params: Map<String, String>,
    ): List<Item>? {
        // Always-visible sections skip their conditions and return their items without the header.
        if (section.alwaysVisible) return section.items
        // Only the first condition that leaves items counts. Later conditions are not evaluated. A
        // condition that leaves an empty list, for example after "question" removes every item,
        // lets the next one be tried.
        for (condition in section.conditions) {
            val items = applyCondition(condition, section.items, eventName, params)
            if (items.isNotEmpty()) {
                val result = ArrayList<Item>()
                result.add(section.header)
                result.addAll(items)
                return result
            }
        }
        // Null removes the section from filterSections' result.
        return null
    }

    /** Content left by the condition, empty when one of its expressions does not match */
    private fun applyCondition(
        condition: Condition,
        sectionContent: List<Item>,
        eventName: String,
        params: Map<String, String>,
    ): List<Item> {
        // A condition with a blank name matches unconditionally and skips its expressions.
        if (condition.name.isBlank()) return sectionContent
        fun widget() = condition.context as WidgetCallback

        // Every expression must match. Only a modifier replaces the content that is returned.
        var items = sectionContent
        for (expression in condition.expressions) {
            val matches = when (expression) {
                is MembersCountExpression -> {
                    // Without a company the count is 0. For text ">=5" with value 5 and 3 members,
                    // the result is false. Text such as ">5" falls back to equality.
                    val count = widget().tracker.sessionService.company?.membersCount ?: 0
                    when {
                        expression.text.startsWith(">=") -> count >= expression.value
                        expression.text.startsWith("<=") -> count <= expression.value
                        else -> count == expression.value
                    }
                }
                is ModifierExpression -> {
                    // Each modifier starts again from the full section content, so a later
                    // modifier expression overrides an earlier one's result.
                    var modified = sectionContent.toMutableList()
                    // modifiers are written as "name=[solo,shuffle,question]"
                    val modifiers = expression.text.split('=').getOrNull(1)
                    val names = modifiers?.removePrefix("[")?.removeSuffix("]")?.split(',')?.toList() ?: emptyList()
                    for (modifier in names) {
                        // Order matters. "solo,shuffle" keeps the first item, while "shuffle,solo"
                        // keeps a random one.
                        when (modifier) {
                            "solo" -> {
                                val item = modified.firstOrNull()
                                modified = if (item != null) mutableListOf(item) else ArrayList()
                            }
                            "shuffle" -> modified.shuffle()
                            "question" -> modified = modified.filter { it.questionItem != null }.toMutableList()
                        }
                    }
                    items = modified.toList()
                    // Modifiers never reject a condition.
                    true
                }
                is SampleExpression -> {
                    // nextDouble is in [0,1), so a value of 0.25 passes about a quarter of
                    // evaluations. The draw is repeated for every event.
                    val random = Random.nextDouble()
                    AppLogger.log("SampleExpression: $random <= ${expression.value} is ${random <= expression.value}")
                    random <= expression.value
                }
                is PlatformExpression -> expression.values.containsAll(listOf("Android"))
                is AppVersionExpression -> expression.values.containsAll(listOf(widget().appVersion))
                is OsVersionExpression -> expression.values.containsAll(listOf(widget().osVersion))
                is CustomExpression -> expression.matches(ArrayList<String>())
                is LanguageExpression -> expression.values.containsAll(listOf(widget().language))
                is EventExpression -> {
                    // For screen_view, the screen name is compared instead of the event name. If
                    // screen_name is missing, the list stays empty and containsAll returns true.
                    val names = ArrayList<String>()
                    if (eventName == "screen_view") {
                        params["screen_name"]?.let { names.add(it) }
                    } else {
                        names.add(eventName)
                    }
                    expression.values.containsAll(names)
                }
                is ParamExpression -> {
                    // The value is looked up by parameter name, then name and value are compared
                    // together with the expected pair.
                    val value = params[expression.param.first]
                    value != null && Pair(expression.param.first, value) == expression.param
                }
                is UserIdExpression -> {
                    // A missing user becomes an empty string before it is compared.
                    val userId = widget().tracker.sessionService.user?.id?.toString() ?: ""
                    expression.values.containsAll(listOf(userId))
                }
                is CompanyTypeExpression -> {
                    val type = widget().tracker.sessionService.company?.type ?: ""
                    expression.values.containsAll(listOf(type))
                }
                is IndustryExpression -> {
                    val industry = widget().tracker.sessionService.company?.industry ?: ""
                    expression.values.containsAll(listOf(industry))
                }
                is ActionsExpression -> {
                    val service = widget().tracker.sessionService
                    // The set of available actions is built from session flags and checked by the
                    // expression's own matches.
                    val actions = ArrayList<String>()
                    if (service.hasProjects()) actions.add("create_project")
                    if (service.hasProjects()) actions.add("create_task")
                    if (service.hasInvitedMembers()) actions.add("invite_member")
                    expression.matches(actions.toSet())
                }
                is PlanExpression -> {
                    val planId = widget().tracker.sessionService.subscription?.planId?.toString() ?: ""
                    expression.values.containsAll(listOf(planId))
                }
                is CountryExpression -> {
                    val country = widget().tracker.sessionService.company?.country ?: ""
                    expression.values.containsAll(listOf(country))
                }
                is FeaturesExpression -> {
                    // The current feature flags are read at evaluation time, so each event sees
                    // the latest value.
                    val features = widget().tracker.sessionService.features.value
                    val enabled = ArrayList<String>()
                    if (features.locationTracking) enabled.add("location_tracking")
                    if (features.projects) enabled.add("projects")
                    if (features.workOrders) enabled.add("work_orders")
                    if (features.workBreaks) enabled.add("work_breaks")
                    expression.matches(enabled.toSet())
                }
                else -> true
            }
            // The first expression that fails ends the condition with no items.
            if (!matches) return emptyList()
        }
        // This is either the full content or the list left by the last modifier.
        return items
    }
}
