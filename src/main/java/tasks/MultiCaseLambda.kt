/*
 * Another caseId-dispatched Function1 whose branches serve lazy lookups and callbacks: creating
 * lazy type parameters, deserializing classes, collecting member functions by name, and building
 * placeholder classes for unresolved ids, along with cancel, resume and form-item actions. Each
 * branch casts captured and the argument to the types it needs and returns its result directly,
 * with null for lookups that find nothing. Case 2 resolves a nested class's outer class back
 * through ClassResolver.resolve, and case 7 asks the cache for the outer class, so in both cases
 * outer classes are handled first.
 */
package tasks

import androidx.fragment.app.r0_2
import checks.DescriptorChecks
import composition.TrackedLambda
import contexts.ContextFactory
import coroutines.SuspendContinuation
import deserialization.ClassLookupKey
import deserialization.ClassResolver
import deserialization.DeserializationContext
import deserialization.ItemBuilders
import deserialized.DeserializedPackageFragment
import app.dispatch.TaskDispatcher
import forms.FormScope
import handlers.CancelHandlers
import lambdas.ClassRequestCache
import lazyscopes.LazyMemberScope
import lazyscopes.LazyTypeParameter
import lazyscopes.MemberScopeHolder
import logging.AppLog
import members.MemberFormState
import members.MemberPickerContent
import model.ClassRequest
import model.DeclarationKind
import model.ModuleLookups
import model.PlaceholderClass
import naming.Identifier
import resolve.TypeParameterResolver
import scopes.DeserializedClass
import scopes.DeserializedScope
import storage.DefaultStorageProvider
import structure.SourceTypeParameter
import util.CollectionHelpers
import versioning.VersionTables
import kotlin.jvm.functions.Function1

