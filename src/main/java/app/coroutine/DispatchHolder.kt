/*
 * Groups many unrelated callbacks on one class whose meaning comes from the object stored in
 * target and the integer kind set by the chosen constructor. Each method casts target to the type
 * it needs, so a method called on an instance built for a different purpose fails with
 * ClassCastException rather than doing nothing. The larger paths are an image memory-cache flow
 * (resolveCacheKey builds a key, getCachedImage checks it against the request, persistImage wraps
 * a hit as a result) and an exception-chain walk that fills a deque through buildExceptionEvent.
 * They also include a web socket opener that suspends until the handshake completes and a
 * compare-and-set zoom state machine.
 */
package app.coroutine

import actions.ImageLoaderLogger
import actions.TaggedAction
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import androidx.appcompat.widget.v_2
import androidx.browser.trusted.a_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.h0_2
import arrays.DecodeOptions
import app.bitmapcache.BitmapCache
import app.bitmapcache.BitmapValue
import app.bitmapcache.ParcelableKey
import bitmapcache.WeakEntry
import apollo.support.DelegatingChannel
import connection.RealCall
import constants.ClassLiteral
import coroutines.ActiveJob2
import coroutines.CoroutineLauncher
import data.IdleZoom
import data.LeveledZoom
import data.PinnedZoom
import data.ReplaceableZoom
import app.data.ZoomLevel
import descriptors.DescriptorSource
import engine.CacheEntryValue
import engine.EngineJob
import engine.JobFactoryConfig
import app.flow5.FlowsKt
import app.flow5.MutableStateFlow
import fonts.FontLoader
import form.FormStatus
import app.form2.FormViewModel
import form.SessionEvent
import app.coroutines2.MiscHelpers
import http.RequestBuilder
import httpclient.CallEventListener
import httpclient.HttpClient
import httpclient.HttpClientBuilder
import httpclient.HttpRequest
import httpclient.Protocol
import httputil.HttpUtil
import imageutil.Bitmaps
import imageutil.Requests
import app.images.ActivityRef
import images.ImageEvents
import intercept.InterceptorChain
import io.sentry.SentryOptions
import io.sentry.android.core.l0_2
import io.sentry.android.core.s0_2
import io.sentry.protocol.c0_2
import io.sentry.protocol.o_2
import io.sentry.protocol.w_2
import io.sentry.q0_2
import io.sentry.r2_2
import io.sentry.transport.h_2
import keys.KeyMapper
import app.lambdas.SpringVectorSpec
import app.lambdas.WrapperAdapter
import load.Encoder
import load.TransformParams
import mapping.AuthMapper
import migration.SchemaMigration
import model.ClassVisitor
import model.MethodVisitor
import names.Identifier
import names.QualifiedName
import app.pool.Factory
import popup.PositionProvider
import request.ImageRequest
import request.ImageResult
import request.RequestOptions
import resource.LazyDrawableEntry
import runtime.AnimatedOffset
import runtime.ComposerUtils
import runtime.MutableState2
import scopes.LazyMemberScope
import app.session.OrganizationManager
import size.PixelDimension
import size.Size
import storage.Lockable
import text.ConstantState
import text.LoadCallback
import app.timeentry2.TimeEntryFormFactory
import app.transform2.Transformer2
import unit.IntBounds
import unit.LayoutDirectives
import unit.OffsetValue
import app.coroutines.util.AppUtils
import util.Couple
import util.ScaleMath
import visitors.ArrayArgumentVisitor
import websocket.WebSocketSession
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.ProtocolException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Random
import java.util.TimeZone
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.abs

/**
 * target is the only per-instance state; kind is used in this class only by toString (24) and by
 * the kind-only constructor to choose a default target.
 */
