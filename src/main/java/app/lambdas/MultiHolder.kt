/*
 * Wraps one backing object in `value` and implements many unrelated interfaces over it, with the
 * integer `kind` recording which object was stored by the constructor or factory that built the
 * instance. Each method casts `value` to the type it expects, so a method only works on an
 * instance built for the matching kind: for example, kind 24 holds a database open helper for
 * `openDatabase`, kind 13 a state flow of table versions, kind 25 a sorted node set, and kind 17
 * an eight-byte buffer. The secondary constructors and `createValue` are the only places where
 * kinds and backing objects are paired.
 */
package app.lambdas

import android.content.Context
import android.os.Looper
import android.util.Log
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.platform.AndroidComposeView
import androidx.profileinstaller.ProfileInstallReceiver
import app.cachekeys.DigestUpdater
import app.callbacks.ClientReportTracker
import app.checks.RangeChecks
import app.collections.GrowableLongList
import app.collections.LongKeyedMap
import app.constants.ClassLiteral
import app.coroutines.PendingContinuation
import app.coroutines2.MiscHelpers
import app.diagnostics.RuntimeChecks
import app.emoji.InternalManagerExecutor
import app.emoji.MetadataLoader
import app.features.SupportFlag
import app.fling.FlingApproach
import app.fling.FlingContinuation
import app.fling.FlingDecay
import app.fling.FlingResult
import app.flow5.MutableStateFlow
import app.flow5.createStateFlow
import app.input.PointerChange
import app.input.PointerData
import app.input.PointerState
import app.invalidation.VersionsCollector
import app.layout.JobHandle
import app.layout.MapRegistry
import app.layout.SortedNodeSet
import app.lazygrid.LayoutInfo
import app.lazygrid.PremeasureCallback
import app.lazygrid.SwipeController
import app.loaders.ContextHolder
import app.model.CoreDataExtractor
import app.names.ClassIdentifier
import app.names.Identifier
import app.profiles.InstallResultListener
import app.protocol.DataReader
import app.protocol.MetadataHolder
import app.protocol.StringsReader
import app.session.SessionService
import app.sqlite.DriverSession
import app.sqlite.driver.DatabaseConnection
import app.sqlite.driver.DatabaseDriver
import app.sqlite.helper.DatabaseOpenHelper
import app.sync3.createHandler
import app.text.StringUtils
import app.timesheets.compose.ScrollTarget
import app.units.PackedConstraints
import com.obleza.norsarix.core.Completion
import io.sentry.IVersionDetector
import io.sentry.SentryIntegrationPackageStorage
import io.sentry.SentryOptions
import io.sentry.util.AutoClosableReentrantLock
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.jar.Manifest
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import model.ClassVisitor
import model.MethodVisitor

