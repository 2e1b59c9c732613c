/*
 * Holds a set of small composable bodies behind one three-argument function object and picks the
 * body to run from the caseIndex fixed at construction. Each call casts its arguments to the types
 * the chosen case expects, and p2 is always the composer. A wrong type throws ClassCastException.
 * Every case except 0 turns the Int in p3 into a needsRender test. It emits its text, icons, card
 * or row only when composer.P accepts that test, and otherwise calls composer.S(). The cases share
 * no state beyond caseIndex.
 */
package app.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import app.callbacks.ScreenContentLambda
import app.forms2.InputChip
import app.forms2.InputChipPadding
import app.forms2.InputOption
import app.forms2.PlusChipComposableAlt
import app.items.ViewComposables
import app.items2.SharedInstanceHolder
import app.draratia.ProtoHelpers
import app.support.Modifier2
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.theme.TypographySystem
import app.theme.getColors
import app.theme.getTypography
import app.ui.content2.textCard
import app.ui2.consumeInsetsWithFlags
import app.ui4.Separator
import com.obleza.Norsarix.R
import app.ui3.ka_2
import app.ui3.s4_2

/**
 * caseIndex 0 through 11 select the explicit branches. Any other value, negative ones included,
 * falls to the else branch, which draws a selectable option row. The field is read on every invoke
 * and never changed, so one instance always runs the same body.
 */
