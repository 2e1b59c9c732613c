/*
 * Draws one entry of a Compose lazy list of license groups. It shows the entry's tag set with a
 * click handler bound to the selection state, then a column with one item per library, skipping
 * libraries whose uniqueId repeats. Click lambdas are stored in the composer's slots and rebuilt
 * only when the selection or click handler differs or the slot is still empty.
 */
package app.licenses

import app.actions.f2_2
import app.ui2.StateSetterLambda
import app.ui2.UriHandlerLambda
import app.about.Library
import app.function.o_2
import i0.y_2
import n1.b0_2
import n1.f1_2
import n1.u_2
import n1.v_2

class LicenseListContent(
	val items: List<Pair<Set<String>, List<Library>>>,
	val selection: f1_2,
	val onLicenseClick: f2_2,
): o_2 {

	@Suppress("UNCHECKED_CAST")
	override fun a(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
		val itemScope = scope as k0.d_2
		val itemIndex = (index as Number).toInt()
		val changedFlags = (changed as Number).toInt()
		val empty = n1.o_2.d
		var dirty = changedFlags
		// Flag bits are only computed when the caller left them at zero: 4 marks itemScope as
		// changed, 2 as unchanged. The index slot below works the same way with 32 and 16.
		if ((changedFlags and 6) == 0) {
			dirty = (if ((composer as u_2).g(itemScope)) 4 else 2) or changedFlags
		}
		if ((changedFlags and 0x30) == 0) {
			dirty = dirty or if ((composer as u_2).e(itemIndex)) 32 else 16
		}
		val composerImpl = composer as u_2
		// 0x93 masks the low bit and the scope and index slots; 146 is that mask with the low bit
		// clear, so exactly that combination makes P's second argument false.
		if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
			if (v_2.f()) {
				v_2.i("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
			}
			// Throws IndexOutOfBoundsException when itemIndex lies outside items.
			val (tags, libs) = items[itemIndex]
			composerImpl.Z(817724050)
			val modifier = a2.p_2.a
			val tagsModifier = androidx.compose.foundation.layout.a_2.n(
				androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 20f, 0.0f, 2)
			val currentSelection = selection
			val selectionChanged = composerImpl.g(currentSelection)
			var onTagClick = composerImpl.M()
			// The empty marker is compared by identity, so a slot holding an equal but different
			// object still counts as filled.
			if (selectionChanged || onTagClick === empty) {
				onTagClick = StateSetterLambda(currentSelection, 1)
				composerImpl.k0(onTagClick)
			}
			LicenseTags(tagsModifier, tags, onTagClick as (Any?) -> Unit, composerImpl, 6)

			// Column holding one item per distinct library
			val columnPolicy = y_2.a(i0.o_2.c, a2.d_2.m, composerImpl, 0)
			val keyHash = b0_2.u(composerImpl)
			// Folds the hash's upper and lower 32 bits together by xor before truncating to Int.
			val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
			val localMap = composerImpl.m()
			val materialized = a2.a_2.c(modifier, composerImpl)
			val nodeFactory = z2.o_2.b
			composerImpl.d0()
			if (composerImpl.S) {
				composerImpl.l(nodeFactory)
			} else {
				composerImpl.n0()
			}
			b0_2.F(z2.o_2.g, columnPolicy, composerImpl)
			b0_2.F(z2.o_2.f, localMap, composerImpl)
			val setCompositeKeyHash = z2.o_2.j
			if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
				x3.i_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
			}
			b0_2.F(z2.o_2.d, materialized, composerImpl)
			composerImpl.Z(483501144)
			// Keeps the first library of each uniqueId in list order; ids a, b, a give two items,
			// a then b.
			val uniqueLibs = buildList {
				val uniqueCheck = HashSet<String>()
				libs.forEach {
					if (uniqueCheck.add(it.uniqueId)) {
						add(it)
					}
				}
			}
			uniqueLibs.forEach {
				val handler = onLicenseClick
				val handlerChanged = composerImpl.i(handler)
				var onClick = composerImpl.M()
				if (handlerChanged || onClick === empty) {
					onClick = UriHandlerLambda(handler, 6)
					composerImpl.k0(onClick)
				}
				LibraryItem(null, it, onClick as (Any?) -> Unit, composerImpl, 0)
			}
			// These three closing calls mirror, innermost first, the Z(483501144), node and
			// Z(817724050) openings above, so their order must match them.
			composerImpl.r(false)
			composerImpl.r(true)
			composerImpl.r(false)
			if (v_2.f()) {
				v_2.h()
			}
		} else {
			composerImpl.S()
		}
		return Unit
	}
}
