/*
 * Holds four untyped fields whose meaning depends on which constructor ran. The roles are: a
 * bounded scheduled-task executor, an HTTP call dispatcher with ready and running queues, a
 * collector for annotation array arguments, a link in a type-alias expansion chain, a query-string
 * builder tied to a serializer, and an emoji metadata trie builder. Each method casts the fields
 * to the types its own constructor stored. A method used on an instance made by another
 * constructor can therefore hit a ClassCastException. In the HTTP role, promoteAndExecute moves
 * calls from the ready queue to the running queue under the object's monitor, then dispatches them
 * outside it, and finishCall releases each call's slot.
 */
package app.dispatch

import android.graphics.Typeface

import androidx.appcompat.widget.d0_2
import androidx.core.view.q0_2

import annotations.AnnotationDescriptor

import calls.QueuedCall

import checks.Conditions

import collections.ListUtils

import com.bumptech.glide.e_2

import constants.AnnotationConstant
import constants.ClassLiteral
import constants.ClassLiteralConstant
import constants.EnumConstant
import constants.NormalClassValue
import constants.TypedArrayConstant

import coroutines.DispatcherRegistry
import coroutines.runWithContext

import emoji.EmojiEntry
import emoji.MetadataNode

import factory.Factory
import factory.FactoryInput

import http.HttpUtil
import http.NamedThreadFactory

import io.sentry.a6_2
import io.sentry.c4_2
import io.sentry.i1_2
import io.sentry.r5_2
import io.sentry.s5_2
import io.sentry.t5_2
import io.sentry.y6_2
import io.sentry.util.b_2

import java.io.InterruptedIOException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlinx.serialization.KSerializer

import lazy.LazyValue

import mainthread.MainDispatcherHolder

import metadata.MetadataList

import model.SourceElement
import model.TypeAlias

import names.ClassRef
import names.Name

import nested.NestedAnnotationVisitor

import params.ValueParameterImpl

import providers.DispatchersProvider

import resolve.ResolverComponents
import resolve.TypeParameterResolver

import session.SessionService

import tasks.ExecutorTask

import visitors.AnnotationArgumentCollector
import visitors.AnnotationVisitor
import visitors.ArgumentVisitor

import work.FactoryWork

class TaskDispatcher : i1_2, ArgumentVisitor
{
    // Assigned exactly once by each constructor. Depending on the role it is the alias itself, the
    // session service, the serial name or path, the navigator, the ready-call deque, or the char
    // array of emoji ids.
    @JvmField
    val holder: Any?

    @JvmField
    var pending: Any? = null

    // Depending on the role it is the optional logger-bearing options, the growing query string,
    // the argument collector, the typeface, or a third deque counted by runningCallsCount.
    @JvmField
    var options: Any? = null

    // Depending on the role it is the scheduled executor, the lazily created HTTP thread pool, the
    // parent chain node, the list of collected argument values, the serializer, or the metadata
    // list.
    @JvmField
    var executor: Any? = null

    // The parent becomes the next link that containsType follows, so a chain of nodes mirrors
    // nested alias expansions.
    constructor(parent: TaskDispatcher?, typeAlias: TypeAlias?, arguments: List<*>?, mapping: Map<*, *>?) {
        this.executor = parent
        this.holder = typeAlias
        this.pending = arguments
        this.options = mapping
    }

    // Feeds execute; options stays null in this role.
    constructor(factory: Factory, sessionService: SessionService, dispatchersProvider: DispatchersProvider) {
        this.executor = factory
        this.holder = sessionService
        this.pending = dispatchersProvider
    }

    // Both query strings start empty, so appendParam's first call emits "?".
    constructor(serializer: KSerializer<*>) {
        this.pending = ""
        this.options = ""
        this.executor = serializer
        this.holder = serializer.descriptor.serialName
    }

