/*
 * A second opcode-driven zero-argument function: one untyped target and a fixed opcode choose a
 * single action, and the target is cast to whatever type that branch expects. Many branches read
 * state (scroll position, slider value, anchors, selection, errors) or fire a stored callback and
 * return Unit. A few do heavier work, such as cancelling and rescheduling system jobs or building
 * PendingIntents. Opcodes 0 to 28 have branches, and any other opcode treats the target as a list
 * and returns its third element as an Int.
 */
package app.callbacks

import activityhost.HostActivity
import android.app.PendingIntent
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.os.Build
import androidx.lifecycle.a1_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import clickable.EdgeEffectState
import clickable.EffectConfig
import clickable.ListItemScope
import clickable.OverscrollLocals
import clickable.ScrollbarNode
import com.google.firebase.sessions.FirebaseSessionsComponent
import com.google.firebase.sessions.ProcessDataManagerImpl
import com.obleza.android.service.location.geofence.GeofenceBroadcastReceiver
import connectivity.ReadinessCheck
import calendar.DateRangeState
import fields.FormField
import app.form.FormViewModel
import app.schedule.ReverseGeocoder
import app.flow3.GeofenceManager
import ids.IdSet
import joinevents.JoinEvent
import kotlinx.coroutines.channels.Channel
import layout.SizeHolder
import location.LocationActions
import location.LocationEvents
import lookup.DeferredLookup
import app.map.ui.Member2
import members.MemberRow
import members.MembersViewModel
import node.CompositionLocalConsumers
import app.solrolin.JoinOrganizationState
import app.solrolin.JoinOrganizationViewModel
import progress.ProgressIndicatorState
import roomutil.RoomHelpers
import scheduling.JobSchedulerCompat
import scheduling.SystemJobs
import scrolling.ScrollEvent
import shared.IndexedLambda
import app.map.sheet.BottomSheetState
import source.StringSource
import app.ui3.ConcealedState
import app.ui3.SliderState
import workdb.WorkDatabaseReader
import workruntime.SchedulerLauncher
import workruntime.WorkManagerHost

/**
 * `target` is cast differently in each branch, and `opcode` picks the branch; neither can change
 * after construction.
 */
