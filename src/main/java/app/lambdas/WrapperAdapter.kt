/*
 * Wraps a single object, target, whose runtime type depends on which constructor ran. That one
 * class then serves several unrelated roles: a small object pool, a stack that balances rope
 * pieces, a keyed registry, a JSON value writer, a byte reader over an InputStream, a descriptor
 * visitor and a thin delegate to xr.u_2. Each method casts target to the type it needs at the
 * moment it is called. Calling a method meant for a different role therefore throws
 * ClassCastException. Nothing is shared between calls except target itself and whatever state that
 * object keeps.
 */
package app.lambdas

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import io.sentry.ILogger
import io.sentry.IScopes
import io.sentry.OutboxSender
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.o4_2
import io.sentry.p4_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.vendor.gson.stream.JsonWriter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.URI
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.Stack
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicIntegerArray

class WrapperAdapter : androidx.recyclerview.widget.s0_2, p4_2, oa.i_2, vo.m, q5.q_2, bb.j_2, uq.b_2, xr.y_2 {
    /**
     * The only field. The type stored here decides which methods of this instance can be called
     * without a cast failure.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * The logger kept here is what isEmulator casts target back to when it reports a failure.
     */
    constructor(logger: ILogger?) {
        a.a_2.C(logger, "The ILogger object is required.")
        this.target = logger
    }

    constructor()

    /**
     * kind picks the container stored in target. 27 gives the Stack used by pushPiece, and 12
     * gives the LinkedHashMap used by getOrCreate, removeById and removeByWorkSpecId. Any unlisted
     * kind gives the ArrayDeque pooled by acquire and release.
     */
    constructor(kind: Int, flag: Boolean) {
        when (kind) {
            10 -> target = AtomicInteger(0)
            12 -> target = LinkedHashMap<Any?, Any?>()
            13 -> target = la.f0_2(500L)
            // On SDK 28 and above an o3.o_2 is created; below that, cq.a_2 is created with 16.
            18 -> target = if (Build.VERSION.SDK_INT >= 28) o3.o_2() else cq.a_2(16)
            27 -> target = Stack<Any?>()
            else -> target = ArrayDeque<Any?>()
        }
    }

    // Balanced pieces are merged with the smaller pieces on the stack; other ropes are split into their halves.
    fun pushPiece(segment: vp.e_2) {
        // Only segments for which f() is true are placed on the stack. A c0_2 is split instead,
        // and any other type is rejected.
        if (segment.f()) {
            val segmentSize: Int = segment.size()
            // binarySearch returns -(insertion point) - 1 when the size is not in p, so -it - 2 is
            // the index of the largest entry not above the size. For example, a result of -4 gives
            // index 2. minLength is the entry one position past that index.
            val minLength = vp.c0_2.p[vp.c0_2.p.binarySearch(segmentSize).let { if (it < 0) -it - 2 else it } + 1]

            val pieces = target as Stack<vp.e_2>
            if (pieces.isNotEmpty()) {
                val periodLength = pieces.peek().size()
                // When the top piece is below minLength, the pieces under maxLength are first
                // folded together so that earlier pieces stay on the left, and the result is then
                // joined with segment.
                if (periodLength < minLength) {
                    val maxLength = vp.c0_2.p[vp.c0_2.p.binarySearch(segmentSize).let { if (it < 0) -it - 2 else it }]
                    var newSegment: vp.e_2 = pieces.pop()
                    while (pieces.isNotEmpty() && pieces.peek().size() < maxLength) {
                        val left: vp.e_2 = pieces.pop()
                        newSegment = vp.c0_2(left, newSegment)
                    }
                    var rope: vp.c0_2 = vp.c0_2(newSegment, segment)
                    // The threshold here is recomputed from the length of the new rope, rope.d.
                    // Smaller pieces keep being absorbed on the left until the top of the stack
                    // reaches it.
                    while (pieces.isNotEmpty() && pieces.peek().size() < vp.c0_2.p[vp.c0_2.p.binarySearch(rope.d).let { if (it < 0) -it - 2 else it } + 1]) {
                        val left: vp.e_2 = pieces.pop()
                        rope = vp.c0_2(left, rope)
                    }
                    pieces.push(rope)
                    return
                }
            }
            pieces.push(segment)
        } else if (segment is vp.c0_2) {
            val ropeByteString: vp.c0_2 = segment
            // The left half f is pushed before g, so the pieces reach the stack in their original
            // order.
            pushPiece(ropeByteString.f)
            pushPiece(ropeByteString.g)
        } else {
            throw IllegalArgumentException(
                "Has a new type of ByteString been created? Found ${segment.javaClass}"
            )
        }
    }

