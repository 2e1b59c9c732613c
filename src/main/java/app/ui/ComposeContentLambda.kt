/*
 * Bundles fifteen unrelated two-argument callbacks into one Function2 class, choosing the body by
 * the kind number fixed at construction. Each call casts target to the type its kind expects and
 * casts both arguments to match. Kinds 1, 2, 6 and 13 return a computed value. Every other kind
 * returns Unit after emitting content through the composer passed as first, or, for kind 10, after
 * updating shared state. Most composing kinds follow one pattern: decide from the flags Int
 * whether to compose, otherwise call S, and fetch stored lambdas from the composer before creating
 * new ones.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui

import android.graphics.RectF
import app.calendar.ExpandableSection
import app.calendar.GroupingDialogState
import app.calendar.NotesDialogState
import app.calendar.TnaReportViews
import app.form2.FormField2
import app.lambdas.GroupingSelectionLambda
import app.lambdas.TextWrapCallback
import app.lambdas2.ComposeLambda
import app.map.sheet.MapComponentsKt
import app.map.ui.Site2
import app.map.ui.State
import app.reports.NotesListKt
import app.signup.CredentialsIconLambda
import app.theme.ThemeKt
import app.theme.ThemeTypography
import app.ui.avatar.AvatarComponentsKt
import app.ui.avatar.FabMenuItem
import app.ui2.ComposeLambdaDispatcher
import app.ui2.UiEffects
import app.ui4.DurationPickerKt
import com.google.maps.android.compose.MarkerKt
import com.obleza.Norsarix.R
import com.obleza.feature.imageviewer.api.ImageViewerArgument
import app.ui3.ka_2
import app.ui3.p4_2
import app.ui3.s4_2
import feature.signup.view.SignUpState
import schedule.view.DaysViewItem
import signin.ui.SignInState

/**
 * target is held untyped and cast on every call, so a target that does not match its kind's type
 * fails with a ClassCastException only when invoke runs. Any kind outside 0 to 13, including
 * negative values, falls into the final branch and expects a DaysViewItem.
 */
