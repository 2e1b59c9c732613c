/*
 * Packs many unrelated one-argument callbacks into one function object. The constructor fixes a
 * receiver in target and a selector in kind. Each invoke casts target and the argument to the
 * types its branch expects, then runs that branch. No other state is kept or shared between
 * branches. A kind that does not match the real types fails at the first cast with
 * ClassCastException. Predicate branches return a Boolean, and side-effect branches return Unit.
 */
package app.lambdas

import actions.Action
import android.app.Activity
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import browse.BrowseCollectors
import browse.BrowseEffects
import browse.BrowseJobs
import browse.BrowseList
import browse.BrowseViewModel
import choices.ChoiceList
import com.google.firebase.datastorage.JavaDataStorage
import common.StateViewModel
import dates.DateController
import details.DetailsViewModel
import editor.EditorViewModel
import entries.EntriesContent
import entries.EntriesUiState
import events.NodeEvent
import input.EventNode
import items.Item
import items.ItemGroup
import java.util.Date
import jobs.StateJob
import launcher.LauncherActions
import options.Choice
import overview.OverviewViewModel
import panels.Panel
import panels.PanelMode
import picker.PickerValue
import picker.ValuePicker
import rules.Rule
import search.SearchController
import tasks.ScopedTask
import tasks.StateTask
import toggle.ToggleState
import toolbar.SelectionToolbar

