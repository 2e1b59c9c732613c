/*
 * Emits three constrained children inside the constraint scope. A header box with no content comes
 * first. Next is a full-width row holding two elements and the text. Last is a footer box holding
 * either an action row with a text button or a sized element. Before emitting anything it stores
 * Unit into readyState, records scope.b and calls scope.f. It then takes three refs and builds
 * each child's constraint lambda from M(), or from a fixed instance passed to k0 when M() returns
 * n1.o_2.d. After the last node it compares scope.b with the recorded value, and on a difference
 * it passes onLayoutChanged to n1.b0_2.k.
 */
package app.ui2

import app.theme.Dimens
import app.ui.AppTextButton

@Suppress("UNCHECKED_CAST")
class ConstraintContent(
    @JvmField val readyState: n1.f1_2<Unit>,
    @JvmField val constraintScope: c4.k_2,
    @JvmField val onLayoutChanged: () -> Unit,
    @JvmField val text: String,
    @JvmField val showAction: Boolean,
    @JvmField val onDismissRequest: (() -> Unit)?,
    @JvmField val title: String
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as n1.p_2
        // Only the low two bits are kept; for example, p2 = 6 gives 2.
        val dirty = (p2 as Number).toInt() and 3
        // A skip is possible only when dirty is 2 and B() returns true; the values 0, 1 and 3
        // always compose.
        if (dirty == 2) {
            val skippingComposer = composer as n1.u_2
            if (skippingComposer.B()) {
                skippingComposer.S()
                return Unit
            }
        }
        if (n1.v_2.f()) {
            n1.v_2.i("androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)")
        }
        readyState.value = Unit
        val scope = constraintScope
        // Captured before any child is emitted, so the check at the end sees any change made while
        // the children were built.
        val helpersHash = scope.b
        scope.f()
        val impl = composer as n1.u_2
        impl.Z(-1629939680)
        val refs = scope.e().d as c4.k_2
        // Taken in header, row, footer order; the row's constraints reference the header and
        // footer refs.
        val headerRef = refs.d()
        val rowRef = refs.d()
        val footerRef = refs.d()
        var headerConstraints = impl.M()
        val empty = n1.o_2.d
        // Only when M() returns the n1.o_2.d object is the fixed NoOpAction.instance stored via
        // k0; otherwise the value from M() is cast and used.
        if (headerConstraints === empty) {
            headerConstraints = NoOpAction.instance
            impl.k0(headerConstraints)
        }
        val constrainHeader = headerConstraints as Function1<Any?, Unit>
        val modifier = a2.p_2.a
        val headerModifier = c4.k_2.b(modifier, headerRef, constrainHeader)
        val topStart = a2.d_2.a
        val boxPolicy = i0.s_2.d(topStart, false)
        val headerKeyHash = n1.b0_2.u(impl)
        val headerKey = (headerKeyHash xor (headerKeyHash ushr 32)).toInt()
        val headerLocals = impl.m()
        val headerMaterialized = a2.a_2.c(headerModifier, impl)
        val nodeFactory = z2.o_2.b
        impl.d0()
        if (impl.S) {
            impl.l(nodeFactory)
        } else {
            impl.n0()
        }
        val setMeasurePolicy = z2.o_2.g
        n1.b0_2.F(setMeasurePolicy, boxPolicy, impl)
        val setLocals = z2.o_2.f
        n1.b0_2.F(setLocals, headerLocals, impl)
        val setKeyHash = z2.o_2.j
        if (impl.S || impl.M() != headerKey) {
            x3.i_2.u(headerKey, impl, headerKey, setKeyHash)
        }
        val setModifier = z2.o_2.d
        n1.b0_2.F(setModifier, headerMaterialized, impl)
        // Z, r(false) and r(true) follow each other with no child in between, so the header box
        // gets no content.
        impl.Z(-765538944)
        impl.r(false)
        impl.r(true)
        val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
        val spacing = Dimens.spacingSmall
        // Dimens.spacingSmall is applied twice, first through a_2.n and then as the second value
        // given to a_2.p.
        val rowModifier = androidx.compose.foundation.layout.a_2.p(
            androidx.compose.foundation.layout.a_2.n(fullWidth, spacing, 0.0f, 2),
            0.0f, spacing, 0.0f, 0.0f, 13
        )
        // Uses or rather than ||, so g runs on both refs every time. The lambda is rebuilt when
        // either ref reports a change or nothing is stored yet.
        val refsChanged = impl.g(headerRef) or impl.g(footerRef)
        var rowConstraints = impl.M()
        if (refsChanged || rowConstraints === empty) {
            rowConstraints = BetweenConstraints(headerRef, footerRef, 0)
            impl.k0(rowConstraints)
        }
        val constrainedRow = c4.k_2.b(rowModifier, rowRef, rowConstraints as Function1<Any?, Unit>)
        val rowPolicy = i0.t1_2.a(i0.o_2.a, a2.d_2.k, impl, 48)
        val rowKeyHash = n1.b0_2.u(impl)
        val rowKey = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
        val rowLocals = impl.m()
        val rowMaterialized = a2.a_2.c(constrainedRow, impl)
        impl.d0()
        if (impl.S) {
            impl.l(nodeFactory)
        } else {
            impl.n0()
        }
        n1.b0_2.F(setMeasurePolicy, rowPolicy, impl)
        n1.b0_2.F(setLocals, rowLocals, impl)
        if (impl.S || impl.M() != rowKey) {
            x3.i_2.u(rowKey, impl, rowKey, setKeyHash)
        }
        n1.b0_2.F(setModifier, rowMaterialized, impl)
        // The row's children are d1.o6_2.b with defaults, an i0.e_2.d element sized by
        // Dimens.dividerSpacing, and then the text.
        d1.o6_2.b(null, 0L, 0.0f, 0L, 0, impl, 0, 31)
        i0.e_2.d(androidx.compose.foundation.layout.c_2.r(modifier, Dimens.dividerSpacing), impl)
        d1.ka_2.b(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
        impl.r(true)
        var footerConstraints = impl.M()
        if (footerConstraints === empty) {
            // The footer's constraint lambda follows the same pattern as the header's, using
            // ConstrainedRef.instance.
            footerConstraints = ConstrainedRef.instance
            impl.k0(footerConstraints)
        }
        val footerModifier = c4.k_2.b(modifier, footerRef, footerConstraints as Function1<Any?, Unit>)
        val footerPolicy = i0.s_2.d(topStart, false)
        val footerKeyHash = n1.b0_2.u(impl)
        val footerKey = (footerKeyHash xor (footerKeyHash ushr 32)).toInt()
        val footerLocals = impl.m()
        val footerMaterialized = a2.a_2.c(footerModifier, impl)
        impl.d0()
        if (impl.S) {
            impl.l(nodeFactory)
        } else {
            impl.n0()
        }
        n1.b0_2.F(setMeasurePolicy, footerPolicy, impl)
        n1.b0_2.F(setLocals, footerLocals, impl)
        if (impl.S || impl.M() != footerKey) {
            x3.i_2.u(footerKey, impl, footerKey, setKeyHash)
        }
        n1.b0_2.F(setModifier, footerMaterialized, impl)
        // Each branch opens its own Z key, so switching showAction emits different groups. Without
        // the action, only an i0.e_2.d element sized by spacing is emitted.
        if (showAction) {
            impl.Z(-1134662711)
            val actionWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val gap = Dimens.gapSmall
            // Dimens.gapSmall is passed as both values to a_2.m on the full-width modifier.
            val actionModifier = androidx.compose.foundation.layout.a_2.m(actionWidth, gap, gap)
            val actionPolicy = i0.t1_2.a(i0.o_2.b, a2.d_2.j, impl, 6)
            val actionKeyHash = n1.b0_2.u(impl)
            val actionKey = (actionKeyHash xor (actionKeyHash ushr 32)).toInt()
            val actionLocals = impl.m()
            val actionMaterialized = a2.a_2.c(actionModifier, impl)
            impl.d0()
            if (impl.S) {
                impl.l(nodeFactory)
            } else {
                impl.n0()
            }
            n1.b0_2.F(setMeasurePolicy, actionPolicy, impl)
            n1.b0_2.F(setLocals, actionLocals, impl)
            if (impl.S || impl.M() != actionKey) {
                x3.i_2.u(actionKey, impl, actionKey, setKeyHash)
            }
            n1.b0_2.F(setModifier, actionMaterialized, impl)
            var onClick = onDismissRequest
            if (onClick == null) {
                // The null and non-null cases use different Z keys, and the fallback is fetched
                // through M() only in the null case.
                impl.Z(1202962615)
                var fallback = impl.M()
                if (fallback === empty) {
                    fallback = ContentLambda.instance
                    impl.k0(fallback)
                }
                onClick = fallback as () -> Unit
            } else {
                impl.Z(1562825527)
            }
            impl.r(false)
            // The label is wrapped with v1.d_2.e under the key 794405063 around
            // ButtonLabelContent(title, 0).
            AppTextButton(null, false, onClick, v1.d_2.e(794405063, ButtonLabelContent(title, 0), impl), impl, 3072, 3)
            impl.r(true)
            impl.r(false)
        } else {
            impl.Z(-1133775956)
            i0.e_2.d(androidx.compose.foundation.layout.c_2.e(modifier, spacing), impl)
            impl.r(false)
        }
        impl.r(true)
        impl.r(false)
        // The layout helpers changed while composing, so the measurement has to be redone.
        if (scope.b != helpersHash) {
            n1.b0_2.k(onLayoutChanged, impl)
        }
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
        return Unit
    }
}