class DispatchHolder(@JvmField var target: Any?, @JvmField val kind: Int) : v_2, OnApplyWindowInsetsListener,
    PositionProvider, Factory, h_2, Lockable, Encoder, DescriptorSource, ClassVisitor, Transformer2 {

    /**
     * The flag is ignored and target starts null, so only methods that never read target are
     * usable on such an instance.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    constructor(sessionService: OrganizationManager) : this(sessionService, 12)

    constructor(factory: TimeEntryFormFactory) : this(factory, 23)

    /**
     * Kind picks the initial target: 18 gives a state flow starting at IdleZoom for getState and
     * updateState, 19 a LinkedHashMap usable by registerMigration, 21 a HashMap, 29 null, and any
     * unlisted kind a WrapperAdapter.
     */
    constructor(kind: Int) : this(
        when (kind) {
            16 -> io.sentry.transport.q_2()
            18 -> FlowsKt.mutableStateFlow(IdleZoom)
            19 -> LinkedHashMap<Any?, Any?>()
            21 -> HashMap<Any?, Any?>()
            29 -> null
            else -> WrapperAdapter(r2_2.c)
        },
        kind
    )

    constructor(imageLoader: ActivityRef, logger: ImageLoaderLogger) : this(imageLoader, 9)

    /**
     * From API level 30 the target is an h0_2 built with the view and given the view through its f
     * field; below that a SpringVectorSpec is used instead. Both are stored with kind 4.
     */
    constructor(view: View) : this(
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = h0_2(view, 4)
            controller.f = view
            controller
        } else {
            SpringVectorSpec(view, 4)
        },
        4
    )

    /**
     * Stores an h0_2 built without a view that holds the given controller in its g field.
     */
    constructor(insetsController: WindowInsetsController) : this(
        h0_2(null, 4).also { it.g = insetsController },
        4
    )

    /**
     * The offset, window size and popup size are each two 32-bit ints packed into one Long, x in
     * the high half and y in the low half; the result is packed the same way.
     */
    override fun calculatePosition(
        anchorBounds: IntBounds,
        windowSize: Long,
        layoutDirection: LayoutDirectives,
        popupContentSize: Long
    ): Long {
        // The lambda is invoked on every call, so the popup follows a changing offset each time
        // its position is recomputed.
        val offset = ((target as Function0<*>).invoke() as OffsetValue).packedValue
        // Horizontal alignment is told whether the layout is left-to-right, so mirrored layouts
        // can be handled; e.g. anchor left 100 with offset x 8 passes 108 as the start.
        val x = AuthMapper.alignOffset(
            anchorBounds.left + (offset shr 32).toInt(),
            (popupContentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == LayoutDirectives.Ltr
        )
        // Vertical alignment always passes true because layout direction does not affect the y
        // axis; the mask keeps only the low 32 bits of each packed value.
        val y = AuthMapper.alignOffset(
            anchorBounds.top + (offset and 4294967295L).toInt(),
            (popupContentSize and 4294967295L).toInt(),
            (windowSize and 4294967295L).toInt(),
            true
        )
        // Masking y before the OR stops a negative y from sign-extending over x; x 3 and y 7 pack
        // to 0x0000000300000007.
        return (x.toLong() shl 32) or (y.toLong() and 4294967295L)
    }

    /**
     * A null resource passes through as null; otherwise the resource is wrapped lazily together
     * with the Resources held in target.
     */
    override fun transform(resource: CacheEntryValue?, options: TransformParams): CacheEntryValue? {
        val resources = target as Resources?
        return if (resource == null) null else LazyDrawableEntry(resources, resource)
    }

    /**
     * Each call builds a new EngineJob from the shared executors, listeners and pool of the config
     * in target.
     */
    override fun create(): Any {
        val config = target as JobFactoryConfig
        return EngineJob(
            config.diskCacheExecutor,
            config.sourceExecutor,
            config.sourceUnlimitedExecutor,
            config.animationExecutor,
            config.jobListener,
            config.resourceListener,
            config.pool
        )
    }

    override fun visitClassLiteral(name: Identifier, value: ClassLiteral?) {}

    override fun visitEnum(name: Identifier, enumClassId: QualifiedName, entryName: Identifier?) {}

    override fun visitAnnotation(classId: QualifiedName?, name: Identifier?): ClassVisitor? {
        return null
    }

    /**
     * Only the argument named "b" gets an array visitor; every other name returns null, so its
     * values are skipped.
     */
    override fun visitField(e: Identifier): MethodVisitor? {
        return if ("b" == e.asString()) ArrayArgumentVisitor(this) else null
    }

    override fun visitValue(e: Identifier?, value: Any?) {}

    /**
     * Copies the whole input stream into the file through a 64 KiB buffer borrowed from the pool
     * held in target.
     */
    override fun encode(data: Any, file: File, options: TransformParams): Boolean {
        val inputStream = data as InputStream
        val decodeOptions = target as DecodeOptions
        // The buffer is handed back with put on every exit path below, whether the copy succeeds,
        // fails with IOException, or fails with any other throwable.
        val buffer = decodeOptions.get(ByteArray::class.java, 65536) as ByteArray
        var outputStream: OutputStream? = null
        try {
            val fileOutputStream: OutputStream =
                com.bumptech.glide.d_2.z(FileOutputStream(file), file)
            outputStream = fileOutputStream
            // read returns -1 only at end of stream; a read of 0 bytes is written as an empty
            // chunk and the loop continues.
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                fileOutputStream.write(buffer, 0, read)
            }
            fileOutputStream.close()
            try {
                fileOutputStream.close()
            } catch (ignored: IOException) {
            }
            decodeOptions.put(buffer)
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (ignored: IOException) {
                }
            }
            decodeOptions.put(buffer)
            return false
        } catch (throwable: Throwable) {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (ignored: IOException) {
                }
            }
            decodeOptions.put(buffer)
            throw throwable
        }
    }

    /**
     * Falls back to the fixed default URL both when no organization is selected and when no
     * authenticated URL can be fetched for that organization's settings page.
     */
    suspend fun getSettingsUrl(): String {
        val organizationManager = target as OrganizationManager
        val currentOrgUrl: String? = organizationManager.currentOrganizationUrl()
        if (currentOrgUrl == null) {
            return "https://app.worktracker.example"
        }
        val fetchAuthenticateUrl: String? =
            organizationManager.fetchAuthenticateUrl("$currentOrgUrl/settings")
        if (fetchAuthenticateUrl != null) {
            return fetchAuthenticateUrl
        }
        return "https://app.worktracker.example"
    }

    /**
     * Migrations are stored as start version mapped to a TreeMap keyed by end version, so the end
     * versions for one start stay sorted.
     */
    fun registerMigration(migration: SchemaMigration) {
        val migrations = target as LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>
        val migrations2 = migrations.getOrPut(migration.startVersion) { TreeMap<Int, SchemaMigration>() }
        // A second migration with the same start and end versions replaces the first; the
        // replacement is logged, not rejected.
        if (migrations2.containsKey(migration.endVersion)) {
            s0_2.k("ROOM", "Overriding migration ${migrations2[migration.endVersion]} with $migration")
        }
        migrations2[migration.endVersion] = migration
    }

    /**
     * The check runs only on API levels 26 to 28; on other levels every caller passes. A null
     * calling package is rejected as well as a different package.
     */
    fun checkGrantUriPermission(provider: l0_2) {
        target as WrapperAdapter
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT <= 28) {
            val callingPackage: String? = provider.callingPackage
            val packageName: String = provider.context.packageName
            if (callingPackage == null || callingPackage != packageName) {
                throw SecurityException("Provider does not allow for granting of Uri permissions")
            }
        }
    }

    override fun finish() {}

    /**
     * Walks a throwable, its causes and its suppressed throwables, prepending one event per
     * throwable, so the first throwable ends up last in the deque.
     */
    fun collectExceptionChain(
        throwable: Throwable?,
        exceptionId: AtomicInteger,
        visited: HashSet<Throwable>,
        exceptions: ArrayDeque<w_2>,
        mechanismType: String?
    ) {
        var e: Throwable? = throwable
        var type = mechanismType
        // parentId starts at the counter's current value, which the first throwable gets as its
        // parent id when that value is zero or more.
        var parentId = exceptionId.get()
        // The visited set stops the walk at cycles and at throwables already reported through
        // another branch of the chain.
        while (e != null && visited.add(e)) {
            // Only the first throwable keeps the mechanism type passed in; each later cause in the
            // loop gets "chained".
            if (type == null) {
                type = "chained"
            }
            val mechanism: o_2
            val thread: Thread
            val snapshot: Boolean
            // For this wrapper type the mechanism, thread and snapshot flag come from its fields,
            // and the throwable it holds in d is reported instead of the wrapper itself.
            if (e is io.sentry.exception.a_2) {
                mechanism = e.c
                thread = e.f
                snapshot = e.g
                e = e.d
            } else {
                mechanism = o_2()
                thread = Thread.currentThread()
                snapshot = false
            }
            val current = e!!
            // Reads the mechanism's g flag; only an explicit false marks the frames as not
            // handled, and null counts as handled.
            val notHandled = false == mechanism.g
            val frames = (target as SpringVectorSpec).getStackFrames(current.stackTrace, notHandled)
            exceptions.addFirst(
                buildExceptionEvent(
                    current,
                    mechanism,
                    thread.id,
                    frames,
                    snapshot
                )
            )
            // An existing mechanism type is never overwritten.
            if (mechanism.c == null) {
                mechanism.c = type
            }
            if (exceptionId.get() >= 0) {
                mechanism.t = parentId
            }
            // Each throwable gets the next id and passes it on as parent; with the counter at 0
            // the first throwable gets parent 0 and id 1, and its cause gets parent 1 and id 2.
            parentId = exceptionId.incrementAndGet()
            mechanism.p = parentId
            val suppressed = current.suppressed
            // Suppressed throwables recurse with type "suppressed" and share the same counter,
            // visited set and deque, so their ids interleave with the main chain.
            if (suppressed.isNotEmpty()) {
                for (suppressedThrowable in suppressed) {
                    collectExceptionChain(
                        suppressedThrowable,
                        exceptionId,
                        visited,
                        exceptions,
                        "suppressed"
                    )
                }
            }
            // Moving to the cause and clearing type makes the next iteration use "chained".
            e = current.cause
            type = null
        }
    }

    override fun isConnected(): Boolean {
        // Only statuses other than these three count as disconnected, so an unknown or
        // permission-blocked status still reports connected.
        return when ((target as SentryOptions).connectionStatusProvider.o0()) {
            q0_2.CONNECTED, q0_2.UNKNOWN, q0_2.NO_PERMISSION -> true
            else -> false
        }
    }

    /**
     * Suspends until the handshake completes, then returns the channel paired with the session;
     * the listener is given both the deferred and the channel.
     */
    suspend fun openWebSocket(url: String, headers: List<*>): SessionBinding {
        val channel = DelegatingChannel(AuthMapper.createChannel(Int.MAX_VALUE, 6, null))
        val opened: ActiveJob2 = CoroutineLauncher.newDeferred()
        val requestBuilder = RequestBuilder()
        requestBuilder.url(url)
        requestBuilder.headers = AppUtils.buildFromPairs(headers).build()
        val request = HttpRequest(requestBuilder)
        val client = target as HttpClient
        val listener = TaggedDelegate(0, opened, channel)
        val pingIntervalMillis = client.pingIntervalMillis
        val webSocket = WebSocketSession(
            client.taskRunner,
            request,
            listener,
            Random(),
            0,
            client.minWebSocketMessageToCompress,
            pingIntervalMillis
        )
        // The caller may not supply the extensions header because the upgrade request below sets
        // it itself; if present, the session is failed instead of connecting.
        if (request.headers.get("Sec-WebSocket-Extensions") != null) {
            webSocket.failWebSocket(
                ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'")
            )
        } else {
            // Copies every setting from the shared client into a new builder so the web socket
            // client has the same pool, dispatcher and timeouts while its own settings change.
            val builder = HttpClientBuilder()
            builder.dispatcher = client.dispatcher
            builder.connectionPool = client.connectionPool
            builder.interceptors.addAll(client.interceptors)
            builder.networkInterceptors.addAll(client.networkInterceptors)
            builder.eventListenerFactory = client.eventListenerFactory
            builder.retryOnConnectionFailure = client.retryOnConnectionFailure
            builder.authenticator = client.authenticator
            builder.followRedirects = client.followRedirects
            builder.followSslRedirects = client.followSslRedirects
            builder.cookieJar = client.cookieJar
            builder.dns = client.dns
            builder.proxy = client.proxy
            builder.proxySelector = client.proxySelector
            builder.proxyAuthenticator = client.proxyAuthenticator
            builder.socketFactory = client.socketFactory
            builder.sslSocketFactoryOrNull = client.sslSocketFactoryOrNull
            builder.x509TrustManager = client.x509TrustManager
            builder.connectionSpecs = client.connectionSpecs
            builder.protocols = client.protocols
            builder.hostnameVerifier = client.hostnameVerifier
            builder.certificatePinner = client.certificatePinner
            builder.certificateChainCleaner = client.certificateChainCleaner
            builder.connectTimeoutMillis = client.connectTimeoutMillis
            builder.readTimeoutMillis = client.readTimeoutMillis
            builder.writeTimeoutMillis = client.writeTimeoutMillis
            builder.pingIntervalMillis = pingIntervalMillis
            builder.minWebSocketMessageToCompress = client.minWebSocketMessageToCompress
            builder.routeDatabase = client.routeDatabase
            builder.taskRunner = client.taskRunner
            val timeZone: TimeZone = HttpUtil.UTC
            // The event listener factory copied above is replaced here, so the web socket client
            // does not use the shared client's listeners.
            builder.eventListenerFactory = com.google.android.material.bottomsheet.a_2(CallEventListener.NONE)
            val protocols = WebSocketSession.SUPPORTED_PROTOCOLS.toMutableList<Protocol?>()
            // The protocol checks apply the usual client rules: h2 prior knowledge must be alone,
            // HTTP/1.1 or h2 prior knowledge must be present, and HTTP/1.0 and null are refused.
            if (!protocols.contains(Protocol.H2_PRIOR_KNOWLEDGE) && !protocols.contains(Protocol.HTTP_1_1)) {
                throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $protocols")
            }
            if (protocols.contains(Protocol.H2_PRIOR_KNOWLEDGE) && protocols.size > 1) {
                throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: $protocols")
            }
            if (protocols.contains(Protocol.HTTP_1_0)) {
                throw IllegalArgumentException("protocols must not contain http/1.0: $protocols")
            }
            if (protocols.contains(null)) {
                throw IllegalArgumentException("protocols must not contain null")
            }
            protocols.remove(Protocol.SPDY_3)
            // When the protocol list differs from the copied one, the route database is cleared so
            // route data from the shared client is not reused.
            if (protocols != builder.protocols) {
                builder.routeDatabase = null
            }
            builder.protocols = Collections.unmodifiableList(protocols)
            val webSocketClient = HttpClient(builder)
            val upgradeBuilder = request.newBuilder()
            // Upgrade and Connection headers request the protocol switch, and version 13 is the
            // one defined by the WebSocket standard.
            upgradeBuilder.header("Upgrade", "websocket")
            upgradeBuilder.header("Connection", "Upgrade")
            upgradeBuilder.header("Sec-WebSocket-Key", webSocket.key)
            upgradeBuilder.header("Sec-WebSocket-Version", "13")
            upgradeBuilder.header("Sec-WebSocket-Extensions", "permessage-deflate")
            val upgradeRequest = HttpRequest(upgradeBuilder)
            // The call is enqueued with the session and upgrade request, so the handshake runs
            // asynchronously and this method waits on opened below.
            val realCall = RealCall(webSocketClient, upgradeRequest, true)
            webSocket.call = realCall
            realCall.enqueue(TaggedDelegate(12, webSocket, upgradeRequest))
        }
        opened.await()
        // The close handler is set only after the socket opens, so closing the returned channel
        // runs the action on the session.
        val closeAction = TaggedAction(webSocket, 4)
        channel.closeHandler = closeAction
        return SessionBinding(channel, webSocket)
    }

    override fun lock() {
        (target as ReentrantLock).lock()
    }

    override fun unlock() {
        (target as ReentrantLock).unlock()
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return (target as CoordinatorLayout).setWindowInsets(insets)
    }

    override fun toString(): String {
        // Only kind 24 gives a custom string: the scope followed by the names of its members.
        return if (kind != 24) {
            super.toString()
        } else {
            val scope = target as LazyMemberScope
            scope.toString() + ": " + (scope.membersByName as Map<*, *>).keys
        }
    }

    fun getState(): ZoomLevel {
        return (target as MutableStateFlow<ZoomLevel>).value
    }

    /**
     * Returns a cached bitmap only if the request allows memory reads and the cached bitmap fits
     * the requested size; otherwise null.
     */
    fun getCachedImage(
        request: ImageRequest,
        key: ParcelableKey,
        size: Size,
        scale: Int
    ): BitmapValue? {
        if (MiscHelpers.isActiveState(request.memoryCachePolicy)) {
            val cache = (target as ActivityRef).memoryCache.value as BitmapCache?
            var cached: BitmapValue? = null
            if (cache != null) {
                // The strong cache is checked first; the weak cache is searched only on a miss
                // there.
                cached = cache.strongCache.get(key)
                if (cached == null) {
                    val weakCache = cache.weakCache
                    // The lock on weakCache keeps the entry list and the clean-up counter
                    // consistent with other threads that use the same lock.
                    synchronized(weakCache) {
                        val entries = (weakCache.entries as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                        if (entries != null) {
                            // The first entry whose bitmap has not been collected wins; entries
                            // whose reference was cleared are skipped.
                            for (index in 0 until entries.size) {
                                val entry = entries[index] as WeakEntry
                                val bitmap = entry.bitmap.get() as Bitmap?
                                val value = if (bitmap != null) BitmapValue(bitmap, entry.extras) else null
                                if (value != null) {
                                    cached = value
                                    break
                                }
                            }
                            // stale weak references are purged every few lookups
                            if (weakCache.operationsSinceCleanUp++ >= 10) {
                                weakCache.cleanUp()
                            }
                        }
                    }
                }
            }
            val validAsCacheValue = cached ?: return null
            val bitmap: Bitmap = validAsCacheValue.bitmap
            val config = bitmap.config
            val valid: Boolean
            // If a_2.p is true for the bitmap's config (null is treated as ARGB_8888) and the
            // request disallows hardware bitmaps, the hit is rejected.
            if (!a_2.p(config ?: Bitmap.Config.ARGB_8888) || request.allowHardware) {
                val isSampled = validAsCacheValue.extras["coil#is_sampled"] as? Boolean ?: false
                // An original-size request accepts only a bitmap that was not downsampled.
                if (size == Size.ORIGINAL) {
                    valid = !isSampled
                } else {
                    // When the key records a transformation size, only an exact match of its
                    // string form with the requested size is accepted.
                    val transformationSize = key.extras["coil#transformation_size"] as String?
                    if (transformationSize != null) {
                        valid = transformationSize == size.toString()
                    } else {
                        val width = bitmap.width
                        val height = bitmap.height
                        val widthDimension = size.width
                        // A dimension that is not a pixel value becomes Int.MAX_VALUE, which the
                        // exact check below treats as no limit.
                        val dstWidth = if (widthDimension is PixelDimension) widthDimension.px else Int.MAX_VALUE
                        val heightDimension = size.height
                        val dstHeight = if (heightDimension is PixelDimension) heightDimension.px else Int.MAX_VALUE
                        val multiplier = ScaleMath.computeSizeMultiplier(width, height, dstWidth, dstHeight, scale)
                        val allowInexactSize = Requests.allowInexactSize(request)
                        // Inexact requests pass if either dimension, after capping the multiplier
                        // at 1.0 so there is no upscaling, is within one pixel; exact requests
                        // need both dimensions within one pixel or unconstrained, e.g. 201 against
                        // 200 passes.
                        val matches = if (allowInexactSize) {
                            val downsample = if (multiplier > 1.0) 1.0 else multiplier
                            abs(dstWidth - downsample * width) <= 1.0 || abs(dstHeight - downsample * height) <= 1.0
                        } else {
                            (dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || abs(dstWidth - width) <= 1) &&
                                (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || abs(dstHeight - height) <= 1)
                        }
                        // Without a size match the hit is still accepted unless an exact size
                        // needs rescaling, or an upscale would be needed on a sampled bitmap.
                        valid = matches || !(multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled)
                    }
                }
            } else {
                valid = false
            }
            return if (valid) validAsCacheValue else null
        }
        return null
    }

    /**
     * Returns null when no keyer produces a base key, so the request is not looked up in the
     * memory cache.
     */
    fun resolveCacheKey(
        request: ImageRequest,
        requestData: Any,
        options: RequestOptions,
        eventListener: ImageEvents
    ): ParcelableKey? {
        val transformations = request.transformations
        val keyers = (target as ActivityRef).components.keyers
        var base: String? = null
        // Keyers are tried in registration order; the first whose registered class accepts the
        // data's class and returns a non-null key is used.
        for (index in 0 until keyers.size) {
            val pair = keyers[index] as Couple
            val keyer = pair.first as KeyMapper
            if ((pair.second as Class<*>).isAssignableFrom(requestData.javaClass)) {
                base = keyer.key(requestData, options)
                if (base != null) {
                    break
                }
            }
        }
        if (base == null) {
            return null
        }
        val parameters = request.parameters.entryMap
        val extras: Map<String, String> = if (parameters.isEmpty()) {
            emptyMap()
        } else {
            val result = LinkedHashMap<String, String>()
            val iterator = parameters.entries.iterator()
            if (iterator.hasNext()) {
                // parameter entries cannot be turned into cache keys
                throw ClassCastException()
            }
            result
        }
        // With no transformations and no extras the key holds only the base string and an empty
        // extras map.
        if (transformations.isEmpty() && extras.isEmpty()) {
            return ParcelableKey(base, emptyMap<String, String>())
        }
        val q = extras.toMutableMap()
        if (!transformations.isEmpty()) {
            if (transformations.size > 0) {
                throw ClassCastException()
            }
            // Storing the requested size under this extra is what getCachedImage later compares
            // against for transformed images.
            q["coil#transformation_size"] = options.size.toString()
        }
        return ParcelableKey(base, q)
    }

    /**
     * If the loader already reports state 1 a constant true state is returned; otherwise a state
     * starting at false is returned and registered with the loader's init callback.
     */
    fun startTask(): AnimatedOffset {
        val loader = FontLoader.getInstance()
        if (loader.getLoadState() == 1) {
            return ConstantState(true)
        }
        val state: MutableState2 = ComposerUtils.mutableStateOf(false)
        loader.registerInitCallback(LoadCallback(state, this))
        return state
    }

    /**
     * Retries compare-and-set until no other writer has changed the value between the read and the
     * write.
     */
    fun updateState(newState: ZoomLevel) {
        val stateFlow = target as MutableStateFlow<ZoomLevel>
        while (true) {
            val value = stateFlow.value
            val zoomLevel = value as ZoomLevel
            // Replaceable and idle states always take the new state; a leveled state moves only to
            // a strictly higher level, so current 2 with new 3 becomes 3 while new 2 or 1 keeps 2.
            val next = when (zoomLevel) {
                is ReplaceableZoom, IdleZoom -> newState
                is LeveledZoom -> if (newState.level > zoomLevel.level) newState else zoomLevel
                // a pinned level is written back unchanged
                is PinnedZoom -> zoomLevel
            }
            if (stateFlow.compareAndSet(value, next)) {
                return
            }
        }
    }

    /**
     * The event's ordinal picks the status; ordinals 0 to 3 map in order, and any other ordinal
     * throws.
     */
    fun updateSessionState(event: SessionEvent) {
        val statusFlow = (target as FormViewModel).statusFlow
        val status = when (event.ordinal) {
            0 -> FormStatus.VALID
            1 -> FormStatus.INVALID
            2 -> FormStatus.COMMITTED
            3 -> FormStatus.DELETED
            else -> throw NoWhenBranchMatchedException()
        }
        statusFlow.updateState(null, status)
    }

    companion object {
        @JvmStatic
        fun buildExceptionEvent(
            throwable: Throwable,
            mechanism: o_2?,
            threadId: Long?,
            frames: List<*>?,
            snapshot: Boolean
        ): w_2 {
            // The class name loses its package prefix and the package becomes the module, so
            // java.lang.IllegalStateException gives IllegalStateException in module java.lang.
            val exceptionPackage = throwable.javaClass.getPackage()
            var name = throwable.javaClass.name
            val exception = w_2()
            val message = throwable.message
            if (exceptionPackage != null) {
                name = name.replace(exceptionPackage.name + ".", "")
            }
            val module = exceptionPackage?.name
            // A stack trace is attached only when frames exist; the snapshot flag is copied onto
            // it only when true.
            if (frames != null && frames.isNotEmpty()) {
                val stackTrace = c0_2(frames)
                if (snapshot) {
                    stackTrace.f = true
                }
                exception.i = stackTrace
            }
            exception.g = threadId
            exception.c = name
            exception.j = mechanism
            exception.f = module
            exception.d = message
            return exception
        }

        @JvmStatic
        fun persistImage(
            chain: InterceptorChain?,
            request: ImageRequest,
            key: ParcelableKey,
            value: BitmapValue
        ): ImageResult {
            val bitmap = value.bitmap
            val resources: Resources = request.context.resources
            val bitmapDrawable = BitmapDrawable(resources, bitmap)
            val extras = value.extras
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            val validConfigs = Bitmaps.VALID_CONFIGS
            // The placeholder counts as cached only when a chain is given and reports it.
            val isPlaceholderCached = chain != null && chain.isPlaceholderCached
            return ImageResult(bitmapDrawable, request, 1, key, diskCacheKey, isSampled, isPlaceholderCached)
        }
    }
}
