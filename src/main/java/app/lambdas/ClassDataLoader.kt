/*
 * Backs several unrelated jobs with the same four untyped fields, where the constructor used
 * decides what each field holds. The ProtoFragment constructor builds an index from class
 * identifier to proto class, which getClassData reads. The StorageCache constructor stores
 * memoized functions, and resolveClass calls one of them. The FontsProviderClient constructor
 * serves updateTarget and updateVelocity, which compute fling decay per vector component into
 * result vectors created on first use. The interval constructor sorts wrapped intervals and
 * buckets them by start and by end. Every method casts fields to the types its constructor stored,
 * so calling it on an instance built another way fails the cast.
 */
package app.lambdas

import androidx.recyclerview.widget.c2_2
import app.actions.ResolverFunction
import app.classdata.ClassDataEntry
import app.classdata.ClassDataSource
import app.classdata.ClassFoundCallback
import app.fling.FlingConstants
import app.fling.FlingMath
import app.fling.FlingSpline
import app.fonts.FontsProviderClient
import app.handlers.LoaderFunction
import app.metadata.MetadataVersion
import app.names.ClassIdentifier
import app.proto.ProtoClass
import app.proto.ProtoFragment
import app.schedule.DispatcherHolder
import app.session.OrganizationManager
import app.storage.CachedFunction
import app.storage.StorageCache
import app.ui2.CoroutineDispatchersProvider
import descriptors2.ClassRequest
import descriptors2.ListVisitor
import descriptors2.ModuleInfo
import descriptors2.SourceElements
import io.sentry.m1_2
import io.sentry.y6_2
import java.io.File
import java.io.FileInputStream
import java.util.TreeMap
import schedule.view.IntervalWrapper
import schedule.view.OverlapNode
import schedule.view.StartComparator

class ClassDataLoader : ClassDataSource {
    @JvmField
    val mapModelFactory: Any?;
    @JvmField
    var sessionService: Any? = null;
    @JvmField
    var dispatchersProvider: Any? = null;
    @JvmField
    var classIndex: Any? = null;

    /**
     * The index is checked before anything else, so an unknown identifier returns null without
     * invoking the callback. On a hit the callback receives the identifier, and then the entry is
     * built from the stored resolver, the version and empty source elements.
     */
    override fun getClassData(classId: ClassIdentifier): ClassDataEntry? {
        val protoClass = (this.classIndex as LinkedHashMap<Any?, Any?>)[classId] as ProtoClass? ?: return null;
        val nameResolver = (this.mapModelFactory) as c2_2;
        val version = (this.sessionService) as MetadataVersion;
        (this.dispatchersProvider as ClassFoundCallback).invoke(classId);
        return ClassDataEntry(nameResolver, protoClass, version, SourceElements.empty)
    }

    fun resolveClass(classId: ClassIdentifier, list: List<*>?): ListVisitor {
        // classIndex here holds the function that the StorageCache constructor got from memoize
        // around ResolverFunction; the identifier and optional list are wrapped into one request
        // for it.
        return (this.classIndex as CachedFunction).invoke(ClassRequest(classId, list)) as ListVisitor;
    }

    /**
     * For each component, target = start + sign(velocity) * distance, where distance =
     * exp(exponent / (exponent - 1) * logDeceleration(velocity)) * factor * multiplier. Example: a
     * computed distance of 100 with velocity -3 and start 10 gives -100 + 10 = -90, and a velocity
     * of 0 leaves the start unchanged.
     */
    fun updateTarget(initialValue: AnimationVector, targetValue: AnimationVector): AnimationVector {
        if (this.classIndex == null) {
            // The result vector is created from the first call's initial value and reused
            // afterwards, so each call overwrites the vector returned by the previous one.
            this.classIndex = initialValue.newVector();
        }
        val classIndex = this.classIndex as AnimationVector;
        val size = classIndex.size();
        // The loop runs over the stored vector's size, so both input vectors must have at least
        // that many components.
        for (i in 0 until size) {
            val classIndex2 = this.classIndex as AnimationVector;
            val fling = (this.mapModelFactory as FontsProviderClient).client as FlingMath;
            val start = initialValue.get(i);
            val velocity = targetValue.get(i);
            val deceleration = fling.logDeceleration(velocity);
            val exponent = FlingConstants.exponent;
            val scale = fling.factor * fling.multiplier;
            val distance = (Math.exp(exponent / (exponent - 1.0) * deceleration) * scale).toFloat();
            classIndex2.set(Math.signum(velocity) * distance + start, i);
        }
        val classIndex3 = this.classIndex as AnimationVector;
        return classIndex3;
    }

