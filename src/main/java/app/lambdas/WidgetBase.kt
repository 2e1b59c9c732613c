/*
 * Serves as a base for receivers that keep one untyped state field, filled by whichever
 * constructor ran, and each method reads that field back with a cast to the type it expects. A
 * method called on an instance built by a different constructor therefore fails with
 * ClassCastException. getAnnotations and getType also throw when the field is null. The two
 * companion helpers always throw @NotNull errors, and the constructor and getter null checks call
 * them. The remaining members cache measured items, bound a key pool, launch or pin one of two
 * dashboard widgets chosen by widgetType ordinal, and combine a feature flag with four value
 * streams.
 */
package app.lambdas

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import app.analytics2.AnalyticsManager
import annotations.AnnotationSet
import annotations.HasAnnotations
import async.UnmatchedBranchException
import com.obleza.android.widget.common.WidgetActionResultReceiver
import com.obleza.android.widget.dashboard.me.MyDashboardReceiver
import com.obleza.android.widget.dashboard.team.TeamDashboardReceiver
import flags.FeatureFlagTransform
import flows.CombinedStream
import flows.FlagStream
import flows.Stream
import flows.ValueStream
import intmaps.MutableIntMap
import layout.MeasurableItem
import lazylayout.ItemSource
import lazylayout.MeasuredItem
import app.dashboard.me.MyDashboardWidget
import params.Parameters
import pinning.WidgetPinner
import pool.PoolKey
import receivers.TypedReceiver
import registry.Registrable
import runtime.States
import dashboard.team.TeamDashboardWidget
import types.TypeRef
import widgets.WidgetLauncher
import widgets.WidgetType

import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap

/**
 * Subclasses provide the abstract members; the base class holds only state and the helpers that
 * read it.
 */
abstract class WidgetBase : TypedReceiver, HasAnnotations {
    // Holds whatever the chosen constructor stores: a widget type, a cache, a queue, a map or a state.
    @JvmField
    var state: Any? = null

    constructor(state: WidgetType) {
        this.state = state
    }

    constructor(analyticsManager: AnalyticsManager) {
        state = analyticsManager
    }

    constructor(annotations: AnnotationSet?) {
        // A null set is rejected with IllegalArgumentException naming 'annotations', and the field
        // is written only after this check passes.
        if (annotations == null) {
            throwAnnotatedError(0)
            throw NullPointerException()
        }
        state = annotations
    }

    constructor(type: TypeRef?) {
        // A null type is rejected with IllegalArgumentException naming 'receiverType' before state
        // is set.
        if (type == null) {
            throwReceiverValueError(0)
            throw NullPointerException()
        }
        state = type
    }

    constructor(vararg entries: Registrable) {
        // The map is sized to the entry count. A later entry with the same key replaces an earlier
        // one, and a null key makes ConcurrentHashMap throw NullPointerException.
        val map = ConcurrentHashMap<Any, Registrable>(entries.size)
        state = map
        for (entry in entries) {
            map.put(entry.key(), entry)
        }
    }

    constructor(kind: Int) {
        // Kind 2 gives a deque of initial capacity 20 for offer, and kind 6 gives an int-keyed map
        // for getCachedList. Every other kind gives a mutable state that starts at false.
        state = when (kind) {
            2 -> ArrayDeque<PoolKey>(20)
            6 -> MutableIntMap()
            else -> States.mutableOf(false)
        }
    }

    /**
     * state stays null here, so getAnnotations and getType throw IllegalStateException.
     */
    constructor()

    override fun getAnnotations(): AnnotationSet {
        val annotations = state as AnnotationSet?
        if (annotations == null) {
            throwAnnotatedError(1)
            throw NullPointerException()
        }
        return annotations
    }

    override fun getType(): TypeRef {
        val type = state as TypeRef?
        if (type == null) {
            throwReceiverValueError(1)
            throw NullPointerException()
        }
        return type
    }

    // Measures the items at index once and serves later calls from the cache.
    fun getCachedList(source: ItemSource, cacheKey: Int, scrollY: Long): List<Any?> {
        // scrollY matters only on the first call for a key: a later call with a different scrollY
        // still gets the list measured earlier. An empty result is cached as well, because an
        // empty list is not null.
        val cache = state as MutableIntMap
        @Suppress("UNCHECKED_CAST")
        val cached = cache.get(cacheKey) as List<Any?>?
        if (cached != null) {
            return cached
        }
        val measurables = source.measurablesFor(cacheKey)
        val size = measurables.size
        val list = ArrayList<Any?>(size)
        for (index in 0 until size) {
            list.add((measurables[index] as MeasurableItem).measure(scrollY))
        }
        cache.set(cacheKey, list)
        return list
    }

