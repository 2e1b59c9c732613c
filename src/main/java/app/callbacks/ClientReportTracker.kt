/*
 * Combines several unrelated behaviours in one class, keyed by two untyped fields, first and
 * second, whose contents depend on which constructor built the instance. Each method casts these
 * fields to the types it needs, so a method only works on an instance made by a matching
 * constructor; otherwise the cast fails at run time. The Sentry constructor creates per-reason,
 * per-category AtomicLong counters: the record methods add to them, and attachReportToEnvelope
 * drains them into a ClientReport item. The protocol constructor feeds the annotation methods,
 * which read extension lists from protobuf messages and resolve each entry through resolveProto.
 * Other constructors back flag observation, action-mode callbacks, extension writing, a
 * resource-class registry and small helpers.
 */
package app.callbacks

import app.lambdas.v3_2
import app.actions.v2_2
import app.coroutine.h_2
import android.content.Context
import android.os.Looper
import android.view.ActionMode
import android.view.Choreographer
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.collection.SimpleArrayMap
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.d1_2
import config.ConfigServiceModuleApi
import app.ui3.u8_2
import data.DataService
import dispatchers.DispatchersProvider
import app.timesheets.compose.p2_2
import flags.FlagProvider
import images.ImageToSave
import io.sentry.DataCategory
import io.sentry.DateUtils
import io.sentry.SentryEnvelope
import io.sentry.SentryEnvelopeItem
import io.sentry.SentryItemType
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.clientreport.ClientReport
import io.sentry.clientreport.ClientReportKey
import io.sentry.clientreport.DiscardReason
import io.sentry.clientreport.DiscardedEvent
import io.sentry.clientreport.IClientReportRecorder
import io.sentry.util.LazyEvaluator
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.back.i0_2
import ui.u0_2
import n1.q1_2
import pp.f1_2
import pp.g0_2
import pp.j1_2
import pp.o0_2
import app.core.AppCoroutineScope
import vp.p0_2

public class ClientReportTracker : hq.b_2, hq.d_2, IClientReportRecorder, q.a_2, FlagProvider {
    /**
     * Holds the first constructor argument or an object built from it. Some methods also reuse it
     * as mutable state: getBytes caches the loaded array here, animateOffset keeps the running Job
     * here, and block and unblock treat it as an AtomicInteger counter.
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds the second constructor argument or a derived object. writeUntil replaces it with the
     * current iterator entry as it advances, and animateOffset replaces it with a new animation
     * state on each accepted call.
     */
    @JvmField
    var second: Any? = null

    /**
     * Stores both values exactly as given, with no type checks. The caller must pass the types
     * that the methods it later calls will cast to.
     */
    public constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    public constructor(dataService: DataService, dispatchersProvider: DispatchersProvider) {
        first = dataService
        second = dispatchersProvider
    }

    /**
     * The protocol in first supplies the extension keys that the annotation methods read. The v2_2
     * built from module and lookup turns each raw annotation or constant into its resolved form.
     */
    public constructor(module: vo.g0_2, lookup: v3_2?, protocol: gq.a_2) {
        first = protocol
        second = v2_2(module, lookup)
    }

    /**
     * observeFlag reads the config service from first and the scope from second, so both must be
     * present before it is called.
     */
    public constructor(configServiceModuleApi: ConfigServiceModuleApi, appCoroutineScope: AppCoroutineScope) {
        first = configServiceModuleApi
        second = appCoroutineScope
    }

    /**
     * first stays null here, so the first getBytes call invokes the loader.
     */
    public constructor(bytesLoader: Callable<*>?) {
        second = bytesLoader
    }

    /**
     * The r0_2 in first exposes, through its field c, a lazily built map from ClientReportKey to
     * AtomicLong. addLostCount and attachReportToEnvelope both read this same map, so increments
     * and drains act on shared counters.
     */
    public constructor(options: SentryOptions) {
        second = options
        first = androidx.fragment.app.r0_2(13)
    }

    /**
     * Reads the first entry ahead of time so that writeUntil can inspect the current entry before
     * advancing. If there are no entries, second stays null and every writeUntil call returns at
     * once.
     */
    public constructor(extendable: vp.n_2) {
        val iterator = (extendable.c.a.entries as d1_2).iterator()
        first = iterator
        if (iterator.hasNext()) {
            second = iterator.next()
        }
    }

