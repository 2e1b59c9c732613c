/*
 * Combines many unrelated interface implementations in one class around a single payload object,
 * whose meaning depends on which constructor built the instance. Each interface method casts
 * payload to the type it needs, so calling a method that doesn't match how the instance was built
 * fails at that cast. Every set method of DescriptorBuilder returns this without storing anything,
 * and build returns the payload as a BuiltFunction. Several visitor and cache methods do nothing
 * or return null. Constructors for a specific type set kind themselves, while the generic
 * constructors take kind from the caller.
 */
package app.lambdas

import account.AccountTask
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import annotations.AnnotationSet
import auth.AuthenticationService
import app.auth.DeleteAccountResult
import binary.ArgumentVisitor
import binary.ArrayArgumentVisitor
import callbacks.ResultCallback
import checks.Preconditions
import coil.compose.AsyncImagePainter
import collection.ItemVector
import com.obleza.norsarix.core.Completion
import constants.ClassLiteral
import descriptors.DeclarationOwner
import descriptors.DescriptorBuilder
import descriptors.FragmentLookup
import descriptors.FunctionSymbol
import descriptors.ModuleSymbol
import descriptors.PackageFragment
import descriptors.SymbolModality
import descriptors.SymbolVisibility
import factories.ObjectFactory
import flow.FilteredStateFlow
import flow.FlowSupport
import flow.SessionFlow
import fonts.ContentQuery
import fragments.DeserializedFragment
import functions.BuiltFunction
import images.StateRequest
import inputcontent.BasicContentInfo
import inputcontent.PlatformContentInfo
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import java.io.File
import java.lang.reflect.Type
import java.util.BitSet
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import jobs.FinishHook
import jobs.JobContext
import jobs.JobHandle
import jobs.JobStarter
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.withContext
import logging.AppLog
import mapping.Mapper
import app.bitmapcache.BitmapCache
import memory.BitmapStore
import memory.CacheKey
import memory.CacheValue
import metadata.DataArrayVisitor
import metadata.HeaderKind
import metadata.HeaderReader
import metadata.StringsArrayVisitor
import parameters.ParameterSymbol
import reflection.TypeHolder
import session.SessionServiceApi
import state.TrackedItem
import support.ClassDataEntry
import support.ClassDataLookup
import support.SharedFunctions
import symbols.ClassIdentifier
import symbols.SymbolName
import time.TimeSource
import transport.Client
import transport.ClientParts
import transport.Settings
import types.TypeRef
import units.PackedTextUnit
import units.PackedUnitType
import values.StoredValue

