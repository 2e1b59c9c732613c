/*
 * Keeps three untyped slots whose meaning depends on the method called. Each method casts first,
 * second and third to the types it needs, so calling it on a holder built for another use fails
 * the cast. refresh and setDateRange read a member, a date range and a schedule list source. The
 * image methods read a byte pool, a parser list and an object whose c() gives the file descriptor.
 * removeListener reads a map, a key and a listener, and state reads the config module and a
 * coroutine scope.
 */
package app.holder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.view.l_2
import app.collect.ScopedCollector
import app.collection.KeyValueMap
import app.collection.KeyValueMapDefaults
import app.compose.lambdas.KeyPathArray
import app.config.ConfigServiceModuleApi
import app.continuation.TaskContinuation
import app.core.AppCoroutineScope
import app.ui.CoroutineTasks
import app.delegates.ValueProperty
import app.flow5.Cursor2
import app.flow5.DataFlow
import app.flow5.DelayPolicy
import app.flow5.FlowsKt
import app.flows.MappedFlow
import app.holders.Holder
import app.imageheader.ImageTypeParser
import app.mapping.DateRangeMapper
import app.pool.BytePool
import app.reports2.DateRange2
import app.reports2.ReportMember
import app.schedule.ScheduleListSource
import app.scope.CollectScope
import app.session.SessionServiceApi
import app.state.StateSource
import app.support.BitmapDecoding
import app.support.ImageReader
import app.support.RecyclableBufferedStream
import app.tasks.ScopedCollectTask
import app.ui.CoroutineSingletons
import app.updates.UpdateListener
import app.updates.UpdateSink
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.q_2
import com.obleza.norsarix.core.DateRange
import com.obleza.norsarix.core.SchedulesModel
import java.io.FileInputStream
import java.io.IOException
import java.util.Collections
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

// Shared holder: what first, second and third contain depends on the constructor used.
class ModelHolder : ScopedCollector, ValueProperty, StateSource, ImageReader, Holder {

    companion object {
        @JvmField
        var instance: ModelHolder? = null
    }

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    constructor(first: Any?, second: Any?, third: Any?) {
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Pushes the held member and range into the schedules model, then always reloads the source. A
     * null first is passed on as a null filter member. If the date filter rejects the range,
     * second is replaced by the filter's effective range, so holder and model agree before the
     * reload.
     */
    fun refresh() {
        val source = third as ScheduleListSource
        val schedulesModel = source.schedulesModel as SchedulesModel
        val member = first as ReportMember?
        schedulesModel.setFilterMember(member?.toModelMember())
        val range = second as DateRange2
        val end: Date = range.end
        if (!schedulesModel.dateFilter.setRange(DateRange(range.start, end))) {
            val start = range.start
            val effectiveDateRange = schedulesModel.dateFilter.effectiveDateRange
            l_2.S("SchedulesModel", "rejected range[ $start, $end], reverting to $effectiveDateRange")
            val effectiveDateRange1: DateRange = schedulesModel.dateFilter.effectiveDateRange
            second = DateRangeMapper.toDateRange2(effectiveDateRange1)
        }
        source.reload()
    }

    override fun getValue(thisRef: Any?, property: KeyPathArray): Any? {
        return (first as AtomicReference<*>).get()
    }

    @Suppress("UNCHECKED_CAST")
    fun build(): com.bumptech.glide.p_2 {
        return com.bumptech.glide.p_2(
            first as com.bumptech.glide.h_2,
            second as Set<Any>,
            (third as Boolean?) == true
        )
    }

    /**
     * Returns without storing or reloading when the range equals the filter's current effective
     * range after conversion. Any other range goes into second and is applied through refresh.
     */
    fun setDateRange(range: DateRange2) {
        val effectiveDateRange: DateRange =
            ((third as ScheduleListSource).schedulesModel as SchedulesModel).dateFilter.effectiveDateRange
        if (range != DateRangeMapper.toDateRange2(effectiveDateRange)) {
            second = range
            refresh()
        }
    }

    /**
     * Tries each parser in list order on a new stream over the current file descriptor, and
     * returns the first orientation other than -1. Returns -1 when the list is empty or no parser
     * knows the orientation. The finally block releases the stream even when a parser throws; the
     * exception then propagates and later parsers are not tried.
     */
    @Throws(IOException::class)
    override fun getOrientation(): Int {
        val parsers = second as List<*>
        val rewinder = third as q_2
        val pool = first as BytePool
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as ImageTypeParser
            var stream: RecyclableBufferedStream? = null
            val orientation = try {
                val fileDescriptor = rewinder.c().fileDescriptor
                stream = RecyclableBufferedStream(
                    com.bumptech.glide.c_2.u(FileInputStream(fileDescriptor), fileDescriptor),
                    pool
                )
                parser.getOrientation(stream, pool)
            } finally {
                stream?.release()
                rewinder.c()
            }
            if (orientation != -1) {
                return orientation
            }
        }
        return -1
    }

