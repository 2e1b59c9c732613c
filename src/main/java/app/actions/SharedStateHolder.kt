/*
 * Each constructor fills the two untyped slots with a particular pair of collaborators, and each
 * member casts the slots back to the types its matching constructor stored. One setup pairs an
 * Entry with its EntryDetails. Another pairs a weak cache with a strong bitmap LRU, another a date
 * preview repository with its flow, and another a lazy error type with a memoized upper-bound
 * eraser. Others pair a constraint container with an anchor name, KeyIds with a format tag map, or
 * a state flow with a derived stateIn flow. A member called on an instance built by a different
 * constructor fails at its cast.
 */
package app.actions

import anchors.VerticalAnchor
import android.graphics.Bitmap
import androidx.collection.LruCache
import bounds.UpperBoundFunction
import buffers.Buffer
import datepreview.PreviewFlow
import datepreview.PreviewRequest
import descriptors.ClassDescriptor
import descriptors.TypeParameterDescriptor
import details.Details
import dispatch.DispatchersProvider
import dispatch.LaunchBlock
import dispatch.ProducerBlock
import dispatch.StartBlock
import entries.EntryDetails
import entries.EntrySource
import erasure.ErasureAttributes
import errors.ErrorType
import errors.ErrorTypeProvider
import factory.ServiceFactory
import formats.Format
import ids.KeyIds
import io.sentry.android.core.SentryLogcatAdapter
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import memory.BitmapLruCache
import memory.CacheEntry
import memory.CacheKey
import memory.CacheValue
import memory.StrongCache
import memory.WeakCache
import model.Entry
import model.EntryFilter
import names.Name
import parser.ArrayElement
import parser.Container
import parser.NumberElement
import parser.ObjectElement
import parser.StringElement
import picker.DateSelection
import preview.DatePreviewRepository
import registry.Registry
import app.coroutines4.ClosableScope
import signatures.MemberSignature
import storage.MemoizedFunction
import storage.StorageManager
import types.ErasureKey
import types.FlexibleType
import types.KotlinType
import types.SimpleType
import types.StarProjection
import types.TypeSubstitutor
import types.TypeUtils
import types.UnwrappedType
import types.Variance
import vectors.ArrayVector

/**
 * Holds two values whose meaning depends on the constructor used; each member relies on one of
 * those setups.
 */
class SharedStateHolder : StrongCache, EntrySource {
    /**
     * Every constructor assigns first exactly once. The second slot stays null after the
     * repository constructor until datePreview fills it.
     */
    val first: Any?
    var second: Any? = null

    constructor(factory: ServiceFactory, dispatchersProvider: DispatchersProvider) {
        first = factory
        second = dispatchersProvider
    }

    /**
     * Works only on instances from the Entry constructor; entryId and details depend on that same
     * setup.
     */
    override fun entry(): Any {
        return first as Entry
    }

    override fun trimMemory(level: Int) {
        val cache: LruCache<CacheKey, CacheEntry> = second as BitmapLruCache
        // Background and higher levels clear the cache, running-low levels halve it
        if (level >= 40) {
            cache.evictAll()
            return
        }
        // Worked example: at level 15, a cache of size 80 is trimmed to 40. Levels below 10, and
        // levels from 20 up to 39, leave the cache unchanged.
        if (level in 10 until 20) {
            cache.trimToSize(cache.size() / 2)
        }
    }

    override fun entryId(): String {
        return (first as Entry).id
    }

    override fun details(): Details {
        return second as EntryDetails
    }

    fun launchCollector(scope: CoroutineScope, function: (Any?) -> Any?) {
        // The launched block receives the function and this holder, and it runs in, and is
        // cancelled with, the given scope.
        scope.launch(block = LaunchBlock(function, this, null))
    }

    /**
     * Uses the attributes' default type when one is present and the conversion below returns
     * non-null. Otherwise it falls back to the error type, which the lazy in first computes on
     * first use and then reuses.
     */
    fun defaultTypeOf(attributes: ErasureAttributes): UnwrappedType {
        val defaultType = attributes.defaultType
        if (defaultType != null) {
            val replaced = com.bumptech.glide.e_2.X(defaultType)
            if (replaced != null) {
                return replaced
            }
        }
        return (first as Lazy<*>).value as ErrorType
    }

    @Suppress("UNCHECKED_CAST")
    fun erasedUpperBound(typeParameter: TypeParameterDescriptor, typeAttr: ErasureAttributes): KotlinType {
        // The memoized function built in the source constructor caches results per pair of type
        // parameter and attributes, so repeated erasures of the same pair are computed once.
        return (second as MemoizedFunction<ErasureKey, KotlinType>).invoke(ErasureKey(typeParameter, typeAttr))
    }