class ResultDispatcher(val target: Any?, val opcode: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (opcode) {
            0 -> (target as TextToolbarNode)
                .run {
                    // Runs the secondary toolbar action and always returns true.
                    toolbarActions.runSecondaryAction()
                    true
                }
            1 -> StringSource(target as String)
            // Returns the target itself, unchanged.
            2 -> target
            3 -> (target as ScrollbarNode)
                .run {
                // Converts the scroll position's current value to Float.
                scrollState.position.current().toFloat()
            }
            4 -> (target as ListItemScope)
                .run {
                    // Reads the overscroll configuration local for this node and stores it. An
                    // effect is built from the config's context, density, color and padding only
                    // when a config exists. Otherwise `edgeEffect` is set to null, so removing the
                    // config also drops any earlier effect.
                    val config = CompositionLocalConsumers.currentValueOf(
                        this,
                        OverscrollLocals.configuration
                    ) as EffectConfig?
                    effectConfig = config
                    var effect: EdgeEffectState? = null
                    if (config != null) {
                        effect = EdgeEffectState(config.context, config.density, config.color, config.padding)
                    }
                    edgeEffect = effect
                    Unit
                }
            // Masks out both sign bits before comparing with the packed sentinel.
            5 -> ((target as SizeHolder).packedSize() and 0x7fffffff7fffffffL) != 9205357640488583168L
            6 -> (target as FormViewModel)
                .run {
                    // Clears the warning by posting null.
                    warningState.post(null)
                    Unit
                }
            7 -> FirebaseSessionsComponent.MainModule.Companion.a(target as Context)
            8 -> ProcessDataManagerImpl.a(target as ProcessDataManagerImpl)
            9 -> (target as SliderState)
                .run { resolvedValue() }
            10 -> (target as DateRangeState).run {
                // Finishes the range selection with false as the argument.
                finish(false)
                Unit
            }
            11 -> (target as ConcealedState)
                .run {
                // Pairs the current anchor with the target anchor.
                Pair(currentAnchor(), targetAnchor())
            }
            12 -> (target as HostActivity)
                .run {
                // Passes the launching intent's extras, or null when the activity has no intent.
                a1_2(application, this, if (intent != null) intent.extras else null)
            }
            13 -> (target as Channel<*>).tryReceive().getOrNull() as ScrollEvent?
            14 -> (target as JoinOrganizationState)
                .run {
                    // A disabled state skips the click, but Unit is still returned.
                    if (enabled) onClick.invoke()
                    Unit
                }
            15 -> (target as JoinOrganizationViewModel).run {
                // Pushes a new JoinEvent into the view model's event sink each time the branch
                // runs.
                eventSink.push(JoinEvent())
                Unit
            }
            16 -> (target as ProgressIndicatorState)
                .run { trackSize.current() * 0.5f }
            17 -> ((target as LocationEvents) as LocationActions).run {
                // Runs the stored location action and returns Unit.
                action.invoke()
                Unit
            }
            18 -> (target as GeofenceManager)
                .run {
                // Same PendingIntent setup as the motion receiver but aimed at the geofence
                // receiver: mutable from Android 12 (S), and FLAG_UPDATE_CURRENT with request code
                // 0.
                val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
                val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                            PendingIntent.FLAG_MUTABLE else 0)
                PendingIntent.getBroadcast(context, 0, intent, flags)
            }
            19 -> (target as ReadinessCheck)
                .run {
                // False only while the monitor is active and not yet settled. An inactive monitor
                // or a settled one counts as ready.
                !(monitor.isActive() && !monitor.isSettled())
            }
            20 -> (target as Array<FormField>)
                .run { firstNotNullOfOrNull { it.getError() } }
            21 -> WorkDatabaseReader(target as WorkDatabase_Impl)
            // Cancellation runs before `SchedulerLauncher.schedule`, so the jobs it schedules are
            // not cancelled by the steps above it.
            22 -> {
                val manager = target as WorkManagerHost
                val database: WorkDatabase = manager.database
                val context = manager.context
                val logTag = SystemJobs.TAG
                // On API 34 and above, all jobs of the default compat scheduler are cancelled as
                // well as the pending jobs found below.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerCompat.defaultScheduler(context).cancelAll()
                }
                // "jobscheduler" is the system service name for JobScheduler.
                val scheduler = context.getSystemService("jobscheduler") as JobScheduler
                val jobs = SystemJobs.pendingJobs(context, scheduler)
                // A null or empty pending-job list skips cancellation. Otherwise every job is
                // cancelled by its id.
                if (jobs != null && !jobs.isEmpty()) {
                    for (info in jobs) {
                        SystemJobs.cancelJob(scheduler, info.id)
                    }
                }
                (RoomHelpers.performBlocking(database.specDao().roomDatabase, false, true, IndexedLambda(9)) as Number).toInt()
                // Schedules work again from the manager's configuration, database and schedulers.
                SchedulerLauncher.schedule(manager.configuration, database, manager.schedulers)
                Unit
            }
            23 -> (target as ReverseGeocoder)
                .run { Geocoder(context) }
            24 -> (target as MembersViewModel)
                .run { selectionState.value as IdSet? }
            25 -> (target as DeferredLookup)
                .run { resolver.resolve(key) }
            26 -> (target as BottomSheetState)
                .run { anchorsState.value as Map<*, *>? }
            27 -> (target as Member2)
                .run {
                    // Runs the member's select route and returns Unit.
                    routes.onSelect.invoke()
                    Unit
                }
            28 -> (target as MemberRow).run {
                // Runs the refresh callback and returns Unit.
                onRefreshClick.invoke()
                Unit
            }
            else -> (target as List<*>)
                .run { get(2) as Int }
        }
    }
}