    /**
     * Builds one row of x_2 entries for each gap between consecutive value entries, so result has
     * value.size - 1 rows. Row price combines value2[price] with value2[price + 1], so value2
     * needs at least value.size arrays. For example, value of size 3 and k of size 4 give 2 rows
     * of 2 entries each.
     */
    constructor(bundle: IntArray, value: FloatArray, value2: Array<FloatArray>) {
        // Modes 1 and 2 set the arc direction, mode 3 flips the previous direction.
        var k1: Int = 1
        var price: Int = 1
        var operationGroup: Int = price

        val result: Array<Array<x_2?>?> = arrayOfNulls(value.size - 1)
        price = 0
        while (price < result.size) {
            when (bundle[price]) {
                0 -> operationGroup = 3
                1 -> {
                    k1 = 1
                    operationGroup = k1
                }

                2 -> {
                    k1 = 2
                    operationGroup = k1
                }

                3 -> {
                    // A code of 3 switches k1 between 1 and 2. Since k1 starts at 1, a leading 3
                    // yields 2. Any code not listed keeps the previous operationGroup.
                    k1 = if (k1 != 1) 1 else 2
                    operationGroup = k1
                }

                4 -> operationGroup = 4
                5 -> operationGroup = 5
                else -> {}
            }
            val msgStr: Array<FloatArray> = value2
            val k: FloatArray = msgStr[price]
            val expressionString: Array<FloatArray> = value2
            val v: FloatArray = expressionString[price + 1]
            val v2: FloatArray = value
            val v3: FloatArray = value
            val i: Int = k.size / 2
            val jSONString: Array<Array<x_2?>?> = result
            // The length is k.size / 2, plus one more when k.size is odd.
            val objArr: Array<x_2?> = arrayOfNulls<x_2>(i + (k.size % 2))
            var i2: Int = 0
            val i3: Int = objArr.size
            while (i2 < i3) {
                val subscription: Int = i2 * 2
                // Each entry takes the row's mode, both ends value[price] and value[price + 1],
                // and the pair at the same offset from k and from v.
                objArr[i2] = x_2(
                    operationGroup,
                    v2[price],
                    v3[price + 1],
                    k[subscription],
                    k[subscription + 1],
                    v[subscription],
                    v[subscription + 1]
                )
                i2++
            }
            jSONString[price] = objArr
            price++
        }
        this.target = result
    }

    /**
     * Builds a flow from orgManager and requestDto.a and reads it once as a list. It returns the
     * first entry whose a equals requestDto.b, or null when the list is null or nothing matches.
     */
    suspend fun findMatchingEntry(requestDto: kf.i_2): rh.z_2? {
        val orgManager = target as bp.a_2
        val searchFlow: jr.i_2 = jr.s_2.D((orgManager.f as vg.g_2).k, kf.n_2(null, orgManager, requestDto.a))
        val entries = jr.s_2.t(searchFlow) as List<*>?
        return entries?.find { (it as rh.z_2).a == requestDto.b } as rh.z_2?
    }

    override fun C(cacheManager: ILogger, valueString: String?): Boolean {
        return hq.a_2.a(cacheManager, valueString)
    }

    suspend fun runOnDispatcher(lambda: te.d_2): Any? {
        (target as bj.p0_2).javaClass
        // The cast above only fails when target has the wrong type. The work goes to gr.d0_2.J
        // with gr.o0_2.a, and its result is returned unchanged.
        val launch: Any? = gr.d0_2.J(gr.o0_2.a, ag.d_2(6, lambda, null))
        return launch
    }

    fun copyItems(): au.e_2 {
        // Only a wt.w_2 target contributes items: its b.b elements are added to a new au.e_2. Any
        // other target, including null, gets an empty au.e_2.
        val activity: bu.a_2? = target as bu.a_2?
        if (activity is wt.w_2) {
            val mResources = activity.b.b
            val paintTask = au.e_2(0, false)
            paintTask.a.addAll(mResources)
            return paintTask
        }
        return au.e_2(0, false)
    }

