/*
 * Packs one of four composable bodies into a single two-argument callable. Each constructor fixes
 * kind and spreads its arguments over four shared untyped slots, and invoke casts those slots back
 * by kind before calling the matching renderer. The slot an argument lands in differs per
 * constructor, so the casts in invoke must mirror the assignments of the constructor with the same
 * kind. Kinds 0 to 2 forward a fixed integer literal and ignore changedArg. Kind 3 reads
 * changedArg and builds two nested columns inline.
 */
package calendar

import app.ui.DayTime
import androidx.compose.foundation.layout.LayoutWeightElement
import app.dashboard3.DashboardWidget
import timestamps.TimestampHolder
import app.compose.screens.scheduledInfo
import app.reports2.DataStatus2
import app.reports2.ReportMember
import w5.StatValue

/**
 * Composable lambda shared by several screens; [kind] selects which content it renders.
 */
class LicenseContentLambda : fo.m {
    /**
     * Set only to 0, 1, 2 or 3 by the constructors; kind 3 is handled by the else branch of
     * invoke.
     */
    val kind: Int
    /**
     * The meaning of these slots depends on kind, e.g. primary holds a String header for kind 0
     * but an onClick callback for kind 3.
     */
    val target: Any?
    val secondary: Any?
    val tertiary: Any?
    val primary: Any?

    constructor(modifier: a2.s_2, startDeparting: DayTime, endArriving: DayTime, indicatorColor: String, changed: Int) {
        // The DayTime pair goes into secondary and tertiary and the color into primary, matching
        // the casts in branch 2.
        kind = 2
        target = modifier
        secondary = startDeparting
        tertiary = endArriving
        primary = indicatorColor
    }

