/*
 * Composable header for the selected report tab, drawn inside a full-width column filled with the
 * theme background. It first shows stats cards, each with a caption chosen from its type and the
 * earned flag. Below them comes either the grouping chooser stored for the state's selectedKey or,
 * when there is none, a spacer. The header only reads its three fields and returns Unit.
 */
package app.calendar

import app.compose.ComposerUtils
import app.compose.StringResources
import app.coroutines2.MiscHelpers
import app.theme.Colors
import app.theme.Dimens
import app.theme.LocalColors
import app.ui.content2.StatsCards
import com.obleza.Norsarix.R

class SelectedTabHeaderLambda(
    val cardState: TabContent,
    val grouping: ReportScreenState,
    val earned: Boolean
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * p1 and p2 are never read; p3 is the composer and p4 the change flags. Example: changed = 128
     * masks to 128 and makes shouldRun false. Changed = 0 or 129 masks to something else, so
     * shouldRun is true.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val composer = p3 as n1.p_2
        val changed = p4 as Int
        val shouldRun = (changed and 0x81) != 128
        val composerImpl = composer as n1.u_2
        val execute = composerImpl.P(changed and 1, shouldRun)
        val unit = Unit
        if (execute) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.android.report.ta.all.view.SelectedTabContent.<anonymous>.<anonymous>.<anonymous> (TnAReportScreen.kt:402)")
            }
            val modifierCompanion = a2.p_2.a
            val fillWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
            if (n1.v_2.f()) {
                n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
            }
            val colors = composerImpl.k(LocalColors) as Colors
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            val background = androidx.compose.foundation.a_2.b(fillWidth, colors.background, h2.l0_2.a)
            val columnPolicy: i0.a0_2 = i0.y_2.a(i0.o_2.c, a2.d_2.m, composerImpl, 0)
            val hash = n1.b0_2.u(composerImpl)
            val keyHash = (hash xor (hash ushr 32)).toInt()
            val localMap: n1.w1_2 = composerImpl.m()
            val materialized = a2.a_2.c(background, composerImpl)
            // Emit the column node and apply its measure policy, locals and modifier.
            val nodeFactory: z2.h0_2 = z2.o_2.b
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.n0()
            }
            n1.b0_2.F(z2.o_2.g, columnPolicy, composerImpl)
            n1.b0_2.F(z2.o_2.f, localMap, composerImpl)
            val setKeyHash: z2.g_2 = z2.o_2.j
            if (composerImpl.S || composerImpl.M() != keyHash) {
                ComposerUtils.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            n1.b0_2.F(z2.o_2.d, materialized, composerImpl)
            // Only the second of the four padding values, Dimens.paddingMedium, is nonzero.
            val cardsModifier = androidx.compose.foundation.layout.a_2.p(
                androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
                0.0f, Dimens.paddingMedium, 0.0f, 0.0f, 13
            )
            composerImpl.Z(-1418371174)
            val tabContent = cardState
            val cards = tabContent.cards
            // Captions are built in card order, one per card. StatsCards therefore receives two
            // lists of equal length that line up by index.
            val captions = cards.map { card ->
                val type = card.type
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.android.report.ta.all.view.determineCardCaption (TnAReportScreen.kt:487)")
                }
                // Ordinal 0 gives the activity title and ordinal 1 the worked title. Ordinal 2
                // gives the earned title when earned is true, else the spent title, read through
                // StringResources.resolve instead of stringResourceGroup. Any other ordinal throws
                // what MiscHelpers.noWhenBranchGroup returns, so a card type with no caption here
                // fails while composing.
                val caption = when (type.ordinal) {
                    0 ->
                        MiscHelpers.stringResourceGroup(
                            composerImpl,
                            -1290594618,
                            R.string.reports_tna_card_activity_title,
                            composerImpl,
                            false
                        )
                    1 ->
                        MiscHelpers.stringResourceGroup(
                            composerImpl,
                            -1290598172,
                            R.string.reports_tna_card_worked_title,
                            composerImpl,
                            false
                        )
                    2 -> {
                        composerImpl.Z(-1290590961)
                        val text = StringResources.resolve(
                            composerImpl,
                            if (earned)
                                R.string.reports_tna_card_earned_title
                            else R.string.reports_tna_card_spent_title
                        )
                        composerImpl.r(false)
                        text
                    }
                    else ->
                        throw MiscHelpers.noWhenBranchGroup(composerImpl, -1290599790, false)
                }
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
                caption
            }
            composerImpl.r(false)
            StatsCards(cardsModifier, captions, tabContent.cards, composerImpl, 0)
            val screenState = grouping
            // The chooser is looked up by the state's selectedKey, and a missing entry yields
            // null. shown becomes Unit only when the chooser is emitted and stays null otherwise;
            // the spacer check below tests that value.
            val chooser = screenState.groupingChoosers[screenState.selectedKey] as GroupingChooserState?
            val shown: Unit?
            if (chooser == null) {
                composerImpl.Z(-1019525789)
                composerImpl.r(false)
                shown = null
            } else {
                composerImpl.Z(-1019525788)
                // Only the first padding value of the chooser, Dimens.paddingMedium, is nonzero.
                TnaReportViews.groupingChooser(
                    androidx.compose.foundation.layout.a_2.p(
                        modifierCompanion, Dimens.paddingMedium, 0.0f, 0.0f, 0.0f, 14
                    ),
                    chooser, composerImpl, 0
                )
                composerImpl.r(false)
                shown = unit
            }
            // Without a grouping chooser a spacer keeps the header height.
            if (shown == null) {
                composerImpl.Z(-1418354267)
                // The spacer takes Dimens.paddingMedium through c_2.e.
                i0.e_2.d(
                    androidx.compose.foundation.layout.c_2.e(modifierCompanion, Dimens.paddingMedium),
                    composerImpl
                )
                composerImpl.r(false)
            } else {
                composerImpl.Z(-1418362606)
                composerImpl.r(false)
            }
            composerImpl.r(true)
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            // Both paths, run or skipped, return the same Unit.
            return unit
        }
        composerImpl.S()
        return unit
    }

}
