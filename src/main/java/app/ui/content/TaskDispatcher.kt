/*
 * Implements a single-argument function whose behaviour is fixed by the integer kind given at
 * construction. Each branch casts the captured target, and usually the argument p1, to the types
 * it needs, then performs one unrelated action: reporting, cancelling, resetting session state,
 * resolving Java fields into property descriptors, erasing type parameters, mapping subtype
 * qualifiers, building deprecation annotations, numbering events or laying out constraints. A kind
 * outside 0 to 16 returns target unchanged. A target or argument of the wrong type for the chosen
 * kind fails with ClassCastException.
 */
package app.ui.content

import androidx.customview.widget.ErasureProjections
import accountconfirm2.AccountConfirmViewModel
import accountconfirm2.Hidden
import app.annotations.EmptyHolder
import app.annotations.ExpectationHolder
import app.annotations.ListHolderImpl
import app.bridge.BridgeBuilder
import app.bridge.BridgeClassFinder
import app.bridge.BridgeInstance
import app.bridge.BridgeLambda
import app.bridge.BridgeSource
import app.builtinmembers.ListHolder
import app.builtins.ArrayTypeCheck
import app.builtins.ClassifierHelper
import app.components.AnnotationMapper
import app.components.DescriptorResolver
import app.compose.util.ConstrainScope
import app.compose.util.ConstrainedRef
import app.constraints.ConstrainedRefDetails
import app.compose.util.ConstraintUtils
import app.descriptorimpl.PropertyDescriptorImpl
import app.descriptorimpl.ScopeHolder
import app.descriptors.ClassDescriptor
import app.descriptors.Descriptor
import descriptors2.DescriptorHolder
import app.descriptors.ModuleDescriptor
import app.descriptors.PropertyRef
import app.descriptors.TypeParameterRef
import app.enhancement.SubtypeEntry
import app.enhancement.SubtypeHolder
import app.events.EventCounter
import app.events.EventMessage
import app.events.EventSink
import app.events.EventWrapper
import app.geometry.PackedSize
import app.javamodel.AnnotationRef
import app.javamodel.ArrayHolder
import app.javamodel.PrimitiveHolder
import app.javamodel.TypeHolder
import app.javamodel.WildcardHolder
import app.rentato.JavaResolverComponents
import app.rentato.LazyJavaAnnotations
import app.javatypes.JavaTypeAttributes
import app.javatypes.TypeCapture
import app.keys.KeyFormat
import app.lazydescriptors.Details
import app.lazyresolve.AuthMapper
import app.lookup.ScopeKind
import app.names.Identifier
import app.resolve.ElementHelper
import app.session.SessionState
import app.state.IntValueHolder
import app.actions.SharedStateHolder
import app.synthetic.DefaultSyntheticParts
import app.tasks.CancellableTask
import app.theme.Dimens
import app.projects2.TimeEntryData
import app.typecheck.ClassicTypeSystemContext
import app.typecheck.TypeMatcher
import app.typecheck.TypeUtils
import app.coroutines.util.AppUtils
import app.types.ClassLikeTypeConstructor
import app.types.ClassifierUtils
import app.types.SimpleType
import app.types.TypeParamRef
import app.types.TypeSubstitution
import app.types.abbreviation.TypeSubstitutor
import app.types.TypeUsage
import app.visibility.ContainerHolder
import com.bumptech.glide.TypeAttributeFactory
import com.bumptech.glide.TypeParameterCollector
import io.sentry.JavaTypeResolver
import java.lang.reflect.Field
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Modifier
import java.lang.reflect.WildcardType
import kotlin.jvm.internal.Ref

/**
 * Both constructor values are public and read on every call, so one instance keeps the same branch
 * for its whole life.
 */
class TaskDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Kind 0 returns null, side-effect branches return Unit, and the remaining branches return the
     * computed object or null.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Converts p1 to Int before calling get, so a Long or Double argument is narrowed
            // first; the result of get is discarded.
            0 -> { (target as EventSink).get((p1 as Number).toInt()); null }
            1 -> {
                val d = p1 as DescriptorHolder
                val resolver = target as DescriptorResolver
                // The holder is passed straight to the resolver's reporter; nothing is returned
                // but Unit.
                resolver.reporter.report(d)
                Unit
            }
            2 -> { (target as CancellableTask).cancel(); Unit }
            3 -> {
                val session = target as SessionState
                // Both fields are changed while session.lock is held, so code that locks the same
                // object sees state 5 and the cleared pending value together.
                synchronized(session.lock) {
                    session.state = 5
                    session.pending = null
                }
                Unit
            }
            // Pushes the Hidden effect into the view model's effects channel.
            4 -> { (target as AccountConfirmViewModel).effects.send(Hidden); Unit }
            5 -> {
                val annotations = target as LazyJavaAnnotations
                val annotationRef = p1 as AnnotationRef
                // The owner's context and its fromCompiledCode flag are passed to the mapper, so
                // the same AnnotationRef can map differently for compiled and source annotations.
                AnnotationMapper.mapAnnotation(annotations.context, annotationRef, annotations.fromCompiledCode)
            }
            6 -> {
                val builder = target as BridgeBuilder
                // The fourth argument is true exactly when the builder already has a mainScope.
                BridgeInstance(builder.context, builder, builder.classElement, builder.mainScope != null, builder.skipRefinement)
            }
            7 -> {
                val source = target as BridgeSource
                val fqNameIdentifier = p1 as Identifier
                // When a main scope exists, the field lookup goes to its fieldProperties function;
                // otherwise a property descriptor is built here from the reflective field the
                // class finder returns.
                val cached = source.mainScope
                if (cached != null) {
                    cached.fieldProperties.invoke(fqNameIdentifier) as Descriptor?
                } else {
                    val classFinder = source.memberIndex.invoke() as BridgeClassFinder
                    val result = classFinder.findField(fqNameIdentifier)
                    // A name with no matching field yields null, and so does an enum constant
                    // field (checked next).
                    if (result != null) {
                        val classInfo = result.member
                        if (!classInfo.isEnumConstant) {
                            // The descriptor lives in an ObjectRef so the initializer lambda
                            // created below captures the reference and sees whatever descriptor
                            // deferred holds when it runs.
                            val deferred = Ref.ObjectRef<PropertyDescriptorImpl>()
                            // A non-final Java field becomes a mutable property; a final one
                            // becomes read-only.
                            val isMutable = !Modifier.isFinal((result.element() as Field).modifiers)
                            val context = source.context
                            val javaDescriptor = AuthMapper.createContext(context, result)
                            val components = context.components as JavaResolverComponents
                            val qualifiedName = source.ownerDescriptor()
                            val ownerName = ContainerHolder.toVisibility(result.visibility())
                            val fieldName = result.name()
                            val fqName = components.sourceFactory.source(result)
                            // This flag is true only for fields that are both final and static,
                            // e.g. a static final constant, but not a static non-final counter.
                            val isStatic = Modifier.isFinal((result.element() as Field).modifiers) &&
                                Modifier.isStatic((result.element() as Field).modifiers)
                            val javaDescriptor2 = Details.create(qualifiedName, javaDescriptor, ownerName, isMutable, fieldName, fqName, isStatic)
                            deferred.element = javaDescriptor2
                            // The descriptor is initialized with all-null parts before its type is
                            // set at the next steps.
                            javaDescriptor2.initialize(null, null, null, null)

                            val resolver = context.typeResolver as JavaTypeResolver
                            val type = classInfo.genericType
                            // The reflective type is wrapped by kind, checked in this order:
                            // primitive class, then generic array or array class, then wildcard;
                            // anything else, including parameterized types, goes to TypeHolder.
                            val typeHolder = if (type is Class<*> && type.isPrimitive) PrimitiveHolder(type)
                            else if (type is GenericArrayType || (type is Class<*> && type.isArray)) ArrayHolder(type)
                            else if (type is WildcardType) WildcardHolder(type)
                            else TypeHolder(type)
                            // Converts the wrapped Java type to a Kotlin type using COMMON usage
                            // attributes.
                            val kotlinType = resolver.transformType(typeHolder, TypeAttributeFactory.create(TypeUsage.COMMON, false, null, 7))
                            if ((ClassifierHelper.isPrimitiveType(kotlinType) || ClassifierHelper.isStringType(kotlinType)) &&
                                Modifier.isFinal((result.element() as Field).modifiers)) {
                                // The result of this check is not used
                                Modifier.isStatic((result.element() as Field).modifiers)
                            }
                            // Sets the type with no type parameters, the source's dispatch
                            // receiver, and no context receivers.
                            deferred.element.setType(kotlinType, emptyList(), source.dispatchReceiver(), null, emptyList())
                            if ((source.ownerDescriptor() as? ClassDescriptor) != null) {
                                val property = deferred.element
                                components.syntheticParts as DefaultSyntheticParts
                                deferred.element = property
                            }
                            val propertyRef = deferred.element as PropertyRef
                            val propertyType = deferred.element.type
                            // Only read-only properties whose type resolved without error can
                            // receive a compile-time initializer.
                            if (!propertyRef.isVar() && !AppUtils.isError(propertyType)) {
                                // Only these types may carry a compile-time initializer
                                val constantCandidate = ClassifierUtils.isConstantCandidate(propertyType) || run {
                                    val builtIns = ElementHelper.builtIns(propertyRef)
                                    ClassifierHelper.isPrimitiveType(propertyType) || run {
                                        val matcher = TypeMatcher.checker
                                        matcher.equalTypes(builtIns.stringType(), propertyType) ||
                                            matcher.equalTypes(builtIns.builtInClass("Number").defaultType(), propertyType) ||
                                            matcher.equalTypes(builtIns.booleanType(), propertyType) ||
                                            ArrayTypeCheck.matches(propertyType)
                                    }
                                }
                                if (constantCandidate) {
                                    // The initializer is a BridgeLambda of kind 0 holding the
                                    // source, the field result and the deferred reference, so the
                                    // constant value is computed lazily.
                                    deferred.element.setCompileTimeInitializer(null, BridgeLambda(source, 0, result, deferred))
                                }
                            }
                            // Returns the finished descriptor for a non-enum field found by the
                            // finder.
                            deferred.element
                        } else null
                    } else null
                }
            }
            8 -> {
                val size = p1 as PackedSize
                val state = target as IntValueHolder
                // The packed size value is narrowed with toInt before it is stored.
                state.setValue(size.packedValue.toInt())
                Unit
            }
            9 -> {
                val state = target as SharedStateHolder
                // Kind 9 computes the erased upper bound of a type parameter under the given
                // attributes.
                val combined = p1 as TypeParamRef
                val param = combined.typeParameter
                val target2 = combined.attributes
                val substMap = target2.visitedTypeParameters
                // A parameter whose original is already among the visited parameters gets the
                // fallback type. Since each nested erasedUpperBound call below adds param to the
                // visited set, a bound that leads back to param ends here.
                if (substMap != null && substMap.contains(param.original())) {
                    state.fallbackType(target2)
                } else {
                    val inner = param.defaultType()
                    // Collects the type parameters reachable from the default type
                    val set = LinkedHashSet<TypeParameterRef>()
                    TypeParameterCollector.collect(inner, inner, set, substMap)
                    // Each collected parameter maps to a star projection if it is already visited,
                    // or else to an erasure projection of its own erased upper bound.
                    val arguments = set.associate { tpr ->
                        val arg = if (substMap != null && substMap.contains(tpr)) {
                            ClassifierUtils.starProjection(tpr, target2)
                        } else {
                            val visited = target2.visitedTypeParameters
                            ErasureProjections.compute(
                                tpr, target2, state,
                                state.erasedUpperBound(
                                    tpr,
                                    JavaTypeAttributes.copyWith(target2, null, false, if (visited != null) visited + param else setOf(param), null, 47)
                                )
                            )
                        }
                        tpr.typeConstructor() to arg
                    }
                    // The substitutor replaces the collected parameters inside param's declared
                    // upper bounds.
                    val substitutor = TypeSubstitutor(TypeSubstitution(arguments))
                    val computed = state.substituteBounds(substitutor, param.upperBounds, target2)
                    if (!computed.isEmpty()) {
                        // Exactly one substituted bound is expected; two or more throw, and none
                        // falls back to the fallback type.
                        if (computed.size != 1) throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds")
                        computed.single()
                    } else {
                        state.fallbackType(target2)
                    }
                }
            }
            10 -> {
                val holder = target as SubtypeHolder
                val typeSystemContext = ClassicTypeSystemContext.instance
                val entry = p1 as SubtypeEntry
                val superType = entry.qualifiers
                val subType = entry.type
                // With raw types skipped, a non-null subtype must be a SimpleType or the call
                // throws. A captured type makes the whole invoke return null.
                if (holder.skipRawTypes && subType != null) {
                    if (subType !is SimpleType) {
                        throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $subType, ${subType::class}")
                    }
                    if (subType is TypeCapture) {
                        return null
                    }
                }
                // Stays null when the subtype is null or has no type constructor.
                var substitute: List<SubtypeEntry>? = null
                if (subType != null) {
                    val capturedType = typeSystemContext.typeConstructor(subType)
                    if (capturedType != null) {
                        if (capturedType !is ClassLikeTypeConstructor) {
                            throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $capturedType, ${capturedType::class}")
                        }
                        val store = capturedType.getParameters()
                        if (subType !is SimpleType) {
                            throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $subType, ${subType::class}")
                        }
                        val remapped = subType.arguments()
                        // Pairs the constructor's parameters with the subtype's arguments; zip
                        // stops at the shorter list, so extra entries on either side are dropped.
                        substitute = store.zip(remapped) { typeParameter, argument ->
                            val flexibility = TypeUtils.typeOrNull(typeSystemContext, argument)
                            // An argument with no type keeps the outer qualifiers unchanged.
                            // Otherwise the qualifiers are recomputed from the outer ones and that
                            // type's annotations.
                            if (flexibility == null) SubtypeEntry(null, superType, typeParameter) else {
                                val qualifiers = (holder.context.components as JavaResolverComponents).qualifierResolver.compute(superType, flexibility.getAnnotations())
                                SubtypeEntry(flexibility, qualifiers, typeParameter)
                            }
                        }
                    }
                }
                substitute
            }
            11 -> {
                val index = (p1 as Number).toInt()
                val items = target as ArrayList<*>
                // items[index] throws IndexOutOfBoundsException when index is outside the list.
                val entry = items[index] as TimeEntryData
                // The key passed to join depends only on the prefix and whether index is above
                // zero: index 0 passes false, and index 3 passes true.
                KeyFormat.join("timeEntry-", index > 0)
            }
            12 -> {
                val holder = target as ListHolder
                val pathEntry = p1 as Pair<*, *>
                val className = pathEntry.first as String
                val replacedWith = pathEntry.second as String
                // Creates a HIDDEN deprecation whose message and replacement are built from the
                // pair. For example, ("getFirst", "first") gives the replacement text "first()".
                val anns = ExpectationHolder.createDeprecated(holder.owner.builtIns, "'$className()' member of List is redundant in Kotlin and might be removed soon. Please use '$replacedWith()' stdlib extension instead", "$replacedWith()", "HIDDEN")
                val visible = listOf(anns)
                // The annotation is wrapped in a ListHolderImpl so the holder exposes it as an
                // annotations list.
                if (visible.isEmpty()) EmptyHolder else ListHolderImpl(visible)
            }
            13 -> {
                val holder = target as ClassifierHelper
                val module = p1 as ModuleDescriptor
                // Builds an array-of-String type from the given module's built-ins.
                module.builtIns().arrayTypeOf(holder.stringType())
            }
            14 -> {
                val registry = target
                val pojo = p1 as EventMessage
                // Reading and bumping nextId under EventCounter.lock gives each concurrent call a
                // distinct id. A call that finds nextId at 7 gets 7 and leaves 8 for the next
                // call.
                val id = synchronized(EventCounter.lock) {
                    val current = EventCounter.nextId
                    EventCounter.nextId = current + 1
                    current
                }
                // The registry target must be a Function1, or the cast throws.
                EventWrapper(id, pojo, registry as Function1<*, *>)
            }
            15 -> {
                val name = p1 as Identifier
                val info = target as ScopeHolder
                // Finds variables by name in the inner scope without tracking the lookup, then
                // derives the properties from them.
                info.computeProperties(name, info.innerScope().findVariables(name, ScopeKind.FOR_NON_TRACKED_SCOPE))
            }
            16 -> {
                // Kind 16 places the element below the target's bottom edge, with vertical spacing
                // between them.
                val cs = p1 as ConstrainScope
                val node = cs.start
                val ref = (target as ConstrainedRef).bottom
                ConstraintUtils.linkVertical(cs.top, ref, Dimens.verticalSpacing, 4)
                val targetRef = cs.parent
                // Start and end are linked to the parent's start and end with the same horizontal
                // padding on both sides.
                ConstraintUtils.linkHorizontal(node, targetRef.start, Dimens.horizontalPadding, 4)
                ConstraintUtils.linkHorizontal(cs.end, targetRef.end, Dimens.horizontalPadding, 4)
                // Gives the element a width value written as "35.0%".
                cs.setWidth(ConstrainedRefDetails("35.0%"))
                Unit
            }
            else -> target
        }
    }
}
