/*
 * Picks one of twenty-one bodies by caseIndex. Each body casts the two captured arguments and p1
 * to the types it expects, so a mismatched value throws ClassCastException. The bodies place or
 * draw layout content, forward values to states and callbacks in a fixed order, track running
 * deltas in Ref holders, or fill a proto builder. Cases 0, 4, 9 and 16 return an object, and all
 * other branches return Unit. Indices below 0 or above 19 reach the final branch.
 */
package app.ui2

import android.view.View
import app.compose3.ParagraphBundle
import app.dashboard.ModifierParams
import app.flow2.LayoutHelper
import app.form2.FormField2
import app.lambdas.DisposableResult
import app.lambdas.StateSink
import app.draratia.AuthMapper
import app.draratia.Callback
import app.timesheets.compose.TimesheetLayoutState
import app.ui3.FloatSink
import app.ui3.ViewDisposableHandle
import app.ui3.ViewDisposer
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import kotlin.jvm.internal.Ref

class MultiCaseLambda(
    val caseIndex: Int,
    val arg1: Any?,
    val arg2: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {

            0 -> {
                val keyedItemList = arg1 as KeyedItemList
                val halfScreenHeight = arg2 as SystemBarsConfigSnapshot
                keyedItemList.upsert(halfScreenHeight)
                DisposableResult(1)
            }


            1 -> { // draws the content, then the path on top of it
                val strokeConfig = arg1 as h2.f0_2
                val alignment = arg2 as h2.o_2
                val drawScope = p1 as z2.q0_2
                drawScope.a()
                hq.a_2.i(
                    drawScope,
                    strokeConfig.e,
                    alignment,
                    0f,
                    null,
                    60
                )
                Unit
            }


            2 -> {
                val state = arg1 as FormField2
                val callback = arg2 as Function2<Any?, Any?, Any?>?
                val text = p1 as String
                // The field takes the text before the optional callback receives the field and the
                // text; a null callback is skipped.
                state.c(text)
                callback?.invoke(state, text)
                Unit
            }


            3 -> {
                val firstPlaceable = arg1 as x2.f1_2
                val active = arg2 as ArrayList<*>
                val drawScope = p1 as x2.e1
                // The first placeable goes through e1.j. Then each element of active goes through
                // i with 0f, in list order, and each element must be an x2.f1_2.
                x2.e1.j(drawScope, firstPlaceable, 0, 0)
                for (i in active) {
                    i as x2.f1_2
                    drawScope.i(i, 0, 0, 0f)
                }
                Unit
            }


            4 -> {
                val composable = arg1 as View
                val p2 = arg2 as Function0<Any?>
                ViewDisposableHandle(ViewDisposer(p2, composable), 0)
            }


            5 -> { // forwards the change since the previous animation value
                val lastOffsetRef = arg1 as FloatSink
                val pixelConverter = arg2 as Ref.FloatRef
                val animationRunner = p1 as a0.e_2
                val currentOffset = (animationRunner.e() as Number).toFloat()
                // Sends the current value minus the stored one, then stores the current value.
                // With element at 10f and e() at 14f, a receives 4f and element becomes 14f. The
                // first call measures from whatever value element held at the start.
                lastOffsetRef.a(currentOffset - pixelConverter.element)
                pixelConverter.element = (animationRunner.e() as Number).toFloat()
                Unit
            }


            6 -> {
                val velocityRef = arg1 as Ref.LongRef
                val runnable = arg2 as TimesheetLayoutState
                val scrollPosition = p1 as a0.o_2
                c0.h1_2.F(
                    runnable,
                    0f,
                    g2.b_2.h((scrollPosition.e.value as g2.b_2).a, velocityRef.element),
                    5
                )
                // The stored long is combined with the current value in g2.b_2.h and then
                // overwritten, so each call pairs the current value with the one from the previous
                // call.
                velocityRef.element = (scrollPosition.e.value as g2.b_2).a
                Unit
            }


            7 -> {
                val measurements = arg1 as i0.r0_2
                val transform = arg2 as LayoutHelper?
                val composable = p1 as x2.f1_2?
                val measuredPlaceable = composable?.R() ?: 0
                val size = composable?.P() ?: 0
                val _newMeasurement = x.o_2.a(measuredPlaceable, size)
                x.o_2(_newMeasurement)
                Unit
            }


            8 -> { // high 32 bits hold x, low 32 bits hold y
                val offsetNode = arg1 as i0.j1_2
                val placeable = arg2 as x2.f1_2
                val drawScope = p1 as x2.e1
                val scrollOffset = offsetNode.D.invoke(drawScope) as x3.k_2
                if (offsetNode.E) {
                    // For a = (5L shl 32) or 7L, the placeable goes to x 5, y 7. E selects k;
                    // otherwise o is called with 12.
                    x2.e1.k(drawScope, placeable, (scrollOffset.a shr 32).toInt(), (scrollOffset.a and 0xFFFFFFFF).toInt())
                } else {
                    x2.e1.o(drawScope, placeable, (scrollOffset.a shr 32).toInt(), (scrollOffset.a and 0xFFFFFFFF).toInt(), null, 12)
                }
                Unit
            }


            9 -> {
                val fontLoader = arg1 as l0.v_2
                val loaderState = arg2 as l0.n_2
                val id = p1 as Int
                val preload = fontLoader.b(id)
                val dimension = preload.a
                val storage = preload.b as List<*>
                val localStorage = ArrayList<Pair<Int, x3.a_2>>(storage.size)
                var cursor = 0
                var cutoff = dimension
                // cursor advances by each entry's count, and cutoff rises by one starting from
                // dimension. With dimension 4 and counts 2 and 3, the result is (4, a(0, 2)) then
                // (5, a(2, 3)). An empty list gives an empty result.
                for (i in storage.indices) {
                    val w = storage[i]
                    val count = (w as l0.b_2).a.toInt()
                    val loaded = loaderState.a(cursor, count)
                    val loaderModel = x3.a_2(loaded)
                    val entry = Pair(cutoff, loaderModel)
                    localStorage.add(entry)
                    cursor += count
                    cutoff += 1
                }
                localStorage
            }


            10 -> { // view size computation for the clustering algorithm
                val dimension = arg1 as x3.c_2
                val holder = arg2 as NonHierarchicalViewBasedAlgorithm<*>
                val packedSize = p1 as x3.m
                val xInPx = packedSize.a
                // Each half of the packed size goes through Q, then AuthMapper.D, and is doubled.
                // For a = (100 shl 32) or 50, the calls are D(Q(100)) * 2 and D(Q(50)) * 2.
                val width = dimension.Q((xInPx shr 32).toInt())
                val height = dimension.Q((xInPx and 0xFFFFFFFF).toInt())
                holder.updateViewSize(
                    AuthMapper.D(width) * 2,
                    AuthMapper.D(height) * 2
                )
                Unit
            }


            11 -> {
                val expandedState = arg1 as n1.f1_2
                val date = arg2 as ArrayList<*>
                val p1Arg = p1 as x2.e1
                val validDates = a0.b2_2(date, 15)
                // c is true only while validDates runs on p1Arg, and it is set back to false right
                // after.
                p1Arg.c = true
                validDates(p1Arg)
                p1Arg.c = false
                val current = expandedState.value
                Unit
            }


            12 -> {
                val emptyState = arg1 as StateSink
                val callback = arg2 as x.r0_2?
                emptyState.z(p1)
                // Runs after emptyState.z(p1); a null callback is skipped.
                callback?.a(p1)
                Unit
            }


            13 -> {
                val completionHandler = arg1 as Callback
                val flow = arg2 as ir.v_2
                val progressEvent = p1 as o8.c_2
                // The handler is called with null before the event reaches the flow. flow must
                // also be an ir.u_2 at runtime, or the cast throws.
                completionHandler.i(null)
                (flow as ir.u_2).g(progressEvent)
                Unit
            }


            14 -> { // forwards the new value only when it differs
                val emptyState = arg1 as p3.b0_2?
                val forwardingState = arg2 as Function1<Any?, Any?>
                val dateSpec = p1 as p3.b0_2?
                if (emptyState != dateSpec) {
                    // Reached only when the two values differ by equals, so two nulls, or two
                    // equal values, forward nothing.
                    forwardingState.invoke(dateSpec)
                }
                Unit
            }


            15 -> {
                val ivec = arg1 as n1.f1_2
                val transform = arg2 as Function1<Any?, Any?>
                val anchor = p1 as g2.b_2
                // While the state holds null, transform is never called.
                val paragraph = ivec.value as ParagraphBundle?
                if (paragraph != null) {
                    val x = anchor.a
                    val y = paragraph.b.g(x)
                    transform.invoke(y)
                }
                Unit
            }


            16 -> {
                val context = arg1 as n1.f1_2
                val id = arg2 as ModifierParams
                CleanupHandle(2, context, id)
            }


            17 -> {
                val list = arg1 as Function1<Any?, Any?>
                val value = arg2 as Function1<Any?, Any?>
                // Both functions receive the same p1, with list called first.
                list.invoke(p1)
                value.invoke(p1)
                Unit
            }


            18 -> {
                val action = arg1 as f2.k_2
                val callback = arg2 as Function0<Any?>?
                c0.h1_2.f(action)
                callback?.invoke()
                Unit
            }


            19 -> { // stores the action's class name and the ids in the proto
                val request = arg1 as y5.k1_2
                val dim = arg2 as IntArray
                val protoOperator = p1 as a6.a_2
                val builder = a6.c_2.s()
                // canonicalName is null for anonymous and local classes, and in that case null is
                // what gets written.
                val uri = request.javaClass.canonicalName
                // c() is called on the builder before each of its writes, and on protoOperator
                // before its write; keep that pairing for any new field.
                builder.c()
                a6.c_2.n(builder.d as a6.c_2, uri)
                val dims = dim.toList()
                builder.c()
                a6.c_2.o(builder.d as a6.c_2, dims)
                val newDims = builder.a() as a6.c_2
                protoOperator.c()
                a6.n_2.p(protoOperator.d as a6.n_2, newDims)
                Unit
            }


            else -> {
                val placeable = arg1 as x2.f1_2
                val placeable2 = arg2 as x2.f1_2
                val drawScope = p1 as x2.e1
                // placeable is placed first with 1f, then placeable2 with 0f, both at the origin.
                drawScope.i(placeable, 0, 0, 1f)
                drawScope.i(placeable2, 0, 0, 0f)
                Unit
            }
        }
    }
}