    // Options may be null; the logging calls are null-safe, so rejections are then silently
    // dropped.
    constructor(scheduledThreadPoolExecutor: ScheduledThreadPoolExecutor, sentryOptions: y6_2?) {
        this.holder = b_2()
        this.pending = r5_2()
        this.executor = scheduledThreadPoolExecutor
        this.options = sentryOptions
    }

    // Core size one means submitted and scheduled tasks run one at a time in order.
    constructor(sentryOptions: y6_2?) : this(ScheduledThreadPoolExecutor(1, t5_2(0)), sentryOptions)

    constructor(path: String, serializer: KSerializer<*>) {
        this.pending = ""
        this.options = ""
        this.executor = serializer
        this.holder = path
    }

    // Options is built last from this instance and the resolver, after the other three fields are
    // set.
    constructor(components: ResolverComponents?, typeParameterResolver: TypeParameterResolver, lazyValue: LazyValue?) {
        this.executor = components
        this.holder = typeParameterResolver
        this.pending = lazyValue
        this.options = c4_2(this, typeParameterResolver)
    }

    // Starts an empty list that the visit methods fill in order and finish consumes.
    constructor(navigator: d0_2?, name: Name?, collector: AnnotationArgumentCollector?) {
        this.holder = navigator
        this.pending = name
        this.options = collector
        this.executor = ArrayList<Any?>()
    }

    // Once 271 tasks are queued, the executor purges its queue and then checks again. For example,
    // 271 queued with 10 cancelled purges down to 261, and the task is accepted. If still at 271
    // or more, the task is logged and never run, and a placeholder Future is returned.
    override fun submit(runnable: Runnable): Future<*> {
        val executor = this.executor as ScheduledThreadPoolExecutor
        if (executor.getQueue().size >= 271) {
            executor.purge()
        }
        if (executor.getQueue().size < 271) {
            return executor.submit(runnable)
        }
        val logger = options as y6_2?
        logger?.getLogger()?.p(a6_2.WARNING, "Task $runnable rejected from $executor")
        return s5_2()
    }

    // Reads the shutdown flag inside a use block on the closeable returned by the holder's a(),
    // which is closed afterwards.
    override fun isClosed(): Boolean {
        return (this.holder as b_2).a().use {
            (this.executor as ScheduledThreadPoolExecutor).isShutdown()
        }
    }

    // Delayed scheduling bypasses the 271-task cap that submit enforces.
    override fun g(runnable: Runnable, delayMillis: Long): Future<*> {
        return (executor as ScheduledThreadPoolExecutor).schedule(runnable, delayMillis, TimeUnit.MILLISECONDS)
    }