// Several small lambdas in one class; [kind] selects the body that runs.
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * There is no shared setup before the when. Any kind outside 0 to 28 falls into the else
     * branch, so an unexpected value runs retainAll instead of being rejected.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // The argument is cast to a nullable Long, so passing null clears the selection. The
            // assignment makes this branch return Unit.
            0 -> return run { (target as Session).selectedValue = p1 as Long? }
            // Forwards to a wrapped (Long) -> Any? function. The cast to a non-null Long fails
            // when the argument is null.
            1 -> return (target as (Long) -> Any?).invoke(p1 as Long)
            // Predicate that is true when the item's group equals the captured group.
            2 -> return run {
                val group = target as ItemGroup
                val item = p1 as Item
                item.group == group
            }
            3 -> return run {
                val list = target as ChoiceList
                val choice = p1 as Choice
                // The choice's position is looked up first, so onChoice receives both the choice's
                // value and its index.
                val index = list.indexByChoice[choice]
                list.onChoice(choice.value, index)
                Unit
            }
            // If node.O already exists, work is done only when the text changed, and its layout
            // fields are rewritten only when a layout is attached. If node.O is null, a new one is
            // built from the same node fields D through J. Both paths then run the three z2.e_2
            // calls and return true.
            4 -> return run {
                val node = target as b1.j_2
                val text = (p1 as k3.f_2).d
                val substitution = node.O
                if (substitution != null) {
                    // Comparing with the stored text first avoids recomputing the layout for an
                    // unchanged string.
                    if (text != substitution.b) {
                        substitution.b = text
                        val layout = substitution.d
                        if (layout != null) {
                            val style = node.E
                            val fontResolver = node.F
                            val overflow = node.G
                            val softWrap = node.H
                            val maxLines = node.I
                            val minLines = node.J
                            // All seven inputs are copied from the node, not only the text, so
                            // layout.c() works from the node's current settings.
                            layout.a_3 = text
                            layout.b = style
                            layout.c = fontResolver
                            layout.d = overflow
                            layout.e = softWrap
                            layout.f = maxLines
                            layout.g = minLines
                            // record this update in the layout's two-bit history
                            layout.s = layout.s shl 2 or 2L
                            // Worked example of the shift above: if s was 1, it becomes 6, since 1
                            // shl 2 is 4 and or 2 gives 6. Each update moves older entries up by
                            // two bits.
                            layout.c()
                        }
                    }
                } else {
                    // The layout is given node.F0().i before it is attached, and node.O is
                    // assigned last. The next call for this node therefore takes the update path.
                    val newSubstitution = b1.i_2(node.D, text)
                    val layout = b1.e_2(text, node.E, node.F, node.G, node.H, node.I, node.J)
                    layout.d(node.F0().i)
                    newSubstitution.d = layout
                    node.O = newSubstitution
                }
                // These three calls run on both paths, including when the text was unchanged.
                z2.e_2.o(node)
                z2.e_2.n(node)
                z2.e_2.m(node)
                true
            }
            5 -> return run {
                val viewModel = target as OverviewViewModel
                val scope = p1 as gr.a0_2
                // Launches StateJob for the view model on the given scope. The nulls and the
                // trailing 3 are passed to gr.d0_2.y as they stand.
                gr.d0_2.y(scope, null, null, StateJob(2, viewModel, null), 3)
                Unit
            }
            6 -> return run {
                // Each stop pairs an offset with a number that is applied to one base color. For
                // example, stops (0, 1) and (1, 0.5) give positions 0 and 1 with that color at
                // both levels. Offsets and colors are then split into parallel lists.
                val colorStops = target as Array<Pair<Any?, Any?>>
                val scope = p1 as e2.c_2
                val tinted = ArrayList<Pair<Any?, h2.s_2>>(colorStops.size)
                for (stop in colorStops) {
                    val offset = stop.first
                    // the base color with the stop's alpha
                    val color = h2.s_2.b(h2.s_2.b, (stop.second as Number).toFloat())
                    tinted.add(Pair(offset, h2.s_2(color)))
                }
                val stops = tinted.toTypedArray()
                val stopsCopy = stops.copyOf()
                val spread = stopsCopy.copyOf()
                // packed (x, y) offsets: from the origin down to infinite y
                val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                val end = (0.0f.toRawBits().toLong() shl 32) or
                    (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
                val colors = ArrayList<h2.s_2>(spread.size)
                for (index in spread.indices) {
                    // Colors and positions keep the stops' index order, so entry i of each list
                    // describes stop i.
                    colors.add(h2.s_2(spread[index].second.a))
                }
                val positions = ArrayList<Float>(spread.size)
                for (index in spread.indices) {
                    positions.add((spread[index].first as Number).toFloat())
                }
                val gradient = h2.d0_2(colors, positions, start, end)
                // The branch returns whatever scope.a returns.
                scope.a(DrawAction(gradient, 8))
            }
            7 -> return run {
                // A null activity skips the orientation change but still gets a DisposeAction
                // holding that null.
                val activity = target as Activity?
                activity?.requestedOrientation = 13
                DisposeAction(activity, 2)
            }
            8 -> return run { JavaDataStorage.a(target as JavaDataStorage, p1 as Context) }
            // Predicate that is true when the panel's mode equals the captured mode.
            9 -> return run { val it = p1 as Panel; it.mode == (target as PanelMode) }
            10 -> return run {
                val styles = target as k3.m0_2
                val range = p1 as k3.e_2
                val item = range.a as k3.b_2
                // Only an l_2 or k_2 item whose b is still null is rebuilt with the captured
                // styles through k3.e_2.a. Any other range, including one whose b is already set,
                // is returned unchanged.
                when {
                    item is k3.l_2 && item.b == null -> k3.e_2.a(range, k3.l_2(item.a, styles), 0, 14)
                    item is k3.k_2 && item.b == null -> k3.e_2.a(range, k3.k_2(item.a, styles), 0, 14)
                    else -> range
                }

            }
            11 -> return run {
                (target as Action).invoke()
                Unit
            }
            12 -> return run {
                val controller = target as SearchController
                val queries = controller.queries
                queries.c(p1 as String)
                Unit
            }
            13 -> return run {
                val picker = target as ValuePicker
                picker.onValueChange(p1 as PickerValue)
                Unit
            }
            14 -> return run { (target as j1.x_2).a.invoke() }
            15 -> return run {
                (target as n1.o1_2).j(p1 as Long?)
                Unit
            }
            16 -> return run {
                val state = target as ToggleState
                // The Boolean is cast but never read, so onChanged fires for either value. Nothing
                // runs when config or onChanged is null.
                p1 as Boolean
                state.config?.onChanged?.invoke()
                Unit
            }
            17 -> return run {
                val launcherActions = target as LauncherActions
                val builder = p1 as x6.n0_2
                builder.c = false
                // The route is built through routeFactory with Unit, and d is set to -1. The flags
                // e and f are then taken from a fresh x6.w0_2 whose a is true and b is false.
                val route = launcherActions.routeFactory.create(Unit)
                builder.g = route
                builder.d = -1
                builder.e = false
                val popUpTo = x6.w0_2()
                popUpTo.a = true
                popUpTo.b = false
                builder.e = popUpTo.a
                builder.f = popUpTo.b
                Unit
            }
            18 -> return run {
                val state = target as EntriesUiState
                val scope = p1 as k0.k_2
                // The header is added to the scope before the entry items.
                hq.a_2.J(scope, EntriesContent.header, 3)
                EntriesContent.entryItems(scope, state.entries)
                Unit
            }
            19 -> return run {
                val ruleSet = target as Array<Rule>
                val flag = p1 as Boolean
                // True when at least one rule matches the flag. map evaluates every rule before
                // reduce runs. An empty rule array makes reduce throw
                // UnsupportedOperationException.
                ruleSet.map { rule -> rule.matches(flag) }.reduce { acc, matched -> acc || matched }
            }
            // Identity is compared with ===, so a collection that contains itself prints a fixed
            // marker instead of recursing into its own string form.
            20 -> return run { if (p1 === target) {"(this Collection)"} else { "$p1" } }
            21 -> return run {
                val job = target as gr.j1_2
                val entry = p1 as Map.Entry<*, *>
                // Predicate over map entries that is true when the entry's value equals the
                // captured job.
                entry.value == job
            }
            22 -> return run {
                val viewModel = target as DetailsViewModel
                val scope = p1 as gr.a0_2
                gr.d0_2.y(scope, null, null, ScopedTask(20, viewModel, null), 3)
                Unit
            }
            23 -> return run {
                val controller = target as DateController
                controller.onDateSelected(p1 as Date)
                Unit
            }
            24 -> return run {
                val viewModel: StateViewModel = target as EditorViewModel
                val scope = p1 as gr.a0_2
                // gr.d0_2.y returns before onScopeReady is called on the same scope.
                gr.d0_2.y(scope, null, null, StateTask(13, viewModel, null), 3)
                viewModel.onScopeReady(scope)
                Unit
            }
            25 -> return run {
                val list = target as BrowseList
                val index = p1 as Int
                // The argument is a position in list.items and is turned into the item before
                // onItemSelected sees it.
                list.onItemSelected(list.items[index])
                Unit
            }
            26 -> return run {
                val viewModel = target as BrowseViewModel
                val scope = p1 as gr.a0_2
                // Five launches share one scope and one view model, in this fixed order:
                // BrowseJobs with 0 then 1, BrowseCollectors with 1 then 0, then BrowseEffects
                // with 0.
                gr.d0_2.y(scope, null, null, BrowseJobs(viewModel, null, 0), 3)
                gr.d0_2.y(scope, null, null, BrowseJobs(viewModel, null, 1), 3)
                gr.d0_2.y(scope, null, null, BrowseCollectors(viewModel, null, 1), 3)
                gr.d0_2.y(scope, null, null, BrowseCollectors(viewModel, null, 0), 3)
                gr.d0_2.y(scope, null, null, BrowseEffects(viewModel, null, 0), 3)
                Unit
            }
            27 -> return run {
                (target as SelectionToolbar).actionMode?.invalidate()
                Unit
            }
            28 -> return run {
                val node = target as EventNode
                val event = p1 as NodeEvent
                // The second argument comes from z2.e_2.i on the node when the event arrives, not
                // when the dispatcher was built.
                node.onEvent.invoke(event, z2.e_2.i(node, AndroidCompositionLocals_androidKt.b))
                Unit
            }
            else -> return run {
                // Keeps only the list elements also found in target, and returns retainAll's
                // Boolean, which is true when anything was removed.
                val elements = target as Collection<Any?>
                (p1 as MutableList<Any?>).retainAll(elements)
            }

        }
    }
}