class ComposableLambda2(
    val caseIndex: Int,
) : fo.n_2<Any?, Any?, Any?, Any?> {

    /**
     * p1 is the case-specific input: an item, scope, modifier, index or option. Cases 1, 2, 5, 7,
     * 8 and 9 ignore p1. p3 is cast to Int in every case except 0, which never reads it.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val item = p1 as ItemState
                val composer = p2 as n1.u_2
                // Every n1.v_2.i(...) call in this method is matched by a later n1.v_2.h() under
                // the same n1.v_2.f() check, including the inner pairs around theme reads. When
                // editing a case, keep each pair balanced and nested as it is.
                if (n1.v_2.f()) {
                    n1.v_2.i("com.sampleco.android.shared.components.NotificationScaffold.<anonymous>.<anonymous>.<anonymous> (NotificationScaffold.kt:229)")
                }
                val fillModifier = androidx.compose.foundation.layout.c_2.d(a2.p_2.a, 1.0f)
                val alignment = a2.d_2.h
                // The modifier starts from a2.p_2.a with c_2.d(…, 1.0f). It is then wrapped by
                // b_2.a.a with alignment a2.d_2.h, then by animation c_2.a, and last by
                // consumeInsetsWithFlags with flag value 4.
                val swipeModifier = consumeInsetsWithFlags(
                    androidx.compose.animation.c_2.a(androidx.compose.foundation.layout.b_2.a.a(fillModifier, alignment)),
                    4,
                )
                // Remembered click callback, recreated when the item changes
                val itemChanged = composer.i(item)
                // A new ControllerActionLambda is built when composer.i(item) returns true or when
                // composer.M() yields n1.o_2.d. Otherwise the stored instance is reused, so
                // HorizontalSwipeable gets the same callback object while the item is unchanged.
                // The new instance is handed to composer.k0, which pairs with the composer.M()
                // read.
                var callback = composer.M()
                if (itemChanged || callback == n1.o_2.d) {
                    callback = ControllerActionLambda(item, 1)
                    composer.k0(callback)
                }
                // Case 0 has no needsRender gate and always emits HorizontalSwipeable. Its content
                // lambda pairs the fixed key 1953988724 with ScreenContentLambda(item, 1), and
                // 3072 is passed through as is.
                HorizontalSwipeable(
                    swipeModifier,
                    false,
                    callback as fo.a_2,
                    v1.d_2.e(1953988724, ScreenContentLambda(item, 1), composer),
                    composer,
                    3072,
                )
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
                // Every case, whether it emitted or skipped, ends by returning qn.n0_2.a.
                qn.n0_2.a
            }
            1 -> {
                val composer = p2 as n1.u_2
                val changed = p3 as Int
                // Cases without a p1 input test only the bits in 0x11. needsRender is false only
                // when value 16 is set and value 1 is clear. Example: changed = 16 gives 16 and
                // skips, while changed = 17 gives 17 and changed = 0 gives 0, and both render.
                // Value 1 alone is also passed to composer.P as changedBit.
                val needsRender = (changed and 0x11) != 16
                val changedBit = changed and 1
                if (composer.P(changedBit, needsRender)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.sampleco.feature.permissions.view.ComposableSingletons\$SettingsDialogKt.lambda\$933871176.<anonymous> (SettingsDialog.kt:71)")
                    }
                    val text = ct.d_2.L(composer, R.string.permissions_button_settings_text)
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.sampletrack.theme.SampletrackTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composer.k(LocalTypography) as TypographySystem
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    // Every argument except the string and the button style is zero, null or
                    // false. The closing 1022 is the same constant used by the button labels in
                    // cases 5, 7 and 9.
                    SingleLineText(text, null, 0L, 0L, null, 0L, 0, false, null, typography.button, composer, 0, 1022)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    // When composer.P rejects the pass, composer.S() is the only call made: no
                    // string resource, theme value or child is read or emitted.
                    composer.S()
                }
                qn.n0_2.a
            }
            2 -> {
                val composer = p2 as n1.u_2
                val changed = p3 as Int
                val needsRender = (changed and 0x11) != 16
                val changedBit = changed and 1
                if (composer.P(changedBit, needsRender)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.sampleco.android.shared.components.cards.ComposableSingletons\$TextCardKt.lambda$-1833442619.<anonymous> (TextCard.kt:112)")
                    }
                    // cardHorizontalPadding goes to a_2.n as its single length, and c_2.a then
                    // applies cardWidth and cardHeight on top of that padded modifier.
                    val horizontalPadding = Dimens.cardHorizontalPadding
                    // textCard receives fixed literals for both strings and true for its flag, so
                    // its content never depends on p1 or on any state.
                    textCard(
                        androidx.compose.foundation.layout.c_2.a(
                            androidx.compose.foundation.layout.a_2.n(a2.p_2.a, horizontalPadding, 0.0f, 2),
                            Dimens.cardWidth,
                            Dimens.cardHeight,
                        ),
                        "Fake title here",
                        "0:00",
                        true,
                        composer,
                        3504,
                        0,
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                qn.n0_2.a
            }
            3 -> {
                val scope = p1 as i0.b0_2
                val composer = p2 as n1.u_2
                var changed = p3 as Int
                // Cases with a p1 input first fill the two-bit field of values 2 and 4 when
                // neither is set: 4 when composer.g(scope) returns true, else 2. If the caller
                // already set either bit, that value is kept and g is not called.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(scope)) 4 else 2)
                }
                // needsRender is false only when changed & 0x13 equals 18, meaning values 2 and 16
                // are set and value 1 is clear. Example: changed = 0 with g false becomes 2, and 2
                // & 0x13 = 2, so it renders. changed = 16 with g false becomes 18 and skips. With
                // g true it becomes 20, and 20 & 0x13 = 16, so it renders.
                val needsRender = (changed and 0x13) != 18
                val changedBit = changed and 1
                if (composer.P(changedBit, needsRender)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.sampleco.android.shared.components.date.ComposableSingletons\$DurationPickerKt.lambda\$691856966.<anonymous> (DurationPicker.kt:194)")
                    }
                    // Separator receives only the modifier that ProtoHelpers.wrapModifierBox
                    // builds from this scope and a2.p_2.a. The scope must be the i0.b0_2 passed as
                    // p1.
                    Separator(ProtoHelpers.wrapModifierBox(scope, a2.p_2.a), composer, 0)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                qn.n0_2.a
            }
            4 -> {
                val scope = p1 as i0.b0_2
                val composer = p2 as n1.u_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(scope)) 4 else 2)
                }
                val needsRender = (changed and 0x13) != 18
                val changedBit = changed and 1
                if (composer.P(changedBit, needsRender)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.sampleco.feature.invite.view.ComposableSingletons\$InviteMemberScreenKt.lambda$-486311634.<anonymous> (InviteMemberScreen.kt:63)")
                    }
                    // scope.a combines a modifier padded with Dimens.contentPadding through a_2.l
                    // with the alignment a2.d_2.n, and the result becomes the title's modifier.
                    val boxModifier = scope.a(
                        androidx.compose.foundation.layout.a_2.l(a2.p_2.a, Dimens.contentPadding),
                        a2.d_2.n,
                    )
                    val text = ct.d_2.L(composer, R.string.send_invite_dialog_invite_sent_title)
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.sampletrack.theme.SampletrackTheme.<get-colors> (Theme.kt:136)")
                    }
                    // Palette and typography come from composer.k with LocalPalette and
                    // LocalTypography and are cast. A provided value of another type throws
                    // ClassCastException here.
                    val colors = composer.k(LocalPalette) as ColorPalette
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    val color = colors.primary
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.sampletrack.theme.SampletrackTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composer.k(LocalTypography) as TypographySystem
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    // 1016 differs from the 1022 used in cases 1, 5, 7 and 9 by clearing values 2
                    // and 4. This matches the fact that this call supplies its second and third
                    // arguments, boxModifier and color, instead of null and 0L.
                    SingleLineText(text, boxModifier, color, 0L, null, 0L, 0, false, null, typography.title, composer, 0, 1016)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                qn.n0_2.a
            }
            5 -> {
                val composer = p2 as n1.u_2
                val changed = p3 as Int
                val needsRender = (changed and 0x11) != 16
                val changedBit = changed and 1
                if (composer.P(changedBit, needsRender)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.sampleco.feature.map.view.components.ComposableSingletons\$SelectedContentKt.lambda$-142113695.<anonymous> (SelectedContent.kt:266)")
                    }
                    val endPadding = Dimens.iconSpacing
                    // a_2.p gets endPadding as its third length with mask 11 (binary 1011). Among
                    // the low four bits only value 4, the position of that third length, is clear.
                    // c_2.n then applies smallIconSize.
                    val imageModifier = androidx.compose.foundation.layout.c_2.n(
                        androidx.compose.foundation.layout.a_2.p(a2.p_2.a, 0.0f, 0.0f, endPadding, 0.0f, 11),
                        Dimens.smallIconSize,
                    )
                    // The route icon has a null description and is emitted before the label text,
                    // so the two calls keep that order in the parent.
                    s4_2.a(com.bumptech.glide.e_2.N(R.drawable.ic_route, composer, 0), null, imageModifier, 0L, composer, 48, 8)
                    val text = ct.d_2.L(composer, R.string.map_show_routes_text)
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.sampletrack.theme.SampletrackTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composer.k(LocalTypography) as TypographySystem
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    SingleLineText(text, null, 0L, 0L, null, 0L, 0, false, null, typography.button, composer, 0, 1022)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                qn.n0_2.a
            }
            6 -> {
                val modifier = p1 as a2.s_2
                val composer = p2 as n1.u_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(modifier)) 4 else 2)
                }
                val needsRender = (changed and 0x13) != 18
                val changedBit = changed and 1
                if (composer.P(changedBit, needsRender)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.sampleco.android.report.weekly.all.view.ComposableSingletons\$WeeklyReportsScreenKt.lambda\$774396040.<anonymous> (WeeklyReportsScreen.kt:294)")
                    }
                    // EmptyState gets the painter, title and message read here. Its last argument
                    // forwards only changed & 0xe, the change bits of the modifier. Example:
                    // changed = 20 forwards 4, and changed = 18 forwards 2.
                    ViewComposables.EmptyState(
                        modifier,
                        com.bumptech.glide.e_2.N(R.drawable.weekly_report_empty_picture, composer, 0),
                        null,
                        ct.d_2.L(composer, R.string.report_weekly_empty_title),
                        ct.d_2.L(composer, R.string.report_weekly_empty_message),
                        null,
                        composer,
                        changed and 0xe,
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                qn.n0_2.a
            }
            7 -> {
                val composer = p2 as n1.u_2
                val changed = p3 as Int
                val needsRender = (changed and 0x11) != 16
                val changedBit = changed and 1
                if (composer.P(changedBit, needsRender)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.sampleco.feature.timesheets.create.view.ComposableSingletons\$TimesheetsAddTimeViewKt.lambda\$1732993559.<anonymous> (TimesheetsAddTimeView.kt:218)")
                    }
                    val text = ct.d_2.L(composer, R.string.common_button_cancel_text)
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.sampletrack.theme.SampletrackTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composer.k(LocalTypography) as TypographySystem
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    SingleLineText(text, null, 0L, 0L, null, 0L, 0, false, null, typography.button, composer, 0, 1022)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                qn.n0_2.a
            }
            8 -> {
                val composer = p2 as n1.u_2
                val changed = p3 as Int
                val needsRender = (changed and 0x11) != 16
                val changedBit = changed and 1
                if (composer.P(changedBit, needsRender)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.sampleco.feature.more.account.view.ComposableSingletons\$AccountScreenKt.lambda\$1353106781.<anonymous> (AccountScreen.kt:199)")
                    }
                    // Row layout node: measure policy, locals, key hash and modifier
                    val measurePolicy = i0.t1_2.a(i0.o_2.e, a2.d_2.j, composer, 6)
                    val keyHash = n1.b0_2.u(composer)
                    // keyHash is combined with itself shifted right by 32 and narrowed to Int.
                    // This Int is the value compared with composer.M() before the key hash is
                    // written.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.m()
                    val base = a2.p_2.a
                    val materialized = a2.a_2.c(base, composer)
                    val nodeFactory = z2.o_2.b
                    // composer.d0() opens the node, and composer.S chooses between
                    // composer.l(nodeFactory) and composer.n0(). The matching close is
                    // composer.r(true) after the icon and text, so both children must stay between
                    // these two calls.
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    // The n1.b0_2.F calls write, in this order, the measure policy, the locals
                    // from composer.m() and the materialized modifier, each under a different
                    // z2.o_2 member. The key hash is handled conditionally between the second and
                    // third writes.
                    n1.b0_2.F(z2.o_2.g, measurePolicy, composer)
                    n1.b0_2.F(z2.o_2.f, localMap, composer)
                    val setKeyHash = z2.o_2.j
                    // The key hash goes through x3.i_2.u only when composer.S is true or
                    // composer.M() differs from it, so an unchanged hash is not written again.
                    if (composer.S || composer.M() != compositeKeyHash) {
                        x3.i_2.u(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    n1.b0_2.F(z2.o_2.d, materialized, composer)
                    val iconModifier = androidx.compose.foundation.layout.c_2.n(base, Dimens.iconSize)
                    // The logout icon has the description "sign out". Its tint is
                    // getColors(composer).primary, the same color passed to the text, so icon and
                    // label follow the palette together.
                    s4_2.a(
                        com.bumptech.glide.e_2.N(R.drawable.ic_logout, composer, 0),
                        "sign out",
                        iconModifier,
                        getColors(composer).primary,
                        composer,
                        48,
                        0,
                    )
                    // Only the first length is supplied: mask 14 leaves value 1 clear, placing
                    // iconSpacing before the text. The text call then uses 1016 because it also
                    // passes a modifier and a color.
                    val textModifier = androidx.compose.foundation.layout.a_2.p(base, Dimens.iconSpacing, 0.0f, 0.0f, 0.0f, 14)
                    SingleLineText(
                        ct.d_2.L(composer, R.string.account_logout_text),
                        textModifier,
                        getColors(composer).primary,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        null,
                        getTypography(composer).button,
                        composer,
                        0,
                        1016,
                    )
                    composer.r(true)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                qn.n0_2.a
            }
            9 -> {
                val composer = p2 as n1.u_2
                val changed = p3 as Int
                val needsRender = (changed and 0x11) != 16
                val changedBit = changed and 1
                if (composer.P(changedBit, needsRender)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.sampleco.android.resume.timer.view.ComposableSingletons\$TimerResumeScreenKt.lambda\$788463336.<anonymous> (TimerResumeScreen.kt:98)")
                    }
                    val text = ct.d_2.L(composer, R.string.timer_resume_screen_record_caption)
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.sampletrack.theme.SampletrackTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composer.k(LocalTypography) as TypographySystem
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    SingleLineText(text, null, 0L, 0L, null, 0L, 0, false, null, typography.button, composer, 0, 1022)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                qn.n0_2.a
            }
            10 -> {
                val modifier = p1 as a2.s_2
                val composer = p2 as n1.u_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(modifier)) 4 else 2)
                }
                val needsRender = (changed and 0x13) != 18
                val changedBit = changed and 1
                if (composer.P(changedBit, needsRender)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.sampleco.feature.timesheets.view.ComposableSingletons\$TimesheetsScreenKt.lambda\$551541477.<anonymous> (TimesheetsScreen.kt:385)")
                    }
                    // The modifier's bits from changed & 0xe are kept and the fixed 0xc30 (3120)
                    // is added. Example: changed = 20 gives 4 or 3120 = 3124, and changed = 18
                    // gives 3122.
                    val flags = (changed and 0xe) or 0xc30
                    SharedInstanceHolder.Content(modifier, composer, flags)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                qn.n0_2.a
            }
            11 -> {
                val index = p1 as Int
                val composer = p2 as n1.u_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // For the Int index the check calls composer.e(index). The result sets value 4
                    // when true and 2 when false, the same rule the object inputs use.
                    changed = changed or (if (composer.e(index)) 4 else 2)
                }
                val needsRender = (changed and 0x13) != 18
                val changedBit = changed and 1
                if (composer.P(changedBit, needsRender)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.sampleco.android.common.forms.ComposableSingletons\$MultiSelectInputKt.lambda\$339494716.<anonymous> (MultiSelectInput.kt:108)")
                    }
                    val chipModifier = androidx.compose.foundation.layout.a_2.l(a2.p_2.a, InputChipPadding)
                    val borderWidth = 1f
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.sampletrack.theme.SampletrackTheme.<get-colors> (Theme.kt:136)")
                    }
                    val colors = composer.k(LocalPalette) as ColorPalette
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    // The chip's border comes from l8.c0_2.a with colors.border and width 1f. Its
                    // content is PlusChipComposableAlt(index) under the fixed key 686743169, which
                    // is the only place index reaches the chip.
                    InputChip(
                        chipModifier,
                        false,
                        null,
                        l8.c0_2.a(colors.border, borderWidth),
                        d1.c2_2.a(composer),
                        null,
                        null,
                        v1.d_2.e(686743169, PlusChipComposableAlt(index), composer),
                        composer,
                        100663302,
                        230,
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                qn.n0_2.a
            }
            else -> {
                val option = p1 as InputOption
                val composer = p2 as n1.u_2
                var changed = p3 as Int
                // selected is read once, before any change check. The style choice and the check
                // icon below both follow this single read of the option from p1.
                val selected = option.selected
                if ((changed and 6) == 0) {
                    // When value 8 is clear the option is checked with composer.g, otherwise with
                    // composer.i. Either result sets value 4 when true and 2 when false. Example:
                    // changed = 0 calls g, and changed = 8 calls i.
                    val optionChanged = if ((changed and 8) == 0) composer.g(option) else composer.i(option)
                    changed = changed or (if (optionChanged) 4 else 2)
                }
                val needsRender = (changed and 0x13) != 18
                val changedBit = changed and 1
                if (composer.P(changedBit, needsRender)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.sampleco.android.common.forms.ComposableSingletons\$ViewKt.lambda$-1410217679.<anonymous> (View.kt:1217)")
                    }
                    val horizontalPadding = Dimens.itemHorizontalPadding
                    val verticalPadding = Dimens.contentPadding
                    val base = a2.p_2.a
                    val rowModifier = androidx.compose.foundation.layout.a_2.m(base, horizontalPadding, verticalPadding)
                    // Row layout node: measure policy, locals, key hash and modifier
                    val measurePolicy = i0.t1_2.a(i0.o_2.e, a2.d_2.j, composer, 6)
                    val keyHash = n1.b0_2.u(composer)
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.m()
                    val materialized = a2.a_2.c(rowModifier, composer)
                    val nodeFactory = z2.o_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    n1.b0_2.F(z2.o_2.g, measurePolicy, composer)
                    n1.b0_2.F(z2.o_2.f, localMap, composer)
                    val setKeyHash = z2.o_2.j
                    if (composer.S || composer.M() != compositeKeyHash) {
                        x3.i_2.u(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    n1.b0_2.F(z2.o_2.d, materialized, composer)
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // This weight-1 element with fill set to true is the label's only modifier, so
                    // the label takes the row's free width and the check icon follows it.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    // option.value must be a Modifier2. Any other type throws ClassCastException
                    // here, after the row node has already been opened.
                    val label = (option.value as Modifier2).label
                    val style: k3.o0_2
                    // Each branch calls composer.Z with its own fixed key before reading the
                    // typography. The single composer.r(false) after the if pairs with whichever
                    // branch ran.
                    if (selected) {
                        composer.Z(-1098668956)
                        if (n1.v_2.f()) {
                            n1.v_2.i("com.sampletrack.theme.SampletrackTheme.<get-typography> (Theme.kt:141)")
                        }
                        val typography = composer.k(LocalTypography) as TypographySystem
                        if (n1.v_2.f()) {
                            n1.v_2.h()
                        }
                        style = typography.bodyStrong
                    } else {
                        composer.Z(-1098667492)
                        if (n1.v_2.f()) {
                            n1.v_2.i("com.sampletrack.theme.SampletrackTheme.<get-typography> (Theme.kt:141)")
                        }
                        val typography = composer.k(LocalTypography) as TypographySystem
                        if (n1.v_2.f()) {
                            n1.v_2.h()
                        }
                        style = typography.body
                    }
                    composer.r(false)
                    // ka_2.b receives the label, the weight element and the chosen style. Mask
                    // 65532 clears only values 1 and 2, the two leading positions supplied here.
                    ka_2.b(
                        label,
                        weightElement,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        0,
                        65532,
                    )
                    // Only selected options get the check icon, emitted after the label. It is
                    // padded before by horizontalPadding, sized to iconSize, described by
                    // common_selected and tinted with colors.selection.
                    if (selected) {
                        composer.Z(301143148)
                        val iconModifier = androidx.compose.foundation.layout.c_2.n(
                            androidx.compose.foundation.layout.a_2.p(base, horizontalPadding, 0.0f, 0.0f, 0.0f, 14),
                            Dimens.iconSize,
                        )
                        val painter: m2.a_2 = com.bumptech.glide.e_2.N(R.drawable.ic_baseline_check_circle_24, composer, 0)
                        val description = ct.d_2.L(composer, R.string.common_selected)
                        if (n1.v_2.f()) {
                            n1.v_2.i("com.sampletrack.theme.SampletrackTheme.<get-colors> (Theme.kt:136)")
                        }
                        val colors = composer.k(LocalPalette) as ColorPalette
                        if (n1.v_2.f()) {
                            n1.v_2.h()
                        }
                        s4_2.a(painter, description, iconModifier, colors.selection, composer, 0, 0)
                    } else {
                        // The unselected path still calls composer.Z with a key of its own, so the
                        // composer.r(false) that follows has a matching call on both paths.
                        composer.Z(257605229)
                    }
                    composer.r(false)
                    // Pairs with composer.d0() above and ends the row node once both the label and
                    // the optional icon have been emitted.
                    composer.r(true)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                qn.n0_2.a
            }
        }
    }
}