    fun isEmulator(): Boolean? {
        // A match in any one of the build strings gives true. If reading them throws, the
        // Throwable is logged through target (which must then be an ILogger) and the result is
        // null, not false.
        return try {
            val str: String = Build.FINGERPRINT
            val str2: String = Build.HARDWARE
            val str3: String = Build.MODEL
            val str4: String = Build.PRODUCT
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || str.startsWith("generic")
                    || str.startsWith("unknown")
                    || str2.contains("goldfish")
                    || str2.contains("ranchu")
                    || str3.contains("google_sdk")
                    || str3.contains("Emulator")
                    || str3.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || str4.contains("sdk_google")
                    || str4.contains("google_sdk")
                    || str4.contains("sdk")
                    || str4.contains("sdk_x86")
                    || str4.contains("vbox86p")
                    || str4.contains("emulator")
                    || str4.contains("simulator")
        } catch (th: Throwable) {
            (target as ILogger).log(
                SentryLevel.ERROR,
                "Error checking whether application is running in an emulator.",
                th
            )
            null
        }
    }

    fun acquire(): ja.b_2 {
        var bVar: ja.b_2? = null
        // The poll happens under the deque's lock so that concurrent callers never take the same
        // instance. If the pool is empty, a new ja.b_2 is returned.
        synchronized(target as ArrayDeque<ja.b_2?>) {
            bVar = (target as ArrayDeque<ja.b_2?>).poll()
        }
        if (bVar != null) {
            return bVar!!
        }
        return ja.b_2()
    }

    fun release(bufferUtils: ja.b_2) {
        synchronized(target as ArrayDeque<ja.b_2?>) {
            // The pool holds at most 10 instances. Anything released beyond that is dropped, not
            // stored.
            if ((target as ArrayDeque<ja.b_2?>).size < 10) {
                (target as ArrayDeque<ja.b_2?>).offer(bufferUtils)
            }
        }
    }

    fun removeByWorkSpecId(workSpecId: String): MutableList<l8.p_2> {
        val result: Map<s8.j_2, l8.p_2> =
            (target as LinkedHashMap<s8.j_2, l8.p_2>).filterKeys { it.a == workSpecId }
        val list: MutableList<l8.p_2> = ArrayList(result.size)
        result.forEach(action = { (key, _) ->
            (target as LinkedHashMap<s8.j_2, l8.p_2>).remove(key)

            list.add(result[key]!!)
        })
        return list
    }

    /**
     * Returns null when id has no entry.
     */
    fun removeById(id: s8.j_2): l8.p_2? {
        return (target as LinkedHashMap<s8.j_2, l8.p_2>).remove(id)
    }

