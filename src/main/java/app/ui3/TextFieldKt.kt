/*
 * Builds a Material-style text field by driving the Compose composer directly. TextField turns its
 * arguments into two changed masks and resolves defaulted arguments. It then derives the text
 * style, indicator modifier, cursor brush and decoration box, and passes them to r0.j_2.a with the
 * masks remapped to that callee's argument positions. TextFieldLayout emits one layout node whose
 * measure policy z9_2 is remembered per enabled, progress and padding, with children tagged by
 * string. calculateMinHeight adds up label, content and padding heights. Both composables finish
 * by storing a restart object in the scope returned by t().
 */
package app.ui3

import androidx.compose.material.MinimumInteractiveModifier

/**
 * Multiplied by density in calculateMinHeight as the gap between label and content when a label is
 * present; at density 3 it adds 6 pixels.
 */
const val PaddingDp = 2f

/**
 * changed and changed1 hold a 3-bit slot per argument position, slot k at bits 3k+1 to 3k+3, ten
 * slots each. defaults has bit k set when position k takes its default. Positions 4, 6, 8, 9 and
 * 10 have no parameter here, so their slots are filled by comparing the constants false or null.
 */
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: a2.s_2,
    enabled: Boolean,
    textStyle: k3.o0_2,
    label: fo.m?,
    visualTransformation: p3.m0_2?,
    keyboardOptions: r0.w0_2?,
    keyboardActions: r0.v0_2?,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    interactionSource: g0.k_2?,
    shape: h2.p0_2?,
    colors: f3_2,
    composer: n1.p_2,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    val composerImpl = composer as n1.u_2
    composerImpl.b0(179130848)
    var enabledValue = enabled
    var singleLineValue = singleLine
    var maxLinesValue = maxLines
    var minLinesValue = minLines

    // Record which arguments changed since the last composition.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.g(value)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onValueChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
    }
    val enabledDefault = defaults and 8
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(enabledValue)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(false)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.g(textStyle)) 131072 else 65536)
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.i(null)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.i(label)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.i(null)) 67108864 else 33554432)
    }
    if ((defaults and 0x200) != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.i(null)) 536870912 else 268435456)
    }
    // Slot 0 of dirty1 belongs to position 10, compared against the constant false.
    var dirty1: Int
    if ((defaults and 0x400) != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composerImpl.h(false)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val visualTransformationDefault = defaults and 0x800
    var visualTransformationValue = visualTransformation
    if (visualTransformationDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composerImpl.g(visualTransformation)) 32 else 16)
    }
    val keyboardOptionsDefault = defaults and 0x1000
    if (keyboardOptionsDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (!composerImpl.g(keyboardOptions)) 128 else 256)
    }
    if ((changed1 and 0xc00) == 0) {
        // For keyboardActions, maxLines and shape the default bit is folded into the test: a
        // defaulted argument gets only the lower bit, and its whole slot is cleared again once the
        // default is settled.
        dirty1 = dirty1 or (if ((defaults and 0x2000) == 0 && composerImpl.g(keyboardActions)) 2048 else 1024)
    }
    val singleLineDefault = defaults and 0x4000
    if (singleLineDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (!composerImpl.h(singleLineValue)) 8192 else 16384)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if ((defaults and 0x8000) == 0 && composerImpl.e(maxLinesValue)) 131072 else 65536)
    }
    val minLinesDefault = defaults and 0x10000
    if (minLinesDefault != 0) {
        dirty1 = dirty1 or 0x180000
    } else if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (!composerImpl.e(minLinesValue)) 524288 else 1048576)
    }
    val interactionSourceDefault = defaults and 0x20000
    if (interactionSourceDefault != 0) {
        dirty1 = dirty1 or 0xc00000
    } else if ((changed1 and 0xc00000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.g(interactionSource)) 8388608 else 4194304)
    }
    if ((changed1 and 0x6000000) == 0) {
        dirty1 = dirty1 or (if ((defaults and 0x40000) == 0 && composerImpl.g(shape)) 67108864 else 33554432)
    }
    if ((changed1 and 0x30000000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.g(colors)) 536870912 else 268435456)
    }

    // Keeps 1 only when minLines is defaulted, so the default minimum is one line.
    var resolvedMinLines = 1
    var keyboardOptionsValue: r0.w0_2?
    var keyboardActionsValue: r0.v0_2?
    var interactionSourceValue: g0.k_2?
    var shapeValue: h2.p0_2?
    // Skip the body when nothing changed and recomposition allows it.
    if (composerImpl.P(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378)) {
        composerImpl.U()
        // Here no defaults are resolved: every argument keeps its passed value, and only the
        // defaulted slots of keyboardActions, maxLines and shape are cleared.
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.S()
            if ((defaults and 0x2000) != 0) {
                dirty1 = dirty1 and 0x1c00.inv()
            }
            if ((defaults and 0x8000) != 0) {
                dirty1 = dirty1 and 0x70000.inv()
            }
            keyboardOptionsValue = keyboardOptions
            keyboardActionsValue = keyboardActions
            interactionSourceValue = interactionSource
            shapeValue = shape
            dirty1 = if ((defaults and 0x40000) != 0) dirty1 and 0xe000000.inv() else dirty1
        } else {
            // Resolve default argument values.
            if (enabledDefault != 0) {
                enabledValue = true
            }
            if (visualTransformationDefault != 0) {
                visualTransformationValue = p3.l0_2.a
            }
            keyboardOptionsValue = if (keyboardOptionsDefault != 0) r0.w0_2.c else keyboardOptions
            if ((defaults and 0x2000) != 0) {
                // Null on both paths, then replaced by the passed source only when its default bit
                // is clear, so a defaulted source falls through to the remembered one below.
                interactionSourceValue = null
                keyboardActionsValue = r0.v0_2(null, null, 63)
                dirty1 = dirty1 and 0x1c00.inv()
            } else {
                interactionSourceValue = null
                keyboardActionsValue = keyboardActions
            }
            if (singleLineDefault != 0) {
                singleLineValue = false
            }
            // This default reads singleLineValue, so singleLine must be settled first: singleLine
            // true gives 1, while false or defaulted gives Int.MAX_VALUE.
            if ((defaults and 0x8000) != 0) {
                maxLinesValue = if (singleLineValue) 1 else Int.MAX_VALUE
                dirty1 = dirty1 and 0x70000.inv()
            }
            if (minLinesDefault == 0) {
                resolvedMinLines = minLinesValue
            }
            if (interactionSourceDefault == 0) {
                interactionSourceValue = interactionSource
            }
            // The default shape comes from shapes.a, read through the composer key i7_2.a, passed
            // to q0.e_2.b with zeroCorner in its fourth and fifth places.
            if ((defaults and 0x40000) != 0) {
                j9_2.a_3
                if (n1.v_2.f()) {
                    n1.v_2.i("androidx.compose.material.TextFieldDefaults.<get-TextFieldShape> (TextFieldDefaults.kt:221)")
                }
                if (n1.v_2.f()) {
                    n1.v_2.i("androidx.compose.material.MaterialTheme.<get-shapes> (MaterialTheme.kt:109)")
                }
                val shapes = composerImpl.k(i7_2.a) as h7_2
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
                val zeroCorner = q0.b_2.a
                shapeValue = q0.e_2.b(shapes.a, null, null, zeroCorner, zeroCorner, 3)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
                dirty1 = dirty1 and 0xe000000.inv()
            } else {
                shapeValue = shape
            }
            minLinesValue = resolvedMinLines
        }
        composerImpl.s()
        if (n1.v_2.f()) {
            n1.v_2.i("androidx.compose.material.TextField (TextField.kt:344)")
        }
        val source: g0.k_2
        // Each branch opens a group under its own key, so the slot read by M() exists only on the
        // null path. A slot holding the n1.o_2.d sentinel takes the source from a0.k_2.i instead.
        if (interactionSourceValue == null) {
            composerImpl.Z(2138736091)
            val remembered = composerImpl.M()
            source = (if (remembered == n1.o_2.d) a0.k_2.i(composerImpl) else remembered) as g0.k_2
            composerImpl.r(false)
        } else {
            composerImpl.Z(346085500)
            composerImpl.r(false)
            source = interactionSourceValue
        }
        composerImpl.Z(346091246)
        var textColor = textStyle.c()
        // An unspecified text color falls back to the colors' text color.
        if (textColor == 16L) {
            textColor = (colors.c(enabledValue, composerImpl).value as h2.s_2).a
        }
        composerImpl.r(false)
        val effectiveTextStyle = textStyle.e(k3.o0_2(textColor, 0L, null, 0L, 0, 0L, 16777214))
        val focusedIndicatorThickness = j9_2.e
        val unfocusedIndicatorThickness = j9_2.d
        // The indicator element gets the resolved enabled flag, the chosen source, the colors and
        // the thickness values j9_2.e and j9_2.d.
        val indicatorModifier = a2.a_2.a(
            modifier,
            i9_2(enabledValue, source, colors, focusedIndicatorThickness, unfocusedIndicatorThickness)
        )
        l8.c0_2.I(composerImpl, 3)
        t9_2.a
        val sizedModifier = androidx.compose.foundation.layout.c_2.a(indicatorModifier, j9_2.c, j9_2.b)
        val cursorBrush = h2.r0_2((colors.a(composerImpl).value as h2.s_2).a)
        // The decoration box captures the raw value, the resolved flags, source, label, shape and
        // colors under the fixed key -83351293.
        val decorationBox = v1.d_2.e(
            -83351293,
            w9_2(value, enabledValue, singleLineValue, visualTransformationValue, source, label, shapeValue, colors),
            composerImpl
        )
        // Shifting dirty1 by 12 moves slot k to slot k+4, matching the callee: keyboardOptions
        // lands on slot 6, keyboardActions on 7, singleLine on 8 and maxLines on 9. (dirty and
        // 0xfc7e) keeps slots 0, 1, 3 and 4 but drops slots 2 and 5, where sizedModifier and
        // effectiveTextStyle replace the compared arguments.
        val shiftedDirty1 = dirty1 shl 12
        // In the second mask, minLines moves from dirty1 bits 19 to 21 into slot 0,
        // visualTransformation stays in slot 1, and 0x30000 sets both bits of slot 5, the
        // decoration box. 4096 marks the null passed thirteenth as defaulted.
        r0.j_2.a(
            value, onValueChange, sizedModifier, enabledValue, false, effectiveTextStyle, keyboardOptionsValue,
            keyboardActionsValue, singleLineValue, maxLinesValue, minLinesValue, visualTransformationValue, null,
            source, cursorBrush, decorationBox, composerImpl,
            (dirty and 0xfc7e) or (0x380000 and shiftedDirty1) or (0x1c00000 and shiftedDirty1) or
                (0xe000000 and shiftedDirty1) or (shiftedDirty1 and 0x70000000),
            ((dirty1 shr 18) and 0xe) or 0x30000 or (dirty1 and 0x70),
            4096
        )
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
    } else {
        // Skipping keeps every passed value, so the restart object gets the caller's arguments
        // unchanged.
        composerImpl.S()
        keyboardActionsValue = keyboardActions
        interactionSourceValue = interactionSource
        shapeValue = shape
        keyboardOptionsValue = keyboardOptions
    }
    // The u9_2 stored in the scope's d field receives the original changed, changed1 and defaults,
    // not the computed masks.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = u9_2(
            value, onValueChange, modifier, enabledValue, textStyle, label, visualTransformationValue,
            keyboardOptionsValue, keyboardActionsValue, singleLineValue, maxLinesValue, minLinesValue,
            interactionSourceValue, shapeValue, colors, changed, changed1, defaults
        )
    }
}

