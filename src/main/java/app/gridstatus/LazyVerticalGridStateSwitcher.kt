/*
 * Callback that takes a DataStatusState, a composer and an int flags value, and picks one of four
 * bodies by the state's ordinal. Ordinal 0 draws a grid of placeholder items, ordinal 1 draws a
 * grid built from entries, ordinal 2 draws errorContent, and ordinal 3 draws RetryContent with
 * loadingContent. Both grid branches pass the same gridState, padding and arrangements to c_2.i.
 * They differ in the modifier, the content lambda and the two trailing ints. Each grid branch
 * reuses the object returned by M(). It builds a fresh content object and hands it to k0 only when
 * an input changed or M() returned the n1.o_2.d sentinel.
 */
package app.gridstatus

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import errors.RetryContent
import modifiers.withPairs
import placeholders.PlaceholderSingletons

public class LazyVerticalGridStateSwitcher(
    private val items: Array<Pair<*, *>>,
    private val gridState: l0.a_2,
    private val contentPadding: i0.l1_2,
    private val verticalArrangement: i0.n_2,
    private val horizontalArrangement: i0.i_2,
    private val columnCount: Int,
    private val entries: List<*>,
    private val onSelect: Function2<*, *, *>,
    private val onRetry: Function2<*, *, *>,
    private val emptyContent: v1.c_2,
    private val errorContent: v1.c_2,
    private val loadingContent: () -> Unit,
) : (DataStatusState, n1.p_2, Int) -> Unit {

    override fun invoke(contentState: DataStatusState, composer: n1.p_2, flags: Int) {
        val placeholderItem = PlaceholderSingletons.item
        var flags = flags
        // The e(ordinal) result is merged in only when both bits of mask 6 are clear. For example,
        // flags 0 becomes 4 or 2, while flags 6 stays 6.
        if (flags and 6 == 0) {
            flags = flags or if ((composer as n1.u_2).e(contentState.ordinal)) 4 else 2
        }
        val composerImpl = composer as n1.u_2
        // The second argument is false only when flags and 0x13 equals exactly 18. For example,
        // flags 2 gives true and flags 18 gives false. When P rejects, S() is called instead.
        if (composerImpl.P(flags and 1, flags and 0x13 != 18)) {
            // The f() check here is paired with the matching check after the when, so the two
            // trace calls stay balanced.
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.android.shared.components.status.LazyVerticalGridStateSwitcher.<anonymous> (LazyVerticalGridStateSwitcher.kt:65)")
            }
            // Branches follow the declaration order of the state's constants
            when (contentState.ordinal) {
                0 -> {
                    composerImpl.Z(621363428)
                    // The caller's item pairs are applied on top of fillMaxSize only in this
                    // placeholder branch.
                    val modifier = withPairs(Modifier.fillMaxSize(), *items)
                    val count = columnCount
                    val countChanged = composerImpl.e(count)
                    // Boolean or does not short-circuit, so both e and g are called on every pass,
                    // in this order.
                    val changed = composerImpl.g(placeholderItem) or countChanged
                    var content = composerImpl.M()
                    if (changed || content === n1.o_2.d) {
                        // columnCount is passed on as the count that PlaceholderGridContent hands
                        // to its intervals.
                        content = PlaceholderGridContent(count)
                        composerImpl.k0(content)
                    }
                    com.bumptech.glide.c_2.i(
                        gridState, modifier, null, contentPadding, verticalArrangement, horizontalArrangement,
                        null, false, null, content as Function1<*, *>, composerImpl, 100663296, 660
                    )
                    composerImpl.r(false)
                }
                1 -> {
                    composerImpl.Z(621978561)
                    val modifier = Modifier.fillMaxSize()
                    val list = entries
                    // entries is checked with i, while the three lambdas are checked with g.
                    // columnCount plays no part in this branch.
                    val changed = composerImpl.i(list) or composerImpl.g(onSelect) or
                        composerImpl.g(onRetry) or composerImpl.g(emptyContent)
                    var content = composerImpl.M()
                    if (changed || content === n1.o_2.d) {
                        content = ListGridContent(list, onSelect, onRetry, emptyContent, 1)
                        composerImpl.k0(content)
                    }
                    com.bumptech.glide.c_2.i(
                        gridState, modifier, null, contentPadding, verticalArrangement, horizontalArrangement,
                        null, false, null, content as Function1<*, *>, composerImpl, 48, 916
                    )
                    composerImpl.r(false)
                }
                2 -> {
                    composerImpl.Z(622596081)
                    errorContent.invoke(Modifier.fillMaxSize(), composerImpl, 6)
                    composerImpl.r(false)
                }
                3 -> {
                    composerImpl.Z(622748074)
                    RetryContent(Modifier.fillMaxSize(), loadingContent, composerImpl, 6)
                    composerImpl.r(false)
                }
                else -> {
                    // An ordinal outside 0..3 still opens and closes its group with Z and r(false)
                    // before throwing.
                    composerImpl.Z(574231982)
                    composerImpl.r(false)
                    throw NoWhenBranchMatchedException()
                }
            }
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            composerImpl.S()
        }
    }

}