    /**
     * The first call with a date creates the flow through repository.observe and keeps it in
     * second. Later calls instead push the new filter and date into the repository, so callers
     * keep collecting the same upstream wrapped in a new PreviewFlow.
     */
    suspend fun datePreview(selection: DateSelection, filter: EntryFilter): Flow<*> {
        val repository = first as DatePreviewRepository
        // A selection without a date returns an empty flow and leaves any stored flow untouched.
        val date = selection.date ?: return emptyFlow<Any?>()
        if (second != null) {
            repository.setFilter(filter)
            repository.setDate(androidx.core.view.l_2.m0(selection.date!!))
        } else {
            second = repository.observe(PreviewRequest(filter, androidx.core.view.l_2.m0(date)))
        }
        val previewFlow = second as Flow<*>?
            ?: throw UninitializedPropertyAccessException("lateinit property datePreviewFlow has not been initialized")
        return PreviewFlow(previewFlow, 0)
    }

    /**
     * Writes a constraint into the container in first, under the anchor name that the (index,
     * container) constructor stored in second. The value is an array of the target id, the target
     * side, the margin and the gone margin, in that order.
     */
    fun linkTo(anchor: VerticalAnchor, margin: Float, goneMargin: Float) {
        // Example: index 1 maps to right. An unrecognised index such as 5 logs an error and falls
        // back to start.
        val targetAnchorName = when (anchor.index) {
            -2 -> "start"
            -1 -> "end"
            0 -> "left"
            1 -> "right"
            else -> {
                SentryLogcatAdapter.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }
        val constraint: Container = ArrayElement(CharArray(0))
        constraint.add(StringElement.from(anchor.id.toString()))
        constraint.add(StringElement.from(targetAnchorName))
        constraint.add(NumberElement(margin))
        constraint.add(NumberElement(goneMargin))
        (first as ObjectElement).put(second as String, constraint)
    }

    @Suppress("UNCHECKED_CAST")
    fun keyIndex(format: Format): Int {
        val tags = second as LinkedHashMap<String, Format>
        var key = format.id
        if (key == null) {
            val uuid = UUID.randomUUID().toString()
            tags[uuid] = format
            key = "format:" + uuid
        }
        // The id comes from the KeyIds built by the kind 8 constructor and is scoped to
        // Format.TYPE.
        return (first as KeyIds).idOf(Format.TYPE, key)
    }

    /**
     * Erases bounds into a set of types. Class bounds keep a type argument only where the rule
     * below allows it, and type-parameter bounds are followed recursively. An empty bound list, or
     * a bound declared by anything other than a class or type parameter, yields an empty set.
     */
    fun erasedUpperBounds(
        substitutor: TypeSubstitutor,
        upperBounds: List<KotlinType>,
        attributes: ErasureAttributes
    ): Set<KotlinType> = buildSet<KotlinType> {
        // Only the first upper bound is processed
        val iterator = upperBounds.iterator()
        if (iterator.hasNext()) {
            val bound = iterator.next()
            val declaration = bound.constructor.declarationDescriptor
            if (declaration is ClassDescriptor) {
                val visited = attributes.visitedParameters
                val unwrapped = bound.unwrap()
                val erased: UnwrappedType
                // The lower and upper bounds of a flexible type are erased separately with the
                // same argument rule and then rebuilt into one flexible type.
                if (unwrapped is FlexibleType) {
                    var lowerBound = unwrapped.lowerBound
                    if (lowerBound.constructor.parameters.isNotEmpty() && lowerBound.constructor.declarationDescriptor != null) {
                        val arguments = lowerBound.constructor.parameters.map { parameter ->
                            val argument = bound.arguments.getOrNull(parameter.index)
                            val isVisited = visited != null && visited.contains(parameter)
                            // An argument survives only if it exists at the parameter's index, the
                            // parameter is not already visited, and the substitutor maps its type;
                            // otherwise it becomes a star projection. Example: for a bound Map<A,
                            // B> where only A's type is substituted, the result is Map<A, *>.
                            if (argument != null && !isVisited && substitutor.substitution.get(argument.type) != null) {
                                argument
                            } else {
                                StarProjection(parameter)
                            }
                        }
                        lowerBound = TypeUtils.replaceArguments(lowerBound, arguments)
                    }
                    var upperBound = unwrapped.upperBound
                    if (upperBound.constructor.parameters.isNotEmpty() && upperBound.constructor.declarationDescriptor != null) {
                        val arguments = upperBound.constructor.parameters.map { parameter ->
                            val argument = bound.arguments.getOrNull(parameter.index)
                            val isVisited = visited != null && visited.contains(parameter)
                            if (argument != null && !isVisited && substitutor.substitution.get(argument.type) != null) {
                                argument
                            } else {
                                StarProjection(parameter)
                            }
                        }
                        upperBound = TypeUtils.replaceArguments(upperBound, arguments)
                    }
                    erased = TypeUtils.flexibleType(lowerBound, upperBound)
                } else {
                    // An unwrapped type that is neither flexible nor simple is rejected here.
                    if (unwrapped !is SimpleType) {
                        throw NoWhenBranchMatchedException()
                    }
                    if (unwrapped.constructor.parameters.isNotEmpty() && unwrapped.constructor.declarationDescriptor != null) {
                        val arguments = unwrapped.constructor.parameters.map { parameter ->
                            val argument = bound.arguments.getOrNull(parameter.index)
                            val isVisited = visited != null && visited.contains(parameter)
                            if (argument != null && !isVisited && substitutor.substitution.get(argument.type) != null) {
                                argument
                            } else {
                                StarProjection(parameter)
                            }
                        }
                        erased = TypeUtils.replaceArguments(unwrapped, arguments)
                    } else {
                        erased = unwrapped
                    }
                }
                // Enhancement from the original unwrapped bound is carried onto the erased type
                // before it is substituted in the out position.
                add(substitutor.safeSubstitute(TypeUtils.inheritEnhancement(erased, unwrapped), Variance.OUT_VARIANCE))
            } else if (declaration is TypeParameterDescriptor) {
                val visited = attributes.visitedParameters
                // A parameter already in the visited set would recurse without end, so it resolves
                // to the default type instead.
                if (visited != null && visited.contains(declaration)) {
                    add(defaultTypeOf(attributes))
                } else {
                    // Recurses through this parameter's own bounds with the same attributes.
                    addAll(erasedUpperBounds(substitutor, declaration.upperBounds, attributes))
                }
            }
        }
    }

    fun methodVisitor(name: Name, desc: String): io.sentry.instrumentation.file.c_2 {
        // Example: the name foo with the descriptor (I)V gives the signature foo(I)V.
        val signature = MemberSignature(name.asString() + desc)
        return io.sentry.instrumentation.file.c_2(this, signature)
    }

    /**
     * Bitmaps no larger than the LRU capacity are held strongly. Larger ones first drop any strong
     * entry for the key and then go to the weak cache. Example: with a max size of 100, a bitmap
     * sized 150 ends up only in the weak cache.
     */
    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>) {
        val size = androidx.browser.trusted.a_2.e(bitmap)
        val cache: LruCache<CacheKey, CacheEntry> = second as BitmapLruCache
        if (size <= cache.maxSize()) {
            cache.put(key, CacheEntry(bitmap, extras, size))
            return
        }
        cache.remove(key)
        (first as WeakCache).set(key, bitmap, extras, size)
    }

