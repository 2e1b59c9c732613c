/*
 * Holds three composable bodies in one Function3 class, picked by switchIndex. Branch 0 shows a
 * calendar summary whose title depends on the preview data, the toggle and the selected key.
 * Branch 1 builds a gallery top bar over a centered, inset-padded background. Any other index lays
 * out a column with a close icon, a title and an optional message. What first, second and third
 * hold depends on the branch, and each branch casts them back, so callers must supply them in the
 * order that branch expects.
 */
package app.calendar

import android.content.res.Configuration
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import calendar.report.CalendarPreviewData
import app.compose.ComposerUtils
import app.coroutines2.MiscHelpers
import app.gallery.GalleryLambda
import app.members.MemberInfo
import app.theme.AppTheme
import app.theme.Dimens
import app.topappbar.AppTopBar
import app.topappbar.AppTopBarDefaults
import app.tracker.map.MapDialogIcons
import app.ui.calendar.CalendarSummary
import calendar.Toggleable
import app.ui.common.AppText
import app.ui.common.SharedLambda
import app.ui.insets.insetsPadding
import app.ui.styles.GalleryStyles
import com.obleza.Norsarix.R

/**
 * Composable lambda bodies, selected by [switchIndex].
 */
class ComposeLambdaContent(
    val first: Any?,
    val switchIndex: Int,
    val second: Any?,
    val third: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fills the fields for branch 1. Items go in first, onClose in second and pageState in third,
     * so second and third are swapped relative to the parameter order. This matches the casts in
     * branch 1.
     */
    constructor(items: List<*>, pageState: n1.f1_2, onClose: () -> Unit) : this(items, 1, onClose, pageState)

    /**
     * p2 is always the composer. p3 is read as change flags in branch 0 and the last branch. p1 is
     * read only in the last branch, as the column scope.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (switchIndex) {
        0 -> {
            val toggle = first as Toggleable?
            val screenState = second as ReportScreenState
            val cardState: n1.e3_2 = third as n1.f1_2
            val composer = p2 as n1.p_2
            val changed = p3 as Int
            val shouldRun = (changed and 0x11) != 16
            val composerImpl = composer as n1.u_2
            if (composerImpl.P(changed and 1, shouldRun)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.android.report.ta.all.view.BottomContent.<anonymous> (TnAReportScreen.kt:275)")
                }
                val viewState = cardState.value as CalendarPreviewData?
                val members: ar.b_2 = viewState?.members ?: br.h_2.d
                // The date-range prompt is chosen only when there is no preview data and the
                // toggle is missing or disabled. Example: no data with an enabled toggle skips the
                // prompt. Unless the ME branch applies, it then reaches the else block and shows
                // the loading text.
                val title: String = if ((cardState.value as CalendarPreviewData?) == null &&
                    (toggle == null || !toggle.isEnabled)
                ) {
                    MiscHelpers.stringResourceGroup(
                        composerImpl,
                        1619866716,
                        R.string.calendar_select_date_range,
                        composerImpl,
                        false
                    )
                } else if (screenState.selectedKey == SharedStateKey.ME && !members.isEmpty()) {
                    composerImpl.Z(1620038208)
                    composerImpl.r(false)
                    (members.first() as MemberInfo).name
                } else {
                    val groupKey: Int
                    val resId: Int
                    // With preview data, the loading text is chosen only while status is loading
                    // and members is empty. Example: loading with two members, or finished with
                    // none, both give the all-members text.
                    if ((cardState.value as CalendarPreviewData?) != null) {
                        val current = cardState.value as CalendarPreviewData?
                        if (current == null || !current.status.isLoading || !members.isEmpty()) {
                            groupKey = 1620272258
                            resId = R.string.calendar_all_members
                        } else {
                            groupKey = 1620185923
                            resId = R.string.common_loading_text
                        }
                    } else {
                        groupKey = 1620185923
                        resId = R.string.common_loading_text
                    }
                    MiscHelpers.stringResourceGroup(composerImpl, groupKey, resId, composerImpl, false)
                }
                // formattedWorkedTime and status are both passed as null when there is no preview
                // data. cardState.value is read again at each use rather than once.
                CalendarSummary(
                    members, title,
                    (cardState.value as CalendarPreviewData?)
                        ?.formattedWorkedTime,
                    (cardState.value as CalendarPreviewData?)
                        ?.status,
                    composerImpl, 0
                )
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composerImpl.S()
            }
            Unit
        }
        1 -> {
            // Branch 1 never reads p1 or p3. Unlike the other two branches it has no skip path and
            // always emits its content.
            val items = first as List<*>
            val pageState = third as n1.f1_2
            @Suppress("UNCHECKED_CAST")
            val onClose = second as () -> Unit
            val composer = p2 as n1.p_2
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.android.shared.components.gallery.GalleryView.<anonymous>.<anonymous> (GalleryView.kt:262)")
            }
            val background = androidx.compose.foundation.a_2.a(a2.p_2.a, GalleryStyles.background)
            val center = a2.d_2.b
            val aligned = insetsPadding(androidx.compose.foundation.layout.b_2.a.a(background, center), 6)
            val configurationLocal = AndroidCompositionLocals_androidKt.a
            val composerImpl = composer as n1.u_2
            // Landscape also pads for the side insets.
            val modifier = androidx.compose.foundation.layout.a_2.p(
                if ((composerImpl.k(configurationLocal) as Configuration).orientation == 2)
                    insetsPadding(aligned, 5) else aligned,
                0.0f, 0.0f, 0.0f, Dimens.paddingLarge, 7
            )
            val measurePolicy: x2.o0_2 = i0.s_2.d(a2.d_2.a, false)
            val hash = n1.b0_2.u(composerImpl)
            val keyHash = (hash xor (hash ushr 32)).toInt()
            val localMap: n1.w1_2 = composerImpl.m()
            val materialized = a2.a_2.c(modifier, composerImpl)
            // Emit the layout node and apply its measure policy, locals and modifier.
            val nodeFactory: z2.h0_2 = z2.o_2.b
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.n0()
            }
            n1.b0_2.F(z2.o_2.g, measurePolicy, composerImpl)
            n1.b0_2.F(z2.o_2.f, localMap, composerImpl)
            val setKeyHash: z2.g_2 = z2.o_2.j
            if (composerImpl.S || composerImpl.M() != keyHash) {
                ComposerUtils.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            n1.b0_2.F(z2.o_2.d, materialized, composerImpl)
            // The title slot gets SharedLambda(11, items, pageState) and the navigation slot gets
            // GalleryLambda(1, onClose). Each is passed to v1.d_2.e with its own fixed key.
            val titleContent: v1.c_2 = v1.d_2.e(1542710211, SharedLambda(11, items, pageState), composerImpl)
            val navigationContent: v1.c_2 = v1.d_2.e(1278890860, GalleryLambda(1, onClose), composerImpl)
            val containerColor = h2.s_2.i
            val contentColor = h2.s_2.d
            // h2.s_2.d fills both the second and fourth color arguments, while the third is 0L.
            AppTopBar(
                null, null, null, null, titleContent, navigationContent,
                AppTopBarDefaults.colors(containerColor, contentColor, 0L, contentColor, composerImpl, 4),
                composerImpl, 221184, 15
            )
            composerImpl.r(true)
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            Unit
        }
        else -> {
            // In the last branch, first is the dismiss callback, second the title and third the
            // message. p1 is the i0.b0_2 scope used for the column modifier.
            @Suppress("UNCHECKED_CAST")
            val onDismiss = first as () -> Unit
            val title = second as String
            val message = third as String
            val scope = p1 as i0.b0_2
            val composer = p2 as n1.p_2
            var changed = p3 as Int
            // When bits 1 and 2 of changed are both clear, one of them is set from g(scope): 4 if
            // true, 2 if false. Example: changed = 0 becomes 4 or 2, while changed = 6 is left as
            // is.
            if ((changed and 6) == 0) {
                changed = changed or (if ((composer as n1.u_2).g(scope)) 4 else 2)
            }
            // The mask 0x13 keeps bits 0, 1 and 4, and only a result of 18 makes shouldRun false.
            // Example: 18 gives false, while 19, 4 and 2 give true.
            val shouldRun = (changed and 0x13) != 18
            val composerImpl = composer as n1.u_2
            if (composerImpl.P(changed and 1, shouldRun)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.feature.tracker.view.tracking.dialog.map.MapDialog.<anonymous> (MapDialog.kt:157)")
                }
                // bottomPadding fills the fourth padding value, and the other three are zero.
                val bottomPadding = 15f
                val modifierCompanion = a2.p_2.a
                val modifier = scope.a(
                    androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, 0.0f, bottomPadding, 7),
                    a2.d_2.n
                )
                val columnPolicy: i0.a0_2 = i0.y_2.a(i0.o_2.c, a2.d_2.m, composerImpl, 0)
                val hash = n1.b0_2.u(composerImpl)
                val keyHash = (hash xor (hash ushr 32)).toInt()
                val localMap: n1.w1_2 = composerImpl.m()
                val materialized = a2.a_2.c(modifier, composerImpl)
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
                // onDismiss and MapDialogIcons.close go to d1.p4_2.a with a HorizontalAlignElement
                // of a2.d_2.o. They are emitted before the title.
                d1.p4_2.a(
                    onDismiss, HorizontalAlignElement(a2.d_2.o), false, null, MapDialogIcons.close,
                    composerImpl, 24576, 12
                )
                val titleModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), 10f
                )
                val titleColor = AppTheme.colors(composerImpl).textPrimary
                val titleStyle: k3.o0_2 = AppTheme.typography(composerImpl).title
                // The title is emitted full width whether or not it is blank, with 10f passed
                // through a_2.l.
                AppText(
                    title, titleModifier, titleColor, 0L, v3.k_2(3), 0L, 0, false, 0, 0, null, titleStyle,
                    composerImpl, 48, 0, 4056
                )
                // isBlank skips both empty and whitespace-only messages. For example, a message of
                // two spaces emits no message text.
                if (!message.isBlank()) {
                    composerImpl.Z(-1474548298)
                    val messageModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), 20f, 0.0f, 2
                    )
                    val messageColor = AppTheme.colors(composerImpl).textPrimary
                    val messageStyle: k3.o0_2 = AppTheme.typography(composerImpl).body
                    AppText(
                        message, messageModifier, messageColor, 0L, v3.k_2(3), 0L, 0, false, 0, 0, null,
                        messageStyle, composerImpl, 48, 0, 4056
                    )
                } else {
                    composerImpl.Z(-1481626652)
                }
                composerImpl.r(false)
                composerImpl.r(true)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composerImpl.S()
            }
            Unit
        }
    }
}
