/*
 * Runs one of several unrelated behaviours, chosen by the integer kind. The payload and
 * continuation fields carry that branch's inputs, and the argument passed to invoke supplies its
 * per-call value. Kind 0 resolves a class member by name, kind 1 cancels a job, kind 2 classifies
 * a list item, kind 3 declares a signature, kind 4 handles the back key, and any other kind builds
 * an item key. As a response callback, the same object resumes the continuation with either the
 * response or a wrapped failure.
 */
package app.bridge

import android.view.KeyEvent
import calls.JobHandle
import components.ResolverComponents
import app.coroutines.util.AppUtils
import descriptors2.ListVisitor
import app.dispatch.TaskDispatcher
import enumentries.SyntheticEnumEntry
import http.HttpResponse
import http.ResponseCallback
import app.map.ui.Keyed
import app.map.ui.KeyedItem
import app.map.ui.MemberData
import javamodel.JavaClassWrapper
import javamodel.JavaFieldWrapper
import input.keyevent.ClickListener
import input.keyevent.ComposeKeyEvent
import keys.ItemKeyFactory
import listing.IdSet
import lists.ListUtils
import loading.AuthMapper
import names.Identifier
import resolution.DescriptorIds
import runtime.IllegalFieldException
import runtime.PendingContinuation
import scopes.ScopeFunction
import app.compose.lambdas.SelectionController
import signatures.Qualifiers
import signatures.SignatureBuilder
import storage.LazyValue
import storage.LockingStorageManager
import text.StringHelpers
import textfield.EventHolder
import textfield.SelectionMode
import java.io.IOException

/**
 * Function object whose behaviour is selected by [kind]; also acts as a call callback
 * that resumes [continuation].
 */
class LambdaDispatch : (Any?) -> Any?, ResponseCallback {
    /**
     * Selects the branch in invoke. Every value outside 0 to 4 falls through to the key-factory
     * branch.
     */
    @JvmField val kind: Int
    /**
     * Its expected type depends on kind, as does the type of continuation; a mismatched cast
     * throws ClassCastException.
     */
    @JvmField val payload: Any?
    @JvmField val continuation: Any?

    constructor(
        kind: Int,
        payload: Any?,
        continuation: Any?,
    ) {
        this.kind = kind
        this.payload = payload
        this.continuation = continuation
    }