    /**
     * Turns elapsed time into a fraction of the fling duration, reads the spline coefficient at
     * that fraction, and scales distance / duration by it, times 1000 to go from per millisecond
     * to per second. Example: coefficient 0.5, distance 200, duration 400 gives 0.5 * 200 / 400 *
     * 1000 = 250, signed by the fling's velocity. This result vector sits in dispatchersProvider
     * and is reused across calls.
     */
    fun updateVelocity(nanos: Long, initialValue: AnimationVector, targetVelocity: AnimationVector): AnimationVector {
        if (this.dispatchersProvider == null) {
            this.dispatchersProvider = initialValue.newVector();
        }
        val dispatchersProvider = this.dispatchersProvider as AnimationVector;
        val size = dispatchersProvider.size();
        for (i in 0 until size) {
            val dispatchersProvider2 = this.dispatchersProvider as AnimationVector;
            val fontsClient = this.mapModelFactory as FontsProviderClient;
            val velocity = targetVelocity.get(i);
            // Integer division truncates, so 1,999,999 ns counts as 1 ms.
            val millis = nanos / 1000000L;
            val info = (fontsClient.client as FlingMath).flingInfo(velocity);
            val duration = info.duration;
            // A non-positive duration uses fraction 1.0 instead of dividing by it.
            val coefficient = FlingSpline.at(if (duration > 0L) millis.toFloat() / duration else 1.0f).coefficient;
            dispatchersProvider2.set(Math.signum(info.velocity) * coefficient * info.distance / duration * 1000.0f, i);
        }
        val dispatchersProvider3 = this.dispatchersProvider as AnimationVector;
        return dispatchersProvider3;
    }

    /**
     * Only the fling helper is set. classIndex and dispatchersProvider start null, so the two
     * fling methods can allocate their result vectors in them.
     */
    constructor(classCache: FontsProviderClient) {
        mapModelFactory=classCache;
    }

    constructor(data: ProtoFragment, applyViewStyle: c2_2, cls: MetadataVersion, loadClasses: ClassFoundCallback) {
        // Assigned before the index is built, because the key lambda below reads mapModelFactory.
        mapModelFactory=applyViewStyle;
        sessionService=cls;
        dispatchersProvider=loadClasses;
        // associateBy keeps the last proto class when two name indexes produce the same key.
        classIndex=data.classList.associateBy {
            io.sentry.config.b_2.t(
                (this.mapModelFactory) as c2_2,
                (it as ProtoClass).nameIndex
            )
        }
    }

    constructor(mapModelFactory: File, sessionService: m1_2, dispatchersProvider: FileInputStream, openClassLoader: y6_2) {
        this.mapModelFactory=mapModelFactory;
        this.sessionService=sessionService;
        this.dispatchersProvider=dispatchersProvider;
        this.classIndex=openClassLoader;
    }

    /**
     * Both memoized functions are handed this instance. resolveClass later calls the one stored in
     * classIndex.
     */
    constructor(dispatchers: StorageCache, module: ModuleInfo) {
        this.mapModelFactory=dispatchers;
        this.sessionService=module;
        this.dispatchersProvider=dispatchers.memoize(LoaderFunction(this, 10));
        this.classIndex=dispatchers.memoize(ResolverFunction(this, 7));
    }

    /**
     * classIndex stays null here.
     */
    constructor(mapModelFactory: DispatcherHolder, sessionService: OrganizationManager, dispatchersProvider: CoroutineDispatchersProvider) {
        this.mapModelFactory=mapModelFactory;
        this.sessionService=sessionService;
        this.dispatchersProvider=dispatchersProvider;
    }

    constructor(intervals: List<IntervalWrapper>) {
        mapModelFactory=intervals;
        // Sorted once. groupBy keeps that order inside each bucket, and each TreeMap iterates its
        // keys in ascending order, so nodes sharing a start (or end) stay in one list in sorted
        // order. An empty input gives empty maps.
        val sorted = intervals.map { OverlapNode(it) }.sortedWith(StartComparator(0));
        this.sessionService = sorted;
        this.dispatchersProvider = TreeMap(
            sorted.groupBy { it.event.start }
        );
        this.classIndex = TreeMap(
            (this.sessionService as List<OverlapNode>).groupBy { it.event.end }
        );
    }
}