/** Shared holder; [kind] selects which role [payload] plays. */
class DispatchHolder : SpecLookup, Mapper, BitmapCache, JobStarter, ObjectFactory, ClassDataLookup,
    io.sentry.p4_2, androidx.appcompat.widget.a2_2, ResultCallback, DescriptorBuilder, ArgumentVisitor,
    Completion, TypeHolder, ContentQuery {

    /**
     * Set once by the constructor. Only execute and toString branch on it; every other method
     * relies on the type of payload.
     */
    @JvmField val kind: Int
    @JvmField var payload: Any? = null

    /**
     * flag is ignored and payload stays null, so any method that casts payload to a non-null type
     * fails on this instance.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        payload = value
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 15 gets a 16-slot ItemVector, and kind 16 gets the ConcurrentHashMap used by
        // setEntry and toString. Any other kind gets a Handler on the main looper, which can be
        // created from any thread.
        payload = when (kind) {
            15 -> ItemVector(arrayOfNulls<TrackedItem>(16))
            16 -> ConcurrentHashMap<Any, Any>()
            else -> Handler(Looper.getMainLooper())
        }
    }

    constructor(authenticationService: AuthenticationService) {
        kind = 20
        payload = authenticationService
    }

    constructor(sessionServiceApi: SessionServiceApi) {
        kind = 24
        payload = sessionServiceApi
    }

    constructor(output: androidx.datastore.preferences.protobuf.m) {
        kind = 2
        androidx.datastore.preferences.protobuf.y_2.a(output, "output")
        payload = output
        // The output's field a points back to this holder, linking the two both ways. writeGroup
        // reads that field when writing a message.
        output.a = this
    }

    constructor(list: List<*>) {
        kind = 1
        Objects.requireNonNull(list)
        payload = list
    }

    constructor(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
        kind = 4
        // API 25 and later use the platform-backed content info. Older versions fill a
        // BasicContentInfo field by field with the same three values.
        if (Build.VERSION.SDK_INT >= 25) {
            payload = PlatformContentInfo(contentUri, description, linkUri)
        } else {
            val info = BasicContentInfo()
            info.contentUri = contentUri
            info.description = description
            info.linkUri = linkUri
            payload = info
        }
    }

    constructor(context: Context, uri: Uri) {
        kind = 26
        // acquireUnstableContentProviderClient returns null when no provider matches uri, and both
        // close and query accept that null client.
        payload = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    /**
     * Fills a HeaderReader by key. "k" maps an Int through HeaderKind.byId and falls back to
     * UNKNOWN for an unlisted id, "mv" takes an IntArray, "xs" takes only a non-empty String, and
     * "xi" takes an Int. A value of the wrong type for its key is ignored, as are "pn" and any
     * other key.
     */
    override fun visit(name: SymbolName, value: Any?) {
        val reader = payload as HeaderReader
        val key = name.text()
        if ("k" == key) {
            if (value is Int) {
                val headerKind = HeaderKind.byId[value]
                reader.kind = headerKind ?: HeaderKind.UNKNOWN
                return
            }
        } else if ("mv" == key) {
            if (value is IntArray) {
                reader.metadataVersion = value
                return
            }
        } else if ("xs" == key) {
            if (value is String) {
                if (value.isNotEmpty()) {
                    reader.extraString = value
                    return
                }
            }
        } else {
            if ("xi" != key) {
                "pn" == key
                return
            }
            if (value is Int) {
                reader.extraInt = value
            }
        }
    }

    override fun setHidden(): DescriptorBuilder = this

    /**
     * Delegates to the shared path check with the caller's logger.
     */
    override fun hasValidPath(logger: ILogger, path: String?): Boolean = SharedFunctions.hasValidPath(logger, path)

    override fun setType(type: TypeRef): DescriptorBuilder = this

    override fun awaitState(request: StateRequest): Any? {
        val stateFlow = (payload as AsyncImagePainter).d
        return FlowSupport.firstOf(FilteredStateFlow(stateFlow, 2), request)
    }

    override fun setOwner(owner: DeclarationOwner): DescriptorBuilder = this

    override fun setPreservingSource(): DescriptorBuilder = this

    /**
     * Only code points 0 to 127 are accepted, which keeps the BitSet index in the ASCII range. For
     * example, 'é' throws.
     */
    fun add(c: Char) {
        if (c > '\u007f') throw IllegalArgumentException("Can only match ASCII characters")
        (payload as BitSet).set(c.code)
    }

    fun writeByte(value: Byte) {
        (payload as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (payload as Parcel).writeFloat(value)
    }

    /** Writes the unit type as 0, 1 or 2, followed by the value unless the type is 0. */
    fun writeTextUnit(packed: Long) {
        // typeCode stays 0 unless the type matches one of the two listed values, which give 1 and
        // 2.
        val type = PackedTextUnit.type(packed)
        var typeCode = 0
        if (!PackedUnitType.matches(type, 0L)) {
            if (PackedUnitType.matches(type, 4294967296L)) {
                typeCode = 1
            } else if (PackedUnitType.matches(type, 8589934592L)) {
                typeCode = 2
            }
        }
        writeByte(typeCode.toByte())
        // The type is read from packed again, and the float follows the code byte whenever that
        // type doesn't match 0.
        if (!PackedUnitType.matches(PackedTextUnit.type(packed), 0L)) {
            writeFloat(PackedTextUnit.value(packed))
        }
    }

    /**
     * Kind 20 deletes the account and returns the result. Any other kind treats payload as a
     * SessionServiceApi and returns a SessionFlow over its events, with this holder passed in.
     */
    suspend fun execute(): Any? {
        return when (kind) {
            20 -> {
                val service = payload as AuthenticationService
                // The account task runs on the service's main dispatcher. A result that is not a
                // DeleteAccountResult fails here, before anything is logged.
                val result = withContext(service.dispatchers.main, AccountTask(9, service, null)) as DeleteAccountResult
                AppLog.shared.write("delete account: " + result.outcome + ", error: " + result.error)
                result
            }
            else -> {
                val events = (payload as SessionServiceApi).events
                SessionFlow(events, this)
            }
        }
    }

    /**
     * Both ends are inclusive: 'a' to 'c' sets bits 97, 98 and 99. If from is greater than to,
     * nothing is added. A char above 127 makes add throw, and the lower chars in the range stay
     * set.
     */
    fun addRange(from: Char, to: Char) {
        var c = from.code
        while (c <= to.code) {
            add(c.toChar())
            c++
        }
    }

    @Throws(androidx.datastore.preferences.protobuf.l_2::class)
    fun writeGroup(fieldNumber: Int, message: Any?, schema: androidx.datastore.preferences.protobuf.y0_2) {
        val output = payload as androidx.datastore.preferences.protobuf.m
        val value = message as androidx.datastore.preferences.protobuf.a_2
        // B0 is called with fieldNumber and 3 before the message and with 4 after it. In the
        // protobuf wire format, 3 and 4 are the start-group and end-group types. The message goes
        // through the output's back-link field a.
        output.B0(fieldNumber, 3)
        schema.i(value, output.a)
        output.B0(fieldNumber, 4)
    }

    override fun visitEnd() {}

    /**
     * t is ignored, and every call returns the same stored value.
     */
    override fun apply(t: Any?): Any? = payload as StoredValue

    override fun onProgress(value: Int) {}

    override fun build(): FunctionSymbol = payload as BuiltFunction

    override fun setParameters(list: List<*>): DescriptorBuilder = this

    override fun close() {
        val client = payload as ContentProviderClient?
        if (client != null) {
            // Releases only a client that was acquired. A null client, from a missing provider, is
            // skipped.
            client.release()
        }
    }

    override fun create(): Any {
        val parts = payload as ClientParts
        // Builds a new Client on every call from the settings and clock held in ClientParts.
        return Client(parts.settings as Settings, parts.clock as TimeSource)
    }

    override fun setAdditionalAnnotations(additionalAnnotations: AnnotationSet): DescriptorBuilder = this

    override fun setVisibility(visibility: SymbolVisibility): DescriptorBuilder = this

    override fun setKind(kind: Int): DescriptorBuilder = this

    /**
     * Only "d1" and "d2" get a visitor, each given this holder. Every other array name returns
     * null.
     */
    override fun visitArray(name: SymbolName): ArrayArgumentVisitor? {
        val key = name.text()
        if ("d1" == key) return DataArrayVisitor(this)
        if ("d2" == key) return StringsArrayVisitor(this)
        return null
    }

    /**
     * index is ignored, and every index returns the same FloatSpec.
     */
    override fun get(index: Int): FloatSpec = payload as FloatSpec

    override fun setSignatureChanged(): DescriptorBuilder = this

    override fun setModality(modality: SymbolModality): DescriptorBuilder = this

    @Suppress("UNCHECKED_CAST")
    override fun invoke(res: Any?) {
        // Resumes the continuation with the string and no cancellation handler. A continuation can
        // be resumed only once, so this must run at most once for each one.
        val result = res as String
        (payload as CancellableContinuation<String>).resume(result, null as ((Throwable) -> Unit)?)
    }

    override fun type(): Type = payload as Type

    override fun setDroppingOriginal(): DescriptorBuilder = this

    override fun setHiddenForSupercalls(): DescriptorBuilder = this

    override fun create(scopes: io.sentry.f1_2, options: SentryOptions): io.sentry.o4_2? {
        // Both arguments are checked before the cache path is read.
        Preconditions.requireNonNull(scopes, "Scopes are required")
        Preconditions.requireNonNull(options, "SentryOptions is required")
        val cacheDirPath = ((payload as com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2).d as SentryAndroidOptions)
            .cacheDirPath
        // A null cache path, or one that fails hasValidPath, logs an ERROR and returns null.
        // Otherwise the cache directory is passed both as the path string and as a File, with the
        // options' flush timeout and queue size.
        if (cacheDirPath != null && SharedFunctions.hasValidPath(options.logger, cacheDirPath)) {
            val sender = io.sentry.e0_2(scopes, options.serializer, options.logger,
                options.flushTimeoutMillis, options.maxQueueSize)
            val logger = options.logger
            val file = File(cacheDirPath)
            return io.sentry.o4_2(logger, cacheDirPath, sender, file)
        }
        options.logger.log(SentryLevel.ERROR, "No cache dir path is defined in options.")
        return null
    }

    override fun put(key: CacheKey, bitmap: Bitmap, map: Map<*, *>) {
        (payload as BitmapStore).store(key, bitmap, map, androidx.browser.trusted.a_2.e(bitmap))
    }

    override fun setName(name: SymbolName): DescriptorBuilder = this

    override fun setCopyingOverrides(): DescriptorBuilder = this

    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = payload as ContentProviderClient? ?: return null
        return try {
            // The selection is fixed to "query = ?", and selectionArgs supplies the value for that
            // one placeholder. A RemoteException is logged and returns null, the same as a missing
            // client; other exceptions propagate.
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            io.sentry.android.core.s0_2.l("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun findClassData(classId: ClassIdentifier): ClassDataEntry? {
        // Searches the module's fragments for the class's package in order and returns the first
        // hit from a DeserializedFragment. Other fragment types are skipped, and null means no
        // fragment held the class data.
        for (fragment in FragmentLookup.find(payload as ModuleSymbol, classId.packagePath) as ArrayList<PackageFragment>) {
            if (fragment is DeserializedFragment) {
                val data = fragment.classData.findClassData(classId)
                if (data != null) {
                    return data
                }
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun setEntry(value: Any?, key: String) {
        val map = payload as ConcurrentHashMap<Any, Any>
        // A null value removes the key instead of being stored, because ConcurrentHashMap rejects
        // null values.
        if (value != null) {
            map[key] = value
            return
        }
        map.remove(key)
    }

    override fun visitAnnotation(classId: ClassIdentifier, name: SymbolName): ArgumentVisitor? = null

    override fun toString(): String =
        when (kind) {
            // Kind 16 shows the map's contents. Other kinds use the default object string.
            16 -> (payload as ConcurrentHashMap<*, *>).toString()
            else -> super.toString()
        }

    /**
     * Lookups here always return null, so this cache never reports a hit.
     */
    override fun get(key: CacheKey): CacheValue? = null

    override fun visitEnum(name: SymbolName, enumClassId: ClassIdentifier, entryName: SymbolName) {}

    override fun setSynthesized(): DescriptorBuilder = this

    override fun setDispatchReceiver(parameter: ParameterSymbol): DescriptorBuilder = this

    override fun visitClassLiteral(name: SymbolName, value: ClassLiteral) {}

    override fun start(context: JobContext): Any {
        val handle = JobHandle(context)
        // The finish hook is registered on the context before the handle is returned, so the
        // caller receives a handle that is already linked to it.
        context.onFinish(FinishHook(handle))
        return handle
    }
}