    public constructor(processor: l8.k_2, workTaskExecutor: u8.a_2) {
        first = processor
        second = workTaskExecutor
    }

    /**
     * The lazy is created with LazyThreadSafetyMode.NONE, so its initializer takes no lock and the
     * value should be read from one thread only. getInputMethodManager is what triggers it.
     */
    public constructor(view: View) {
        first = view
        second = lazy(LazyThreadSafetyMode.NONE, a0.c2_2(this, 1) as () -> Any?)
    }

    public constructor(rules: List<String>?) {
        com.bumptech.glide.c_2.O(rules, "Domain suffix rules")
        // A null list fails at the !! with a NullPointerException. The map is presized to the list
        // length, every rule gets the ICANN type, and duplicate rules collapse into a single key.
        val ruleTypes = ConcurrentHashMap<String, ct.a_2>(rules!!.size)
        first = ruleTypes
        for (rule in rules) {
            ruleTypes[rule] = ct.a_2.ICANN
        }
        second = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Leaves both fields null.
     */
    public constructor()

    /**
     * The variant number selects which pair of objects is built. Numbers other than 12, 14, 17 and
     * 19 fall to the else branch.
     */
    public constructor(variant: Int) {
        when (variant) {
            12 -> {
                val converter = a0.f_2.j
                val initial = 0.0f
                // Starts the state at 0.0 with both long arguments set to Long.MIN_VALUE and the
                // flag false; animateOffset later reads and replaces this object.
                second = a0.q_2(converter, initial, converter.a.invoke(initial) as a0.v_2?, Long.MIN_VALUE, Long.MIN_VALUE, false)
            }

            14 -> {
                first = LinkedHashMap<Any?, Any?>()
                second = com.bumptech.glide.p_2(null, null, false)
            }

            17 -> {
                // 4 seconds converts to 4000 ms, so the negative check passes and the wrapping
                // branch below runs.
                val millis = TimeUnit.SECONDS.toMillis(4L)
                var flow: Flow<*> = MutableStateFlow(emptySet<Any>())
                // first keeps the raw MutableStateFlow, which starts as an empty set; second ends
                // up holding the wrapped flow.
                first = flow
                if (millis < 0L) {
                    throw IllegalArgumentException("Debounce timeout should not be negative")
                }
                if (millis != 0L) {
                    flow = u8_2(jr.p_2(jr.m(millis), flow, null))
                }
                second = flow
            }

            19 -> {
                // The list records bucket names in the order they were first added, and the map
                // holds each bucket's entries. getResourceClasses walks buckets in that recorded
                // order.
                first = ArrayList<String>()
                second = HashMap<String, MutableList<wa.c_2>>()
            }

            else -> {
                // Choreographer.getInstance throws if the calling thread has no Looper, and
                // Looper.myLooper returns null on such a thread. This branch therefore has to run
                // on a looper thread.
                first = Choreographer.getInstance()
                second = Looper.myLooper()
            }
        }
    }

    /**
     * Returns null for every input without reading any extension.
     */
    public override fun a(container: hq.c0_2, proto: o0_2, expectedType: lq.v_2): Any? {
        return null
    }

    public override fun b(proto: pp.a1_2, nameResolver: rp.f_2): ArrayList<wo.c_2> {
        // A message without the extension yields an empty list rather than null. Results keep the
        // order of the proto list, and each entry is resolved with the nameResolver that was
        // passed in.
        val iterable = proto.k((first as gq.a_2).k) as List<pp.j_2>? ?: emptyList()
        val arraylist = ArrayList<wo.c_2>(iterable.size)
        for (annotationProto in iterable) {
            arraylist.add(resolveProto(annotationProto, nameResolver))
        }
        return arraylist
    }

    public override fun c(container: hq.c0_2, callableProto: vp.b_2, kind: Int, parameterIndex: Int, valueParameter: j1_2): List<wo.c_2> {
        // Unlike b, the name resolver is taken from container.b. The parameter's own message only
        // supplies the extension list.
        val iterable = valueParameter.k((first as gq.a_2).j) as List<pp.j_2>? ?: emptyList()
        val arraylist = ArrayList<wo.c_2>(iterable.size)
        for (annotationProto in iterable) {
            arraylist.add(resolveProto(annotationProto, container.b as rp.f_2))
        }
        return arraylist
    }

    /**
     * Counts a single event by delegating to the three-argument overload with count 1.
     */
    public override fun recordLostEvent(reason: DiscardReason, category: DataCategory) {
        recordLostEvent(reason, category, 1L)
    }

    public override fun e(container: hq.c0_2, proto: o0_2, expectedType: lq.v_2): Any? {
        // A missing constant yields null. When present, it is converted against expectedType by
        // the v2_2 held in second.
        val value = qe.c_2.l(proto, (first as gq.a_2).i) as pp.g_2?
        if (value == null) {
            return null
        }
        return (second as v2_2).F(expectedType, value, container.b as rp.f_2)
    }

    public override fun f(container: hq.c0_2, proto: o0_2): List<wo.c_2> {
        // The cast only checks the type of first. Because the list iterated below is empty, the
        // result is always an empty list.
        first as gq.a_2
        val iterable = emptyList<pp.j_2>()
        val arraylist = ArrayList<wo.c_2>(iterable.size)
        for (annotationProto in iterable) {
            arraylist.add(resolveProto(annotationProto, container.b as rp.f_2))
        }
        return arraylist
    }

    public override fun g(container: hq.c0_2, proto: o0_2): List<wo.c_2> {
        // As in f, the cast only checks the type of first, and the result is always an empty list.
        first as gq.a_2
        val iterable = emptyList<pp.j_2>()
        val arraylist = ArrayList<wo.c_2>(iterable.size)
        for (annotationProto in iterable) {
            arraylist.add(resolveProto(annotationProto, container.b as rp.f_2))
        }
        return arraylist
    }

    public override fun h(container: hq.c0_2, enumEntry: pp.a0_2): List<wo.c_2> {
        // Reads the enum entry's list under extension h; a missing extension gives an empty
        // result.
        val iterable = enumEntry.k((first as gq.a_2).h) as List<pp.j_2>? ?: emptyList()
        val arraylist = ArrayList<wo.c_2>(iterable.size)
        for (annotationProto in iterable) {
            arraylist.add(resolveProto(annotationProto, container.b as rp.f_2))
        }
        return arraylist
    }

    /**
     * Each call builds a new StateFlow in the app scope. It reports false until the first upstream
     * value arrives. The upstream stays active for 500 ms after the last subscriber leaves, and is
     * collected again on resubscription.
     */
    public override fun observeFlag(): StateFlow<Boolean> {
        val configFlow = (first as ConfigServiceModuleApi).configService.configFlow()
        return (hh.k_2(configFlow, 1) as Flow<Boolean>).stateIn(
            (second as AppCoroutineScope).scope,
            SharingStarted.WhileSubscribed(500L),
            false
        )
    }

    public override fun j(proto: f1_2, nameResolver: rp.f_2): ArrayList<wo.c_2> {
        val iterable = proto.k((first as gq.a_2).l) as List<pp.j_2>? ?: emptyList()
        val arraylist = ArrayList<wo.c_2>(iterable.size)
        for (annotationProto in iterable) {
            arraylist.add(resolveProto(annotationProto, nameResolver))
        }
        return arraylist
    }

    public override fun k(container: hq.c0_2, proto: vp.b_2, kind: Int): List<wo.c_2> {
        // This method only validates its input. An o0_2 message whose mapped kind is not 1, 2 or 3
        // throws, and any message that is neither g0_2 nor o0_2 throws. Valid input always returns
        // an empty list.
        if (proto is g0_2) {
            first as gq.a_2
        } else {
            if (proto !is o0_2) {
                throw IllegalStateException("Unknown message: $proto")
            }
            val ordinal = c4.p_2.e(kind)
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                throw IllegalStateException(
                    "Unsupported callable kind with property proto for receiver annotations: " + kindName(kind)
                )
            }
            first as gq.a_2
        }
        val iterable = emptyList<pp.j_2>()
        val arraylist = ArrayList<wo.c_2>(iterable.size)
        for (annotationProto in iterable) {
            arraylist.add(resolveProto(annotationProto, container.b as rp.f_2))
        }
        return arraylist
    }

