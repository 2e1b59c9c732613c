/*
 * Packs three composable bodies into one function object: each constructor fixes kind at 0, 1 or 2
 * and spreads its arguments over the same four untyped fields, and invoke casts those fields back
 * to the types that constructor took. Kind 0 forwards to PostDetailsAccountRow, kind 1 emits a
 * column node holding a box node that wraps a content lambda, and any other kind forwards to
 * com.bumptech.glide.d_2.d. Because each field means something different per kind, a constructor
 * and its branch in invoke must change together, or the casts fail at run time.
 */
package app.ui

import androidx.compose.foundation.layout.FillElement

// Composable content lambdas; [kind] selects which one runs.
class ContentLambda2 : (n1.p_2, Int) -> Unit {
    val kind: Int
    val topInset: Any?
    val zAxisWeight: Any?
    val shape: Any?
    val anim: Boolean

    /**
     * Kind 0: branch 0 casts the fields back in the order topInset, zAxisWeight, shape, anim and
     * passes them straight to PostDetailsAccountRow.
     */
    constructor(topInset: a2.s_2, zAxisWeight: Long?, shape: i0.l1_2, anim: Boolean, value: Int) {
        kind = 0
        this.topInset = topInset
        this.zAxisWeight = zAxisWeight
        this.shape = shape
        this.anim = anim
    }

    /**
     * Kind 1: topInset carries the insets, zAxisWeight the padding, shape the content lambda, and
     * anim decides whether the inner box takes androidx.compose.foundation.layout.c_2.c as its
     * modifier.
     */
    constructor(topInset: i0.a1_2, zAxisWeight: i0.n1_2, anim: Boolean, shape: v1.c_2) {
        kind = 1
        this.topInset = topInset
        this.zAxisWeight = zAxisWeight
        this.anim = anim
        this.shape = shape
    }

    /**
     * Kind 2: topInset carries the modifier, zAxisWeight the change callback and shape the
     * content, all handed on unchanged.
     */
    constructor(anim: Boolean, zAxisWeight: Function1<*, *>, topInset: a2.s_2, shape: v1.c_2, value: Int) {
        kind = 2
        this.anim = anim
        this.zAxisWeight = zAxisWeight
        this.topInset = topInset
        this.shape = shape
    }

    override operator fun invoke(composer: n1.p_2, rowMask: Int) {
        when (kind) {
            0 -> {
                PostDetailsAccountRow(
                    topInset as a2.s_2,
                    zAxisWeight as Long?,
                    shape as i0.l1_2,
                    anim,
                    composer,
                    n1.b0_2.J(1)
                )
            }
            1 -> {
                val insets = topInset as i0.a1_2
                val padding = zAxisWeight as i0.n1_2
                val content = shape as v1.c_2
                // rowMask is read only in this branch; shouldCompose is false only when its low
                // two bits are exactly 2, e.g. 6 gives 2 and false, 7 gives 3 and true. When P
                // returns false, the else branch calls S and nothing is emitted.
                val shouldCompose = (rowMask and 3) != 2
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(rowMask and 1, shouldCompose)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.android.shared.utils.InsetBottomSheetContent.<anonymous> (InsetContent.kt:105)")
                    }
                    val insetsLambda = c1.v1_2(insets, 2)
                    // Starts as the base modifier a2.p_2.a; it roots the column modifier first and
                    // only afterwards may be swapped for the box's own modifier.
                    var boxModifier: a2.s_2 = a2.p_2.a
                    val columnModifier = androidx.compose.foundation.layout.a_2.k(a2.a_2.a(boxModifier, insetsLambda), padding)
                    val columnPolicy = i0.y_2.a(i0.o_2.c, a2.d_2.m, composerImpl, 0)
                    val columnKeyHash = n1.b0_2.u(composerImpl)
                    // Folds the 64-bit hash into an Int by xoring its two halves, e.g.
                    // 0x0000000100000002 becomes 3.
                    val columnCompositeKey = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    val columnLocalMap = composerImpl.m()
                    val columnMaterialized = a2.a_2.c(columnModifier, composerImpl)
                    val factory = z2.o_2.b
                    composerImpl.d0()
                    // When S is true the node is created through l(factory); otherwise n0 runs
                    // instead.
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.n0()
                    }
                    val setMeasurePolicy = z2.o_2.g
                    n1.b0_2.F(setMeasurePolicy, columnPolicy, composerImpl)
                    val setLocalMap = z2.o_2.f
                    n1.b0_2.F(setLocalMap, columnLocalMap, composerImpl)
                    val setKeyHash = z2.o_2.j
                    // The key is written only when S is true or the value from M differs from it.
                    if (composerImpl.S || composerImpl.M() != columnCompositeKey) {
                        x3.i_2.u(columnCompositeKey, composerImpl, columnCompositeKey, setKeyHash)
                    }
                    val setModifier = z2.o_2.d
                    n1.b0_2.F(setModifier, columnMaterialized, composerImpl)
                    if (anim) {
                        val fillMaxSize: FillElement? = androidx.compose.foundation.layout.c_2.c
                        if (fillMaxSize != null) {
                            boxModifier = fillMaxSize
                        }
                    }
                    val boxPolicy = i0.s_2.d(a2.d_2.a, false)
                    val boxKeyHash = n1.b0_2.u(composerImpl)
                    val boxCompositeKey = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                    val boxLocalMap = composerImpl.m()
                    val boxMaterialized = a2.a_2.c(boxModifier, composerImpl)
                    // The column node is not closed yet, so this box node is nested inside it; the
                    // two r(true) calls below close the box and then the column, in that order.
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.n0()
                    }
                    n1.b0_2.F(setMeasurePolicy, boxPolicy, composerImpl)
                    n1.b0_2.F(setLocalMap, boxLocalMap, composerImpl)
                    if (composerImpl.S || composerImpl.M() != boxCompositeKey) {
                        x3.i_2.u(boxCompositeKey, composerImpl, boxCompositeKey, setKeyHash)
                    }
                    n1.b0_2.F(setModifier, boxMaterialized, composerImpl)
                    content.invoke(composerImpl, 0)
                    composerImpl.r(true)
                    composerImpl.r(true)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
            else -> {
                val onChange = zAxisWeight as Function1<*, *>
                val modifier = topInset as a2.s_2
                val content = shape as v1.c_2
                com.bumptech.glide.d_2.d(anim, onChange, modifier, content, composer, n1.b0_2.J(3121))
            }
        }
    }
}
