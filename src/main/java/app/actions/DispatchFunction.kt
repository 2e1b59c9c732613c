/*
 * Wraps many one-argument callbacks in one Lambda class. invoke tests type from 0 to 12 in turn,
 * casts the argument and targetClass to the types that branch expects, and runs that action. Any
 * other type value is treated as an event payload for a ChildrenHolder. Both fields are fixed at
 * construction, so each instance always takes the same branch, and an argument of the wrong type
 * fails with a cast exception.
 */
package app.actions

import android.view.MotionEvent
import android.view.View
import app.lambdas.LambdaDispatcher
import app.lambdas.MatchablePair
import app.collection.Resolver
import app.support.EventPayload
import app.graphics.RenderSource
import app.graphics.RenderTarget
import app.http.HttpResponse
import app.input.TouchHolder
import app.jobs.JobHandle
import app.data.FileSource
import app.text.EventItem
import app.transition.TransitionDefaults
import app.transition.TransitionHolder
import app.transition.TransitionPhase
import app.tree.ChildrenHolder
import app.unit.ScreenDensity
import io.sentry.p7_2
import java.io.File
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

/** One-argument function whose behaviour is chosen by [type]. */
@Suppress("UNCHECKED_CAST")
class DispatchFunction(
    @JvmField
    val targetClass: Any?,
    @JvmField
    val type: Int
):
    Lambda<Any?>(1), (Any?) -> Any?
{
    override fun invoke(p1: Any?): Any?
    {
        if (type == 0)
        {
            val target = p1 as RenderTarget
            return target.render((targetClass as RenderSource).content)
        }
        if (type == 1)
        {
            val item = p1 as EventItem
            val resolver = targetClass as Resolver
            return resolver.resolve(item.key)
        }
        if (type == 2)
        {
            val c = p1 as ScreenDensity
            val f = targetClass as JobHandle
            f.applyDensity(c)
            return Unit
        }
        if (type == 3)
        {
            val a = p1 as MutableList<Any?>
            val dispatcher = targetClass as LambdaDispatcher
            // The dispatcher's result must be a Float, otherwise this cast throws before anything
            // is appended.
            val f = dispatcher.invoke() as Float
            a.add(f)
            return true
        }
        if (type == 4)
        {
            val url = p1 as String
            val loader = targetClass as UrlLoader
            loader.load(url)
            return Unit
        }
        if (type == 5)
        {
            val a = p1 as WeakReference<*>
            val o = a.get()
            // A cleared reference yields null and so compares unequal; otherwise the referent is
            // compared with the view by equality, not identity.
            return o == targetClass as View
        }
        if (type == 6)
        {
            val segment = p1 as io.sentry.android.replay.capture.n_2
            val strategy = targetClass as io.sentry.android.replay.capture.q_2
            // Segments of any other type are ignored and still give Unit.
            if (segment is io.sentry.android.replay.capture.l_2)
            {
                io.sentry.android.replay.capture.l_2.a(segment, strategy.s)
                strategy.k(
                    strategy.i() + 1)
                strategy.m(segment.a.J)
            }
            return Unit
        }
        if (type == 7)
        {
            val span = p1 as io.sentry.m1_2
            val c = targetClass as List<Any?>
            // No attribute is set for an empty list; otherwise the entries are joined with the
            // default separator ", ".
            if (c.isNotEmpty())
            {
                val m = c.joinToString(transform = io.sentry.okhttp.e_2.c)
                span.o(m, "proxies")
            }
            return Unit
        }
        if (type == 8)
        {
            val span = p1 as io.sentry.m1_2
            val c = targetClass as HttpResponse
            span.o(c.code, "http.response.status_code")
            // The response code is always recorded, but a status already set on the span is kept
            // instead of one derived from the code.
            if (span.status == null)
                span.b(p7_2.fromHttpStatusCode(c.code))
            return Unit
        }
        if (type == 9)
        {
            val file = p1 as File
            val outer = targetClass as gr.a0_2
            return FileSource(
                outer.coroutineContext, file)
        }
        if (type == 10)
        {
            val event = p1 as MotionEvent
            (targetClass as TouchHolder).onTouchEvent.invoke(event)
            return Unit
        }
        if (type == 11)
            // Compares by identity; a null argument gives the string "null" through Kotlin's
            // nullable toString.
            return if (p1 === targetClass) "(this)" else p1.toString()
        if (type == 12)
        {
            val segment = p1 as MatchablePair<TransitionPhase, TransitionPhase>
            val outer = targetClass as TransitionHolder
            // For example PreEnter to Visible uses the enter slide's spec, and Visible to PostExit
            // uses the exit slide's; any other pair, or a missing slide, uses the default spec.
            val spec = when {
                segment.matches(TransitionPhase.PreEnter, TransitionPhase.Visible) ->
                {
                    val slide = outer.enter.data.slide
                    if (slide != null) slide.animationSpec else TransitionDefaults.defaultSpec
                }
                segment.matches(TransitionPhase.Visible, TransitionPhase.PostExit) ->
                {
                    val slide = outer.exit.data.slide
                    if (slide != null) slide.animationSpec else TransitionDefaults.defaultSpec
                }
                else -> TransitionDefaults.defaultSpec
            }
            return spec
        }
        // Reached for every type above 12 or below 0.
        val payload = p1 as EventPayload
        (targetClass as ChildrenHolder).handle(payload)
        return true
    }
}
