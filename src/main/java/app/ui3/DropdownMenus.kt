/*
 * Holds the size constants for a dropdown menu and two composable bodies that use them.
 * DropdownMenuBody derives scale and alpha from a boolean transition over expandedState and caches
 * a layer block built from offsetState, scale and alpha. It then hands the layered modifier and
 * the wrapped content to mo.i0_2.b with MenuElevation. DropdownMenuItemBody builds a clickable row
 * bounded by the width and height constants, writes the row's node settings and renders content
 * with typography.g. Both build a dirty mask, call composer.S() when composer.P returns false, and
 * store a lambda of their original arguments in scope.d.
 */
package app.ui3

object DropdownMenus {
    @JvmField
    val MenuElevation = 8f

    @JvmField
    val ItemHeight = 48f

    @JvmField
    val DropdownMenuItemHorizontalPadding = 16f

    /**
     * Reuses MenuElevation, so the two values always change together (8).
     */
    @JvmField
    val DropdownMenuVerticalPadding = MenuElevation

    @JvmField
    val MinimumWidth = 112f

    @JvmField
    val MaximumWidth = 280f

    /**
     * Tied to ItemHeight, so a single row meets the minimum height.
     */
    @JvmField
    val MinimumHeight = ItemHeight

    @JvmStatic
    fun DropdownMenuBody(
        expandedState: a0.x0_2,
        offsetState: n1.f1_2,
        scrollState: c0.v1_2,
        modifier: a2.s_2,
        content: v1.c_2,
        composer: n1.p_2,
        changed: Int,
    ) {
        val composerImpl = composer as n1.u_2
        composerImpl.b0(1077393800)
        // Each parameter gets a two-bit slot holding the higher value when composerImpl reports a
        // change and the lower one otherwise; for example, a changed expandedState adds 4 and an
        // unchanged one adds 2. offsetState adds no bits.
        val dirty = changed or
            (if (composerImpl.g(expandedState)) 4 else 2) or
            (if (composerImpl.g(scrollState)) 256 else 128) or
            (if (composerImpl.g(modifier)) 2048 else 1024) or
            (if (composerImpl.i(content)) 16384 else 8192)
        // 0x2493 keeps bits 0, 1, 4, 7, 10 and 13; the second flag is false only when bits 1, 4,
        // 7, 10 and 13 are set and bit 0 is clear (9362 = 0x2492). Bit 4 can come only from the
        // incoming changed value.
        if (composerImpl.P(dirty and 1, (dirty and 0x2493) != 9362)) {
            if (n1.v_2.f()) {
                n1.v_2.i("androidx.compose.material.DropdownMenuContent (Menu.kt:154)")
            }
            // (dirty and 0xe) keeps expandedState's bits, and 0x30 is ORed into the next slot
            // before the mask is passed on.
            val transition = a0.f3_2.d(expandedState, "DropDownMenu", composerImpl, (dirty and 0xe) or 0x30)
            val scaleSpec = n2_2.f
            val easing = a0.f_2.j
            val currentState = transition.a
            val targetState = transition.d

            // Scale: 0.8 while collapsed, 1 while expanded
            val currentExpanded = currentState.s0() as Boolean
            // Each Z(key) in this body is closed by composerImpl.r(false) before the next value is
            // read; keep every pair intact.
            composerImpl.Z(-1833869404)
            if (n1.v_2.f()) {
                n1.v_2.i("androidx.compose.material.DropdownMenuContent.<anonymous> (Menu.kt:170)")
            }
            val initialScale = if (currentExpanded) 1f else 0.8f
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            composerImpl.r(false)
            val targetExpanded = targetState.getValue() as Boolean
            composerImpl.Z(-1833869404)
            if (n1.v_2.f()) {
                n1.v_2.i("androidx.compose.material.DropdownMenuContent.<anonymous> (Menu.kt:170)")
            }
            val targetScale = if (targetExpanded) 1f else 0.8f
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            composerImpl.r(false)
            // Both endpoints come from the current and target booleans, so a collapsed-to-expanded
            // change animates from 0.8 to 1 using the spec that scaleSpec returns for the current
            // segment.
            val scale = a0.f3_2.c(
                transition,
                initialScale,
                targetScale,
                scaleSpec.invoke(transition.f(), composerImpl, 0) as a0.g0_2,
                easing,
                composerImpl,
                0
            )

            // Alpha: 0 while collapsed, 1 while expanded
            val currentVisible = transition.a.s0() as Boolean
            composerImpl.Z(-1578341192)
            if (n1.v_2.f()) {
                n1.v_2.i("androidx.compose.material.DropdownMenuContent.<anonymous> (Menu.kt:191)")
            }
            val initialAlpha = if (currentVisible) 1f else 0f
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            composerImpl.r(false)
            val targetVisible = targetState.getValue() as Boolean
            composerImpl.Z(-1578341192)
            if (n1.v_2.f()) {
                n1.v_2.i("androidx.compose.material.DropdownMenuContent.<anonymous> (Menu.kt:191)")
            }
            val targetAlpha = if (targetVisible) 1f else 0f
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            composerImpl.r(false)
            val segment = transition.f()
            composerImpl.Z(701003475)
            if (n1.v_2.f()) {
                n1.v_2.i("androidx.compose.material.DropdownMenuContent.<anonymous> (Menu.kt:182)")
            }
            // Expanding fades in faster than collapsing fades out
            val alphaSpec = if (segment.b(false, true)) a0.f_2.q(30, 0, null, 6) else a0.f_2.q(75, 0, null, 6)
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            composerImpl.r(false)
            // Alpha shares the scale's easing; only its spec differs.
            val alpha = a0.f3_2.c(transition, initialAlpha, targetAlpha, alphaSpec, easing, composerImpl, 0)

            // The layer block is cached in the composer slot and rebuilt only when scale or alpha
            // reports a change, or when the slot holds the n1.o_2.d sentinel. Without this check,
            // a new block would be built on every pass.
            val invalid = composerImpl.g(scale) or composerImpl.g(alpha)
            var layerBlock: Any? = composerImpl.M()
            if (invalid || layerBlock === n1.o_2.d) {
                layerBlock = c1.i0_2(offsetState, 1, scale, alpha)
                composerImpl.k0(layerBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val layerModifier = androidx.compose.ui.graphics.a_2.a(a2.p_2.a, layerBlock as (Any?) -> Unit)
            // d5_2 captures modifier, scrollState and content for the card body.
            val cardContent = v1.d_2.e(-707086267, d5_2(modifier, scrollState, content), composerImpl)
            mo.i0_2.b(layerModifier, null, 0L, MenuElevation, cardContent, composerImpl, 1769472, 30)
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            composerImpl.S()
        }
        // scope.d receives c5_2 built from the original changed value, not dirty, and all five
        // parameters.
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = c5_2(changed, 0, expandedState, offsetState, scrollState, modifier, content)
        }
    }

    @JvmStatic
    fun DropdownMenuItemBody(
        onClick: fo.a_2,
        contentPadding: i0.l1_2,
        content: v1.c_2,
        composer: n1.p_2,
        changed: Int,
    ) {
        val composerImpl = composer as n1.u_2
        composerImpl.b0(-674391690)
        // A parameter's bits are computed only when its slot in changed is zero; otherwise the
        // caller's bits are kept. For example, changed = 6 leaves onClick's slot as given.
        var dirty = if ((changed and 6) == 0) (if (composerImpl.i(onClick)) 4 else 2) or changed else changed
        // The modifier is fixed rather than passed in, yet it still fills the second slot, as do
        // the constants true and null later on.
        val modifier = a2.p_2.a
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.h(true)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.g(contentPadding)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.g(null)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.i(content)) 131072 else 65536)
        }
        // 0x12493 adds bit 16 to the earlier pattern, so the flag is false only when bits 1, 4, 7,
        // 10, 13 and 16 are set and bit 0 is clear (74898 = 0x12492).
        if (composerImpl.P(dirty and 1, (0x12493 and dirty) != 74898)) {
            if (n1.v_2.f()) {
                n1.v_2.i("androidx.compose.material.DropdownMenuItemContent (Menu.kt:228)")
            }
            val clickable = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.a_2.c(
                    modifier,
                    null,
                    t6_2.a(0.0f, 6, 0L, true),
                    true,
                    null,
                    null,
                    onClick,
                    24
                ),
                1.0f
            )
            val minHeight = MinimumHeight
            val sized = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.c_2.q(clickable, MinimumWidth, minHeight, MaximumWidth, 8),
                contentPadding
            )
            val verticalAlignment = a2.d_2.k
            val rowPolicy = i0.t1_2.a(i0.o_2.a, verticalAlignment, composerImpl, 48)
            val hash = n1.b0_2.t(composerImpl)
            val localMap = composerImpl.m()
            val materialized = a2.a_2.c(sized, composerImpl)
            val factory = z2.o_2.b
            // Node setup runs in a fixed order: d0(), then l(factory) if S is set or n0() if it is
            // not, then the policy, the local map, the hash and the materialized modifier; r(true)
            // after the content closes the sequence.
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.n0()
            }
            n1.b0_2.F(z2.o_2.g, rowPolicy, composerImpl)
            n1.b0_2.F(z2.o_2.f, localMap, composerImpl)
            val setHash = z2.o_2.j
            // The hash is written only when S is set or the stored slot differs from hash.
            if (composerImpl.S || composerImpl.M() != hash) {
                x3.i_2.u(hash, composerImpl, hash, setHash)
            }
            n1.b0_2.F(z2.o_2.d, materialized, composerImpl)
            if (n1.v_2.f()) {
                n1.v_2.i("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)")
            }
            val typography = composerImpl.k(na_2.b) as ma_2
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            // content is wrapped in f5 under a fixed key and passed together with typography.g.
            ka_2.a(typography.g, v1.d_2.e(-77738101, f5(content), composerImpl), composerImpl, 48)
            composerImpl.r(true)
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            composerImpl.S()
        }
        val scope = composerImpl.t()
        if (scope != null) {
            // scope.d receives c1.a_2 built from the three parameters, the original changed value
            // and 3.
            scope.d = c1.a_2(onClick, contentPadding, content, changed, 3)
        }
    }
}
