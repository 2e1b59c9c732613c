/*
 * One Function1 class serves several unrelated callbacks: caseId picks the branch, and captured
 * holds the object that branch casts and works on. Branches that cancel, close or apply something
 * return Unit, while the lookup branches return the found entity, a list or null. A wrong captured
 * or argument type fails with ClassCastException instead of falling through. Any caseId other than
 * 0 to 7 goes to the channel-closing branch.
 */
package tasks

import channels.SendChannelRef
import coroutines.Callback
import deserialization.TypeAliasLookup
import graphics.TransformMatrix
import layout.LayoutNodeRef
import layout.Scaffold
import model.CallableDeclaration
import model.FunctionLikeDeclaration
import model.ModuleLookups
import model.TypeAliasEntity
import modelimpl.ValueParameterEntity
import naming.Identifier
import naming.QualifiedName
import packages.PackageFragmentSource
import proto.FunctionProto
import scopes.DeserializedFunction
import scopes.ProtoReader
import scopes.ScopeFunctionLoader
import types.ModelType
import util.CollectionHelpers
import java.io.ByteArrayInputStream
import kotlin.jvm.functions.Function1

class MappingLambda(val captured: Any?, val caseId: Int) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (caseId) {
            0 -> {
                (captured as ApiCall<*>).cancel()
                Unit
            }

            1 -> {
                val source = captured as PackageFragmentSource
                val fqName = p0 as QualifiedName

                // A missing fragment gives null; a found fragment is initialized with the source's
                // components before it is returned.
                source.findFragment(fqName)?.also {
                    it.initialize(source.components)
                }
            }

            2 -> {
                val lookup = captured as TypeAliasLookup
                val index = (p0 as Number).toInt()
                val context = lookup.context
                val classId = io.sentry.config.b_2.t(context.nameResolver, index)
                // Local class ids are never looked up, and a classifier that is found but is not a
                // type alias also gives null.
                if (!classId.isLocal) {
                    val classifier = ModuleLookups.findClassifier(context.components.module, classId)
                    if (classifier is TypeAliasEntity) {
                        return classifier
                    }
                }
                null
            }

            3 -> {
                val loader = captured as ScopeFunctionLoader
                val name = p0 as Identifier
                val protoBytes = loader.protoBytes
                val parser = FunctionProto.PARSER
                val owner = loader.owner
                // When no bytes are stored for the name, the list is empty, so the loop adds
                // nothing and only the owner's extra functions can fill the result.
                val byteArray = protoBytes[name]
                val iterable =
                    if (byteArray != null) generateSequence(ProtoReader(parser, ByteArrayInputStream(byteArray), owner)).toList()
                    else emptyList()
                val destination = ArrayList<DeserializedFunction>(iterable.size)
                for (proto in iterable) {
                    val memberLoader = owner.context.memberLoader
                    val loaded = memberLoader.loadFunction(proto)
                    // Loaded functions that the owner reports as unavailable are dropped.
                    val function = if (!owner.isAvailable(loaded)) null else loaded
                    if (function != null) {
                        destination.add(function)
                    }
                }
                // The owner may add more functions for this name before the list is compacted and
                // returned.
                owner.addExtraFunctions(destination, name)
                CollectionHelpers.compactList(destination)
            }

            4 -> {
                (captured as Callback).cancel(null)
                Unit
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val transform = captured as Function1<ModelType, Any>
                // The captured function maps the type, and its result is returned as a string.
                val type = p0 as ModelType
                transform(type).toString()
            }

            6 -> {
                val parameter = captured as ValueParameterEntity
                // The argument callable's parameter at this parameter's index is cast back to
                // ValueParameterEntity to read its type; an index past the end of that list
                // throws.
                val callable: CallableDeclaration = p0 as FunctionLikeDeclaration
                (callable.valueParameterList()[parameter.index] as ValueParameterEntity).type
            }

            7 -> {
                val values = (p0 as TransformMatrix).values
                val node = captured as LayoutNodeRef
                // The transform is applied only while the node is attached; otherwise the matrix
                // is ignored.
                if (node.isAttached()) {
                    Scaffold.ownerOf(node).applyTransform(node, values)
                }
                Unit
            }

            else -> {
                (captured as SendChannelRef).close(null)
                Unit
            }
        }
    }
}
