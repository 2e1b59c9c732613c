/*
 * ComponentHandler serves several unrelated roles: the integer kind set by each constructor picks
 * the role, and primary and secondary hold that role's two collaborators. Each method casts
 * primary or secondary to the types its role needs, so calling it on an instance built for another
 * role makes those casts throw. Roles seen here include favorite-project filtering and
 * observation, Sentry logging gated by SentryOptions, EditText editable-factory setup,
 * per-content-type slot retention, typeface delivery through an executor, geofence failure
 * handling and login completion. The instance shares no state beyond these three fields, and a
 * role's methods work only after its matching constructor has run.
 */
package app.ui2

import app.lambdas.p3_2
import android.content.ComponentName
import android.content.Context
import android.graphics.Typeface
import android.widget.EditText
import app.analytics.ResultLabels
import app.analytics3.AuthProvider
import app.analytics3.EventProperty
import app.auth.AuthManager
import app.auth.AuthState
import app.auth.LoginResult
import app.collectors.StateCollector
import app.coroutines.AppScope
import app.entries.EntryInput
import app.favorites.FavoriteProjectsUseCase
import app.fonts.ItemsProvider
import app.geofences.GeofenceCancelHandler
import app.lambdas.CombineLambda
import app.lambdas.EntryLambda
import app.logging.AppLogger
import app.mappers.AuthMapper
import app.projects.ProjectRepository
import app.reports2.OrganizationEntry
import app.reports2.ProjectItem
import app.timeentry2.TimesheetEntryFactory
import app.transforms.ProjectsTransform
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.tasks.OnFailureListener
import com.obleza.norsarix.core.AuthenticationStateValue
import com.obleza.norsarix.core.Completion
import com.obleza.norsarix.core.DomainDataModel
import com.obleza.norsarix.core.Project
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import java.lang.reflect.Type
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ComponentHandler(
    var kind: Int,
    var primary: Any?,
    var secondary: Any?
) : fu.l_2<Any?, Any?>, OnFailureListener, ILogger, Completion, x2.y1_2, hq.f_2, ItemsProvider {

    /**
     * Kind 3 is read by retainExistingFavorites and observeFavoriteProjects: primary is the use
     * case and secondary the repository.
     */
    constructor(favoriteProjects: FavoriteProjectsUseCase?, projectRepository: ProjectRepository) :
        this(3, favoriteProjects, projectRepository)

    constructor(context: Context?, dispatchersProvider: DispatchersProvider) :
        this(16, context, dispatchersProvider)

    /**
     * Kind 19 backs getItems: primary is the domain model and secondary the list of project ids to
     * keep.
     */
    constructor(systemDomainModel: DomainDataModel, projectIds: List<*>) :
        this(19, systemDomainModel, projectIds)

    constructor(timesheetEntryFactory: TimesheetEntryFactory, dispatchersProvider: DispatchersProvider) :
        this(14, timesheetEntryFactory, dispatchersProvider)

    /**
     * The body argument is not kept: size goes into primary and headers into secondary, which
     * toString prints for kind 9.
     */
    constructor(size: Long?, body: io.sentry.util.network.a_2?, headers: HashMap<*, *>?) :
        this(9, size, headers)

    /**
     * With primary left null, toString for kind 4 skips the loop and yields "[ ] null".
     */
    constructor(variable: d4.h_2?) : this(4, null, variable)

    /**
     * Primary keeps the state, and secondary is replaced by the flow built from a StateCollector
     * over function, joined with a FallbackLambda and started in scope.
     */
    constructor(state: jr.r1_2?, scope: AppScope?, function: ((Any?) -> Any?)?) : this(0, state, null) {
        val source = jr.s_2.j(StateCollector(1, function, this, null))
        val fallback = FallbackLambda(3, null, 0)
        secondary = jr.s_2.z(jr.v_2(source, fallback), scope, jr.c2_2.a(2, 0L))
    }

    /**
     * Kind 17 supplies the map that put locks on, and kind 20 a container of 16 node slots; every
     * other kind, including 5 from the block constructor, gets an empty LinkedHashMap in primary.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            17 -> {
                primary = AtomicReference<Any?>()
                secondary = x.f_2<Any?, Any?>(0)
            }
            20 -> primary = p1.e_2(arrayOfNulls<z2.o0_2>(16))
            else -> primary = LinkedHashMap<Any?, Any?>()
        }
    }

    /**
     * Kind 11 serves a and c: primary maps slot ids to content types, and secondary is the count
     * map that a clears on each pass.
     */
    constructor(factory: m0.f0_2?) : this(11, factory, x.k0_2<Any?>())

    constructor(block: fo.n_2?) : this(5) {
        secondary = block
    }

    constructor(editText: EditText) : this(15, editText, null) {
        val watcher = s5.i_2(editText)
        secondary = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking: the second null check inside the lock stops two threads from
        // both building and publishing a factory.
        if (s5.a_2.b == null) {
            synchronized(s5.a_2.a) {
                if (s5.a_2.b == null) {
                    val factory = s5.a_2()
                    try {
                        // Passing false loads the class without initializing it, and a failed
                        // lookup still lets the factory be published below.
                        s5.a_2.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            s5.a_2::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // the watcher class stays unset when it cannot be loaded
                    }
                    s5.a_2.b = factory
                }
            }
        }
        // Every EditText handled here shares the single factory stored in s5.a_2.b.
        editText.setEditableFactory(s5.a_2.b)
    }

    /**
     * Only the two middle names are stored, and source and target are dropped.
     */
    constructor(
        source: ComponentName?,
        primaryName: ComponentName?,
        secondaryName: ComponentName?,
        target: ComponentName?
    ) : this(18, primaryName, secondaryName)

    // Keeps the favorite ids that still exist and removes the others from the repository.
    suspend fun retainExistingFavorites(existingIds: ArrayList<Long>, favoriteIds: List<Long>): List<Long> {
        // Output order follows favoriteIds, and duplicates pass through. For example, existing [1,
        // 2] with favorites [2, 3, 2] removes 3 from the repository and returns [2, 2].
        val kept = ArrayList<Long>()
        for (projectId in favoriteIds) {
            if (!existingIds.contains(projectId)) {
                AppLogger.logger.info("removing from favs: $projectId")
                (secondary as ProjectRepository).removeFavorite(projectId)
                continue
            }
            kept.add(projectId)
        }
        return kept
    }

    /**
     * Walks the slot set and counts slots per content type, dropping any slot once its type
     * already has seven.
     */
    override fun a(slotIds: x2.x1_2) {
        val countPerType = secondary as x.k0_2<Any?>
        countPerType.a()
        val set = slotIds.c
        val elements = set.b
        val metadata = set.c
        var index = set.e
        // Entries form a chain through metadata, and Int.MAX_VALUE marks its end.
        while (index != Int.MAX_VALUE) {
            // The next index is read before the current slot may be removed, so a removal does not
            // cut the walk short.
            val next = ((metadata[index] shr 31) and 0x7fffffffL).toInt()
            val slotId = elements[index]
            val contentType = (primary as m0.f0_2).b(slotId)
            val keyIndex = countPerType.d(contentType)
            var count = if (keyIndex >= 0) countPerType.c[keyIndex] else 0
            // at most seven slots are retained per content type
            if (count == 7) {
                slotIds.remove(slotId)
            } else {
                count++
                countPerType.h(contentType, count)
            }
            index = next
        }
    }

    /**
     * Two slots count as interchangeable when the factory maps both to the same content type.
     */
    override fun c(slotId: Any?, reusableSlotId: Any?): Boolean {
        val factory = primary as m0.f0_2
        return factory.b(slotId) == factory.b(reusableSlotId)
    }

    /**
     * Primary holds the value string and secondary a name used only in the log message, and a null
     * value falls back to "wrap".
     */
    fun toDimension(): g4.c_2 {
        val value = primary as String?
        if (value != null) {
            return g4.i_2.g(value)
        }
        io.sentry.android.core.s0_2.c(
            "CCL",
            "DimensionDescription: Null value & symbol for " + (secondary as String?) + ". Using WrapContent."
        )
        return g4.i_2.g("wrap")
    }

    suspend fun buildEntry(input: EntryInput?): Any? =
        gr.d0_2.J(gr.o0_2.a, EntryLambda(9, this, input, null))

    /**
     * Keeps the organization's projects whose id appears in secondary, in the order getProjects
     * returns them. Each lookup scans the id list.
     */
    override fun getItems(organization: OrganizationEntry): ArrayList<ProjectItem> {
        val projects: Iterable<Project> = (primary as DomainDataModel).getProjects(organization.id)
        val matching = ArrayList<Project>()
        for (project in projects) {
            if ((secondary as List<*>).contains(project.id)) {
                matching.add(project)
            }
        }
        val items = ArrayList<ProjectItem>(matching.size)
        for (project in matching) {
            items.add(ProjectItem(project))
        }
        return items
    }

    /**
     * Combines the favorites flow with the projects flow, then maps the pair through
     * ProjectsTransform, which receives this instance.
     */
    suspend fun observeFavoriteProjects(): jr.i_2 {
        val favorites = (primary as FavoriteProjectsUseCase).execute(null)
        val projects = (secondary as ProjectRepository).observeProjects()
        val combined = jr.o1_2(favorites, projects, CombineLambda(3, null, 1))
        return jr.s_2.x(ProjectsTransform(2, this, null), combined)
    }

    /**
     * All three log overloads forward to the logger in secondary only when it exists and isEnabled
     * accepts the level.
     */
    override fun log(level: SentryLevel, throwable: Throwable?, message: String, vararg args: Any?) {
        val logger = secondary as ILogger?
        if (logger != null && isEnabled(level)) {
            logger.log(level, throwable, message, *args)
        }
    }

    /**
     * Records a login event with method RESTORE, sets consent only when the state maps to
     * LOGGED_IN, and then resumes the continuation in secondary with the mapped state.
     */
    override fun invoke(o: Any?) {
        val value = o as AuthenticationStateValue
        val analyticsManager = (primary as AuthManager).analyticsManager
        val authProvider = AuthProvider.RESTORE
        val isLoginSuccess = AuthMapper.toAuthState(value) == AuthState.LOGGED_IN
        val analyticsTracker = analyticsManager.analytics
        analyticsTracker.track(
            "login",
            listOf(
                EventProperty("method", authProvider.label),
                EventProperty("result", ResultLabels.fromBoolean(isLoginSuccess))
            )
        )
        if (AuthMapper.toAuthState(value) == AuthState.LOGGED_IN) {
            analyticsManager.setConsent()
        }
        (secondary as Continuation<LoginResult>).resume(LoginResult(AuthMapper.toAuthState(value), null))
    }

    override fun j(): Type = primary as Type

    /**
     * Status 0 carries a typeface for the callback, and any other status is passed on as a
     * failure; both paths run on the executor in secondary.
     */
    fun deliverTypefaceResult(result: z4.k_2) {
        val executor = secondary as z4.p_2
        val callback = primary as p3_2
        val status = result.b
        if (status == 0) {
            val typeface: Typeface = result.a
            executor.execute(l8.q_2(3, callback, typeface))
            return
        }
        executor.execute(z4.a_2(callback, status))
    }

    override fun log(level: SentryLevel, message: String, throwable: Throwable?) {
        val logger = secondary as ILogger?
        if (logger != null && isEnabled(level)) {
            logger.log(level, message, throwable)
        }
    }

    /**
     * Keys the entry on the three classes, locking the same map that kind 17 places in secondary.
     */
    fun put(modelClass: Class<*>, resourceClass: Class<*>, transcodeClass: Class<*>, resourceClasses: List<*>) {
        synchronized(secondary as x.f_2<Any?, Any?>) {
            (secondary as x.f_2<Any?, Any?>).put(bb.o_2(modelClass, resourceClass, transcodeClass), resourceClasses)
        }
    }

    /**
     * Logs how many geofences the request held, then hands false and the cancel handler to
     * secondary.
     */
    override fun onFailure(it: Exception) {
        AppLogger.logger.info(
            "failed to update " + (primary as GeofencingRequest).geofences.size + " geofences with " + it
        )
        (secondary as gr.l_2).k(false, GeofenceCancelHandler.INSTANCE)
    }

    override fun log(level: SentryLevel, message: String, vararg args: Any?) {
        val logger = secondary as ILogger?
        if (logger != null && isEnabled(level)) {
            logger.log(level, message, *args)
        }
    }

    /**
     * Returns null when no Kotlin class is found for the id; otherwise secondary builds the result
     * from the class found.
     */
    override fun r(classId: up.b_2): hq.e_2? {
        val finder = primary as androidx.fragment.app.r0_2
        val components = secondary as np.g_2
        val kotlinClass = AuthMapper.findKotlinClass(finder, classId, rp.e_2.g) ?: return null
        bp.e_2.a(kotlinClass.a).equals(classId)
        return components.g(kotlinClass)
    }

    /**
     * A null level is never enabled. With debug on and a WARNING threshold, ERROR passes because
     * its ordinal is higher and INFO does not.
     */
    override fun isEnabled(level: SentryLevel?): Boolean {
        val options = primary as SentryOptions
        val diagnosticLevel = options.diagnosticLevel
        if (level == null) {
            return false
        }
        return options.isDebug && level.ordinal >= diagnosticLevel.ordinal
    }

    /**
     * Kind 4 prints the first nine values of the row's p array, and kind 9 prints size and headers
     * with a fixed null body.
     */
    override fun toString(): String = when (kind) {
        4 -> {
            val row = primary as d4.i_2?
            var s = "[ "
            if (row != null) {
                for (i in 0 until 9) {
                    s = s + row.p[i] + " "
                }
            }
            s + "] " + row
        }
        9 -> "ReplayNetworkRequestOrResponse{size=" + (primary as Long?) + ", body=null, headers=" +
            (secondary as HashMap<*, *>?) + "}"
        else -> super.toString()
    }

    /**
     * Without an executor the call is returned unchanged; otherwise it is wrapped with the
     * executor.
     */
    override fun z(call: fu.j0_2<Any?>): Any? {
        val executor = secondary as Executor?
        if (executor == null) {
            return call
        }
        return fu.t_2(executor, call)
    }

    companion object {
        @JvmStatic
        fun resetSubtree(node: z2.o0_2) {
            // Only nodes with c0 above zero are reset and descended into, so a node failing this
            // test stops the walk for its whole subtree.
            if (node.c0 > 0) {
                node.j()
                node.b0 = false
                val children = node.M()
                val content = children.c
                val size = children.f
                for (i in 0 until size) {
                    resetSubtree(content[i] as z2.o0_2)
                }
            }
        }
    }
}
