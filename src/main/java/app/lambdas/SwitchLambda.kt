/*
 * Packs many unrelated one-argument callbacks into one function type. Each instance pairs a
 * captured object with a case number, and invoke casts both the captured object and the argument
 * to the types that case expects before running its body. The primary constructor takes the case
 * number directly, the secondary one fixes it to 28, and any number without its own branch falls
 * to the final branch. Several cases hand a task object built from a view model to gr.d0_2.y with
 * a scope. Others update scroll, text or semantics state held by the captured object.
 */
package app.lambdas

import androidx.compose.ui.semantics.SemanticsConfiguration
import app.calendar.ExpandableSection
import app.calendar.ReportsViewModel
import app.calendar.SharedStateKey
import app.compose.lambdas.SuspendBlock
import app.coroutines.SuspendTask
import app.coroutine.delay.LazyItemContent
import app.coroutine.delay.ListIndexAccessor
import app.coroutine.delay.State
import app.coroutines2.ContentHolder
import app.coroutines2.CoroutineTask
import app.dispatch3.ProjectListViewModel
import app.graph.SharedKey
import app.graph.WeeklyReportsViewModel
import app.jobs.list.ScheduledJobsViewModel
import app.map.ui.MapUiState
import app.map.ui.PermissionAction
import app.semantics.SemanticsHolder
import app.coroutines2.ContinuationLambda
import app.tasks.SuspendStep
import app.ui.compose.ComposeLambda
import app.ui.composables.DetailsListLambda
import app.ui.composables.ScreenState
import app.ui.composables.Section
import app.ui.composables.TnaReportDetailsScreenKt
import app.ui.composables.TnaReportDetailsViewModel
import app.ui.content2.ItemLambda
import app.compose.lambda.ItemProvider
import com.google.accompanist.permissions.MutableMultiplePermissionsStateKt
import com.google.accompanist.permissions.MutablePermissionState
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.obleza.norsarix.core.Completion
import com.obleza.norsarix.core.LocationRequestedResult
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.TreeJsonEncoderKt