class ComposeContentLambda( val target: Any?, val kind: Int) :
    Function2<Any?, Any?, Any?> {

    // This form always builds kind 4, whatever number is passed.
    constructor(modifier: a2.s_2, ignored: Int) : this(modifier as Any?, 4)

    /**
     * Branches 1, 2, 6 and 13 return directly. All other branches fall through to the Unit
     * returned at the end.
     */
    override fun invoke(first: Any?, second: Any?): Any? {

        when (kind) {

            0 -> {
                val d = target as v1.c_2
                val composer = first as n1.p_2
                val flags = second as Int
                // Only the low two bits of flags matter here. For flags 2, changed is false and
                // dirtyBit is 0. For flags 3, changed is true and dirtyBit is 1. For flags 0,
                // changed is true and dirtyBit is 0.
                val changed = (flags and 3) != 2
                val dirtyBit = flags and 1
                val composerImpl = composer as n1.u_2
                // When P returns false, none of the content below runs and the else branch calls S
                // instead.
                if (composerImpl.P(dirtyBit, changed)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.shared.components.TextWrapContent.<anonymous>.<anonymous>.<anonymous> (TextUtils.kt:96)")
                    }
                    // M returns the value stored at this position. A TextWrapCallback is built and
                    // saved with k0 only when that value is n1.o_2.d, so later calls reuse the
                    // same instance.
                    var callback = composerImpl.M()
                    if (callback === n1.o_2.d) {
                        callback = TextWrapCallback(2)
                        composerImpl.k0(callback)
                    }
                    d.invoke(callback as Function1<*, *>, composerImpl, 6)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }

            1 -> {
                // Delegates entirely, passing the composer and flags through unchanged and
                // returning whatever MarkerKt.m returns.
                return  MarkerKt.m(target as Function2<n1.p_2, Int, Unit>, first as n1.p_2, second as Int)
            }

            2 -> {
                val d = target as ImageViewerArgument
                // A plain accessor branch: it ignores both arguments and returns the title of the
                // wrapped ImageViewerArgument.
                return  d.title
            }

            3 -> {
                val d = target as FabMenuItem
                val composer = first as n1.p_2
                val flags = second as Int
                val changed = (flags and 3) != 2
                val dirtyBit = flags and 1
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(dirtyBit, changed)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.norsarix.theme.components.MenuItem.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FloatingActionMenu.kt:135)")
                    }
                    // The item's image goes through com.bumptech.glide.e_2.N with the composer,
                    // and the result is drawn by s4_2.a under the fixed text "fab_item".
                    s4_2.a(com.bumptech.glide.e_2.N(d.image, composerImpl, 0), "fab_item", null, 0L, composerImpl, 48, 12)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }

            4 -> {
                val d = target as a2.s_2
                val composer = first as n1.p_2
                // Only the composer is used here. The flags argument is ignored, and a constant
                // from n1.b0_2.J(1) is passed in its place.
                DurationPickerKt.DurationPicker(d, composer, n1.b0_2.J(1))
            }

            5 -> {
                // The target may be null here, unlike the other kinds, and the branches below
                // choose what to draw by its runtime type.
                val d = target as ExpandableSection?
                val composer = first as n1.p_2
                val flags = second as Int
                val changed = (flags and 3) != 2
                val dirtyBit = flags and 1
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(dirtyBit, changed)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.report.ta.all.view.Content.<anonymous> (TnAReportScreen.kt:109)")
                    }
                    // Each known state type opens its own group with Z and closes it with
                    // r(false), so the two dialogs never share stored slots.
                    if (d is GroupingDialogState) {
                        composerImpl.Z(-2140458709)
                        val consumer = UiEffects.DEFAULT_CONSUMER
                        val prefix = ct.d_2.L(composerImpl, R.string.reports_tna_grouping_prefix)
                        val selectedOption = d.selectedOption
                        val options = d.options
                        // The selection lambda is rebuilt and stored only when i(d) reports true
                        // or nothing has been stored yet (M returned n1.o_2.d). Otherwise the
                        // remembered GroupingSelectionLambda is reused.
                        val stateChanged = composerImpl.i(d)
                        var onSelect = composerImpl.M()
                        if (stateChanged || onSelect === n1.o_2.d) {
                            onSelect = GroupingSelectionLambda(d, 13)
                            composerImpl.k0(onSelect)
                        }
                        consumer.w(prefix, selectedOption, options, onSelect as Function1<Any?, Unit>, d.onCancel,
                            TnaReportViews.contentLambdaA, composerImpl, 1769472)
                        composerImpl.r(false)
                    } else if (d is NotesDialogState) {
                        composerImpl.Z(-2139205844)
                        NotesListKt.NotesList(d.items, d.onCancel, composerImpl, 0)
                        composerImpl.r(false)
                    } else {
                        // A null target opens and closes an empty group and draws nothing. Any
                        // other non-null type throws whatever c0.h1_2.o returns.
                        if (d != null) {
                            throw c0.h1_2.o(composerImpl, -2008712245, false)
                        }
                        composerImpl.Z(-2139005088)
                        composerImpl.r(false)
                    }
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }

            6 -> {
                val d = target as k3.j0_2
                val f = first as RectF
                val f1 = second as RectF
                // Both rectangles are converted by h2.l0_2.y before being compared through d.e,
                // and that result is returned.
                return  d.e(h2.l0_2.y(f), h2.l0_2.y(f1))
            }

            7 -> {
                val d = target as SignUpState
                val composer = first as n1.p_2
                val flags = second as Int
                val changed = (flags and 3) != 2
                val dirtyBit = flags and 1
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(dirtyBit, changed)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.feature.signup.account.create.view.DrawCredentials.<anonymous>.<anonymous> (SignUpView.kt:243)")
                    }
                    // The click handler comes from the state. The icon content is built by
                    // v1.d_2.e under a fixed key wrapping CredentialsIconLambda(d, 5).
                    p4_2.a(d.onIconClick, null, false, null, v1.d_2.e(
                        -84723323, CredentialsIconLambda(d, 5), composerImpl), composerImpl, 0x00006000, 0x0000000E)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }

            8 -> {
                val d = target as Site2
                val composer = first as n1.p_2
                val flags = second as Int
                val changed = (flags and 3) != 2
                val dirtyBit = flags and 1
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(dirtyBit, changed)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.feature.map.view.components.SelectedSiteContent.<anonymous>.<anonymous>.<anonymous> (SelectedContent.kt:309)")
                    }
                    // Label, colour and description all come from the site's details. The drawable
                    // is always the building icon.
                    val details = d.site.details
                    val label = details.label
                    val color = details.colorSource.getColor_0d7_KjU()
                    val description = details.description
                    AvatarComponentsKt.Avatar(null, R.drawable.ic_building, label, color, description, null, false, null, composerImpl, 0, 225)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }


            9 -> {
                val d = target as State
                val composer = first as n1.p_2
                val flags = second as Int
                val changed = (flags and 3) != 2
                val dirtyBit = flags and 1
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(dirtyBit, changed)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.feature.map.view.components.FloatingToolbar.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Widgets.kt:141)")
                    }
                    // A fixed 40f size modifier is paired with the state's click handler and the
                    // shared toolbarButtonContent.
                    val s = androidx.compose.foundation.layout.c_2.n(a2.p_2.a, 40f)
                    val b = d.onIconClick
                    p4_2.a( b, s, false, null, MapComponentsKt.toolbarButtonContent, composerImpl, 0x00006030, 0x0000000C)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }

            10 -> {
                val d = target as n1.h2_2
                val set = first as Set<*>

                // The whole check-and-collect step runs while holding d.c. The continuation it
                // yields is resumed only after the lock is released, so resumed code never runs
                // while d.c is held.
                val continuation: gr.k_2? = synchronized(d.c) {
                    // Nothing is collected and no continuation is produced unless the state read
                    // from d.v compares at or above Idle.
                    if ((d.v.getValue() as n1.e2_2).compareTo(n1.e2_2.Idle) >= 0) {
                        val pending = d.h
                        // For a p1.h_2, the backing arrays are walked directly. Every other Set is
                        // iterated normally below with the same filter.
                        if (set is p1.h_2) {
                            val scatterSet = set.c
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            // metadata holds one long per group of 8 slots. The last two entries
                            // are excluded from the scan by this bound, and a negative bound,
                            // meaning fewer than two entries, skips the walk entirely.
                            val lastGroup: Int = metadata.size - 2
                            if (lastGroup >= 0) {
                                var group = 0
                                while (true) {
                                    var slots = metadata[group]
                                    // A word that fails this mask test is skipped whole without
                                    // inspecting its slots.
                                    if (slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                        // For any group before lastGroup, the difference is
                                        // negative and slotCount is 8. At group == lastGroup, the
                                        // difference is 0, its inverse is -1, and slotCount is 7.
                                        // For example, with lastGroup 0, group 0 scans 7 slots and
                                        // then breaks.
                                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                        for (slot in 0..<slotCount) {
                                            // Each slot occupies one byte of the word, lowest byte
                                            // first. A byte below 128 marks a filled slot, whose
                                            // element sits at index group * 8 + slot.
                                            if (slots and 255L < 128L) {
                                                val element = elements[(group shl 3) + slot]
                                                // Elements of type x1.y_2 are added only when g(1)
                                                // returns true. All other elements are always added.
                                                if (!(element is x1.y_2) || element.g(1)) {
                                                    pending.a(element)
                                                }
                                            }
                                            slots = slots shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            for (element in set) {
                                if (element is x1.y_2 && !element.g(1)) {
                                    continue
                                }
                                pending.a(element)
                            }
                        }
                        // The continuation returned by d.B becomes the value of the synchronized
                        // block.
                        d.B()
                    } else {
                        null
                    }
                }
                if (continuation != null) {
                    (continuation as gr.l_2<Unit>).resumeWith(Result.success(Unit))
                }
            }


            11 -> {
                val d = target as SignInState
                val composer = first as n1.p_2
                val flags = second as Int
                val changed = (flags and 3) != 2
                val dirtyBit = flags and 1
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(dirtyBit, changed)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.norsarix.feature.signin.DrawCredentials.<anonymous>.<anonymous> (SignInView.kt:195)")
                    }
                    val onIconClick = d.onIconClick
                    // An empty group is opened and closed before the button, keeping its slot
                    // position stable.
                    composerImpl.Z(-1439764604)
                    composerImpl.r(false)
                    p4_2.a( onIconClick, null, false, null, v1.d_2.e(-1351537124,  ComposeLambda(d,  10)
                        , composerImpl), composerImpl, 0x00006000, 0x0000000E)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }

            12 -> {
                val d = target as FormField2
                val composer = first as n1.p_2
                val flags = second as Int
                val changed = (flags and 3) != 2
                val dirtyBit = flags and 1
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(dirtyBit, changed)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.common.forms.OutlinedFormTextField.<anonymous> (WizardForm.kt:141)")
                    }
                    // Only the field's label text is supplied; every other parameter is left at
                    // its zero or null value.
                    ka_2.b(d.labelText(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
            13 ->  {
                val d = target as ComposeLambdaDispatcher
                val n = first as w1.n_2
                val list: MutableList<Any?> = ArrayList<Any?>()
                // The dispatcher's result must be a Map. Its entries are flattened into
                // alternating key and value items, so a map of a to 1 and b to 2 becomes the list
                // a, 1, b, 2.
                val map = d.invoke(n, second)
                for (entry in (map as Map<*, *>).entries){
                    list.add(entry.key)
                    list.add(entry.value)
                }
                return list}
            else -> {
                val d = target as DaysViewItem
                val composer = first as n1.p_2
                val flags = second as Int
                val changed = (flags and 3) != 2
                val dirtyBit = flags and 1
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(dirtyBit, changed)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.schedules.view.ScheduleAllDayEvent.<anonymous>.<anonymous> (ScheduleGrid.kt:570)")
                    }
                    val alignment = a2.d_2.d
                    val modifier = a2.p_2.a
                    // The measure policy is built from the fixed alignment with false, and is then
                    // written into the node along with locals, key and modifier.
                    val measurePolicy = i0.s_2.d(alignment, false)

                    val keyHash = n1.b0_2.u(composerImpl)
                    // The 64-bit hash is folded into an Int by XOR-ing its high half into its low
                    // half. For example, 0x0000000100000002 XOR 1 gives 0x0000000100000003, which
                    // truncates to 3.
                    val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composerImpl.m()
                    val s = a2.a_2.c(modifier, composerImpl)
                    val b = z2.o_2.b
                    composerImpl.d0()

                    // When S is true, a new node is created through l(b); otherwise n0 is called.
                    // The setters that follow run in both cases.
                    if (composerImpl.S) {
                        composerImpl.l(b)
                    } else {
                        composerImpl.n0()
                    }
                    n1.b0_2.F(z2.o_2.g, measurePolicy, composerImpl)
                    n1.b0_2.F(z2.o_2.f, locals, composerImpl)
                    val j1 = z2.o_2.j
                    // The key is rewritten only when S is true or the stored value differs from
                    // compositeKey, which avoids redundant writes on later calls.
                    if (composerImpl.S || composerImpl.M() != compositeKey) {
                        x3.i_2.u( compositeKey, composerImpl, compositeKey, j1)
                    }
                    n1.b0_2.F(z2.o_2.d, s, composerImpl)

                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(modifier, 4f)
                    val title = d.title
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    // The title style is read from ThemeKt.LocalTypography on each call rather
                    // than being cached.
                    val typography = composerImpl.k(ThemeKt.LocalTypography) as ThemeTypography
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    ka_2.b(title, paddedModifier,
                        0L, 0L, null, null, null, 0L, null, 0L, 2
                        , false, 1, 0, null, typography.labelSmall, composerImpl, 48, 3120, 55292)
                    // The node started by d0 is closed here with r(true), unlike the r(false)
                    // calls that close the plain Z groups.
                    composerImpl.r(true)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
        }
        return Unit
    }
}