    public override fun l(container: hq.a0_2): ArrayList<wo.c_2> {
        // Reads class-level annotations from container.e under extension c and resolves them with
        // container.b.
        val iterable = container.e.k((first as gq.a_2).c) as List<pp.j_2>? ?: emptyList()
        val arraylist = ArrayList<wo.c_2>(iterable.size)
        for (annotationProto in iterable) {
            arraylist.add(resolveProto(annotationProto, container.b as rp.f_2))
        }
        return arraylist
    }

    public override fun m(container: hq.c0_2, proto: vp.b_2, kind: Int): List<wo.c_2> {
        val protocol = first as gq.a_2
        // Chooses the extension by message type: q_2 reads b, and g0_2 reads d. For o0_2 the
        // choice depends on the mapped kind, so a mapped kind of 2 reads protocol.f. Any other
        // message type, or a mapped kind outside 1 to 3, throws IllegalStateException.
        val olist: List<pp.j_2>? = if (proto is pp.q_2) {
            proto.k(protocol.b) as List<pp.j_2>?
        } else if (proto is g0_2) {
            proto.k(protocol.d) as List<pp.j_2>?
        } else {
            if (proto !is o0_2) {
                throw IllegalStateException("Unknown message: $proto")
            }
            when (c4.p_2.e(kind)) {
                1 -> proto.k(protocol.e) as List<pp.j_2>?
                2 -> proto.k(protocol.f) as List<pp.j_2>?
                3 -> proto.k(protocol.g) as List<pp.j_2>?
                else -> throw IllegalStateException("Unsupported callable kind with property proto")
            }
        }
        val iterable = olist ?: emptyList()
        val arraylist = ArrayList<wo.c_2>(iterable.size)
        for (annotationProto in iterable) {
            arraylist.add(resolveProto(annotationProto, container.b as rp.f_2))
        }
        return arraylist
    }