    // Stops accepting tasks, waits up to timeoutMillis for queued work, then forces a stop. Once
    // the executor is shut down, later calls do nothing.
    override fun b(timeoutMillis: Long) {
        (holder as b_2).a().use {
            val scheduledThreadPoolExecutor = executor as ScheduledThreadPoolExecutor
            if (!scheduledThreadPoolExecutor.isShutdown()) {
                scheduledThreadPoolExecutor.shutdown()
                try {
                    if (!scheduledThreadPoolExecutor.awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)) {
                        scheduledThreadPoolExecutor.shutdownNow()
                    }
                } catch (e: InterruptedException) {
                    scheduledThreadPoolExecutor.shutdownNow()
                    // Restores the interrupt flag so the caller can still observe the
                    // interruption.
                    Thread.currentThread().interrupt()
                }
            }
        }
    }

    // Submits directly, skipping the queue cap; a rejection after shutdown is logged instead of
    // thrown.
    override fun d() {
        try {
            (executor as ScheduledThreadPoolExecutor).submit(ExecutorTask(this, 7))
        } catch (e: RejectedExecutionException) {
            val sentryOptions = options as y6_2?
            sentryOptions?.getLogger()?.l(a6_2.WARNING, "Prewarm task rejected from $executor", e)
        }
    }

    // Kind 6 builds the HTTP dispatcher: three empty deques, with the thread pool left null until
    // executorService creates it.
    constructor(kind: Int) {
        when (kind) {
            6 -> {
                holder = ArrayDeque<Any?>()
                pending = ArrayDeque<Any?>()
                options = ArrayDeque<Any?>()
            }
            else -> {
                // Same setup as the executor constructor without options
                val scheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(1, t5_2(0))
                holder = b_2()
                pending = r5_2()
                executor = scheduledThreadPoolExecutor
                options = null
            }
        }
    }

    // Fills two chars per entry with its id and inserts every entry into a trie rooted at a
    // MetadataNode(1024).
    constructor(typeface: Typeface?, metadataList: MetadataList) {
        options = typeface
        executor = metadataList
        pending = MetadataNode(1024)

        // Length of the metadata vector stored in the flatbuffer
        val listOffset = metadataList.offset(6)
        val charCount: Int
        if (listOffset != 0) {
            val vectorPosition = listOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            charCount = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            charCount = 0
        }
        // Two slots per entry because Character.toChars writes a surrogate pair for supplementary
        // code points. Entry 3, for instance, writes to indices 6 and 7.
        holder = CharArray(charCount * 2)

        // Reads the same vector field, so the loop count equals the number of entries the array
        // was sized for.
        val entryOffset = metadataList.offset(6)
        val entryCount: Int
        if (entryOffset != 0) {
            val vectorPosition = entryOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            entryCount = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            entryCount = 0
        }
        for (index in 0 until entryCount) {
            val entry = EmojiEntry(this, index)
            val item = entry.metadataItem()
            val idOffset = item.a(4)
            // A missing id field writes code point 0.
            Character.toChars(if (idOffset != 0) {
                (item.g as ByteBuffer).getInt(idOffset + item.c)
            } else {
                0
            }, holder as CharArray,
                index * 2)

            val item2 = entry.metadataItem()
            val codepointsOffset = item2.a(16)
            val codepointsLength: Int
            if (codepointsOffset != 0) {
                val vectorPosition = codepointsOffset + item2.c
                val vectorStart = (item2.g as ByteBuffer).getInt(vectorPosition) + vectorPosition
                codepointsLength = (item2.g as ByteBuffer).getInt(vectorStart)
            } else {
                codepointsLength = 0
            }
            // An entry with no code points throws here before anything is put into the trie.
            Conditions.checkArgument(codepointsLength > 0, "invalid metadata codepoint length")
            val rootNode = pending as MetadataNode
            val item3 = entry.metadataItem()
            val codepointsOffset2 = item3.a(16)
            val codepointsLength2: Int
            if (codepointsOffset2 != 0) {
                val vectorPosition = codepointsOffset2 + item3.c
                val vectorStart = (item3.g as ByteBuffer).getInt(vectorPosition) + vectorPosition
                codepointsLength2 = (item3.g as ByteBuffer).getInt(vectorStart)
            } else {
                codepointsLength2 = 0
            }
            // The end index is inclusive; a length of 3 covers positions 0 through 2.
            rootNode.put(entry, 0, codepointsLength2 - 1)
        }
    }

    // Enum elements are appended in visit order alongside every other element kind.
    override fun visitFieldInsn(classId: ClassRef, name: Name) {
        (executor as ArrayList<Any?>).add(EnumConstant(classId, name))
    }

    // The nested visitor shares the new list with the navigator's visitor and keeps this instance
    // as its parent.
    override fun visitBlock(classId: ClassRef): AnnotationVisitor {
        val arrayList = ArrayList<Any?>()
        val visitor = (holder as d0_2).v(classId, SourceElement.NONE, arrayList)
        val nestedVisitor = NestedAnnotationVisitor()
        nestedVisitor.delegate = visitor
        nestedVisitor.parent = this
        nestedVisitor.arguments = arrayList
        nestedVisitor.target = visitor
        return nestedVisitor
    }

    // Walks up the expansion chain to detect a recursive type alias
    fun containsType(typeAlias: TypeAlias?): Boolean {
        return if ((holder as TypeAlias) == typeAlias) {
            true
        } else {
            val parent = executor as TaskDispatcher?
            parent?.containsType(typeAlias) == true
        }
    }

    // Does nothing when no argument name was recorded.
    override fun finish() {
        val results = options as AnnotationArgumentCollector
        val str = pending as Name?
        val list = executor as ArrayList<Any?>
        if (str != null) {
            val key = e_2.y(str, results.annotationClass)
            // When e_2.y finds a parameter, the compacted list is stored under the name as a typed
            // array of the parameter's type, and the method stops.
            if (key != null) {
                val entry = results.arguments
                val listD = ListUtils.compact(list)
                val type = (key as ValueParameterImpl).type
                entry.put(str, TypedArrayConstant(listD, type))
                return
            }
            // Otherwise, only the "value" argument of a repeatable container is unpacked. Each
            // annotation element contributes its descriptor to the result, non-annotation elements
            // are skipped, and any other case stores nothing.
            if (results.loader.isRepeatableContainer(results.annotationClassId) && str.asString() == "value") {
                val list2 = ArrayList<AnnotationConstant>()
                for (next in list) {
                    if (next is AnnotationConstant) {
                        list2.add(next)
                    }
                }
                val result = results.result
                for (next2 in list2) {
                    result.add(next2.value as AnnotationDescriptor)
                }
            }
        }
    }

    // Starting from an empty string, ("a","1") then ("b","2") gives "?a=1&b=2". Keys and values
    // are concatenated without encoding, so a null becomes the text "null".
    fun appendParam(key: String?, value: String?) {
        val separator = if ((options as String).length == 0) "?" else "&"
        options = (options as String) + separator + key + "=" + value
    }

    // Runs the factory work on the main dispatcher
    suspend fun execute(input: Any?): Any? {
        // A null input passes through as a null request.
        val request = input as FactoryInput?
        val defaultDispatcher = DispatcherRegistry.defaultDispatcher
        return runWithContext(MainDispatcherHolder.dispatcher, FactoryWork(this, request, null))
    }

    // Checks the running queue before the ready queue and returns the first call whose request
    // host equals the argument, or null.
    fun findCall(str: String?): QueuedCall? {
        val pendingI = (pending as ArrayDeque<QueuedCall>).iterator()
        while (pendingI.hasNext()) {
            val next = pendingI.next()
            if (next.call.request.url.host == str) {
                return next
            }
        }
        val deque = (holder as ArrayDeque<QueuedCall>).iterator()
        while (deque.hasNext()) {
            val next2 = deque.next()
            if (next2.call.request.url.host == str) {
                return next2
            }
        }
        return null
    }

    // The lock covers only the removal; promotion runs afterwards so the freed slot can be
    // refilled.
    fun removeInFlight(arrayDeque: ArrayDeque<Any?>, call: Any?) {
        synchronized(this) {
            if (!arrayDeque.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        promoteAndExecute()
    }

    fun finishCall(call: QueuedCall) {
        // The per-host count drops first, so the promotion triggered next already sees the host's
        // freed slot.
        call.hostCallCount.decrementAndGet()
        removeInFlight(pending as ArrayDeque<Any?>, call)
    }

    // The selection runs under the monitor, while dispatch and failure callbacks run after it is
    // released.
    fun promoteAndExecute() {
        val component = HttpUtil.timeZone
        val executableCalls = ArrayList<QueuedCall>()
        synchronized(this) {
            val readyAsyncCalls = holder as ArrayDeque<QueuedCall>
            val i = readyAsyncCalls.iterator()
            while (i.hasNext()) {
                val queuedCall = i.next()
                val runningSyncCalls = pending as ArrayDeque<QueuedCall>
                // At most 64 running calls in total and 5 per host
                if (runningSyncCalls.size >= 64) break
                if (queuedCall.hostCallCount.get() < 5) {
                    i.remove()
                    queuedCall.hostCallCount.incrementAndGet()
                    executableCalls.add(queuedCall)
                    val runningSyncCalls2 = pending as ArrayDeque<QueuedCall>
                    runningSyncCalls2.add(queuedCall)
                }
            }
            runningCallsCount()
        }
        val threadPoolExecutor = executorService() as ThreadPoolExecutor
        // With a shut-down pool, each promoted call is undone: its host count is decremented, it
        // is removed from the running queue, and it is failed through both the call and its
        // callback.
        if (threadPoolExecutor.isShutdown) {
            for (queuedCall in executableCalls) {
                queuedCall.hostCallCount.decrementAndGet()
                synchronized(this) {
                    val deque = pending as ArrayDeque<QueuedCall>
                    deque.remove(queuedCall)
                }
                val interruptedIOException = InterruptedIOException("executor rejected")
                interruptedIOException.initCause(null)
                val httpCall = queuedCall.call
                httpCall.signalFailure(interruptedIOException)
                queuedCall.callback.onFailure(httpCall, interruptedIOException)
            }
        } else {
            // A successful hand-off continues the loop. A rejection fails the call and falls
            // through to finishCall, which frees the slot and promotes again.
            for (queuedCall in executableCalls) {
                val executorService = executorService()
                val httpCall = queuedCall.call
                try {
                    try {
                        (executorService as ThreadPoolExecutor).execute(queuedCall)
                        continue
                    } catch (e: RejectedExecutionException) {
                        val interruptedIOException = InterruptedIOException("executor rejected")
                        interruptedIOException.initCause(e)
                        val failedCall = queuedCall.call
                        failedCall.signalFailure(interruptedIOException)
                        queuedCall.callback.onFailure(failedCall, interruptedIOException)
                    }
                } catch (e: Throwable) {
                    // Any other throwable still releases the call's slot before propagating.
                    httpCall.client.dispatcher.finishCall(queuedCall)
                    throw e
                }
                // Only reached when the executor rejected the call
                httpCall.client.dispatcher.finishCall(queuedCall)
            }
        }
    }

    // Created lazily under the monitor with no core threads, an unbounded maximum and a 60-second
    // idle timeout. The SynchronousQueue hands each task straight to a thread, starting a new one
    // when none is idle.
    fun executorService(): ExecutorService {
        var threadPoolExecutor: ThreadPoolExecutor?
        synchronized(this) {
            if (executor as ThreadPoolExecutor? == null) {
                val timeUnit = TimeUnit.SECONDS
                val synchronousQueue = SynchronousQueue<Runnable>()
                val sb = HttpUtil.clientName + " Dispatcher"
                val threadFactory = NamedThreadFactory(sb, false)
                executor = ThreadPoolExecutor(
                    0,
                    Integer.MAX_VALUE, 60L, timeUnit, synchronousQueue, threadFactory)
            }
            threadPoolExecutor = executor as ThreadPoolExecutor?
        }
        return threadPoolExecutor!!
    }

    // Counts the running deque plus the third deque; calls still waiting in the ready queue are
    // not included.
    fun runningCallsCount(): Int {
        synchronized(this) {
            return (pending as ArrayDeque<*>).size + (options as ArrayDeque<*>).size
        }
    }

    override fun visitConstant(value: Any?) {
        val navigator = holder as d0_2?
        val name = pending as Name?
        (executor as ArrayList<Any?>).add(d0_2.d(navigator, name, value))
    }

    // Wraps the literal twice before appending it as one array element.
    override fun visitEnd(literal: ClassLiteral) {
        val arrayList = executor as ArrayList<Any?>
        val constant = ClassLiteralConstant(NormalClassValue(literal))
        arrayList.add(constant)
    }

}