    /**
     * Removes the listener in third from the list stored under key second; nothing is removed when
     * the key has no list. The list is written back under the key only while it still has entries.
     */
    fun removeListener() {
        val map = first as KeyValueMap
        val key = second as String
        @Suppress("UNCHECKED_CAST")
        val list = map.get(key) as MutableList<Any?>?
        list?.remove(third as UpdateListener)
        if (list != null && !list.isEmpty()) {
            map.set(key, list)
        }
    }

    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap {
        return BitmapDecoding.decode((third as q_2).c().fileDescriptor, options, this)
    }

    /**
     * Maps the config service's flow through MappedFlow with this holder, and turns it into state
     * in the scope held in third.
     */
    override fun state(): Cursor2 {
        val flow: DataFlow = (first as ConfigServiceModuleApi).configService.configFlow()
        return FlowsKt.stateIn(
            MappedFlow(flow, this, 0),
            (third as AppCoroutineScope).scope,
            DelayPolicy.of(2, 500L),
            false
        )
    }

    /**
     * Handles streams the same way getOrientation does, but stops at the first parser that reports
     * a match. Returns false for an empty list.
     */
    @Throws(IOException::class)
    override fun anyParserMatches(): Boolean {
        val parsers = second as List<*>
        val rewinder = third as q_2
        val pool = first as BytePool
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as ImageTypeParser
            var stream: RecyclableBufferedStream? = null
            val matches = try {
                val fileDescriptor = rewinder.c().fileDescriptor
                stream = RecyclableBufferedStream(
                    com.bumptech.glide.c_2.u(FileInputStream(fileDescriptor), fileDescriptor),
                    pool
                )
                parser.matches(stream, pool)
            } finally {
                stream?.release()
                rewinder.c()
            }
            if (matches) {
                return true
            }
        }
        return false
    }

    override fun release() {}

    /**
     * Returns the first type other than UNKNOWN, and UNKNOWN when no parser recognises the data.
     */
    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        val parsers = second as List<*>
        val rewinder = third as q_2
        val pool = first as BytePool
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as ImageTypeParser
            var stream: RecyclableBufferedStream? = null
            val type = try {
                val fileDescriptor = rewinder.c().fileDescriptor
                stream = RecyclableBufferedStream(
                    com.bumptech.glide.c_2.u(FileInputStream(fileDescriptor), fileDescriptor),
                    pool
                )
                parser.getType(stream)
            } finally {
                stream?.release()
                rewinder.c()
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    /**
     * Passes the suspended marker through so the caller resumes later; otherwise drops the task's
     * result and returns Unit.
     */
    override fun collectInScope(scope: CollectScope, sink: UpdateSink, continuation: TaskContinuation): Any? {
        val result = CoroutineTasks.runScoped(ScopedCollectTask(this, scope, sink, null), continuation)
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    constructor(
        configServiceModuleApi: ConfigServiceModuleApi,
        sessionServiceApi: SessionServiceApi,
        appCoroutineScope: AppCoroutineScope
    ) {
        first = configServiceModuleApi
        second = sessionServiceApi
        third = appCoroutineScope
    }

    /**
     * Mode 5 puts a new KeyValueMap in first. Any other mode stores the same empty list in both
     * first and second.
     */
    constructor(mode: Int) {
        when (mode) {
            5 -> {
                @Suppress("UNUSED_VARIABLE")
                val emptyGroup = KeyValueMapDefaults.emptyGroup
                first = KeyValueMap()
            }
            else -> {
                first = Collections.EMPTY_LIST
                second = first
            }
        }
    }

    /**
     * Leaves all three slots null for callers to fill through the public fields.
     */
    constructor()
}