    suspend fun launchConfigActivity(context: Context): Any? {
        // Ordinal 0 launches MyDashboardWidget and ordinal 1 launches TeamDashboardWidget. Any
        // other ordinal throws UnmatchedBranchException before anything is launched.
        val ordinal = widgetType().ordinal
        val widgetClass: Class<*> = if (ordinal != 0) {
            if (ordinal != 1) {
                throw UnmatchedBranchException()
            }
            TeamDashboardWidget::class.java
        } else {
            MyDashboardWidget::class.java
        }
        return WidgetLauncher.instance.launch(widgetClass, context)
    }

    // Keeps at most 20 keys in the pool.
    fun offer(key: PoolKey) {
        @Suppress("UNCHECKED_CAST")
        val queue = state as ArrayDeque<PoolKey>
        // When the queue is full, the new key is dropped; no older key is evicted.
        if (queue.size < 20) {
            queue.offer(key)
        }
    }

    suspend fun requestPinWidget(context: Context) {
        // The whole pin request runs only when this call returns true; otherwise the function
        // returns without doing anything.
        if (androidx.browser.trusted.a_2.q(context)) {
            val selectedWidget = widgetType()

            // The result broadcast is addressed to WidgetActionResultReceiver and carries the
            // widget's typeId under widget_type.
            val pinIntent = Intent(context, WidgetActionResultReceiver::class.java).apply {
                action = "com.obleza.android.widget.WIDGET_PIN_RESULT"
                putExtra("widget_type", this@WidgetBase.widgetType().typeId)
            }

            // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent, and
            // FLAG_MUTABLE allows fields to be filled in when the intent is sent.
            val successCallback = PendingIntent.getBroadcast(
                context, System.currentTimeMillis().toInt(),  // unique requestCode per request
                pinIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )

            val pinner = WidgetPinner(context)
            val ordinal = selectedWidget.ordinal
            // The receiver uses the same ordinal mapping as launchConfigActivity. An unknown
            // ordinal throws before requestPin is called.
            val receiverClass: Class<*> = if (ordinal != 0) {
                if (ordinal != 1) {
                    throw UnmatchedBranchException()
                }
                TeamDashboardReceiver::class.java
            } else {
                MyDashboardReceiver::class.java
            }
            pinner.requestPin(receiverClass, successCallback)
        }
    }

    abstract fun accept(value: Any?)

    abstract fun attach(runner: TaskRunner)

    abstract fun clear()

    abstract fun applyParameters(parameters: Parameters)

    abstract fun createItem(index: Int, lane: Int, span: Int, constraints: Long): MeasuredItem

    abstract fun label(): String

    abstract fun current(): Any?

    abstract fun initial(): Any?

    abstract fun widgetType(): WidgetType

    companion object {
        @JvmStatic
        fun throwReceiverValueError(i: Int) {
            // Indexes 1 and 2 describe a null return; every other index describes a null
            // constructor argument. i=0 throws IllegalArgumentException for parameter
            // 'receiverType' of <init>. i=1 throws IllegalStateException naming getType, and i=2
            // names getOriginal.
            val s = if (i != 1 && i != 2) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            // The argument template takes three format values and the return template takes two,
            // matching the number of %s in each.
            val os = arrayOfNulls<Any>(if (i != 1 && i != 2) 3 else 2)
            if (i != 1 && i != 2) {
                os[0] = "receiverType"
            } else {
                os[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
            }
            if (i != 1) {
                if (i != 2) {
                    os[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                } else {
                    os[1] = "getOriginal"
                }
            } else {
                os[1] = "getType"
            }
            if (i != 1 && i != 2) {
                os[2] = "<init>"
            }
            val s1 = String.format(s, *os)
            throw if (i != 1 && i != 2) IllegalArgumentException(s1) else IllegalStateException(s1)
        }

        @JvmStatic
        fun throwAnnotatedError(i: Int) {
            // Only index 1 describes a null return from getAnnotations, as IllegalStateException.
            // Every other index describes the null 'annotations' argument and throws
            // IllegalArgumentException.
            val s = if (i != 1) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val os = arrayOfNulls<Any>(if (i != 1) 3 else 2)
            if (i != 1) {
                os[0] = "annotations"
            } else {
                os[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            }
            if (i != 1) {
                os[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            } else {
                os[1] = "getAnnotations"
            }
            if (i != 1) {
                os[2] = "<init>"
            }
            val s1 = String.format(s, *os)
            throw if (i != 1) IllegalArgumentException(s1) else IllegalStateException(s1)
        }

        @JvmStatic
        fun combineWithFeatureFlag(
            featureFlag: FlagStream,
            source1: ValueStream,
            source2: ValueStream,
            source3: ValueStream,
            source4: ValueStream,
        ): CombinedStream {
            val transform = FeatureFlagTransform(null)
            // The flag stream comes first, followed by the four sources in parameter order, and
            // all of them feed the transform created with null.
            val streams = arrayOf<Stream>(featureFlag, source1, source2, source3, source4)
            return CombinedStream(1, streams, transform)
        }
    }
}
