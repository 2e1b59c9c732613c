/*
 * Gallery and Carousel build a paged carousel in two layers. Gallery derives a page-count lambda
 * from the items and gets a pager state from h0_2.b. It wraps each page in a GalleryLambda that
 * resolves the image URL, then hands everything to Carousel. Carousel keeps an effect tied to
 * onPageChanged and the pager state, and renders pages through b_2.b with a PagerLambdas(4,
 * itemContent, items) body. Both pack per-parameter bits into an Int, pick between their body and
 * impl.S(), and store a restart lambda from impl.t().
 */
package gallery

import app.support.s_2
import common.ListLambdas
import components.RestartLambdas
import effects.EffectLambdas
import i0.l1_2
import i0.n1_2
import app.ui.compose2.d0_2
import app.ui.compose2.h0_2
import n1.b0_2
import n1.c2_2
import n1.i2_2
import n1.o_2
import n1.p_2
import n1.u_2
import n1.v_2
import pager.PagerLambdas
import app.promo.ComposableLambdas

@JvmField
val defaultLambda: v1.c_2 = v1.c_2(
    518121296,
    ComposableLambdas(17, 0.toByte()),
    false
)

fun Carousel(
    items: List<Any?>,
    initialPage: Int,
    onPageChanged: (Int) -> Unit,
    contentPadding: l1_2,
    pagerState: d0_2,
    itemContent: v1.c_2,
    composer: p_2,
    changed: Int
) {
    val empty: i2_2 = o_2.d
    val impl = composer as u_2
    impl.b0(2085860129)
    // Changed flags of the composable parameters
    var dirty: Int
    // Each parameter owns a bit slot: items 0x6, then 0x30, initialPage 0x180, onPageChanged
    // 0xc00, contentPadding 0x6000 and pagerState 0x30000. A slot is filled from a check only when
    // the caller left it zero; for example, impl.e(initialPage) true adds 256 and false adds 128.
    if ((changed and 6) == 0) {
        dirty = (if (impl.i(items)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.g(a2.p_2.a)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.e(initialPage)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.i(onPageChanged)) 2048 else 1024)
    }
    // pagerState's slot is ORed in without looking at changed, so it always gets 131072 or 65536.
    val flags = (if ((changed and 0x6000) == 0) dirty or (if (impl.g(contentPadding)) 16384 else 8192) else dirty) or
        (if (impl.g(pagerState)) 131072 else 65536)
    // The second argument to P is false only when the masked flags equal 0x92492, that is, bit 0x1
    // is clear and every slot holds its lower value.
    if (impl.P(flags and 1, (0x92493 and flags) != 599186)) {
        impl.U()
        if ((changed and 1) != 0 && !impl.z()) {
            impl.S()
        }
        impl.s()
        if (v_2.f()) {
            v_2.i("com.obleza.android.shared.components.gallery.Carousel (Carousel.kt:20)")
        }
        val currentPage = pagerState.k()
        // The effect is rebuilt when onPageChanged's slot is exactly 2048, when the pagerState
        // slot leads to a true impl.g(pagerState), or when the stored slot still holds o_2.d.
        val invalid = (if ((flags and 0x1c00) == 2048) 1 else 0) or
            (if ((((0x70000 and flags) xor 0x30000) > 131072 && impl.g(pagerState)) || (flags and 0x30000) == 131072) 1 else 0)
        var effect = impl.M()
        if (invalid != 0 || effect === empty) {
            effect = EffectLambdas(11, onPageChanged, pagerState, null)
            impl.k0(effect)
        }
        @Suppress("UNCHECKED_CAST")
        b0_2.g(effect as Function2<Any?, Any?, Any?>, currentPage, impl)
        // The last argument moves slots: pagerState bits shift right by 15 into 0xe, the 0x30 slot
        // stays in place, and contentPadding bits shift right by 6 into 0x380. With pagerState at
        // 131072 the first term is 4.
        io.sentry.config.b_2.b(
            pagerState, contentPadding, null, 0.0f, null, null, false, null, null, null,
            v1.d_2.e(1741577506, PagerLambdas(4, itemContent, items), impl), impl,
            ((flags shr 15) and 0xe) or (flags and 0x70) or ((flags shr 6) and 0x380)
        )
        if (v_2.f()) {
            v_2.h()
        }
    } else {
        impl.S()
    }
    // This runs after both branches, so a restart lambda is stored whether the body ran or not; it
    // gets the caller's changed, not the computed flags.
    val scope: c2_2? = impl.t()
    if (scope != null) {
        // Recomposes the carousel with the same arguments when invalidated
        scope.d = CarouselRestartLambda(items, initialPage, onPageChanged, contentPadding, pagerState, itemContent, changed)
    }
}