    /**
     * A slot or composerArg of an unexpected type fails with ClassCastException at its cast; the
     * branch is chosen by kind alone.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val member = target as ReportMember
                val header = primary as String
                val content = secondary as String
                val clickAction = tertiary as DataStatus2
                val composer = composerArg as n1.p_2
                rememberDetailListOfReportMember(member, header, content, clickAction, composer, n1.b0_2.J(1))
            }
            1 -> {
                val widget = target as DashboardWidget
                val statValue = tertiary as StatValue
                val label = primary as String
                val color = secondary as String
                val composer = composerArg as n1.p_2
                widget.statRow(statValue, label, color, composer, n1.b0_2.J(4097))
            }
            2 -> {
                val modifier = target as a2.s_2
                val startDeparting = secondary as DayTime
                val endArriving = tertiary as DayTime
                val indicatorColor = primary as String
                val composer = composerArg as n1.p_2
                scheduledInfo(modifier, startDeparting, endArriving, indicatorColor, composer, n1.b0_2.J(577))
            }
            else -> {
                val scrollState = target as c0.v1_2
                val onClick = primary as fo.a_2
                val holder = secondary as TimestampHolder
                val licenseText = tertiary as k3.f_2
                val composer = composerArg as n1.p_2
                val changed = changedArg as Int
                // Only the low two bits count: changed = 6 gives 6 and 3 = 2, so parametersChanged
                // is false; changed = 1 gives 1, so true. forceFlag keeps bit 0 alone.
                val parametersChanged = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as n1.u_2
                // The layout below is emitted only when this returns true; otherwise the else
                // branch calls S() and nothing is emitted.
                if (composerImpl.P(forceFlag, parametersChanged)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.feature.more.licenses.view.LicenseInfoDialog.<anonymous>.<anonymous> (LicensesScreen.kt:165)")
                    }
                    val arrangement = i0.o_2.c
                    val alignment = a2.d_2.m
                    // Outer column
                    val outerPolicy = i0.y_2.a(arrangement, alignment, composerImpl, 0)
                    val outerKey = n1.b0_2.u(composerImpl)
                    // For a 64-bit key the high half is XORed into the low half and then
                    // truncated, so key 0x1_0000_0002 gives 3.
                    val outerHash = (outerKey xor (outerKey ushr 32)).toInt()
                    val outerLocals: n1.w1_2 = composerImpl.m()
                    val modifierCompanion = a2.p_2.a
                    val outerModifier = a2.a_2.c(modifierCompanion, composerImpl)
                    val nodeConstructor = z2.o_2.b
                    // When S is set a node is made with nodeConstructor, otherwise n0() is called;
                    // the inner column repeats this same sequence.
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.n0()
                    }
                    val setMeasurePolicy = z2.o_2.g
                    n1.b0_2.F(setMeasurePolicy, outerPolicy, composerImpl)
                    val setLocals = z2.o_2.f
                    n1.b0_2.F(setLocals, outerLocals, composerImpl)
                    val setCompositeKeyHash = z2.o_2.j
                    // The hash is written when S is set or when M() differs from it, so an
                    // unchanged hash is not rewritten.
                    if (composerImpl.S || composerImpl.M() != outerHash) {
                        x3.i_2.u(outerHash, composerImpl, outerHash, setCompositeKeyHash)
                    }
                    val setModifier = z2.o_2.d
                    n1.b0_2.F(setModifier, outerModifier, composerImpl)
                    // With weight 1.0f this condition is false and the error is not raised; a
                    // weight of zero or below would reach it.
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Inner scrollable column holding the license text
                    val scrollModifier = com.bumptech.glide.c_2.U(
                        androidx.compose.foundation.layout.a_2.m(LayoutWeightElement(1.0f, true), 20, 30),
                        scrollState,
                        true,
                        true,
                    )
                    // Reuses the outer arrangement, alignment, node constructor and setters, but
                    // takes the weighted, padded scroll modifier instead of the plain companion.
                    val innerPolicy = i0.y_2.a(arrangement, alignment, composerImpl, 0)
                    val innerKey = n1.b0_2.u(composerImpl)
                    val innerHash = (innerKey xor (innerKey ushr 32)).toInt()
                    val innerLocals: n1.w1_2 = composerImpl.m()
                    val innerModifier = a2.a_2.c(scrollModifier, composerImpl)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.n0()
                    }
                    n1.b0_2.F(setMeasurePolicy, innerPolicy, composerImpl)
                    n1.b0_2.F(setLocals, innerLocals, composerImpl)
                    if (composerImpl.S || composerImpl.M() != innerHash) {
                        x3.i_2.u(innerHash, composerImpl, innerHash, setCompositeKeyHash)
                    }
                    n1.b0_2.F(setModifier, innerModifier, composerImpl)
                    // Draws licenseText in the holder's textColor inside the inner column.
                    d1.ka_2.c(licenseText, modifierCompanion, holder.textColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composerImpl, 48, 262136)
                    // Each r(true) pairs with a d0() above, innermost first: this one follows the
                    // text, and the second follows the onClick call.
                    composerImpl.r(true)
                    l8.c0_2.l(onClick, null, false, null, null, vk.a_2.a, composerImpl, 805306368, 510)
                    composerImpl.r(true)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                return qn.n0_2.a
            }
        }
        return qn.n0_2.a
    }

    /**
     * The only constructor without a changed parameter; onClick goes into primary and the text
     * into tertiary, as the else branch expects.
     */
    constructor(scrollState: c0.v1_2, onClick: fo.a_2, holder: TimestampHolder, licenseText: k3.f_2) {
        kind = 3
        target = scrollState
        primary = onClick
        secondary = holder
        tertiary = licenseText
    }

    /**
     * statValue is kept in tertiary and label in primary, the slots branch 1 reads them from.
     */
    constructor(widget: DashboardWidget, statValue: StatValue, label: String, color: String, changed: Int) {
        kind = 1
        target = widget
        tertiary = statValue
        primary = label
        secondary = color
    }

    /**
     * header, content and clickAction go into primary, secondary and tertiary, the order branch 0
     * casts them back in.
     */
    constructor(member: ReportMember, header: String, content: String, clickAction: DataStatus2, changed: Int) {
        kind = 0
        target = member
        primary = header
        secondary = content
        tertiary = clickAction
    }
}