    public override fun attachReportToEnvelope(envelope: SentryEnvelope): SentryEnvelope {
        val options = second as SentryOptions
        // The report timestamp is taken before the counters are drained.
        val date = DateUtils.getCurrentDateTime()
        val storage = first as androidx.fragment.app.r0_2
        val arraylist = ArrayList<DiscardedEvent>()

        // Drain every counter so each discard is reported only once
        for (mapEntry in (storage.c as LazyEvaluator<Map<ClientReportKey, AtomicLong>>).value.entries) {
            // getAndSet is atomic, so an increment from a concurrent addLostCount lands either in
            // this report or in the next one, never in both. For example, a counter holding 3
            // becomes one DiscardedEvent with quantity 3 and is reset to 0.
            val andSet = mapEntry.value.getAndSet(0L)
            if (andSet > 0L) {
                arraylist.add(DiscardedEvent(mapEntry.key.reason, mapEntry.key.category, andSet))
            }
        }

        // When no counter was above zero, the envelope is returned unchanged and the serializer is
        // never used.
        val clientReport: ClientReport? = if (arraylist.isEmpty()) null else ClientReport(date, arraylist)
        if (clientReport == null) {
            return envelope
        }

        try {
            options.logger.log(SentryLevel.DEBUG, "Attaching client report to envelope.")
            // Builds a new envelope that reuses the original header and items and adds the report
            // item at the end; the original envelope's item list is left as it was.
            val arraylist2 = ArrayList<SentryEnvelopeItem>()
            for (item in envelope.items) {
                arraylist2.add(item)
            }
            arraylist2.add(SentryEnvelopeItem.fromClientReport(options.serializer, clientReport))
            return SentryEnvelope(envelope.header, arraylist2)
        } catch (e: Throwable) {
            // On any failure the original envelope is returned. Counters drained above are not put
            // back.
            options.logger.log(SentryLevel.ERROR, e, "Unable to attach client report to envelope.")
            return envelope
        }
    }

    public override fun recordLostEvent(reason: DiscardReason, category: DataCategory, count: Long) {
        val options = second as SentryOptions
        try {
            // Uses the string forms of the reason and category as the counter key. Any exception
            // is logged here and is not passed on to the caller.
            addLostCount(reason.reason, category.category, count)
            options.onDiscard
        } catch (e: Throwable) {
            options.logger.log(SentryLevel.ERROR, e, "Unable to record lost event.")
        }
    }

    /**
     * The check of the flag in second and the increment of the counter in first happen under the
     * same lock as unblock. Each true result must later be matched by exactly one unblock call; a
     * false result means nothing was counted.
     */
    fun block(): Boolean {
        synchronized(this) {
            if (!(second as AtomicBoolean).get()) {
                (first as AtomicInteger).incrementAndGet()
                return true
            }
        }
        return false
    }