// Single-argument function whose behaviour is chosen by caseIndex; captured holds the value the chosen body works on.
class SwitchLambda(
	val captured: Any?,
	val caseIndex: Int
) : (Any?) -> Any? {

	/**
	 * owner is not kept; only target becomes the captured value.
	 */
	constructor(target: pr.c_2, owner: pr.b_2) : this(target, 28)

	/**
	 * A cast throws ClassCastException when captured or input does not match what the case
	 * expects, so caseIndex and captured must always be chosen together. The result is the last
	 * expression of the chosen case, and many cases yield Unit.
	 */
	override fun invoke(input: Any?): Any? {
		return when (caseIndex) {
			0 -> {
				val state = captured as a0.r2_2
				// The input is only type-checked and then ignored; a null input passes this
				// nullable cast.
				input as n1.m0_2?
				a0.d3_2(state, 0)
			}
			1 -> {
				val navigator = captured as a7.k_2
				val destination = input as x6.e0_2
				// Yields true only when containsKey on l is false for the key reached through
				// destination.d.d.
				navigator.l.containsKey(destination.d.d).not()
			}
			2 -> {
				val node = captured as b1.g_2
				val text = input as k3.f_2
				val substitution = node.S
				val placeholders = rn.x_2.c
				// An existing substitution is updated only when the text differs from the stored
				// one; the three calls after this branch run either way.
				if (substitution != null) {
					if (text != substitution.b) {
						substitution.b = text
						val layoutCache = substitution.d
						if (layoutCache != null) {
							val style = node.E
							val fontResolver = node.F
							val overflow = node.H
							val softWrap = node.I
							val maxLines = node.J
							val minLines = node.K
							layoutCache.a_3 = text
							// The comparison runs before k is overwritten, so the new style is
							// compared with the previous one.
							val sameStyle = style.d(layoutCache.k)
							layoutCache.k = style
							if (!sameStyle) {
								// A style change shifts q once here and again in the reset below,
								// so with q = 1 a new style ends at 18 and the same style ends at
								// 6.
								layoutCache.q = layoutCache.q shl 2
								layoutCache.l = null
								layoutCache.n = null
								layoutCache.p = -1
								layoutCache.o = -1
							}
							layoutCache.b = fontResolver
							layoutCache.c = overflow
							layoutCache.d = softWrap
							layoutCache.e = maxLines
							layoutCache.f = minLines
							layoutCache.g = placeholders
							layoutCache.q = layoutCache.q shl 2 or 2L
							layoutCache.l = null
							layoutCache.n = null
							layoutCache.p = -1
							layoutCache.o = -1
						}
					}
				} else {
					// On the first call a new substitution and layout holder are built from the
					// node's current settings and stored in S, so later calls take the update
					// branch.
					val newSubstitution = b1.f_2(node.D, text)
					val layoutCache = b1.d_2(
						text,
						node.E,
						node.F,
						node.H,
						node.I,
						node.J,
						node.K,
						placeholders
					)
					layoutCache.d(node.F0().j)
					newSubstitution.d = layoutCache
					node.S = newSubstitution
				}
				// These calls run after both branches, and this case always yields true.
				z2.e_2.o(node)
				z2.e_2.n(node)
				z2.e_2.m(node)
				true
			}
			3 -> {
				val state = captured as State
				val scope = input as k0.k_2
				val items = state.items as List<*>
				// The item count and both lambdas read the same list taken from state, so they
				// agree on size; an empty list passes a count of 0.
				scope.o(items.size, null, ListIndexAccessor(items, 0), v1.c_2(802480018, LazyItemContent(items, 0), true))
				Unit
			}
			4 -> {
				val target = captured as r0.f1_2
				val change = input as t2.t_2
				target.d(t2.s_2.g(change, false))
				change.a()
				Unit
			}
			5 ->
				MutableMultiplePermissionsStateKt.a(captured as MutablePermissionState, input as Boolean)
			6 -> {
				val state = captured as d1.n3_2
				input as Float
				state.a().Z(d1.l3_2.a)
			}
			7 -> {
				val viewModel = captured as ProjectListViewModel
				val scope = input as gr.a0_2
				gr.d0_2.y(scope, null, null, CoroutineTask(5, viewModel, null), 3)
				Unit
			}
			8 -> {
				val calculator = captured as e0.i2_2
				val offset = input as g2.b_2
				val packed = calculator.c(calculator.k, offset.a, calculator.j)
				g2.b_2(packed)
			}
			9 -> {
				val viewModel = captured as ScheduledJobsViewModel
				val scope = input as gr.a0_2
				// Both task objects wrap the same view model and are passed to gr.d0_2.y in this
				// order with the same arguments.
				gr.d0_2.y(scope, null, null, SuspendStep(7, viewModel, null), 3)
				gr.d0_2.y(scope, null, null, SuspendBlock(6, viewModel, null), 3)
				Unit
			}
			10 -> {
				(captured as Completion).invoke(
					if (input as Boolean)
						LocationRequestedResult.SUCCESS
					else
						LocationRequestedResult.DISABLED
				)
				Unit
			}
			11 -> {
				val section = captured as ExpandableSection?
				input as Boolean
				// A null section or a null onToggle result leaves nothing to run; the Boolean
				// input is checked but not used.
				if (section != null) {
					section.onToggle()?.invoke()
				}
				Unit
			}
			12 -> {
				val viewModel = captured as ReportsViewModel
				val scope = input as gr.a0_2
				// The key is always ME, so every call passes the same key with the view model.
				val key = SharedStateKey.ME
				gr.d0_2.y(scope, null, null, CoroutineTask(14, viewModel, key, null), 3)
				Unit
			}
			13 -> {
				val vector = captured as p1.e_2
				input as x2.e1?
				val content = vector.c
				val size = vector.f
				// Only the first f entries of c are visited, and each visited entry must cast to
				// x2.p0_2.
				for (index in 0 until size) {
					(content[index] as x2.p0_2).b()
				}
				Unit
			}
			14 -> {
				val state = captured as k0.p_2
				state.D0(input as Int, state.g)
			}
			15 -> {
				val state = captured as k0.b0_2
				// The input is negated here and the result negated back at the end, so the caller
				// sees the sign it passed in.
				var delta = -(input as Float)
				// A negative delta when d() is false, or a positive one when c() is false, becomes
				// 0 and nothing else changes.
				if (delta < 0.0f && !state.d() || delta > 0.0f && !state.c()) {
					delta = 0.0f
				} else {
					if (!(Math.abs(state.h) <= 0.5f)) {
						h0.a_2.c("entered drag with non-zero pending scroll")
					}
					state.d = true
					// Fractions build up in h until its magnitude passes 0.5; two deltas of 0.3
					// reach 0.6, which rounds to 1.
					state.h += delta
					if (Math.abs(state.h) > 0.5f) {
						val pending = state.h
						val rounded = Math.round(pending)
						// The shifted result is kept only if the secondary value in c, when
						// present, also shifts by the same rounded amount; otherwise the else
						// branch below runs.
						var result: k0.s_2? = (state.f.value as k0.s_2).d(rounded, !state.b)
						if (result != null) {
							val previous = state.c
							if (previous != null) {
								val shifted = previous.d(rounded, true)
								if (shifted != null) {
									state.c = shifted
								} else {
									result = null
								}
							}
						}
						if (result != null) {
							state.g(result, state.b, true)
							state.v.value = Unit
							state.i(pending - state.h, result)
						} else {
							val remeasurement = state.k
							if (remeasurement != null) {
								remeasurement.m()
							}
							state.i(pending - state.h, state.h())
						}
					}
					// A leftover above 0.5 is taken out of delta and h is cleared, so an input of
					// -3 that leaves 0.7 in h returns -2.3; a leftover of 0.5 or less stays in h
					// for the next call.
					if (!(Math.abs(state.h) <= 0.5f)) {
						delta -= state.h
						state.h = 0.0f
					}
				}
				-delta
			}
			16 ->
				SealedClassSerializer.b(captured as SealedClassSerializer, input as ClassSerialDescriptorBuilder)
			17 ->
				PluginGeneratedSerialDescriptorKt.a(captured as SerialDescriptor, input as Int)
			18 ->
				TreeJsonEncoderKt.a(captured as kotlin.jvm.internal.i0_2, input as JsonElement)
			19 -> {
				val state = captured as l0.a0_2
				// Follows the same steps as case 15 on a different state type, with g as the
				// pending amount and ho.a_2.D for rounding, and without setting a d flag.
				var delta = -(input as Float)
				if (delta < 0.0f && !state.d() || delta > 0.0f && !state.c()) {
					delta = 0.0f
				} else {
					if (!(Math.abs(state.g) <= 0.5f)) {
						h0.a_2.c("entered drag with non-zero pending scroll")
					}
					state.g += delta
					if (Math.abs(state.g) > 0.5f) {
						val pending = state.g
						val rounded = ho.a_2.D(pending)
						var result: l0.p_2? = (state.e.value as l0.p_2).d(rounded, !state.b)
						if (result != null) {
							val previous = state.c
							if (previous != null) {
								val shifted = previous.d(rounded, true)
								if (shifted != null) {
									state.c = shifted
								} else {
									result = null
								}
							}
						}
						if (result != null) {
							state.f(result, state.b, true)
							state.r.value = Unit
							state.h(pending - state.g, result)
						} else {
							val remeasurement = state.j
							if (remeasurement != null) {
								remeasurement.m()
							}
							state.h(pending - state.g, state.g())
						}
					}
					if (!(Math.abs(state.g) <= 0.5f)) {
						delta -= state.g
						state.g = 0.0f
					}
				}
				-delta
			}
			20 -> {
				val state = captured as ScreenState
				val scope = input as k0.k_2
				val header = state.header
				val sections = state.sections
				// The header entry is passed only when state.header is non-null.
				if (header != null) {
					hq.a_2.J(scope, v1.c_2(906318431, ItemLambda(state, 1), true), 3)
				}
				// Each section passes the keys spacer, title (only for a non-null title) and
				// summary, then its rows, and divider only when another section follows, so three
				// sections give two divider calls.
				sections.forEachIndexed { index, item ->
					val section = item as Section
					hq.a_2.o(scope, null, "spacer", TnaReportDetailsScreenKt.memberDetailsLambda, 1)
					val title = section.title
					if (title != null) {
						hq.a_2.o(scope, null, "title", v1.c_2(-99180186, ComposeLambda(title, 1), true), 1)
					}
					val summary = ContentHolder(section, 5)
					hq.a_2.o(scope, null, "summary", v1.c_2(-437981315, summary, true), 1)
					val rows = section.rows
					scope.o(rows.size, null, ItemProvider(3, rows), v1.c_2(2039820996, DetailsListLambda(0, rows, rows), true))
					if (index + 1 < sections.size) {
						hq.a_2.o(scope, null, "divider", TnaReportDetailsScreenKt.noteListItemLambda, 1)
					}
				}
				Unit
			}
			21 -> {
				val viewModel = captured as TnaReportDetailsViewModel
				val scope = input as gr.a0_2
				gr.d0_2.y(scope, null, null, ContinuationLambda(10, viewModel, null), 3)
				Unit
			}
			22 -> {
				val state = captured as MapUiState
				val map = input as Map<*, *>
				// Start following as soon as any entry of the map is granted.
				if (map.values.any { it as Boolean }) {
					state.onBack.invoke(PermissionAction.START_FOLLOW)
				}
				Unit
			}
			23 -> {
				val target = captured as LatLng
				val state = input as CameraPositionState
				// The whole camera position is replaced, placing the captured point at a fixed
				// zoom of 1.0.
				val position = CameraPosition.fromLatLngZoom(target, 1.0f)
				state.position = position
				Unit
			}
			24 -> {
				val state = captured as m0.e0_2
				input as n1.m0_2?
				m0.c0_2(state, 0)
			}
			25 -> {
				val state = captured as n0.d0_2
				val delta = input as Float
				var consumed = delta
				val current = mo.i0_2.z(state)
				// Only the whole part is applied, and total minus whole stays in i for later
				// calls.
				val total = state.i + consumed
				val whole = ho.a_2.E(total)
				state.i = total - whole
				// A delta under 0.0001 in magnitude is returned unchanged without moving anything,
				// though i has already been updated.
				if (!(Math.abs(consumed) < 0.0001f)) {
					val target = current + whole
					val clamped = com.bumptech.glide.e_2.q(target, state.h, state.g)
					// When the target had to be clamped, only the applied whole amount is reported
					// as consumed; otherwise the full delta, fraction included, is reported.
					val wasClamped = target != clamped
					val applied = clamped - current
					val appliedFloat = applied.toFloat()
					state.j = appliedFloat
					// The two direction flags change only when something moved; a zero move leaves
					// them as they were.
					if (Math.abs(applied) != 0L) {
						state.F.value = appliedFloat > 0.0f
						state.G.value = appliedFloat < 0.0f
					}
					val info = state.p.value as n0.v_2
					val appliedInt = applied.toInt()
					val shift = -appliedInt
					var result: n0.v_2? = info.d(shift)
					if (result != null) {
						val previous = state.b
						if (previous != null) {
							val shifted = previous.d(shift)
							if (shifted != null) {
								state.b = shifted
							} else {
								result = null
							}
						}
					}
					if (result != null) {
						state.h(result, state.a, true)
						state.B.value = Unit
					} else {
						val holder = state.d
						val owner = holder.a
						val animatable = holder.c
						// A zero o() gives a fraction of 0 instead of dividing by zero.
						val fraction = if (owner.o() != 0) appliedInt.toFloat() / owner.o() else 0.0f
						animatable.j(animatable.i() + fraction)
						val remeasurement = state.x.value as z2.o0_2?
						if (remeasurement != null) {
							remeasurement.m()
						}
					}
					consumed = if (wasClamped) applied.toFloat() else delta
				}
				consumed
			}
			26 -> {
				val viewModel = captured as WeeklyReportsViewModel
				val scope = input as gr.a0_2
				// As in case 12, the key is always ME.
				val key = SharedKey.ME
				gr.d0_2.y(scope, null, null, SuspendTask(21, viewModel, key, null), 3)
				Unit
			}
			27 -> {
				val holder = captured as SemanticsHolder
				val configuration = input as SemanticsConfiguration
				h3.c0_2.c(configuration, holder.label)
				h3.c0_2.e(configuration, 5)
				Unit
			}
			28 -> {
				val target = captured as pr.c_2
				// The Throwable, which may be null, is not used; p is always called with null.
				input as Throwable?
				target.p(null)
				Unit
			}
			else -> {
				// Reached for every caseIndex without its own branch, including negative values.
				val owner = captured as r0.x0_2
				val event = input as p3.l_2
				owner.r.b(event.a)
				Unit
			}
		}
	}
}
