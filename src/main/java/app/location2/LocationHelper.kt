/*
 * Gives one object several roles, picked by its constructor and recorded in mode. The no-argument
 * form loads an asset: loadAssetData opens the asset named in readFlow, reads two length-prefixed
 * byte blocks, stores them in job and handlers under the object's lock, then counts down the latch
 * kept in permissionObserver. The location form keeps a permission provider and a job, and
 * startLocationJob launches LocationHelperLambda only while permission is granted and no job is
 * active. The string form only feeds toString.
 */
package app.location2

import android.content.Context
import android.content.res.AssetManager
import app.jobs.LocationHelperLambda
import app.location3.LocationUpdateRequester
import app.logging.AppLogger
import app.permissions.PermissionState
import app.permissions.PermissionStateProvider
import gr.a0_2
import gr.c2_2
import gr.d0_2
import gr.r1_2
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared holder whose fields are used differently depending on [mode]:
 * 0 loads the public suffix asset, 1 describes a version, 2 drives the location job,
 * 3 copies the lists of a registry.
 */
class LocationHelper {
    @JvmField
    var mode: Int

    @JvmField
    val locationSource: Any?

    @JvmField
    val permissionObserver: Any?

    @JvmField
    val readFlow: Any?

    @JvmField
    var job: Any? = null

    /**
     * Holds the shared flow made by the location constructor, the second asset block after
     * loadAssetData, or the class-loader string in mode 1.
     */
    @JvmField
    var handlers: Any? = null

    /**
     * The flow from jr.s_2.b(0, 1, null, 4) stays in handlers while readFlow wraps it with
     * jr.t1_2; the provider is cast back by canRequestLocation and startLocationJob.
     */
    constructor(locationSource: LocationUpdateRequester?, permissionStateObserver: PermissionStateProvider) {
        mode = 2
        this.locationSource = locationSource
        this.permissionObserver = permissionStateObserver
        val sharedFlow = jr.s_2.b(0, 1, null, 4)
        handlers = sharedFlow
        readFlow = jr.t1_2(sharedFlow)
    }

    fun addHandler(handler: b9.m?, type: Class<*>?) {
        (handlers as ArrayList<Any?>).add(qn.p_2(handler, type))
    }

    fun addObserver(observer: e9.d_2?, type: Class<*>?) {
        (permissionObserver as ArrayList<Any?>).add(qn.p_2(observer, type))
    }

    fun canRequestLocation(): Boolean =
        ((permissionObserver as PermissionStateProvider).stateHolder().stateFlow.value as PermissionState).isGranted() &&
            !isJobActive()

    /**
     * A null job counts as inactive, so a helper that was never started or was cleared after
     * losing permission reports false.
     */
    fun isJobActive(): Boolean {
        val activeJob: r1_2? = job as c2_2?
        return activeJob != null && activeJob.isActive
    }

    /** Reads the two length-prefixed byte blocks of the asset; always releases the latch. */
    @Throws(IOException::class)
    fun loadAssetData() {
        try {
            val platform = ds.e_2.a
            val contextPlatform: ds.d_2? = if (platform != null) platform as ds.d_2 else null
            val context: Context? = contextPlatform?.a()
            val assets: AssetManager = context?.assets
                ?: throw IOException("Platform applicationContext not initialized")
            val stream: InputStream = assets.open(readFlow as String)
            var firstBytes: ks.m? = null
            var secondBytes: ks.m? = null
            // Each block is an int length followed by that many bytes; for example a length of 3,
            // three bytes, a length of 2 and two bytes yield blocks of 3 and 2 bytes.
            ks.b_2.c(ks.b_2.i(stream)).use { source ->
                firstBytes = source.q(source.readInt().toLong())
                secondBytes = source.q(source.readInt().toLong())
            }
            // Both fields are set only after both reads succeed, so a failed read leaves their
            // previous values in place.
            synchronized(this) {
                job = firstBytes!!
                handlers = secondBytes!!
            }
        } finally {
            (permissionObserver as CountDownLatch).countDown()
        }
    }

    fun startLocationJob(stopJob: Long, workerScope: a0_2) {
        if (!((permissionObserver as PermissionStateProvider).stateHolder().stateFlow.value as PermissionState).isGranted()) {
            AppLogger.Companion.log("missing location permission, stopping helper")
            // Once permission is gone, any existing job gets i(null) and is dropped, so a later
            // call with permission granted can launch a new one.
            val activeJob: r1_2? = job as c2_2?
            activeJob?.i(null)
            job = null
            return
        }
        if (isJobActive()) return
        if (d0_2.v(workerScope)) {
            job = d0_2.y(workerScope, null, null, LocationHelperLambda(this, stopJob, null, 1), 3)
            return
        }
        // Nothing is launched here, and job keeps its null or inactive value.
        AppLogger.Companion.log("Helper scope is not active")
    }

    /**
     * In mode 1, a module "core", a null release, a timestamp "t" and a null loader give
     * "VersionInfo(org.apache.http.client:core:t)"; the module is printed even when it is
     * UNAVAILABLE.
     */
    override fun toString(): String {
        when (mode) {
            1 -> {
                val packageName = readFlow as String
                val module = locationSource as String
                val release = permissionObserver as String
                val timestamp = job as String
                val classLoader = handlers as String
                // The fixed characters need at most 17, so the extra 20 covers them.
                val capacity = packageName.length + 20 + module.length + release.length +
                    timestamp.length + classLoader.length
                val builder = StringBuilder(capacity)
                builder.append("VersionInfo(")
                builder.append(packageName)
                builder.append(':')
                builder.append(module)
                if ("UNAVAILABLE" != release) {
                    builder.append(':')
                    builder.append(release)
                }
                if ("UNAVAILABLE" != timestamp) {
                    builder.append(':')
                    builder.append(timestamp)
                }
                builder.append(')')
                if ("UNAVAILABLE" != classLoader) {
                    builder.append('@')
                    builder.append(classLoader)
                }
                return builder.toString()
            }

            else -> return super.toString()
        }
    }

    constructor() {
        mode = 0
        locationSource = AtomicBoolean(false)
        permissionObserver = CountDownLatch(1)
        readFlow = "PublicSuffixDatabase.list"
    }

    constructor(module: String?, release: String?, timestamp: String?, classLoader: String?) {
        mode = 1
        readFlow = "org.apache.http.client"
        locationSource = module ?: "UNAVAILABLE"
        permissionObserver = release ?: "UNAVAILABLE"
        job = timestamp ?: "UNAVAILABLE"
        handlers = classLoader ?: "UNAVAILABLE"
    }

    constructor(registry: w8.b_2) {
        mode = 3
        locationSource = rn.r_2.Z0(registry.a)
        permissionObserver = rn.r_2.Z0(registry.b)
        job = rn.r_2.Z0(registry.c)
        handlers = rn.r_2.Z0(registry.d)
        readFlow = rn.r_2.Z0(registry.e)
    }
}