    fun unblock() {
        synchronized(this) {
            (first as AtomicInteger).decrementAndGet()
            if ((first as AtomicInteger).get() < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }

    /**
     * A null item is ignored. Failures are logged and never thrown, so one bad item cannot break
     * recordLostEnvelope's loop.
     */
    public override fun recordLostEnvelopeItem(reason: DiscardReason, envelopeItem: SentryEnvelopeItem?) {
        val options = second as SentryOptions
        if (envelopeItem != null) {
            try {
                val itemType = envelopeItem.header.type
                // When a client report item itself is discarded, its recorded counts are added
                // back into the counters, so they can appear again in a later report.
                if (SentryItemType.ClientReport == itemType) {
                    try {
                        restoreCounts(envelopeItem.getClientReport(options.serializer))
                    } catch (e: Exception) {
                        options.logger.log(SentryLevel.ERROR, "Unable to restore counts from previous client report.")
                    }
                } else {
                    // decodeType maps item types that are not listed there to Default, and each of
                    // those is counted once in the final else branch.
                    val category = decodeType(itemType)
                    if (category == DataCategory.Transaction) {
                        val transaction = envelopeItem.getTransaction(options.serializer)
                        if (transaction != null) {
                            val spans = transaction.spans
                            // The transaction's root span is counted along with its child spans
                            addLostCount(reason.reason, DataCategory.Span.category, spans.size + 1L)
                            spans.size
                            options.onDiscard
                        }
                        addLostCount(reason.reason, category.category, 1L)
                        options.onDiscard
                    } else if (category == DataCategory.LogItem) {
                        val logs = envelopeItem.getLogs(options.serializer)
                        if (logs != null) {
                            // Counts both the number of log entries and the raw payload size. For
                            // example, 3 logs in a 600-byte item add 3 to LogItem and 600 to
                            // LogByte.
                            addLostCount(reason.reason, category.category, logs.items.size.toLong())
                            addLostCount(reason.reason, DataCategory.LogByte.category, envelopeItem.data.size.toLong())
                            options.onDiscard
                        } else {
                            options.logger.log(SentryLevel.ERROR, "Unable to parse lost logs envelope item.")
                        }
                    } else {
                        addLostCount(reason.reason, category.category, 1L)
                        options.onDiscard
                    }
                }
            } catch (e: Throwable) {
                options.logger.log(SentryLevel.ERROR, e, "Unable to record lost envelope item.")
            }
        }
    }

    /**
     * A null report does nothing. Each discarded event's quantity is added to the counter for its
     * reason and category, and keys missing from the counter map are skipped by addLostCount.
     */
    fun restoreCounts(clientReport: ClientReport?) {
        if (clientReport != null) {
            for (discardedEvent in clientReport.discardedEvents) {
                addLostCount(discardedEvent.reason, discardedEvent.category, discardedEvent.quantity)
            }
        }
    }

    public override fun recordLostEnvelope(reason: DiscardReason, envelope: SentryEnvelope?) {
        if (envelope != null) {
            try {
                // Each item goes through recordLostEnvelopeItem, which catches its own errors. The
                // outer catch only covers failures while iterating the items.
                for (item in envelope.items) {
                    recordLostEnvelopeItem(reason, item)
                }
            } catch (e: Throwable) {
                (second as SentryOptions).logger.log(SentryLevel.ERROR, e, "Unable to record lost envelope.")
            }
        }
    }

    /**
     * Suspends until the p2_2 block finishes on Dispatchers.Main and returns its result.
     */
    suspend fun runOnMain(): Any? {
        second as DispatchersProvider
        return withContext(Dispatchers.Main, p2_2(2, this, null) as suspend CoroutineScope.() -> Any?)
    }

    // Loads the bytes once from the callable and caches them
    @Throws(Exception::class)
    fun getBytes(): ByteArray {
        // The loader is called only while no array is cached. Without a loader, or when the loader
        // returns null, an empty array is returned and nothing is cached, so a later call tries
        // again. Exceptions from the loader propagate to the caller.
        if (first as ByteArray? == null) {
            val loader = second as Callable<*>?
            if (loader != null) {
                first = loader.call() as ByteArray?
            }
        }
        val bytes = first as ByteArray?
        return if (bytes != null) bytes else ByteArray(0)
    }

    fun getInputMethodManager(): InputMethodManager {
        // The first call runs the lazy initializer; later calls return the same manager.
        return (second as Lazy<*>).value as InputMethodManager
    }

    fun currentState(): x2.o0_2 {
        return (second as q1_2<*>).value as x2.o0_2
    }

    @Synchronized
    fun getOrAddEntryList(bucket: String): MutableList<wa.c_2> {
        val buckets = first as ArrayList<String>
        if (!buckets.contains(bucket)) {
            buckets.add(bucket)
        }

        val entries = second as HashMap<String, MutableList<wa.c_2>>
        var olist = entries[bucket]
        if (olist == null) {
            olist = ArrayList()
            entries[bucket] = olist
        }
        return olist
    }

    @Synchronized
    fun getResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val arraylist = ArrayList<Class<*>>()
        for (bucket in first as ArrayList<String>) {
            val entries = (second as HashMap<String, List<wa.c_2>>)[bucket] ?: continue
            for (entry in entries) {
                if (entry.a.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.b) && !arraylist.contains(entry.b)) {
                    arraylist.add(entry.b)
                }
            }
        }
        return arraylist
    }

