/*
 * Turns one three-slot object into whichever callback a caller needs, casting the slots afresh
 * inside each method, so a method only works when the slots were filled with the types it expects.
 * Connectivity checks walk every network the manager reports and stop at the first one with the
 * internet capability. The image methods rewind a shared byte buffer and ask header parsers in
 * list order, resetting the position after each. As a completion, the object maps an
 * authentication outcome to an app state, sends analytics events and resumes a suspended call with
 * the result.
 */
package app.network

import app.analytics2.AnalyticsManager
import app.analytics2.AnalyticsTracker
import android.content.ClipDescription
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import attributes.Attribute
import attributes.NumberAttribute
import attributes.StringAttribute
import app.auth.AuthManager
import app.auth.AuthState
import app.auth.LoginResult
import buffers.ByteBufferStream
import buffers.ByteBufferUtils
import com.bumptech.glide.load.ImageHeaderParser
import com.obleza.norsarix.core.Authentication
import com.obleza.norsarix.core.AuthenticationErrorValue
import com.obleza.norsarix.core.AuthenticationState
import com.obleza.norsarix.core.AuthenticationStateValue
import com.obleza.norsarix.core.Completion
import com.obleza.norsarix.core.Outcome
import connectivity.NetworkCallbackHandle
import connectivity.NetworkMonitor
import descriptors.ClassifierInfo
import app.analytics3.AuthProvider
import app.analytics3.EventProperty
import events.SessionState
import flows.StateHolder
import headers.HeaderParser
import imaging.BitmapDecoding
import imaging.ImageSource
import io.ValueProperty
import io.sentry.config.b_2
import labels.ResultLabels
import mapping.AuthMapper
import maps.PropertyMaps
import pools.BufferPool
import reflection.PropertyRef
import requests.NetworkRequestState
import tasks.CancellableTask
import tasks.SuspendedCall
import tasks.TaskJob
import values.AttributeValue
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds three values whose meaning depends on the role the instance is used in
 * (connectivity monitor, content info, image source, property delegate or auth completion).
 */
class NetworkAdapter : ContentInfoSource, NetworkMonitor, ValueProperty, Completion<Any?>, ImageSource {
    /**
     * Read as a ConnectivityManager, ByteBuffer, content Uri, AtomicReference, TaskJob or map of
     * counts, depending on the method.
     */
    @JvmField
    var first: Any? = null

    /**
     * Read as a header parser list, AuthManager, link Uri, NetworkRequestState or map of attribute
     * values.
     */
    @JvmField
    var second: Any? = null

    /**
     * Read as a BufferPool, ClipDescription, NetworkCallbackHandle or suspended call.
     */
    @JvmField
    var third: Any? = null

    constructor(first: Any?, second: Any?, third: Any?) {
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(classifierDescriptor: ClassifierInfo, arguments: List<*>, outerType: NetworkAdapter?) {
        first = classifierDescriptor
        second = arguments
        third = outerType
    }

    /**
     * Leaves all three slots null, so they must be assigned before any method that casts them
     * runs.
     */
    constructor()

    override fun getDescription(): ClipDescription = third as ClipDescription

    /**
     * Reads the reference on every access, so later sets are seen by the delegated property.
     */
    override fun getValue(thisRef: Any?, property: PropertyRef): Any? =
        (first as AtomicReference<*>).get()

    override fun getContentUri(): Uri = first as Uri

    /**
     * Returns false for an empty network list; a network whose capabilities come back null counts
     * as offline.
     */
    override fun hasInternetNetwork(): Boolean {
        val connectivityManager = first as ConnectivityManager
        val networks = connectivityManager.allNetworks
        for (network in networks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        return false
    }

    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        val parsers = second as List<*>
        // A null rewound buffer skips all parsers and yields -1.
        val buffer = ByteBufferUtils.rewind(first as ByteBuffer)
        val pool = third as BufferPool
        if (buffer != null) {
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as HeaderParser
                val orientation = try {
                    parser.getOrientation(buffer, pool)
                } finally {
                    // Each parser reads from the start of the buffer.
                    (buffer as Buffer).position(0)
                }
                // The first answer other than -1 wins, so parser order sets priority; parsers
                // answering -1 and then 6 give 6.
                if (orientation != -1) {
                    return orientation
                }
            }
        }
        return -1
    }

    /**
     * Permission hooks do nothing for this source.
     */
    override fun requestPermission() {}

    override fun getLinkUri(): Uri = second as Uri

    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap {
        // The adapter itself is passed as the image source for decoding.
        val buffer = ByteBufferUtils.rewind(first as ByteBuffer)
        return BitmapDecoding.decode(ByteBufferStream(buffer), options, this)
    }