fun Gallery(
    items: List<Any?>,
    urlProvider: (Any?) -> String?,
    modifier: s_2,
    initialPage: Int,
    onPageChanged: (Int) -> Unit,
    contentPadding: l1_2,
    onClick: (() -> Unit)?,
    itemContent: v1.c_2,
    composer: p_2,
    changed: Int
) {
    val empty: i2_2 = o_2.d
    val impl = composer as u_2
    impl.b0(-722817989)
    // The modifier (0x180) and contentPadding (0x30000) slots are set to fixed values with no
    // check; the other slots come from checks on their arguments.
    val dirty = changed or (if (impl.i(items)) 4 else 2) or (if (impl.i(urlProvider)) 32 else 16) or 0x180 or
        (if (impl.e(initialPage)) 2048 else 1024) or (if (impl.i(onPageChanged)) 16384 else 8192) or 0x30000 or
        (if (impl.i(onClick)) 1048576 else 524288)
    val usedModifier: s_2
    val usedPadding: l1_2
    // The second argument to P is false only when the masked flags equal 0x492492.
    if (impl.P(dirty and 1, (0x492493 and dirty) != 4793490)) {
        val zero = 0f
        val padding = n1_2(zero, zero, zero, zero)
        if (v_2.f()) {
            v_2.i("com.obleza.android.shared.components.gallery.Gallery (Gallery.kt:22)")
        }
        val itemsChanged = impl.i(items)
        var pageCount = impl.M()
        // A new ListLambdas is built only when impl.i(items) is true or the slot holds o_2.d;
        // otherwise the value from impl.M() is reused.
        if (itemsChanged || pageCount === empty) {
            pageCount = ListLambdas(items, 15)
            impl.k0(pageCount)
        }
        @Suppress("UNCHECKED_CAST")
        val pagerState: n0.b_2 = h0_2.b(initialPage, pageCount as Function0<Any?>, impl, (dirty shr 9) and 0xe)
        val content = v1.d_2.e(1964570633, GalleryLambda(urlProvider, 0, itemContent, onClick), impl)
        // Shifting by 3 lines Gallery's slots up with Carousel's: onPageChanged 16384 lands at
        // 2048 in 0x1c00, and initialPage 2048 lands at 256 in 0x380. Because 0x30 and 0x6000 are
        // set, Carousel runs neither of those two checks.
        val shifted = dirty shr 3
        Carousel(
            items, initialPage, onPageChanged, padding, pagerState, content, impl,
            (shifted and 0x1c00) or ((dirty and 0xe) or 0x180030 or (shifted and 0x380)) or 0x6000
        )
        if (v_2.f()) {
            v_2.h()
        }
        usedModifier = a2.p_2.a
        usedPadding = padding
    } else {
        impl.S()
        usedModifier = modifier
        usedPadding = contentPadding
    }
    // The restart lambda gets the modifier and padding chosen by the branch above, along with the
    // original changed.
    val scope: c2_2? = impl.t()
    if (scope != null) {
        scope.d = RestartLambdas(items, urlProvider, usedModifier, initialPage, onPageChanged, usedPadding, onClick, itemContent, changed)
    }
}