    fun addLostCount(reason: String, category: String, count: Long?) {
        // Only keys that already exist in the lazily built map are counted; any other reason and
        // category pair is dropped without notice. A null count throws NullPointerException at the
        // !!.
        val counts = ((first as androidx.fragment.app.r0_2).c as LazyEvaluator<Map<ClientReportKey, AtomicLong>>).value
        val counter = counts[ClientReportKey(reason, category)]
        if (counter != null) {
            counter.addAndGet(count!!)
        }
    }

    fun resolveProto(proto: pp.j_2, nameResolver: rp.f_2): wo.c_2 {
        // Delegates to the v2_2 held in second; the annotation methods above send every entry
        // through here.
        return (second as v2_2).i(proto, nameResolver)
    }

    fun onDestroyActionMode(mode: q.b_2) {
        val wrapper = first as io.sentry.okhttp.i_2
        (wrapper.c as ActionMode.Callback).onDestroyActionMode(wrapper.b(mode))
        val delegate = second as i0_2
        if (delegate.L != null) {
            // Removes the pending M callback from the decor view, but only when L is set.
            delegate.A.decorView.removeCallbacks(delegate.M)
        }
        if (delegate.K != null) {
            val running = delegate.N
            if (running != null) {
                // Cancels any fade stored in N before starting a new one, so two fades never run
                // on K at the same time.
                running.cancel()
            }
            val fadeOut = ViewCompat.animate(delegate.K)
            fadeOut.alpha(0.0f)
            delegate.N = fadeOut
            fadeOut.setListener(l.w_2(this))
        }
        (delegate.C as l.o_2).onSupportActionModeFinished(delegate.J)
        // J is cleared only after onSupportActionModeFinished has received it.
        delegate.J = null
        ViewCompat.requestApplyInsets(delegate.P)
        delegate.G()
    }

    /**
     * Insets are requested before the callback runs.
     */
    fun onPrepareActionMode(mode: q.b_2, menu: Menu): Boolean {
        ViewCompat.requestApplyInsets((second as i0_2).P)
        val wrapper = first as io.sentry.okhttp.i_2
        val callback = wrapper.c as ActionMode.Callback
        val modeWrapper = wrapper.b(mode)
        val menus = wrapper.g as SimpleArrayMap<Menu, Menu>
        // Each platform menu gets one MenuWrapperICS, cached in the wrapper's map g, so repeated
        // prepare calls for the same menu pass the same wrapped object to the callback.
        var wrappedMenu = menus.get(menu)
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapperICS(wrapper.d as Context, menu as androidx.appcompat.view.menu.n_2)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(modeWrapper, wrappedMenu)
    }

    fun stopWork(workSpecId: l8.p_2, reason: Int) {
        val taskExecutor = second as u8.a_2
        // Builds the stop task for workSpecId with the flag false and the given reason, then hands
        // it to the executor. Nothing here waits for the task to finish.
        val stopRunnable = t8.l_2(first as l8.k_2, workSpecId, false, reason)
        (taskExecutor as u8.c_2).a.execute(stopRunnable)
    }