    /**
     * Dispatches on the runtime type, and the order of the checks decides which branch wins. Leaf
     * values go straight to the writer. Collections, arrays and maps recurse through
     * writeCollection and writeMap, which call back into this method for each element. Anything
     * unrecognised is converted through target (as d4.f_2) and written again.
     */
    @Throws(IOException::class)
    fun writeValue(writable: io.sentry.internal.debugmeta.c_2, logger: ILogger, obj: Any?) {
        val os: io.sentry.internal.debugmeta.c_2 = writable
        val objArr = os.c as JsonWriter
        // null is written by calling y() on the underlying JsonWriter. The Date and TimeZone
        // branches fall back to the same call when they fail.
        if (obj == null) {
            objArr.apply {
                y()
            }
            return
        }
        // Char, String, Locale, URI, InetAddress, UUID, Currency and enum values are all written
        // as strings through r.
        if (obj is Char) {
            writable.r(obj.toString())
            return
        }
        if (obj is String) {
            os.r(obj)
            return
        }
        if (obj is Boolean) {
            os.s(obj)
            return
        }
        if (obj is Number) {
            os.q(obj)
            return
        }
        if (obj is Date) {
            try {
                // The formatting by ho.a_2.y sits inside the try, so a formatting error is logged
                // and does not propagate.
                os.r(ho.a_2.y(obj))
            } catch (e: Exception) {
                logger.log(
                    SentryLevel.ERROR,
                    "Error when serializing Date",
                    e
                )
                objArr.apply {
                    y()
                }
            }
            return
        }
        if (obj is TimeZone) {
            try {
                os.r(obj.id)
            } catch (e2: Exception) {
                logger.log(
                    SentryLevel.ERROR,
                    "Error when serializing TimeZone",
                    e2
                )
                objArr.apply {
                    y()
                }
            }
            return
        }
        // This check comes before the Collection and Map checks, so a g2_2 that is also a
        // collection serializes itself.
        if (obj is io.sentry.g2_2) {
            obj.serialize(os, logger)
            return
        }
        if (obj is Collection<*>) {
            writeCollection(os, logger, obj)
            return
        }
        if (obj.javaClass.isArray) {
            // Reflection reads elements of any array type. Primitive arrays come out boxed, for
            // example an IntArray of 3 becomes a list of 3 Integers.
            writeCollection(os, logger, List(java.lang.reflect.Array.getLength(obj)) { java.lang.reflect.Array.get(obj, it) })
            return
        }
        if (obj is Map<*, *>) {
            writeMap(os, logger, obj)
            return
        }
        if (obj is Locale) {
            writable.r(obj.toString())
            return
        }
        if (obj is AtomicIntegerArray) {
            val charset: Charset = io.sentry.util.e_2.a
            val length = obj.length()
            // The values are copied one index at a time into a plain list, which is then written
            // like any collection.
            val values: MutableList<Any?> = ArrayList(length)
            for (index in 0 until length) {
                values.add(obj.get(index))
            }
            writeCollection(os, logger, values)
            return
        }
        if (obj is AtomicBoolean) {
            os.s(obj.get())
            return
        }
        if (obj is URI) {
            writable.r(obj.toString())
            return
        }
        if (obj is InetAddress) {
            writable.r(obj.toString())
            return
        }
        if (obj is UUID) {
            writable.r(obj.toString())
            return
        }
        if (obj is Currency) {
            writable.r(obj.toString())
            return
        }
        if (obj is Calendar) {
            // A Calendar is turned into a map by io.sentry.util.e_2.a and written as an object.
            writeMap(os, logger, io.sentry.util.e_2.a(obj))
            return
        }
        if (obj.javaClass.isEnum) {
            writable.r(obj.toString())
            return
        }
        try {
            // The converted value goes back through writeValue. If the conversion or that write
            // throws, the error is logged and the literal "[OBJECT]" is written.
            writeValue(os, logger, (target as d4.f_2).c(logger, obj))
        } catch (e3: Exception) {
            logger.log(
                SentryLevel.ERROR,
                "Failed serializing unknown object.",
                e3
            )
            writable.r("[OBJECT]")
        }
    }

    /**
     * Opens an array on the JsonWriter by hand, writes each element through writeValue, and closes
     * it with j(1, 2, ']').
     */
    @Throws(IOException::class)
    fun writeCollection(writable: io.sentry.internal.debugmeta.c_2, logger: ILogger, collection: Collection<*>) {
        val q: io.sentry.internal.debugmeta.c_2 = writable
        val objArr = q.c as JsonWriter
        objArr.apply {
            K()
        }
        objArr.apply {
            i()
        }
        objArr.apply {
            // The nesting stack d doubles when full, so with f = 32 and d.size = 32 it grows to 64
            // before 1 is stored at index 32.
            if (f == d.size) {
                d = Arrays.copyOf(d, f * 2)
            }
            d[f++] = 1
            c.write(91)
        }
        for (obj: Any? in collection) {
            writeValue(q, logger, obj)
        }
        objArr.apply { j(1, 2, ']') }
    }

    @Throws(IOException::class)
    fun writeMap(writable: io.sentry.internal.debugmeta.c_2, logger: ILogger, map: Map<*, *>) {
        var writer: io.sentry.internal.debugmeta.c_2 = writable
        // Each map is enclosed by b() before the entries and g() after them.
        writer.b()
        for (key: Any? in map.keys) {
            // Entries whose key is not a String are skipped entirely, value included.
            if (key is String) {
                writer.h(key)
                writeValue(writer, logger, map[key])
            }
        }
        writer.g()
    }