// One class serving many roles; `kind` selects which backing object `value` holds.
class MultiHolder(@JvmField val value: Any?, @JvmField val kind: Int) : LabelComposable,
    androidx.recyclerview.widget.j2_2, FlingApproach, SupportFlag, InstallResultListener, IVersionDetector,
    io.sentry.featureflags.b_2, DigestUpdater, ClassVisitor, MetadataLoader, Completion, DatabaseDriver {

    /**
     * Feeds the key bytes and then the eight bytes of the Long into the digest, writing the number
     * through the shared ByteBuffer that kind 17 allocates with capacity 8.
     */
    override fun updateDigest(bs: ByteArray, o: Any, digest: MessageDigest) {
        val l = o as Long
        digest.update(bs)
        // The buffer is shared across calls, so locking on it keeps one thread's position reset
        // and putLong from interleaving with another's.
        synchronized(value as ByteBuffer) {
            (value as Buffer).position(0)
            // Because the position was reset to 0, putLong fills exactly the eight slots and
            // array() returns only this number; without the reset a second call would start at
            // position 8 and overflow the buffer.
            digest.update((value as ByteBuffer).putLong(l).array())
        }
    }

    override val isSupported: Boolean
        get() = true

    /**
     * Chooses a reader per field name: "data" and "filePartClassNames" get a DataReader, "strings"
     * gets a StringsReader, and any other name returns null so that field is not read.
     */
    override fun visitField(identifier: Identifier?): MethodVisitor? {
        val s = identifier!!.asString()
        return if ("data" != s && "filePartClassNames" != s) {
            if ("strings" == s) {
                StringsReader(this)
            } else {
                null
            }
        } else {
            DataReader(this)
        }
    }

    override fun visitMethod(classId: ClassIdentifier?, name: Identifier?): ClassVisitor? {
        return null
    }

    override fun visitInvoke(name: Identifier?, classId: ClassIdentifier?, entryName: Identifier?) {
    }

    /**
     * Copies recognised values into the MetadataHolder held in `value`; other identifiers are
     * ignored.
     */
    override fun visitValue(identifier: Identifier?, o: Any?) {
        val metadataHolder = value as MetadataHolder
        val s = identifier!!.asString()
        if ("version" == s) {
            if (o is IntArray) {
                // A "version" whose value is not an IntArray leaves the previous version in place.
                metadataHolder.version = o
            }
        } else if ("multifileClassName" == s) {
            // A non-String "multifileClassName" clears the field to null instead of keeping the
            // old value.
            metadataHolder.multifileClassName = if (o is String) o else null
        }
    }

    override fun visitInfo(name: Identifier?, literal: ClassLiteral?) {
    }

    override fun finish() {
    }

    /**
     * Indexes the marker array built by `buildMarkers` for kind 0; an index outside 0 until the
     * model count throws.
     */
    override fun get(index: Int): BottomSheetValue {
        return (value as Array<MarkerPositionLambda>)[index]
    }

    override fun initializeAsync(context: ContextHolder) {
        val internalManagerExecutor = InternalManagerExecutor("EmojiCompatInitializer")
        // Zero core threads, at most one worker and a 15-second keep-alive give a single
        // background thread that exists only while work is pending.
        val threadPoolExecutor = ThreadPoolExecutor(
            0,
            1,
            15L,
            TimeUnit.SECONDS,
            LinkedBlockingDeque<Runnable>(),
            internalManagerExecutor
        )
        // Lets even core threads time out, so an idle pool holds no thread after 15 seconds.
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        threadPoolExecutor.execute(
            com.google.androidbrowserhelper.trusted.c_2(this, 2, context, threadPoolExecutor)
        )
    }

    override fun clone(): io.sentry.featureflags.b_2 {
        // Builds a fresh kind-10 instance through `createValue`, so the copy gets its own new
        // AutoClosableReentrantLock and shares no state with this one.
        return MultiHolder(10, 0.toByte())
    }

    suspend fun collectFlow(collector: VersionsCollector) {
        (value as MutableStateFlow<IntArray>).collect(collector)
    }

    /**
     * Schedules one prefetch request per line item of line `i` and returns the scheduler's handles
     * in item order; with no layout info available the list comes back empty.
     */
    fun getPagedItems(i: Int): ArrayList<Any?> {
        val arrayList = ArrayList<Any?>()
        val d = value as SwipeController
        val snapshot = androidx.customview.widget.a_2.G()
        var function: Function1<Any?, Unit>? = null
        if (snapshot != null) {
            function = snapshot.observer()
        }
        // The value returned here is handed back to N in the finally block, together with the
        // snapshot and its observer, on every exit path including a throwing scheduler.
        val previousSnapshot = androidx.customview.widget.a_2.J(snapshot)
        try {
            // Approach-pass info takes priority over the published layout info state while
            // `hasApproachInfo` is set.
            val layoutInfo = if (d.hasApproachInfo) {
                d.approachInfo
            } else {
                (d.layoutInfoState.value as LayoutInfo?)
            }
            if (layoutInfo != null) {
                // One IntRef starting at 1 is shared by every PremeasureCallback created for this
                // line, so all callbacks see the same counter.
                val counter = Ref.IntRef()
                counter.element = 1
                val list1 = layoutInfo.lineItems.invoke(i) as List<*>
                val size = list1.size
                var i1 = 0
                while (i1 < size) {
                    val pair = list1[i1] as Pair<*, *>
                    val o = d.prefetchScheduler
                    // Each list entry is a pair of item index and packed constraints; for example
                    // (4, c) schedules item 4 measured with c.
                    val intValue = (pair.first as Number).toInt()
                    val a2 = (pair.second as PackedConstraints).packed
                    val w = SwipeController.saver
                    val a3: Any? = o.schedule(
                        intValue, a2, false,
                        PremeasureCallback(
                            null,
                            counter,
                            list1,
                            i,
                            layoutInfo
                        )
                    )
                    arrayList.add(a3)
                    i1++
                }
            }
        } finally {
            androidx.customview.widget.a_2.N(snapshot, previousSnapshot, function)
        }
        return arrayList
    }

    /**
     * Adds one to the version of each listed table id; for versions [2, 5, 7] and ids {1, 9} the
     * result is [2, 6, 7], because ids outside the array are never visited.
     */
    fun incrementTableVersions(tableIds: Set<Int>) {
        if (!tableIds.isEmpty()) {
            val versions = value as MutableStateFlow<IntArray>
            var o: IntArray
            var updated: IntArray
            // Builds a new array from a snapshot and publishes it only if the flow still holds
            // that exact snapshot, retrying otherwise, so concurrent increments are not lost and
            // readers never see a partly updated array.
            do {
                o = versions.value
                val iArr: IntArray = o
                updated = IntArray(iArr.size)
                var i = 0
                val length = updated.size
                while (i < length) {
                    updated[i] = if (tableIds.contains(i)) iArr[i] + 1 else iArr[i]
                    i = i + 1
                }
            } while (!versions.compareAndSet(o, updated))
        }
    }

    override fun flingAnimate(
        n1: ScrollTarget,
        f: Float,
        f1: Float,
        function: Function1<*, *>,
        h: FlingContinuation
    ): Any? {
        // The distance keeps the magnitude of `f` but takes its sign from `f1`; for f = -120 and
        // f1 = 40 the signed distance is 120.
        val distance = Math.abs(f)
        val signedDistance = Math.signum(f1) * distance
        val state = animationStateOf(
            0F,
            f1,
            28
        )
        val result = FlingDecay.animate(
            n1,
            signedDistance,
            f,
            state,
            value as FlingDecaySpec,
            function,
            h
        )
        // The coroutine suspension marker is passed through untouched; any other result is the
        // finished FlingResult.
        return if (result === COROUTINE_SUSPENDED) result else result as FlingResult
    }

    override fun i(): io.sentry.protocol.j_2? {
        (value as AutoClosableReentrantLock).acquire().close()
        return null
    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Accepts only the database this driver's open helper is set up for and wraps the helper's
     * database in a new DriverSession.
     */
    override fun openDatabase(fileName: String): DatabaseConnection {
        val d = value as DatabaseOpenHelper
        val databaseName = d.databaseName
        // A null database name means the helper is in-memory, so the only accepted file name is
        // ":memory:".
        if (databaseName == null) {
            if (fileName != ":memory:") {
                val s =
                    MiscHelpers.concat3(
                        "This driver is configured to open an in-memory database but a file-based named '",
                        fileName,
                        "' was requested."
                    )
                throw IllegalArgumentException(s.toString())
            }
        } else {
            // Names that differ still pass when StringUtils.lastSegment on '/' gives the same
            // result for both, so the requested name may differ in its path part.
            if (databaseName != fileName && StringUtils.lastSegment('/', databaseName, databaseName) != StringUtils.lastSegment('/', fileName, fileName)) {
                val s =
                    "This driver is configured to open a database named '" + d.databaseName + "' but '" + fileName + "' was requested."
                throw IllegalArgumentException(s)
            }
        }
        return DriverSession(d.obtainDatabase())
    }

    override fun invoke(o: Any) {
        val result = o as String
        val continuation = (value as PendingContinuation<String>)
        // Resumes the waiting coroutine with the delivered string and no cancellation handler.
        continuation.resume(result, null)
    }

    override fun checkForMixedVersions(): Boolean {
        // Double-checked creation under lock `d`: the second null test stops two threads that both
        // saw null from each creating an instance.
        if (io.sentry.internal.a_2.c == null) {
            io.sentry.internal.a_2.d.acquire().use {
                if (io.sentry.internal.a_2.c == null) {
                    io.sentry.internal.a_2.c = io.sentry.internal.a_2()
                }
            }
        }
        val openTelemetryState = io.sentry.internal.a_2.c
        // Flag `a` ensures the classpath manifests are scanned at most once; it is rechecked under
        // lock `b` because another thread may have finished the scan while this one waited.
        if (!openTelemetryState.a) {
            try {
                openTelemetryState.b.acquire().use {
                    if (!openTelemetryState.a) {
                        val resources =
                            ClassLoader.getSystemClassLoader().getResources("META-INF/MANIFEST.MF")
                        // Each manifest is read inside its own try, so one unreadable or malformed
                        // manifest is skipped without stopping the scan of the rest.
                        while (resources.hasMoreElements()) {
                            try {
                                val manifestMainAttributes =
                                    resources.nextElement().openStream().use { Manifest(it) }.mainAttributes
                                if (manifestMainAttributes != null) {
                                    val otelAgentLess = manifestMainAttributes.getValue("Sentry-Opentelemetry-SDK-Name")
                                    val otelVersion = manifestMainAttributes.getValue("Implementation-Version")
                                    val nameSDK = manifestMainAttributes.getValue("Sentry-SDK-Name")
                                    val packageName = manifestMainAttributes.getValue("Sentry-SDK-Package-Name")
                                    // OpenTelemetry packages and integrations are recorded only
                                    // when the manifest names an OpenTelemetry SDK and also
                                    // carries an Implementation-Version.
                                    if (otelAgentLess != null && otelVersion != null) {
                                        val openTelemetrySdkVersion =
                                            manifestMainAttributes.getValue("Sentry-Opentelemetry-Version-Name")
                                        if (openTelemetrySdkVersion != null) {
                                            SentryIntegrationPackageStorage.getInstance().addPackage("maven:io.opentelemetry:opentelemetry-sdk", openTelemetrySdkVersion)
                                            SentryIntegrationPackageStorage.getInstance().addIntegration("OpenTelemetry")
                                        }
                                        val javaAgentVersion = manifestMainAttributes.getValue("Sentry-Opentelemetry-Javaagent-Version-Name")
                                        if (javaAgentVersion != null) {
                                            SentryIntegrationPackageStorage.getInstance().addPackage("maven:io.opentelemetry.javaagent:opentelemetry-javaagent", javaAgentVersion)
                                            SentryIntegrationPackageStorage.getInstance().addIntegration("OpenTelemetry-Agent")
                                        }
                                        if (otelAgentLess == "sentry.java.opentelemetry.agentless") {
                                            SentryIntegrationPackageStorage.getInstance().addIntegration("OpenTelemetry-Agentless")
                                        }
                                        if (otelAgentLess == "sentry.java.opentelemetry.agentless-spring") {
                                            SentryIntegrationPackageStorage.getInstance().addIntegration("OpenTelemetry-Agentless-Spring")
                                        }
                                    }
                                    // A Sentry SDK package is registered under its own package
                                    // name with the manifest's Implementation-Version, and only
                                    // when the SDK name starts with "sentry.java".
                                    if (nameSDK != null && otelVersion != null && packageName != null && nameSDK.startsWith(
                                            "sentry.java"
                                        )
                                    ) {
                                        SentryIntegrationPackageStorage.getInstance().addPackage(packageName, otelVersion)
                                    }
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                }
            } catch (ignored: IOException) {
            } finally {
                // Set in finally, so even a scan that ends with an IOException is marked done and
                // is never retried.
                openTelemetryState.a = true
            }
        }
        val fatalLogger = (value as SentryOptions).fatalLogger
        // The mixed-version check runs on every call, even though the package registry is filled
        // only once, and reports through the options' fatal logger.
        return SentryIntegrationPackageStorage.getInstance().checkForMixedVersions(fatalLogger)
    }

    override fun setInstallResult(i: Int, o: Any?) {
        // Codes 9, 0 and any value outside the listed ones map to an empty message.
        val s2: String = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are failures that may carry a Throwable in `o`, so they go to the
        // logger that accepts one; every other code is logged with Log.d.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", s2)
        } else {
            io.sentry.android.core.s0_2.d("ProfileInstaller", s2, o as Throwable?)
        }
        (value as ProfileInstallReceiver).setResultCode(i)
    }

    companion object {
        @JvmStatic
        fun obtainCollectionItem(
            rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int, heading: Boolean,
            selected: Boolean
        ): MultiHolder {
            val obtain = AccessibilityNodeInfo.CollectionItemInfo.obtain(
                rowIndex,
                rowSpan,
                columnIndex,
                columnSpan,
                heading,
                selected
            )
            return MultiHolder(obtain, 3)
        }

        /**
         * Supplies the default backing object for `MultiHolder(kind, byte)`; any kind not listed,
         * such as 6, gets a ConcurrentHashMap.
         */
        private fun createValue(i: Int): Any {
            return when (i) {
                7 -> {
                    val map = HashMap<Any?, Any?>()
                    HashMap<Any?, Any?>()
                    map
                }
                10 -> AutoClosableReentrantLock()
                15 -> createHandler(Looper.getMainLooper())
                17 -> ByteBuffer.allocate(8)
                20 -> LongKeyedMap(null)
                25 -> SortedNodeSet(MapRegistry.nodeComparator)
                else -> ConcurrentHashMap<Any, Any>()
            }
        }

        /**
         * Copies the input into a new GrowableLongList whose initial capacity is the input length,
         * or creates an empty list with capacity 16 when the input is null, so later changes to
         * the caller's array do not reach the list.
         */
        private fun buildLongHolder(ls: LongArray?): GrowableLongList {
            val listBuilder: GrowableLongList
            if (ls != null) {
                val copyOf = ls.copyOf()
                listBuilder = GrowableLongList(copyOf.size)
                // Values are inserted at the list's current size, so they are appended after any
                // existing elements.
                val start = listBuilder.size
                if (start < 0) {
                    RangeChecks.outOfRange("")
                    throw NullPointerException()
                }
                if (copyOf.size != 0) {
                    val required = copyOf.size + start
                    val content = listBuilder.content
                    if (content.size < required) {
                        // Grows to the larger of the required size and one and a half times the
                        // current capacity; for capacity 4 and required 5 the new capacity is 6.
                        listBuilder.content = content.copyOf(Math.max(required, content.size * 3 / 2))
                    }
                    val target = listBuilder.content
                    val end = listBuilder.size
                    if (start != end) {
                        // Shift the existing tail to make room for the inserted values
                        target.copyInto(target, copyOf.size + start, start, end)
                    }
                    copyOf.copyInto(target, start, 0, copyOf.size)
                    listBuilder.size += copyOf.size
                }
            } else {
                listBuilder = GrowableLongList(16)
            }
            return listBuilder
        }

        private fun buildMarkers(initialLatitude: Float, latitude: Float, models: MapUiModel?): Array<MarkerPositionLambda> {
            // The model list is required; a null `models` throws here.
            val count = models!!.size()
            return Array(count) {
                MarkerPositionLambda(
                    initialLatitude,
                    latitude,
                    models.get(it)
                )
            }
        }
    }

    /**
     * Turns the tracker's raw pointers into a map of PointerChange keyed by pointer id, pairing
     * each pointer's current data with what this holder remembered from the previous call.
     */
    fun buildSnapshot(
        y: ClientReportTracker,
        view1: AndroidComposeView
    ): com.bumptech.glide.p_2 {
        val holder = value as LongKeyedMap
        val list = y.pointers as List<*>
        val changes = LongKeyedMap(list.size)
        val size = list.size
        var i = 0
        while (i < size) {
            val pointer = list[i] as PointerData
            val id = pointer.id
            val previous = holder.get(id) as PointerState?
            val b1: Long
            val d1: Long
            val z: Boolean
            // A pointer seen for the first time reports its current uptime and position as the
            // previous ones and counts as previously up, so a new press appears as an up-to-down
            // change.
            if (previous == null) {
                b1 = pointer.uptime
                d1 = pointer.position
                z = false
            } else {
                b1 = previous.uptime
                z = previous.down
                // The remembered screen position is converted by the view's E method, so the
                // previous position is expressed in the same space as the current one.
                d1 = view1.E(previous.screenPosition)
            }
            val key = pointer.id
            changes.put(
                key,
                PointerChange(
                    key, pointer.uptime, pointer.position, pointer.down, pointer.pressure, b1, d1, z,
                    pointer.type, pointer.historical, pointer.scrollDelta, pointer.originalPosition
                )
            )
            val down = pointer.down
            // Only pressed pointers are remembered; a released pointer is removed, so if its id
            // comes back later it is again treated as new.
            if (down) {
                holder.put(id, PointerState(pointer.uptime, pointer.screenPosition, down))
            } else {
                holder.remove(id)
            }
            i = i + 1
        }
        return com.bumptech.glide.p_2(
            changes,
            y
        )
    }

    constructor(openHelper: DatabaseOpenHelper) : this(openHelper, 24)

    constructor(coreDataExtractor: CoreDataExtractor) : this(coreDataExtractor, 4)

    constructor(sessionService: SessionService) : this(sessionService, 12)

    /**
     * The Byte parameter only separates this constructor from `MultiHolder(Int)`; the backing
     * object comes from `createValue(kind)`.
     */
    constructor(kind: Int, b: Byte) : this(createValue(kind), kind)

    /**
     * Kind 19 keeps the application context; every other kind wraps the given context in r0_2.
     */
    constructor(context: Context, kind: Int) : this(
        when (kind) {
            19 -> context.applicationContext
            else -> androidx.fragment.app.r0_2(context)
        },
        kind
    )

    constructor(z: Boolean) : this(AtomicBoolean(z), 16)

    /**
     * Kind 23 holds a copied GrowableLongList built by `buildLongHolder`.
     */
    constructor(ls: LongArray?) : this(buildLongHolder(ls), 23)

    /**
     * Kind 13 holds a state flow of `i` zero versions, the array that `incrementTableVersions`
     * updates and `collectFlow` emits.
     */
    constructor(i: Int) : this(createStateFlow(IntArray(i)), 13)

    constructor(initialLatitude: Float, latitude: Float, models: MapUiModel?) : this(buildMarkers(initialLatitude, latitude, models), 0)

    /**
     * Only kinds 6 and 25 print their backing collection; every other kind uses the default object
     * string.
     */
    override fun toString(): String {
        return when (kind) {
            6 -> {
                (value as ConcurrentHashMap<*, *>).toString()
            }
            25 -> {
                (value as SortedNodeSet).toString()
            }
            else -> {
                super.toString()
            }
        }
    }

    /**
     * The node must be attached before it is added; an unattached node is reported through
     * RuntimeChecks.fail before the set is touched.
     */
    fun addNode(node: JobHandle) {
        if (!node.isAttached()) {
            RuntimeChecks.fail("DepthSortedSet.add called on an unattached node")
        }
        (value as SortedNodeSet).add(node)
    }

    /**
     * Returns the sorted set's own result, which tells whether the node was present; attachment is
     * checked first, as in `addNode`.
     */
    fun removeNode(node: JobHandle): Boolean {
        if (!node.isAttached()) {
            RuntimeChecks.fail("DepthSortedSet.remove called on an unattached node")
        }
        return (value as SortedNodeSet).remove(node)
    }
}