    fun animateOffset(delta: Float, units: x3.c_2, scope: CoroutineScope) {
        // A delta at or below the threshold from units.Z leaves the state and the running job
        // untouched.
        if (delta <= units.Z(u0_2.a)) return

        // The state read is wrapped in the G and J calls, and the finally block always passes both
        // values to N, even if a cast inside the try throws.
        val snapshot = androidx.customview.widget.a_2.G()
        val readObserver = if (snapshot != null) snapshot.e() else null
        val previous = androidx.customview.widget.a_2.J(snapshot)

        try {
            val floatValue = ((second as a0.q_2).d.value as Number).toFloat()
            (first as Job?)?.cancel(null)
            val state = second as a0.q_2
            second =
                if (state.j) {
                    // When j is set, the new target is the current value minus delta. For example,
                    // a value of 10 and a delta of 4 give 6.
                    a0.f_2.l(state, floatValue - delta, 0.0f, 30)
                } else {
                    // Otherwise a new state starts at -delta.
                    a0.q_2(a0.f_2.j, -delta)
                }
            first = scope.launch(block = h_2(11, this, null) as suspend CoroutineScope.() -> Unit)
        } finally {
            androidx.customview.widget.a_2.N(snapshot, previous, readObserver)
        }
    }

    // Writes the pending extension fields whose numbers are below the given end
    fun writeUntil(end: Int, output: vp.h_2) {
        val iterator = first as Iterator<*>
        while (true) {
            val current = second as Map.Entry<*, *>?
            if (current == null || (current.key as vp.o_2).c >= end) {
                return
            }
            val descriptor = (second as Map.Entry<*, *>).key as vp.o_2
            val value = (second as Map.Entry<*, *>).value
            val fieldType = descriptor.d
            val number = descriptor.c
            // 3 and 4 are the start-group and end-group wire types
            if (descriptor.f) {
                // A repeated field writes its own tag before every element rather than once for
                // the whole list.
                for (element in value as List<*>) {
                    if (fieldType == p0_2.GROUP) {
                        val message = element as vp.b_2
                        output.x(number, 3)
                        message.f(output)
                        output.x(number, 4)
                        continue
                    }
                    // Non-group values use the field type's wire type from d and are encoded by
                    // vp.k_2.k.
                    output.x(number, fieldType.d)
                    vp.k_2.k(output, fieldType, element)
                }
            } else if (fieldType == p0_2.GROUP) {
                val message = value as vp.b_2
                output.x(number, 3)
                message.f(output)
                output.x(number, 4)
            } else {
                output.x(number, fieldType.d)
                vp.k_2.k(output, fieldType, value)
            }
            // Moves to the next entry. When the iterator is exhausted, second becomes null, so
            // later calls return at once.
            if (iterator.hasNext()) {
                second = iterator.next()
                continue
            }
            second = null
        }
    }

    suspend fun saveImage(image: ImageToSave): Boolean {
        val uri = image.uri
        val name = image.name
        second as DispatchersProvider
        // Suspends until the a0.p0_2 block finishes and returns its result. The block is given
        // Dispatchers.Default and the Context held in first.
        val dispatcher = Dispatchers.Default
        val context = first as Context
        return coroutineScope(a0.p0_2(dispatcher, uri, context, name, null) as suspend CoroutineScope.() -> Boolean)
    }

    /**
     * Maps kinds 1 to 4 to readable names for error messages; any other value gives the text
     * "null".
     */
    private fun kindName(kind: Int): String {
        return when (kind) {
            1 -> "FUNCTION"
            2 -> "PROPERTY"
            3 -> "PROPERTY_GETTER"
            4 -> "PROPERTY_SETTER"
            else -> "null"
        }
    }

    companion object {
        // Maps an envelope item type to the data category used for discard counts
        @JvmStatic
        public fun decodeType(itemType: SentryItemType): DataCategory {
            val category: DataCategory
            when (itemType) {
                SentryItemType.Event -> {
                    category = DataCategory.Error
                }

                SentryItemType.Session -> {
                    category = DataCategory.Session
                }

                SentryItemType.Transaction -> {
                    category = DataCategory.Transaction
                }

                SentryItemType.UserFeedback -> {
                    category = DataCategory.UserReport
                }

                SentryItemType.Feedback -> {
                    category = DataCategory.Feedback
                }

                SentryItemType.Profile -> {
                    category = DataCategory.Profile
                }

                SentryItemType.ProfileChunk -> {
                    // Profile chunks are counted under ProfileChunkUi, not under Profile.
                    category = DataCategory.ProfileChunkUi
                }

                SentryItemType.Attachment -> {
                    category = DataCategory.Attachment
                }

                SentryItemType.CheckIn -> {
                    category = DataCategory.Monitor
                }

                SentryItemType.ReplayVideo -> {
                    category = DataCategory.Replay
                }

                SentryItemType.Log -> {
                    category = DataCategory.LogItem
                }

                else -> category = DataCategory.Default
            }
            return category
        }
    }
}
