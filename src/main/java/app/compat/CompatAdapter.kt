/*
 * One class implements many small interfaces, and the selector fixed at construction decides
 * behaviour where overrides differ, as in arrangement placement and toString. Most overrides are
 * constant answers or thin forwards: a read-only ParcelFileDescriptor opener and closer, a
 * one-entry bundle, a node walker, and a list of project items for an organization. The companion
 * object adds static helpers, among them an exclusive file lock that retries on deadlock and a
 * composable lookup of an insets holder shared per view.
 */
package app.compat

import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.fonts.ItemsProvider
import app.reports2.OrganizationEntry
import app.reports2.ProjectItem

import com.obleza.norsarix.core.TasksModel

import app.callbacks.w_2

import gr.d0_2

import i0.b1_2
import i0.f2_2
import i0.i2_2

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock

import n1.b0_2
import n1.p_2
import n1.u_2

import z2.j2_2
import z2.o0_2
import z2.o1_2
import z2.y_2

/**
 * Shared implementation behind several small adapters; [selector] picks
 * which variant's behaviour applies.
 */
class CompatAdapter :
    androidx.browser.trusted.j_2,
    s6.b_2,
    os.a_2,
    i0.i_2,
    dt.c_2,
    dt.a_2,
    k5.c_2,
    la.v_2,
    un.g_2,
    ns.j_2,
    v7.c_2,
    ItemsProvider,
    o1_2 {

    /** The variant this instance stands for. */
    val selector: Int

    /**
     * flag is ignored and no selector-specific construction work runs, so this path never builds
     * the handler objects below.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(selector: Int, flag: Boolean) {
        this.selector = selector
    }

    constructor(selector: Int) {
        this.selector = selector
        // Both branches only construct objects; any selector other than 12, including 6 and 7 used
        // elsewhere, builds an h_2 that is likewise dropped.
        when (selector) {
            // The handler set is constructed and not kept.
            12 -> kt.h_2(
                arrayOf<dt.a_2>(
                    s8.f_2(20),
                    kt.g_2(16),
                    kt.e_2(0),
                    kt.b_2(),
                    kt.c_2(arrayOf("EEE, dd-MMM-yy HH:mm:ss z")),
                ),
            )
            else -> androidx.browser.trusted.h_2(false, null)
        }
    }

    // ── androidx.browser.trusted.j_2 ──────────────────────────

    override fun toBundle(): Bundle = Bundle().apply {
        // Puts display mode id 0 and no other keys.
        putInt("androidx.browser.trusted.displaymode.KEY_ID", 0)
    }

    // ── dt.c_2 ─────────────────────────────────────────────────

    override fun o(): String = "discard"

    // ── i0.i_2 ─────────────────────────────────────────────────

    override fun b(): Float = 0f

    override fun i(
        density: x3.c_2,
        itemSpacing: Int,
        availableSize: IntArray,
        layoutDirection: x3.n_2,
        outPositions: IntArray,
    ) {
        // Selector 6 ignores layout direction and always calls c with false. Other selectors call
        // b in left-to-right layout and c with true otherwise.
        when (selector) {
            6 -> i0.o_2.c(itemSpacing, availableSize, outPositions, false)
            else -> if (layoutDirection == x3.n_2.Ltr) {
                i0.o_2.b(availableSize, outPositions, false)
            } else {
                i0.o_2.c(itemSpacing, availableSize, outPositions, true)
            }
        }
    }

    // ── s6.b_2 ─────────────────────────────────────────────────

    override fun a(): Class<ParcelFileDescriptor> =
        ParcelFileDescriptor::class.java

    /**
     * Read-only access; a missing or unreadable file surfaces as the exception thrown by
     * ParcelFileDescriptor.open.
     */
    override fun k(file: File): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * Any argument that is not a ParcelFileDescriptor fails here with ClassCastException.
     */
    override fun c(fd: Any) {
        (fd as ParcelFileDescriptor).close()
    }

    // ── z2.o1_2 ────────────────────────────────────────────────

    override fun d(): Int = 0x10

    override fun e(
        entity: o0_2,
        position: Long,
        result: y_2,
        type: Int,
        flag: Boolean,
    ) {
        // Forwards all arguments unchanged to the entity's N, adding no filtering here.
        entity.N(position, result, type, flag)
    }

    override fun n(entity: o0_2): Boolean = true

    /**
     * Walks the nodes of kind 0x10 reachable from [node], notifying each
     * [j2_2] on the way; always answers false.
     */
    override fun l(node: a2.r_2?): Boolean {
        var current = node
        var stack: p1.e_2? = null
        // When a node has exactly one matching child, the walk descends into it directly.
        // Otherwise the next node comes from z2.e_2.f(stack), and the loop ends when that yields
        // null.
        while (current != null) {
            var branchCount = 0
            if (current is j2_2) {
                current.P()
            } else if (current.f and 0x10 != 0 && current is z2.s_2) {
                var next = current.E
                while (next != null) {
                    if (next.f and 0x10 != 0) {
                        branchCount++
                        if (branchCount == 1) {
                            // The first matching child becomes current for now; a second match
                            // moves it to the stack.
                            current = next
                        } else {
                            if (stack == null) {
                                stack = p1.e_2(arrayOfNulls<a2.r_2>(16))
                            }
                            // For children A, B and C that all match: A becomes current; at B the
                            // stack is created, A is pushed and current cleared, then B is pushed;
                            // at C only C is pushed. The null check keeps A from being pushed
                            // twice.
                            if (current != null) {
                                stack.b(current)
                                current = null
                            }
                            stack.b(next)
                        }
                    }
                    next = next.j
                }
                // With exactly one match, current already holds that child, so the stack lookup is
                // skipped.
                if (branchCount == 1) continue
            }
            current = z2.e_2.f(stack)
        }
        return false
    }

    // ── k5.c_2 ─────────────────────────────────────────────────

    override fun h(i: k5.b_2): Any = throw i

    // ── v7.c_2 ─────────────────────────────────────────────────

    override fun f(config: v7.b_2): v7.d_2 =
        io.sentry.android.sqlite.f_2.i(w7.h_2(config.a, config.b, config.c, config.d, config.e))

    // ── ItemsProvider ──────────────────────────────────────────

    override fun itemsFor(
        organizationEntry: OrganizationEntry,
    ): ArrayList<ProjectItem> {
        // TasksModel supplies the projects that support adding a task; each becomes one
        // ProjectItem, in iteration order, and no projects gives an empty list.
        val organization = organizationEntry.getOrganization()
        val projects = TasksModel.projectsSupportingAddTask(organization)
        val result = ArrayList<ProjectItem>(rn.s_2.U(projects, 10))
        val it = projects.iterator()
        while (it.hasNext()) {
            result.add(ProjectItem(it.next()))
        }
        return result
    }

    /**
     * Only selectors 6 and 7 have a readable name; all others use the default Object string.
     */
    override fun toString(): String = when (selector) {
        6 -> "AbsoluteArrangement#Right"
        7 -> "Arrangement#Start"
        else -> super.toString()
    }

    companion object {

        @JvmStatic
        fun createEntry(type: Int, value: String): i0.d_2 {
            return i0.d_2(type, value)
        }

        @JvmStatic
        fun createHolder(initialNumber: Int, range: String): f2_2 {
            // initialNumber is unused; the holder always starts from b1_2(0, 0, 0, 0) with the
            // given range.
            return f2_2(b1_2(0, 0, 0, 0), range)
        }

        /**
         * Takes an exclusive lock on [stream], retrying with a doubling delay
         * while the system reports a lock deadlock.
         */
        @JvmStatic
        suspend fun lockWithRetry(stream: FileOutputStream): FileLock {
            // The value passed to d0_2.l doubles from 10 through 40960; it then becomes 81920,
            // above 60000, so at most 13 retries precede the final attempt.
            var delay = 10L
            while (delay <= 60_000L) {
                try {
                    // Covers the whole file from position 0 for Long.MAX_VALUE bytes, with shared
                    // set to false for an exclusive lock.
                    return stream.channel.lock(0L, Long.MAX_VALUE, false)
                } catch (e: IOException) {
                    val msg = e.message
                    // An IOException with no message or a different message is rethrown at once.
                    if (msg == null || !xq.o_2.T(msg, "Resource deadlock would occur", false)) throw e
                    d0_2.l(delay)
                    delay *= 2
                }
            }
            // Last attempt after the loop ends; any exception here propagates to the caller.
            return stream.channel.lock(0L, Long.MAX_VALUE, false)
        }

        /**
         * Returns the insets holder shared by everything composed into the
         * current view, and registers the effect that ties it to that view.
         */
        @JvmStatic
        fun currentInsetsHolder(composer: p_2): i2_2 {
            if (n1.v_2.f()) {
                n1.v_2.i("androidx.compose.foundation.layout.WindowInsetsHolder.Companion.current (WindowInsets.android.kt:549)")
            }
            val composerImpl = composer as u_2
            val view = composerImpl.k(AndroidCompositionLocals_androidKt.f) as View
            // Keyed by view and guarded by the map's own monitor, so everything composed into one
            // view shares a single holder, created on first request.
            val holder = synchronized(i2_2.v) {
                i2_2.v.getOrPut(view) { i2_2(view) } as i2_2
            }
            // or rather than || makes i run for both holder and view even when the first call
            // returns true.
            val changed = composerImpl.i(holder) or composerImpl.i(view)
            var effect = composerImpl.M()
            // A new effect is built and stored through k0 when either input changed or the slot
            // read by M holds n1.o_2.d; otherwise the remembered effect is reused.
            if (changed || effect === n1.o_2.d) {
                effect = w_2(12, holder, view)
                composerImpl.k0(effect)
            }
            @Suppress("UNCHECKED_CAST")
            b0_2.e(holder, effect as (Any?) -> Any?, composerImpl)
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            return holder
        }
    }
}