    /**
     * Looks only in the strong LRU cache, and a miss returns null.
     */
    override fun get(key: CacheKey): CacheValue? {
        val entry = (second as BitmapLruCache).get(key)
        if (entry != null) {
            return CacheValue(entry.bitmap, entry.extras)
        }
        return null
    }

    /**
     * Leaves second null, so the first datePreview call with a date creates the flow.
     */
    constructor(repository: DatePreviewRepository) {
        first = repository
    }

    constructor(source: androidx.customview.widget.a_2) {
        // The lazy and the memoized function both receive this holder. The lazy is evaluated only
        // once defaultTypeOf reaches its fallback.
        val storageManager = StorageManager("Type parameter upper bound erasure results")
        first = lazy(ErrorTypeProvider(this, 5))
        second = storageManager.createMemoizedFunction(UpperBoundFunction(this, 9))
    }

    constructor(
        initialValue: () -> Any?,
        state: StateFlow<*>,
        scope: ClosableScope,
        stopTimeoutMillis: Long,
        function: (Any?) -> Any?
    ) {
        first = state
        val upstream = flow(ProducerBlock(initialValue, function, this, null))
        val startBlock = StartBlock(initialValue, null)
        // initialValue is invoked once here to seed the state. With WhileSubscribed, the upstream
        // starts on the first subscriber and stops stopTimeoutMillis after the last subscriber
        // leaves.
        second = upstream.onStart(startBlock).stateIn(scope, SharingStarted.WhileSubscribed(stopTimeoutMillis), initialValue())
    }

    constructor(kind: Int) {
        // Kind 8 is the setup keyIndex expects. Any kind other than 4, 6, 8 or 11 pairs a 16-slot
        // reference array with a reference queue.
        when (kind) {
            4 -> {
                first = Buffer(0)
                second = Buffer(0)
            }
            6 -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
            8 -> {
                first = KeyIds(16)
                second = LinkedHashMap<String, Format>()
            }
            11 -> {
                first = Registry()
                second = LruCache<Any, Any>(16)
            }
            else -> {
                first = ArrayVector(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }
        }
    }

    constructor(maxSize: Int, weakCache: WeakCache) {
        first = weakCache
        // maxSize is the capacity that set compares each bitmap size against when choosing between
        // the strong and weak caches.
        second = BitmapLruCache(maxSize, this)
    }

    constructor(index: Int, container: ObjectElement) {
        first = container
        // Uses the same index-to-name mapping as linkTo, and linkTo later writes under the
        // resulting name.
        second = when (index) {
            -2 -> "start"
            -1 -> "end"
            0 -> "left"
            1 -> "right"
            else -> {
                SentryLogcatAdapter.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }
    }

    constructor(entry: Entry) {
        first = entry
        // The Entry and its EntryDetails are the pair that entry, entryId and details read back.
        second = EntryDetails(entry)
    }

    constructor(widget: androidx.appcompat.widget.d0_2, primaryMap: HashMap<*, *>, secondaryMap: HashMap<*, *>) {
        first = widget
        second = primaryMap
    }

    constructor(firstValues: IntArray, secondValues: IntArray) {
        first = firstValues
        second = secondValues
    }
}