    override fun invoke(p: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        var result: ListVisitor? = null
        val continuation = this.continuation
        val payload = this.payload
        when (kind) {
            0 -> {
                val it = payload as ClassMemberScope
                val requester = continuation as TaskDispatcher
                val key = p as Identifier
                val krate = it.ownerDescriptor
                // The lookups run in a fixed order: nested class index, then generated names, then
                // enum entries. Only the first set that contains the key is used, so a name in
                // several sets resolves as the earliest kind.
                if ((it.nestedClassIndex.invoke() as Set<*>).contains(key)) {
                    val gen = '.'
                    val replacement = '$'
                    val iface = (requester.executor as ResolverComponents).classFinder
                    // The dots in the relative name become '$' to form a binary class name. For
                    // example, Outer.Inner in the root package gives "Outer$Inner", and in package
                    // a.b it gives "a.b.Outer$Inner".
                    val cc = DescriptorIds.qualifiedIdOf(krate)!!
                    val proto = cc.nested(key)
                    val comp = proto.packageName
                    val baseSum = proto.relativeName
                    val idSum =
                        if (comp.raw.isRoot()) {
                            StringHelpers.replaceChar(baseSum.raw.text, gen, replacement)
                        } else {
                            "${comp.raw.text}.${StringHelpers.replaceChar(baseSum.raw.text, gen, replacement)}"
                        }
                    // If the class cannot be loaded, est is null and result stays null.
                    val est =
                        AuthMapper.loadClass(
                            idSum,
                            iface.c as ClassLoader,
                        )
                    val summary = if (est != null) JavaClassWrapper(est) else null
                    if (summary != null) {
                        val payloadIndex =
                            StringUtils(requester, krate, summary, null)
                        result = payloadIndex
                    }
                } else if ((it.generatedNestedNames.invoke() as Set<*>).contains(key)) {
                    val payloadBuilder = AppUtils.createBuilder()
                    val summariesForKey = AppUtils.finishOrEmpty(payloadBuilder)
                    // One generated match is returned as is, none gives null, and two or more
                    // throw.
                    result =
                        when (summariesForKey.itemCount()) {
                            0 -> {
                                null
                            }

                            1 -> {
                                ListUtils.single(summariesForKey) as ListVisitor
                            }

                            else -> {
                                throw IllegalStateException("Multiple classes with same name are generated: " + summariesForKey)
                            }
                        }
                } else {
                    // A key that is absent from the enum entry map leaves result null.
                    val partIndex = (it.enumEntryIndex.invoke() as Map<*, *>)[key] as JavaFieldWrapper?
                    if (partIndex != null) {
                        val lha = requester.executor as ResolverComponents
                        val mod = ScopeFunction(it, 2)
                        val applierId = lha.storageManager as LockingStorageManager
                        // The entry's value is not computed here; it is wrapped in a LazyValue
                        // backed by the component storage manager.
                        val sharedIndex = LazyValue(applierId, mod)
                        result = SyntheticEnumEntry.create(
                            lha.storageManager,
                            it.ownerDescriptor,
                            key,
                            sharedIndex,
                            AuthMapper.resolveAnnotations(requester, partIndex),
                            lha.sourceFactory.sourceOf(partIndex),
                        )
                    }
                }
                return result
            }

            1 -> {
                val cause = p as Throwable
                val job = payload
                // Any throwable raised by cancel is swallowed, so this branch always returns Unit.
                try {
                    (job as JobHandle).cancel()
                } catch (_: Throwable) {
                    // Cancellation failures are ignored.
                }
                return unit
            }

            2 -> {
                // The result's type depends on the item. A MemberData item returns a Boolean, a
                // KeyedItem returns the string "header", and anything else throws.
                val rawIdx = (p as Number).toInt()
                val children = continuation as IdSet
                // Item at the requested index of the source list (payload).
                val keyAtIdx =
                    (payload as List<*>)[rawIdx] as Keyed
                if (keyAtIdx is MemberData) {
                    // True only when children holds a next entry that is not a KeyedItem. For
                    // example, with 3 children, index 2 gives false because no next entry exists.
                    return rawIdx < children.size - 1 && children[rawIdx + 1] !is KeyedItem
                } else if (keyAtIdx is KeyedItem) {
                    return "header"
                } else {
                    throw IllegalFieldException()
                }
            }

            3 -> {
                val commandStr = payload as String
                val depSet = continuation as String
                val b = p as SignatureBuilder
                val slp = Qualifiers.notPlatform
                // The payload string becomes a not-platform parameter, the continuation string a
                // parameter with not-platform and not-nullable qualifiers, and the payload string
                // also the not-nullable return type.
                b.parameter(commandStr, slp)
                val tle = Qualifiers.notNullable
                b.parameter(depSet, slp, slp, tle, tle)
                b.returns(commandStr, tle)
                return unit
            }

            4 -> {
                val keyCode = (p as ComposeKeyEvent).nativeKeyEvent
                // The back key is consumed only in selection mode and only on ACTION_UP. The
                // matching key-down event is not consumed and returns false.
                if ((payload as EventHolder).handleState() ==
                    SelectionMode.Selection
                ) {
                    if (keyCode.keyCode == KeyEvent.KEYCODE_BACK && ClickListener.eventType(keyCode) == KeyEvent.ACTION_UP) {
                        (continuation as SelectionController).deselect(null)
                        return true
                    }
                }
                return false
            }
            else -> {
                // The same index selects the element from the continuation list, and both the
                // index and the element go to the factory.
                val seq = (p as Number).toInt()
                return (payload as ItemKeyFactory).invoke(
                    seq,
                    (continuation as List<*>)[seq],
                )
            }
        }
    }

    override fun onFailure(
        call: JobHandle,
        e: IOException,
    ) {
        // A failure on a canceled call is dropped and the continuation is never resumed.
        // onResponse, by contrast, resumes whether or not the call was canceled.
        if (!call.canceled) {
            val cont = continuation as PendingContinuation
            cont.resumeWith(AppUtils.wrapFailure(e))
        }
    }

    override fun onResponse(
        call: JobHandle,
        response: HttpResponse,
    ) {
        val cont = continuation as PendingContinuation
        cont.resumeWith(response)
    }
}