    /**
     * Creates the entry on first request and stores it, so every later call with an equal key
     * returns that same l8.p_2.
     */
    fun getOrCreate(group: s8.j_2): l8.p_2 {
        var p: l8.p_2? = (target as LinkedHashMap<s8.j_2, l8.p_2>)[group]
        if (p == null) {
            p = l8.p_2(group)
            (target as LinkedHashMap<s8.j_2, l8.p_2>)[group] = p
        }
        return p
    }

    /**
     * a, b, j, n, t and u all forward to target as xr.u_2 or read its fields.
     */
    override fun a(candidate: xr.r_2): Boolean {
        return (target as xr.u_2).a(candidate)
    }

    override fun b(url: tr.v_2): Boolean {
        val delegate: xr.u_2 = target as xr.u_2
        return delegate.b(url)
    }

    /**
     * Descriptor kinds handled by c, e, f, i, o, p, q and v produce null. g, s and y forward to h
     * instead.
     */
    override fun c(descriptor: yo.r0_2, data: Any?): Any? {
        return null
    }

    override fun d(current: Any?): Iterable<*> {
        val mapper = target as uo.o_2
        // The supertypes of current are listed through m().g(). Only those whose original
        // descriptor is a vo.e_2 make it into the result.
        val supertypes: Collection<lq.v_2> = (current as vo.e_2).m().g()
        val list = ArrayList<vo.e_2>()
        for (supertype in supertypes) {
            val descriptor: vo.h_2? = supertype.s0().f()
            val original: vo.h_2? = descriptor?.a()
            val classDescriptor: vo.e_2? = original as? vo.e_2
            var mapped: vo.e_2? = null
            if (classDescriptor != null) {
                // mapper.f may give a replacement class. When it returns null, the original class
                // descriptor is used.
                mapped = mapper.f(classDescriptor)
                if (mapped == null) {
                    mapped = classDescriptor
                }
            }
            if (mapped != null) {
                list.add(mapped)
            }
        }
        return list
    }

    override fun e(enumDescriptor: yo.e_2, data: Any?): Any? {
        return null
    }

    override fun f(descriptor: yo.b0_2, data: Any?): Any? {
        return null
    }

    override fun g(
        descriptor: yo.i0_2,
        data: Any?
    ): Any? {
        return h(descriptor, data)
    }

    override fun get(): Any? {
        // The nullable cast means a context with no connectivity service yields null rather than
        // throwing.
        val systemService: Any? = (target as Context).getSystemService("connectivity")
        return (systemService as ConnectivityManager?)
    }

    override fun getResult(): Any? {
        return this
    }

    override fun h(descriptor: vo.a0_2, data: Any?): Any? {
        val container: po.l0_2 = target as po.l0_2
        // Each call builds a new po.m0_2 from target and the descriptor. data is not read.
        return po.m0_2(container, descriptor)
    }

    override fun i(
        descriptor: yo.h_2,
        data: Any?
    ): Any? {
        return null
    }

    override fun j(): Boolean {
        val delegate: xr.u_2 = target as xr.u_2
        return delegate.z.l()
    }

    override fun k(): Int {
        // Reads two bytes, high byte first. For example, 0x12 then 0x34 gives 0x1234 = 4660.
        // Either read throws oa.h_2 at end of stream.
        return r().toInt() shl 8 or r().toInt()
    }

    override fun l(descriptor: yo.h0_2, data: Any?): Any? {
        val container: po.l0_2 = target as po.l0_2
        val i = (if (descriptor.I != null) 1 else 0) + (if (descriptor.J != null) 1 else 0)
        return if (descriptor.j) {
            when (i) {
                0 -> {
                    var m0: po.o0_2 = po.o0_2(container, descriptor)
                    m0
                }

                1 -> {
                    var m1: po.q0_2 = po.q0_2(container, descriptor)
                    m1
                }

                2 -> {
                    var m2: po.s0_2 = po.s0_2(container, descriptor)
                    m2
                }

                else -> throw po.l1_2("Unsupported property: $descriptor")
            }
        } else {
            when (i) {
                0 -> {
                    var m3: po.z0_2 = po.z0_2(container, descriptor)
                    m3
                }

                1 -> {
                    var m4: po.b1_2 = po.b1_2(container, descriptor)
                    m4
                }

                2 -> {
                    var m5: po.d1_2 = po.d1_2(container, descriptor)
                    m5
                }

                else -> throw po.l1_2("Unsupported property: $descriptor")
            }
        }
    }

