/*
 * Composes one lazy-list item, with kind choosing the list. Kind 0 renders a project row or a
 * section row, depending on the row's class. Other kinds render a team item that animates its
 * appearance, movement and removal. The changed argument is a bit mask of what the caller already
 * knows about the arguments. Kind 1 adds its own checks to that mask before deciding whether to
 * run.
 */
package app.dispatch4

import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement
import animation.MotionSpecs
import base.Done
import dimens.Spacing
import lists.ListItemScope
import modifiers.EmptyModifier
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.Tracing
import teams.TeamItem
import teams.TeamItems
import units.PackedOffset

class ItemContentLambda(
    val function: Any?,
    val kind: Int
) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    /**
     * scope, index, item, composer and changed are cast according to kind; index is only used by
     * kind 0.
     */
    override fun invoke(scope: Any?, index: Any?, item: Any?, composer: Any?, changed: Any?): Any? {
        return when (kind) {
            0 -> {
                val callbacks = function as ProjectListCallbacks
                val position = index as Int
                val row = item as ProjectListRow
                val context = composer as ComposeContext
                val flags = changed as Int
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventStart("com.obleza.feature.home.view.projects.ProjectList.<anonymous> (AllView.kt:126)")
                }
                val impl = context as ComposeContextImpl
                // Each row class gets its own group key, so the composer can tell the kinds of
                // content apart. An unknown row still opens and closes an empty group.
                when (row) {
                    is ProjectRow -> {
                        impl.startGroup(-1496095290)
                        // position != 0 is false only for the first row. The callee receives a
                        // shifted and masked slice of the incoming flags.
                        ProjectListRows.projectRow(row, callbacks.onClick, callbacks.onStart, callbacks.onStop, callbacks.onMenu, position != 0, impl, flags shr 6 and 0xe)
                        impl.endGroup(false)
                    }
                    is SectionRow -> {
                        impl.startGroup(-1496082509)
                        ProjectListRows.sectionRow(null, row, callbacks.onClick, callbacks.onToggle, callbacks.onStart, callbacks.onStop, impl, flags shr 3 and 0x70)
                        impl.endGroup(false)
                    }
                    else -> {
                        impl.startGroup(866410707)
                        impl.endGroup(false)
                    }
                }
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventEnd()
                }
                Done.INSTANCE
            }
            else -> {
                val onClick = function as Function1<Any?, Any?>
                val itemScope = scope as ListItemScope
                val teamItem = item as TeamItem
                val context = composer as ComposeContext
                val flags = changed as Int
                // Mark scope and item as changed unless the caller already knows their state.
                var dirty = flags
                // When bits 2 and 4 are both clear, the scope's state is unknown. The composer is
                // asked, and 4 is set if the scope changed or 2 if not.
                if ((flags and 6) == 0) {
                    dirty = flags or if ((context as ComposeContextImpl).changed(itemScope)) 4 else 2
                }
                // The item's bits are 0x180. Bit 0x200 selects an identity check instead of an
                // equality check. The result sets 256 if the item changed or 128 if not.
                if ((flags and 0x180) == 0) {
                    dirty = (if ((flags and 0x200) == 0) (context as ComposeContextImpl).changed(teamItem) else (context as ComposeContextImpl).changedInstance(teamItem)).let { if (it) 256 else 128 } or dirty
                }
                val impl = context as ComposeContextImpl
                // The body may be skipped only when the masked bits equal 1154 (2 + 128 + 0x400),
                // meaning both the scope and the item are reported unchanged; any other mix runs
                // the body.
                if (impl.shouldExecute(dirty and 1, (dirty and 0x483) != 1154)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.obleza.android.schedules.view.TeamContent.<anonymous>.<anonymous> (TeamView.kt:112)")
                    }
                    val modifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(EmptyModifier.INSTANCE, 1.0f), Spacing.horizontal, Spacing.vertical)
                    val fadeInSpec = MotionSpecs.spec(0.0f, 400.0f, null, 5)
                    // Packs 1 into both the high and the low 32-bit halves.
                    val placementSpec = MotionSpecs.spec(0.0f, 400.0f, PackedOffset(((1L shl 32) or (1L and 0xFFFFFFFFL))), 1)
                    val fadeOutSpec = MotionSpecs.spec(0.0f, 400.0f, null, 5)
                    // The three specs animate fade-in, placement and fade-out of the item, in the
                    // order the element takes them.
                    TeamItems.row(modifier.then(LazyLayoutAnimateItemElement(fadeInSpec, placementSpec, fadeOutSpec)), teamItem, onClick, impl, dirty shr 3 and 0x70 or 0x40)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    // Taken when nothing changed; the previous output is kept.
                    impl.skipToGroupEnd()
                }
                Done.INSTANCE
            }
        }
    }
}