/**
 * changed holds slots 0 to 8 for the nine arguments. No defaults mask exists, so every argument
 * must be given.
 */
fun TextFieldLayout(
    modifier: a2.s_2,
    textField: fo.m,
    label: fo.m?,
    placeholder: fo.n_2?,
    leading: fo.m?,
    trailing: fo.m?,
    enabled: Boolean,
    progress: Float,
    paddingValues: i0.l1_2,
    composer: n1.p_2,
    changed: Int
) {
    val composerImpl = composer as n1.u_2
    composerImpl.b0(-1595074580)
    // Record which arguments changed since the last composition.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(textField)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(label)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(placeholder)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(leading)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(trailing)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(enabled)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.d(progress)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(paddingValues)) 67108864 else 33554432)
    }
    // 38347922 is 0x2492492, the lower bit of slots 0 to 8. The test is false only when bit 0 is
    // clear and each of those slots has its lower bit set.
    if (composerImpl.P(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        if (n1.v_2.f()) {
            n1.v_2.i("androidx.compose.material.TextFieldLayout (TextField.kt:650)")
        }
        // A slot equal to exactly its upper bit marks that argument as different. For example, a
        // progress compared true gives 8388608 in bits 22 to 24, so invalid becomes 1.
        val invalid = (if ((0x380000 and dirty) == 1048576) 1 else 0) or
            (if ((0x1c00000 and dirty) == 8388608) 1 else 0) or
            (if ((0xe000000 and dirty) == 67108864) 1 else 0)
        var remembered = composerImpl.M()
        // The policy is rebuilt and stored through k0 when invalid is set or the slot still holds
        // the n1.o_2.d sentinel; otherwise the stored z9_2 is reused.
        if (invalid != 0 || remembered == n1.o_2.d) {
            remembered = z9_2(enabled, progress, paddingValues)
            composerImpl.k0(remembered)
        }
        val measurePolicy = remembered as z9_2
        val layoutDirection = composerImpl.k(a3.h3_2.n) as x3.n_2
        val compositeKeyHash = n1.b0_2.t(composerImpl)
        val localMap = composerImpl.m()
        val materializedModifier = a2.a_2.c(modifier, composerImpl)
        val nodeConstructor = z2.o_2.b
        // Each boxed child below repeats this sequence. d0() comes first, then l with the node
        // constructor when S is true or n0() otherwise. Measure policy, local map and modifier are
        // applied through n1.b0_2.F, and the key hash only when S is true or M() differs from it.
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.n0()
        }
        val setMeasurePolicy = z2.o_2.g
        n1.b0_2.F(setMeasurePolicy, measurePolicy, composerImpl)
        val setLocalMap = z2.o_2.f
        n1.b0_2.F(setLocalMap, localMap, composerImpl)
        val setCompositeKeyHash = z2.o_2.j
        if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
            x3.i_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = z2.o_2.d
        n1.b0_2.F(setModifier, materializedModifier, composerImpl)
        val alignmentCenterStart = a2.d_2.e
        val emptyModifier = a2.p_2.a
        // The Leading and Trailing boxes add MinimumInteractiveModifier.a and never receive
        // paddingModifier.
        if (leading != null) {
            composerImpl.Z(-1444611617)
            val leadingModifier = androidx.compose.ui.layout.a_2.c(emptyModifier, "Leading")
            u4_2.a
            val interactiveModifier = leadingModifier.l(MinimumInteractiveModifier.a)
            val boxPolicy = i0.s_2.d(alignmentCenterStart, false)
            val boxKeyHash = n1.b0_2.t(composerImpl)
            val boxLocalMap = composerImpl.m()
            val boxModifier = a2.a_2.c(interactiveModifier, composerImpl)
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.n0()
            }
            n1.b0_2.F(setMeasurePolicy, boxPolicy, composerImpl)
            n1.b0_2.F(setLocalMap, boxLocalMap, composerImpl)
            if (composerImpl.S || composerImpl.M() != boxKeyHash) {
                x3.i_2.u(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            n1.b0_2.F(setModifier, boxModifier, composerImpl)
            // (dirty shr 12) and 0xe moves leading's slot 4 into the child's slot 0. In the same
            // way trailing uses shr 15 for slot 5, label shr 6 for slot 2, and textField shr 3 for
            // slot 1.
            leading.invoke(composerImpl, (dirty shr 12) and 0xe)
            composerImpl.r(true)
            composerImpl.r(false)
        } else {
            composerImpl.Z(-1444365601)
            composerImpl.r(false)
        }
        if (trailing != null) {
            composerImpl.Z(-1444322883)
            val trailingModifier = androidx.compose.ui.layout.a_2.c(emptyModifier, "Trailing")
            u4_2.a
            val interactiveModifier = trailingModifier.l(MinimumInteractiveModifier.a)
            val boxPolicy = i0.s_2.d(alignmentCenterStart, false)
            val boxKeyHash = n1.b0_2.t(composerImpl)
            val boxLocalMap = composerImpl.m()
            val boxModifier = a2.a_2.c(interactiveModifier, composerImpl)
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.n0()
            }
            n1.b0_2.F(setMeasurePolicy, boxPolicy, composerImpl)
            n1.b0_2.F(setLocalMap, boxLocalMap, composerImpl)
            if (composerImpl.S || composerImpl.M() != boxKeyHash) {
                x3.i_2.u(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            n1.b0_2.F(setModifier, boxModifier, composerImpl)
            trailing.invoke(composerImpl, (dirty shr 15) and 0xe)
            composerImpl.r(true)
            composerImpl.r(false)
        } else {
            composerImpl.Z(-1444074945)
            composerImpl.r(false)
        }
        // Each side next to an icon loses t9_2.b and is clamped at zero. If t9_2.b were 12, a
        // start of 16 becomes 4 and a start of 8 becomes 0.
        var start = androidx.compose.foundation.layout.a_2.f(paddingValues, layoutDirection)
        var end = androidx.compose.foundation.layout.a_2.e(paddingValues, layoutDirection)
        // Icons already provide their own spacing, so reduce the padding next to them.
        if (leading != null) {
            start -= t9_2.b
            val zero = 0f
            if (start < zero) {
                start = zero
            }
        }
        if (trailing != null) {
            end -= t9_2.b
            val zero = 0f
            if (end < zero) {
                end = zero
            }
        }
        // Only the Hint, Label and TextField children get this horizontal padding; top and bottom
        // stay 0.
        val paddingModifier = androidx.compose.foundation.layout.a_2.p(emptyModifier, start, 0.0f, end, 0.0f, 10)
        if (placeholder != null) {
            composerImpl.Z(-1443222972)
            // The placeholder takes a modifier first, so its slot 3 is shifted by 6 into slot 1.
            placeholder.invoke(
                androidx.compose.ui.layout.a_2.c(emptyModifier, "Hint").l(paddingModifier),
                composerImpl,
                (dirty shr 6) and 0x70
            )
            composerImpl.r(false)
        } else {
            composerImpl.Z(-1443135521)
            composerImpl.r(false)
        }
        val alignmentTopStart = a2.d_2.a
        if (label != null) {
            composerImpl.Z(-1443101018)
            val labelModifier = androidx.compose.ui.layout.a_2.c(emptyModifier, "Label").l(paddingModifier)
            val boxPolicy = i0.s_2.d(alignmentTopStart, false)
            val boxKeyHash = n1.b0_2.t(composerImpl)
            val boxLocalMap = composerImpl.m()
            val boxModifier = a2.a_2.c(labelModifier, composerImpl)
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.n0()
            }
            n1.b0_2.F(setMeasurePolicy, boxPolicy, composerImpl)
            n1.b0_2.F(setLocalMap, boxLocalMap, composerImpl)
            if (composerImpl.S || composerImpl.M() != boxKeyHash) {
                x3.i_2.u(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            n1.b0_2.F(setModifier, boxModifier, composerImpl)
            label.invoke(composerImpl, (dirty shr 6) and 0xe)
            composerImpl.r(true)
            composerImpl.r(false)
        } else {
            composerImpl.Z(-1443015489)
            composerImpl.r(false)
        }
        val textFieldModifier = androidx.compose.ui.layout.a_2.c(emptyModifier, "TextField").l(paddingModifier)
        val boxPolicy = i0.s_2.d(alignmentTopStart, true)
        val boxKeyHash = n1.b0_2.t(composerImpl)
        val boxLocalMap = composerImpl.m()
        val boxModifier = a2.a_2.c(textFieldModifier, composerImpl)
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.n0()
        }
        n1.b0_2.F(setMeasurePolicy, boxPolicy, composerImpl)
        n1.b0_2.F(setLocalMap, boxLocalMap, composerImpl)
        if (composerImpl.S || composerImpl.M() != boxKeyHash) {
            x3.i_2.u(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
        }
        n1.b0_2.F(setModifier, boxModifier, composerImpl)
        textField.invoke(composerImpl, (dirty shr 3) and 0xe)
        // The first r(true) follows the TextField box and the second follows the outer node,
        // mirroring the order in which they were opened.
        composerImpl.r(true)
        composerImpl.r(true)
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = v9_2(modifier, textField, label, placeholder, leading, trailing, enabled, progress, paddingValues, changed)
    }
}

/**
 * With a label, the stack is height + PaddingDp * density + the taller of hint and text +
 * paddingValues.a() * density. Without one, paddingValues.c() * density replaces height and the
 * gap. Example: density 2, height 40, hint 30, text 36, a() 8 gives 40 + 4 + 36 + 16 = 96 before
 * ho.a_2.D. That is then maxed with icon heights such as 48 and passed with constraints to
 * x3.b_2.f.
 */
fun calculateMinHeight(
    placeableHintHeight: Int,
    lambdaLabelNotEmpty: Boolean,
    height: Int,
    lambdaLeadingHeight: Int,
    lambdaTrailingHeight: Int,
    textFieldPlaceableHeight: Int,
    constraints: Long,
    density: Float,
    paddingValues: i0.l1_2
): Int {
    val paddingTop = PaddingDp * density
    val paddingBottom = paddingValues.c() * density
    val paddingBottom2 = paddingValues.a() * density
    val max = Math.max(placeableHintHeight, textFieldPlaceableHeight)
    return x3.b_2.f(
        Math.max(
            ho.a_2.D(
                if (lambdaLabelNotEmpty) height + paddingTop + max + paddingBottom2
                else paddingBottom + max + paddingBottom2
            ),
            Math.max(lambdaLeadingHeight, lambdaTrailingHeight)
        ),
        constraints
    )
}