    override fun getContentInfo(): Any? = null

    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val outcome = value as Outcome<Any?, Any?>
        // The job is cancelled before the outcome is read, whether it succeeded or failed.
        val job: CancellableTask = first as TaskJob
        job.cancel(null)
        val manager = second as AuthManager
        val authentication: Authentication = manager.authentication
        val analytics: AnalyticsManager = manager.analytics
        val state: AuthenticationState = authentication.currentState()
        // An outcome without a result falls back to the current authentication state, so a failure
        // still reports where the session stands.
        val stateValue = outcome.resultOr(AuthMapper.toStateValue(state)) as AuthenticationStateValue
        val authState = AuthMapper.toAuthState(stateValue)
        // Only this state updates the state holder and logs an unconfirmed session; every other
        // state goes straight to the login event.
        if (authState == AuthState.NEEDS_CONFIRMATION) {
            val stateHolder: StateHolder = manager.stateHolder
            stateHolder.updateState(null, authState)
            val sessionState = SessionState.UNCONFIRMED
            val tracker: AnalyticsTracker = analytics.tracker
            tracker.track("app_session", PropertyMaps.singleOf(EventProperty("state", sessionState.label)))
        }
        val provider = AuthProvider.OAUTH
        // Any state other than LOGGED_IN, including NEEDS_CONFIRMATION, is sent with the false
        // result label.
        val loggedIn = authState == AuthState.LOGGED_IN
        val tracker: AnalyticsTracker = analytics.tracker
        tracker.track(
            "login",
            PropertyMaps.of(
                EventProperty("method", provider.label),
                EventProperty("result", ResultLabels.fromBoolean(loggedIn))
            )
        )
        // A missing error leaves the error info null; the call is resumed with success either way,
        // carrying the error inside LoginResult.
        val error = outcome.errorOrNull() as AuthenticationErrorValue?
        @Suppress("UNCHECKED_CAST")
        (third as SuspendedCall<LoginResult>)
            .resumeWith(Result.success(LoginResult(authState, error?.let { AuthMapper.toErrorInfo(it) })))
    }

    @Throws(IOException::class)
    override fun hasJpegMpf(): Boolean {
        // Same scan as the orientation lookup, but it stops at the first parser that reports a
        // marker; a null buffer or an empty list gives false.
        val parsers = second as List<*>
        val buffer = ByteBufferUtils.rewind(first as ByteBuffer)
        val pool = third as BufferPool
        if (buffer != null) {
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as HeaderParser
                val found = try {
                    parser.hasJpegMpf(buffer, pool)
                } finally {
                    // Each parser reads from the start of the buffer.
                    (buffer as Buffer).position(0)
                }
                if (found) {
                    return true
                }
            }
        }
        return false
    }

    override fun releasePermission() {}

    /**
     * The BufferPool in third is not passed to this lookup.
     */
    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType =
        b_2.z(second as List<*>, ByteBufferUtils.rewind(first as ByteBuffer))

    /** Resolves an attribute to a number using the named values, then the named counts. */
    fun resolve(attribute: Attribute): Float {
        @Suppress("UNCHECKED_CAST")
        val counts = first as HashMap<String, Int>
        @Suppress("UNCHECKED_CAST")
        val values = second as HashMap<String, AttributeValue>
        // The value map is checked before the counts, so a key present in both with value 2.5 and
        // count 3 resolves to 2.5.
        if (attribute is StringAttribute) {
            val key = attribute.key()
            if (values.containsKey(key)) {
                return (values[key] as AttributeValue).value()
            }
            if (counts.containsKey(key)) {
                return (counts[key] as Int).toFloat()
            }
        } else if (attribute is NumberAttribute) {
            return attribute.value()
        }
        // Keys found in neither map, and attributes of any other type, resolve to zero.
        return 0.0f
    }

    /**
     * Needs the manager in first and the callback handle in third from the same registration.
     */
    override fun shutdown() {
        (first as ConnectivityManager).unregisterNetworkCallback(third as NetworkCallbackHandle)
    }

    companion object {
        @JvmStatic
        fun onConnectivityChange(adapter: NetworkAdapter, network: Network, isConnected: Boolean) {
            // For the network that changed, the reported flag is used instead of its capabilities,
            // while every other network is queried.
            val connectivityManager = adapter.first as ConnectivityManager
            val networks = connectivityManager.allNetworks
            var isOnline = false
            for (candidate in networks) {
                // If network A is lost (isConnected false) but network B still has internet, the
                // loop reaches B and the result is online.
                val hasInternet = if (candidate == network) {
                    isConnected
                } else {
                    val capabilities = connectivityManager.getNetworkCapabilities(candidate)
                    capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                if (hasInternet) {
                    isOnline = true
                    break
                }
            }
            // The owner's reference decides whether to publish the new online flag or to shut the
            // request state down.
            val state = adapter.second as NetworkRequestState
            // Once the owner is gone there is nothing left to notify.
            if (state.loaderRef.get() != null) {
                state.isOnline = isOnline
            } else {
                state.shutdown()
            }
        }
    }
}
