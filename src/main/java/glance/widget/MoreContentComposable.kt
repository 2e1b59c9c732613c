/*
 * Draws one row inside a constraint layout from composer p1 and change flags p2, casting state to
 * UserState or ScheduleItemState by kind. Both branches take their references from the layout
 * scope before drawing. Each element then gets a constraint block: the value M() returns is reused
 * unless it is the o_2.d marker or g returns true for a reference the block depends on, and
 * otherwise a new block is built and handed to k0. The block is attached with c4.j_2 and the
 * element is emitted. After drawing, a changed scope.b hands onHelpersChanged to b0_2.k.
 */
package glance.widget

import com.obleza.Norsarix.R
import common.ComposeStrings
import app.ui.Components
import n1.b0_2
import n1.f1_2
import n1.o_2
import n1.p_2
import n1.u_2
import n1.v_2
import resources.StringResources
import schedules.ScheduleAvatarConstraints
import schedules.ScheduleChevronConstraints
import schedules.ScheduleItemState
import theme.AppTheme
import app.theme.ColorPalette
import theme.ThemeLocals
import app.theme.TypographySystem
import constraints.LinkBetween
import anchors.LinkToRef
import projects.SpanBetween
import app.ui.avatar.AvatarComponents

// Content of a constraint layout: kind 0 draws the account row, any other kind a schedule item row.
class MoreContentComposable(
    private val contentTracker: f1_2,
    private val layoutScope: c4.k_2,
    private val onHelpersChanged: () -> Unit,
    private val state: Any?,
    private val kind: Int
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // kind also fixes how state is cast: UserState for 0, ScheduleItemState otherwise, so a
        // mismatched state throws ClassCastException.
        when (kind) {
            0 -> {
                val composer = p1 as p_2
                val changed = (p2 as Number).toInt()
                val empty = o_2.d
                val userState = state as UserState
                // Only the low two bits of changed are tested. With changed = 6, 6 and 3 = 2, so
                // the pass calls S() and ends early when B() is true. With changed = 7 the result
                // is 3, and the row is always drawn.
                if ((changed and 3) == 2) {
                    val skipping = composer as u_2
                    if (skipping.B()) {
                        skipping.S()
                        return Unit
                    }
                }
                if (v_2.f()) {
                    v_2.i("androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)")
                }
                contentTracker.setValue(Unit)
                val scope = layoutScope
                // Captured before scope.f() so the check after drawing can tell whether emitting
                // the row changed scope.b.
                val helpersHash = scope.b
                scope.f()
                val impl = composer as u_2
                impl.Z(-1074024123)
                val refs = scope.e().d as c4.k_2
                // All three references are taken before anything is drawn because the label block
                // links between avatarRef and chevronRef, while the chevron itself is emitted
                // last.
                val avatarRef = refs.d()
                val labelRef = refs.d()
                val chevronRef = refs.d()
                val member = userState.member
                // With no member the group is opened and closed empty, so the avatar and label are
                // skipped and the row shows only the chevron.
                if (member == null) {
                    impl.Z(-1073969534)
                    impl.r(false)
                } else {
                    impl.Z(-1073969533)
                    var startBlock = impl.M()
                    // The start constraint is a stateless object, handed to k0 only when M()
                    // returns the o_2.d marker; otherwise the returned value is reused.
                    if (startBlock === empty) {
                        startBlock = ConstrainStartToParent
                        impl.k0(startBlock)
                    }
                    val avatarModifier = c4.j_2(avatarRef, startBlock as (c4.e_2) -> Unit)
                    val avatar = member.avatarRef
                    var initials: String? = avatar.label
                    // Falls back to the first letter of the name when no initials are set.
                    if (avatar.label.isBlank()) {
                        // For a blank or whitespace-only label and a name "Ops" this yields "O";
                        // an empty name leaves initials null.
                        initials = member.labelLazy.firstOrNull()?.toString()
                    }
                    val color = avatar.accentColor.color
                    AvatarComponents.InitialAvatar(avatarModifier, initials, avatar.imageUrl, color, null, false, impl, 0, 48)
                    // Uses `or` rather than `||`, so g runs for both references on every pass; a
                    // true result from either rebuilds LinkBetween even when a stored value
                    // exists.
                    val labelChanged = impl.g(avatarRef) or impl.g(chevronRef)
                    var labelBlock = impl.M()
                    if (labelChanged || labelBlock === empty) {
                        labelBlock = LinkBetween(avatarRef, chevronRef, 1)
                        impl.k0(labelBlock)
                    }
                    val labelModifier = c4.j_2(labelRef, labelBlock as (c4.e_2) -> Unit)
                    if (v_2.f()) {
                        v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = impl.k(ThemeLocals.localTypography) as TypographySystem
                    if (v_2.f()) {
                        v_2.h()
                    }
                    val labelStyle = typography.label
                    Components.SingleLineText(
                        StringResources.string(impl, R.string.more_my_account_text), labelModifier, 0L, 0L, null, 0L, 2, false,
                        null, labelStyle, impl, 12582912, 892
                    )
                    impl.r(false)
                }
                // Unlike the avatar and label, the end block and chevron are emitted whether or
                // not a member exists.
                var endBlock = impl.M()
                if (endBlock === empty) {
                    endBlock = ConstrainEndToParent
                    impl.k0(endBlock)
                }
                val chevronModifier = c4.j_2(chevronRef, endBlock as (c4.e_2) -> Unit)
                if (v_2.f()) {
                    v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                }
                val colors = impl.k(ThemeLocals.localColors) as ColorPalette
                if (v_2.f()) {
                    v_2.h()
                }
                Components.Chevron(chevronModifier, 0.0f, colors.muted, null, impl, 0, 10)
                // Closes the group opened with Z(-1074024123); each Z call in this branch is
                // matched by one r(false).
                impl.r(false)
                // A difference hands onHelpersChanged to b0_2.k; an unchanged value leaves it
                // untouched.
                if (scope.b != helpersHash) {
                    b0_2.k(onHelpersChanged, impl)
                }
                if (v_2.f()) {
                    v_2.h()
                }
                return Unit
            }
            else -> {
                val composer = p1 as p_2
                val changed = (p2 as Number).toInt()
                val item = state as ScheduleItemState
                // Same low-two-bit skip test as the account branch.
                if ((changed and 3) == 2) {
                    val skipping = composer as u_2
                    if (skipping.B()) {
                        skipping.S()
                        return Unit
                    }
                }
                if (v_2.f()) {
                    v_2.i("androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)")
                }
                contentTracker.setValue(Unit)
                val scope = layoutScope
                val helpersHash = scope.b
                scope.f()
                val impl = composer as u_2
                impl.Z(-921556964)
                val refs = scope.e().d as c4.k_2
                val avatarRef = refs.d()
                val detailsRef = refs.d()
                val timeRef = refs.d()
                // Four references are taken up front. The time block depends on chevronRef, and
                // the details block on timeRef and avatarRef. Because of this, the drawing order
                // is avatar, chevron, time column, details column.
                val chevronRef = refs.d()
                val avatar = item.avatar
                val isAllDay = item.isAllDay
                val label = avatar.label
                val color = avatar.accentColor.color
                val imageUrl = item.avatar.imageUrl
                var avatarBlock = impl.M()
                val empty = o_2.d
                if (avatarBlock === empty) {
                    avatarBlock = ScheduleAvatarConstraints
                    impl.k0(avatarBlock)
                }
                AvatarComponents.OrgAvatar(
                    c4.j_2(avatarRef, avatarBlock as (c4.e_2) -> Unit), null, label, color, imageUrl, null, true, null,
                    impl, 1572864, 162
                )
                var chevronBlock = impl.M()
                if (chevronBlock === empty) {
                    chevronBlock = ScheduleChevronConstraints
                    impl.k0(chevronBlock)
                }
                Components.Chevron(c4.j_2(chevronRef, chevronBlock as (c4.e_2) -> Unit), 0.0f, item.contentColor, null, impl, 0, 10)
                val chevronChanged = impl.g(chevronRef)
                var timeBlock = impl.M()
                // LinkToRef(chevronRef, 16) is rebuilt when g returns true for chevronRef or no
                // value is stored yet. The avatar and chevron blocks have no such check because
                // they reference nothing.
                if (chevronChanged || timeBlock === empty) {
                    timeBlock = LinkToRef(chevronRef, 16)
                    impl.k0(timeBlock)
                }
                val timeModifier = c4.j_2(timeRef, timeBlock as (c4.e_2) -> Unit)
                // Both columns share this arrangement, nodeFactory and the setters. They differ
                // only in the a2.d_2 value and the last argument to i0.y_2.a: 48 for time, 0 for
                // details.
                val arrangement = i0.o_2.c
                // Time column.
                val timePolicy = i0.y_2.a(arrangement, a2.d_2.o, impl, 48)
                val timeKeyHash = b0_2.u(impl)
                // Folds the key's upper 32 bits into its lower half before narrowing. For example,
                // 0x1_00000002 xor 0x1 gives 0x1_00000003, and toInt() keeps 3.
                val timeHash = (timeKeyHash xor (timeKeyHash ushr 32)).toInt()
                val timeLocals = impl.m()
                val timeNodeModifier = a2.a_2.c(timeModifier, impl)
                val nodeFactory = z2.o_2.b
                impl.d0()
                // impl.S chooses between l(nodeFactory) and n0(); the same flag also forces the
                // key-hash setter call below.
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.n0()
                }
                val setMeasurePolicy = z2.o_2.g
                b0_2.F(setMeasurePolicy, timePolicy, impl)
                val setLocals = z2.o_2.f
                b0_2.F(setLocals, timeLocals, impl)
                val setKeyHash = z2.o_2.j
                // `||` short-circuits, so M() is only read when impl.S is false; a stored value
                // different from timeHash triggers x3.i_2.u with the new hash.
                if (impl.S || impl.M() != timeHash) {
                    x3.i_2.u(timeHash, impl, timeHash, setKeyHash)
                }
                val setModifier = z2.o_2.d
                b0_2.F(setModifier, timeNodeModifier, impl)
                // A timed item shows its start time in title style above the end text; an all-day
                // item opens a different empty group and shows no start time.
                if (!isAllDay) {
                    impl.Z(1071857474)
                    val startTime = item.startTime
                    impl.Z(-1132156672)
                    val startColor = item.contentColor
                    if (v_2.f()) {
                        v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = impl.k(ThemeLocals.localTypography) as TypographySystem
                    if (v_2.f()) {
                        v_2.h()
                    }
                    Components.BodyText(startTime, null, startColor, 0L, null, 0L, 0, false, 0, 0, null, typography.title, impl, 0, 0, 4090)
                    impl.r(false)
                } else {
                    impl.Z(-1139709915)
                }
                impl.r(false)
                val endText: String
                // All-day items replace the end time with the all-day caption string; timed items
                // pass through an empty group and use item.endTime.
                if (isAllDay) {
                    endText = ComposeStrings.groupedString(impl, -1131857057, R.string.schedules_screen_all_day_caption, impl, false)
                } else {
                    impl.Z(-1131751409)
                    impl.r(false)
                    endText = item.endTime
                }
                val endColor = item.contentColor
                val endStyle = AppTheme.typography(impl).caption
                Components.BodyText(endText, null, endColor, 0L, v3.k_2(6), 0L, 2, false, 2, 0, null, endStyle, impl, 817889280, 0, 3418)
                // Closes the time column opened by d0; each column's d0 is paired with an r(true).
                impl.r(true)
                val detailsChanged = impl.g(timeRef) or impl.g(avatarRef)
                var detailsBlock = impl.M()
                if (detailsChanged || detailsBlock === empty) {
                    // SpanBetween(timeRef, avatarRef, 1) places the details between the time
                    // column and the avatar. It is rebuilt when g returns true for either
                    // reference, and both g calls are always made.
                    detailsBlock = SpanBetween(timeRef, avatarRef, 1)
                    impl.k0(detailsBlock)
                }
                val detailsModifier = c4.j_2(detailsRef, detailsBlock as (c4.e_2) -> Unit)
                // Title and subtitle column.
                val detailsPolicy = i0.y_2.a(arrangement, a2.d_2.m, impl, 0)
                val detailsKeyHash = b0_2.u(impl)
                val detailsHash = (detailsKeyHash xor (detailsKeyHash ushr 32)).toInt()
                val detailsLocals = impl.m()
                val detailsNodeModifier = a2.a_2.c(detailsModifier, impl)
                impl.d0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.n0()
                }
                // The details column reuses the setters captured for the time column, so both
                // nodes are configured the same way apart from policy, locals, hash and modifier.
                b0_2.F(setMeasurePolicy, detailsPolicy, impl)
                b0_2.F(setLocals, detailsLocals, impl)
                if (impl.S || impl.M() != detailsHash) {
                    x3.i_2.u(detailsHash, impl, detailsHash, setKeyHash)
                }
                b0_2.F(setModifier, detailsNodeModifier, impl)
                val title = item.title
                val titleColor = item.contentColor
                val titleStyle = AppTheme.typography(impl).title
                Components.SingleLineText(title, null, titleColor, 0L, v3.k_2(5), 0L, 2, false, null, titleStyle, impl, 12582912, 858)
                val subtitle = item.subtitle
                val subtitleColor = item.contentColor
                val subtitleStyle = AppTheme.typography(impl).caption
                Components.BodyText(subtitle, null, subtitleColor, 0L, v3.k_2(5), 0L, 2, false, 3, 0, null, subtitleStyle, impl, 817889280, 0, 3418)
                impl.r(true)
                // Closes the group opened with Z(-921556964), after the details column node has
                // been closed.
                impl.r(false)
                if (scope.b != helpersHash) {
                    b0_2.k(onHelpersChanged, impl)
                }
                if (v_2.f()) {
                    v_2.h()
                }
                return Unit
            }
        }
    }
}