class MultiCaseLambda(
    val captured: Any?,
    val caseId: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (caseId) {
            0 -> {
                (captured as ApiCall<*>).cancel()
                Unit
            }
            1 -> {
                val resolver = captured as TypeParameterResolver
                val typeParameter = p0 as SourceTypeParameter
                val typeParameterOwner = resolver.owner
                // Type parameters that the resolver has no index for give null instead of a
                // descriptor.
                val index = resolver.parameterIndices[typeParameter] ?: return null
                val context = resolver.context
                // The child context uses a new dispatcher built from the parent's components, the
                // resolver and the parent's lazy defaults, with the owner's annotations added
                // through ContextFactory.
                val childContext = ContextFactory.withAnnotations(
                    TaskDispatcher(context.components, resolver, context.lazyDefaults),
                    typeParameterOwner.annotations
                )
                // The final index is shifted by indexOffset; for example, offset 2 and local index
                // 1 give index 3.
                LazyTypeParameter(childContext, typeParameter, resolver.indexOffset + index, typeParameterOwner)
            }
            2 -> {
                val resolver = captured as ClassResolver
                val key = p0 as ClassLookupKey
                val classId = key.classId
                val components = resolver.components
                // Registered class factories come first: the first non-null descriptor is returned
                // and no class data is read.
                for (factory in components.classFactories) {
                    val descriptor = factory.createClass(classId)
                    if (descriptor != null) {
                        return descriptor
                    }
                }

                // Excluded ids give null only after the factories have had their turn, so a
                // factory can still supply them.
                if (classId in ClassResolver.excludedIds) {
                    return null
                }

                // Class data carried in the key is preferred over a finder lookup; with neither,
                // the result is null.
                val info = key.classData ?: components.classDataFinder.findClassData(classId) ?: return null

                val nameResolver = info.nameResolver
                val classProto = info.classProto
                val metadataVersion = info.metadataVersion
                val sourceElement = info.sourceElement

                val outerClassId = classId.outerClassId()

                // Top-level classes take their context from the first package fragment that can hold them,
                // nested classes from their outer class.
                val context: DeserializationContext =
                    if (outerClassId == null) {
                        val fragment = ModuleLookups.packageFragments(components.packageFragmentProvider, classId.packageName)
                            .firstOrNull {
                                // A fragment that is not a DeserializedPackageFragment is accepted
                                // as it is, while a deserialized fragment must list the short name
                                // among its class names.
                                it !is DeserializedPackageFragment ||
                                    classId.shortName() in (it.memberScope() as DeserializedScope).classNames()
                            } ?: return null
                        val typeTable = r0_2(classProto.typeTable)
                        val versionRequirementTable = classProto.versionRequirementTable
                        components.createContext(
                            fragment, nameResolver, typeTable,
                            VersionTables.fromProto(versionRequirementTable), metadataVersion, null
                        )
                    } else {
                        // The nested class reuses the outer class's context; if the outer class
                        // does not resolve to a DeserializedClass or does not declare this short
                        // name, the result is null.
                        val classOrPackageFragment = resolver.resolve(outerClassId, null) as? DeserializedClass
                            ?: return null
                        if (classId.shortName() !in classOrPackageFragment.scope().classNames()) return null
                        classOrPackageFragment.context
                    }

                // The new class is built from the chosen context together with the proto, name
                // resolver, metadata version and source element taken from the class data.
                DeserializedClass(context, classProto, nameResolver, metadataVersion, sourceElement)
            }
            3 -> {
                // Logs the message, then resumes the captured continuation with true, passing
                // CancelHandlers.ignore as its cancellation handler.
                AppLog.log("removed all geofences successfully")
                @Suppress("UNCHECKED_CAST")
                (captured as SuspendContinuation<Boolean>).resumeWithHandler(true, CancelHandlers.ignore)
                Unit
            }
            4 -> {
                val holder = captured as MemberScopeHolder
                val name = p0 as Identifier
                // The member lookup for the name is delegated entirely to the holder.
                holder.findMembers(name)
            }
            5 -> {
                val scope = captured as LazyMemberScope
                val name = p0 as Identifier
                val result = ArrayList<Any?>()

                // The function loader's result for the name is added only when it is non-null, and
                // then the scope appends its own functions for the name.
                CollectionHelpers.addIfNotNull(result, scope.functionLoader.invoke(name))
                scope.addFunctions(result, name)
                // Functions of an annotation class skip the component function filter, while all
                // others pass through it; both paths return a read-only copy.
                if (DescriptorChecks.isKind(scope.ownerDescriptor(), DeclarationKind.ANNOTATION_CLASS)) result.toList()
                else scope.context.components.functionFilter.filter(scope.context, result).toList()
            }
            6 -> {
                val formScope = p0 as FormScope
                val state = captured as MemberFormState
                val modifier = state.selectedMember
                // The picker item is added to the form only while a member is selected.
                if (modifier != null) {
                    val content = MemberPickerContent(modifier, state)
                    ItemBuilders.item(formScope, "memberPicker", null, TrackedLambda(-398647830, content, true), 2)
                }
                Unit
            }
            else -> {
                val cache = captured as ClassRequestCache
                val request = p0 as ClassRequest
                val classId = request.classId
                val typeArguments = request.typeParameterCounts
                // Local class ids cannot get a placeholder and throw
                // UnsupportedOperationException.
                if (classId.isLocal) throw UnsupportedOperationException("Unresolved local class: $classId")

                val outerClassId = classId.outerClassId()
                // Type-parameter counts run innermost first: the first entry belongs to this class
                // and the rest go to its outer class. For counts [1, 2] on a nested id, the outer
                // class is requested with [2] and this placeholder gets 1. Top-level ids use their
                // package's fragment as the container.
                val containerForClass =
                    if (outerClassId != null) cache.classFor(outerClassId, typeArguments.drop(1))
                    else cache.packageFragments.invoke(classId.packageName)
                val isNested = classId.isNested()
                PlaceholderClass(
                    cache.storageProvider as DefaultStorageProvider, containerForClass, classId.shortName(), isNested,
                    typeArguments.firstOrNull() ?: 0
                )
            }
        }
    }
}