    override fun m(filterIndex: IScopes, sentryOptions: SentryOptions): o4_2? {
        // The outbox path comes from the options held by target, while the sender, logger and
        // limits come from sentryOptions.
        a.a_2.C(filterIndex, "Scopes are required")
        a.a_2.C(sentryOptions, "SentryOptions is required")
        val sVG = target as com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2
        val outboxPath: String? = (sVG.d as SentryAndroidOptions).outboxPath
        // An o4_2 is built only when the path is set and hq.a_2.a accepts it. Otherwise an error
        // is logged and null is returned.
        if (outboxPath != null && hq.a_2.a(sentryOptions.logger, outboxPath)) {
            val outboxSender = OutboxSender(
                filterIndex,
                sentryOptions.envelopeReader,
                sentryOptions.serializer,
                sentryOptions.logger,
                sentryOptions.flushTimeoutMillis,
                sentryOptions.maxQueueSize
            )
            val logger: ILogger = sentryOptions.logger
            val directory = File(outboxPath)
            return o4_2(logger, outboxPath, outboxSender, directory)
        }
        sentryOptions.logger.log(SentryLevel.ERROR, "No outbox dir path is defined in options.")
        return null
    }

    override fun n(): tr.a_2 {
        return (target as xr.u_2).t
    }

    override fun o(descriptor: yo.w_2, data: Any?): Any? {
        return null
    }

    override fun p(data: Any?, descriptor: yo.z_2): Any? {
        return null
    }

    override fun q(descriptor: yo.c_2, data: Any?): Any? {
        return null
    }

    override fun r(): Short {
        // read() gives -1 at end of stream, which is turned into oa.h_2, so callers never receive
        // a negative value.
        val read: Int = (target as InputStream).read()
        if (read != -1) {
            return read.toShort()
        }
        throw oa.h_2()
    }

    override fun s(descriptor: yo.i_2, data: Any?): Any? {
        return h(descriptor, data)
    }

    override fun skip(byteCount: Long): Long {
        val inputStream: InputStream = target as InputStream
        // A negative count skips nothing and returns 0.
        if (byteCount < 0L) {
            return 0L
        }
        var i = byteCount
        var skip: Long
        while (i > 0L) {
            skip = inputStream.skip(i)
            // InputStream.skip may return 0 before the end of the stream, so one byte is read to
            // tell a stall from the real end. If that byte exists, it counts as one skipped byte.
            if (skip <= 0L) {
                if (inputStream.read() == -1) {
                    break
                }
                skip = 1L
            }
            i -= skip
        }
        // This is the count actually skipped. For example, asking for 10 with 4 bytes left returns
        // 4.
        return byteCount - i
    }

    override fun t(): rn.m {
        return (target as xr.u_2).D
    }

    override fun u(): xr.x_2 {
        return (target as xr.u_2).c()
    }

    override fun v(cause: yo.y_2, data: Any?): Any? {
        return null
    }

    override fun w(i: Int, b: ByteArray): Int {
        var r: Int = 0
        var i2: Int = 0
        while (i2 < i) {
            // Short reads are repeated until i bytes have been filled from offset 0 or the stream
            // ends.
            r = (target as InputStream).read(b, i2, i - i2)
            if (r == -1) {
                break
            }
            i2 += r
        }
        // oa.h_2 is thrown only when the stream ended before any byte was read. A partial read
        // returns its count, and i = 0 returns 0.
        if (i2 != 0 || r != -1) {
            return i2
        }
        throw oa.h_2()
    }

    override fun x(
        cs: CharSequence,
        b: Int,
        position: Int,
        z: q5.z_2
    ): Boolean {
        // TextUtils.equals compares the characters from b up to position against target, and a
        // null target matches nothing here.
        if (TextUtils.equals(cs.subSequence(b, position), target as String?)) {
            // Keeps the low two bits and sets bit 4. For example, c = 11 becomes 3 | 4 = 7.
            // Returning false then stops further processing.
            z.c = (z.c and 3) or 4
            return false
        }
        return true
    }

    override fun y(descriptor: yo.j0_2, data: Any?): Any? {
        return h(descriptor, data)
    }

    fun ensureInitialized() {
        (target as n1.x_2).javaClass
    }
}
