/*
 * Runs one of fifteen composable bodies, branches 0 to 13 plus a fallback, chosen by the caseIndex
 * fixed at construction; each call takes a content argument, the current Composer and a packed
 * change mask. Every branch except 7 first decides from that mask whether to emit or to call
 * skipToGroupEnd. Some of those branches first fold in composer.changed on their first argument.
 * Emitting branches resolve strings, palette colors and typography through the composer and pass
 * them to text, icon, divider, empty-state or menu composables, each wrapped in trace start/end
 * pairs when tracing is on. Branch 7 instead builds a layout node by hand and nests a Surface
 * whose content is a further lambda carrying the same action argument. The instance holds no state
 * besides caseIndex; everything else comes from the composer on each call.
 */
package app.ui.lambdas

import app.components.InputDataValidator
import app.composable.ComposableLambda2
import app.composition.ComposeUpdater
import app.compose3.MapTileSource
import app.coroutines.util.AppUtils
import app.gridstatus.emptyContentStateWithPicture
import app.lambdas2.LambdaSwitch
import app.layout.Box
import app.layout.ListItemScope
import app.node.ComposeNodeFactory
import app.node.ComposeNodeInit
import app.node.ComposeUiNodeCompanion
import app.resources.StringResources
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.ComposerUtils
import app.runtime.isTraceInProgress
import app.runtime.traceEventEnd
import app.runtime.traceEventStart
import app.support.AlignmentCompanion
import app.support.Modifier2
import app.support.ModifierMaterializer
import app.text.Density
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.theme.TypographySystem
import app.theme.getColors
import app.theme.getShapes
import app.ui.HsSingleLineText
import app.ui.HsText
import app.ui3.ActionContinuation
import app.ui3.DividerComposables
import app.ui3.ImageIconPainter
import app.ui3.TextComposables
import com.obleza.Norsarix.R
import glance.widget.MenuItem
import glance.widget.SizedContent

/**
 * caseIndex is set once and exposed as a plain JVM field, so a given instance always runs the same
 * branch, and any value outside 0 to 13, negatives included, falls to the else branch. The three
 * Any? parameters are cast per branch, so a caller passing the wrong type for that branch gets a
 * ClassCastException at the first cast, before anything is emitted.
 */
class ScreenComposables(@JvmField val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every branch returns Unit. The caller gets no value back; the work is what
     * each branch emits into the composer.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // The expected first argument depends on the branch: ListItemScope for 0, 1, 2, 5, 6, 8,
        // 9, 12 and the fallback; String for 3; Modifier2 for 4, 10 and 11; ActionContinuation for
        // 7; SizedContent for 13.
        when (caseIndex) {
            0 -> {
                val listItemScope = first as ListItemScope
                val composer = second as Composer
                // The mask arrives boxed in the third argument; a null or non-Int value fails this
                // cast.
                var changed = third as Int
                // 17 is 16 plus 1, so the second argument is false only when bit 16 is set and bit
                // 1 is clear. With changed = 16, 16 and 17 is 16, giving false; with changed = 17
                // the result is 17, giving true. Bit 1 alone is also passed as the first argument.
                if (!(composer as ComposerImpl).shouldExecute(changed and 1, changed and 17 != 16)) {
                    // Skipping leaves this group's earlier output in place rather than re-emitting
                    // the text.
                    composer.skipToGroupEnd()
                } else {
                    // Trace calls are guarded so nothing is recorded when tracing is off; on every
                    // path each traceEventStart here is matched by a traceEventEnd before return.
                    if (isTraceInProgress()) {
                        traceEventStart("com.obleza.android.orgselector.view.ComposableSingletons\$OrgSelectorScreenKt.lambda\$447556055.<anonymous> (OrgSelectorScreen.kt:181)")
                    }
                    // The label is looked up through the composer, so it follows the current
                    // resource configuration.
                    val text = StringResources.stringResource(composer, R.string.org_selector_logout)
                    if (isTraceInProgress()) {
                        // This inner start/end pair brackets only the palette lookup; the outer
                        // event opened for the branch stays open until after HsText.
                        traceEventStart("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    // consume returns the nearest provided LocalPalette value, and the cast
                    // requires that value to be a ColorPalette.
                    val colorPalette = composer.consume(LocalPalette) as ColorPalette
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // The palette's primary color goes into the third HsText slot; branch 2 passes
                    // 0L there instead.
                    val primary = colorPalette.primary
                    if (isTraceInProgress()) {
                        traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composer.consume(LocalTypography) as TypographySystem
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // Unlike branch 2, this call passes Density(3) in the fifth slot and
                    // Int.MAX_VALUE in the ninth; the trailing integers are forwarded exactly as
                    // written.
                    HsText(
                        text,
                        null,
                        primary,
                        0L,
                        Density(3),
                        0L,
                        0,
                        false,
                        Int.MAX_VALUE,
                        0,
                        null,
                        typography.captionSemiBold,
                        composer,
                        805306368,
                        0,
                        3546
                    )
                    // Closes the outer event opened for this branch, after the inner palette and
                    // typography pairs have closed.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                // Unit comes back whether the body was skipped or emitted.
                return Unit
            }
            // Same skip test as branch 0, but this branch reads no theme values, so it has no
            // nested trace pairs.
            1 -> {
                val listItemScope = first as ListItemScope
                val composer = second as Composer
                var changed = third as Int
                if (!(composer as ComposerImpl).shouldExecute(changed and 1, changed and 17 != 16)) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart("com.obleza.feature.more.org.view.ComposableSingletons\$OrgChangeNotificationViewKt.lambda\$-702197630.<anonymous> (OrgChangeNotificationView.kt:141)")
                    }
                    // The resource string is resolved inline as the first argument; every other
                    // style slot gets a zero or null value.
                    TextComposables.Text(
                        StringResources.stringResource(
                            composer,
                            R.string.organization_change_switch_button_text
                        ),
                        null,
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
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            2 -> {
                val listItemScope = first as ListItemScope
                val composer = second as Composer
                var changed = third as Int
                if (!(composer as ComposerImpl).shouldExecute(changed and 1, changed and 17 != 16)) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart("com.obleza.zenvilio.join.view.ComposableSingletons\$JoinOrganizationViewKt.lambda\$1828857636.<anonymous> (JoinOrganizationView.kt:152)")
                    }
                    // Only typography is read here, not the palette, so the text keeps the
                    // color-slot value 0L.
                    val text = StringResources.stringResource(
                        composer,
                        R.string.join_org_form_create_org_button
                    )
                    if (isTraceInProgress()) {
                        traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composer.consume(LocalTypography) as TypographySystem
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // The regularMedium style is the one theme value this text receives; the other
                    // slots are zero or null.
                    HsText(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        typography.regularMedium,
                        composer,
                        0,
                        0,
                        4094
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            3 -> {
                val sb = first as String
                val composer = second as Composer
                var changed = third as Int
                // Bits 2 and 4 (mask 6) hold the state of the string argument. When neither is
                // set, the state is unknown and the composer is asked directly.
                if (changed and 6 == 0) {
                    // composer.changed compares sb with the value stored at this slot, and the
                    // result sets bit 4 for changed or bit 2 for unchanged. Example: incoming 16
                    // becomes 20 if the text differs and 18 if it is the same.
                    changed = changed or if ((composer as ComposerImpl).changed(sb)) 4 else 2
                }
                // 19 is 16, 2 and 1 together. Tracing the example above: 18 and 19 is 18, so the
                // second argument is false and the body may be skipped; 20 and 19 is 16, which
                // differs from 18, so the body runs.
                if (!(composer as ComposerImpl).shouldExecute(changed and 1, changed and 19 != 18)) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart("com.obleza.android.shared.components.date.ComposableSingletons\$DurationPickerKt.lambda\$240961626.<anonymous> (DurationPicker.kt:276)")
                    }
                    // Only the string's own bits are forwarded through changed and 14. 20 and 14
                    // gives 4, and 18 and 14 gives 2, so Text learns whether its text argument
                    // changed.
                    TextComposables.Text(
                        sb,
                        androidx.compose.foundation.layout.a_2.m(
                            Modifier2.Companion,
                            Dimens.largeSpacing,
                            Dimens.mediumSpacing
                        ),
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
                        MapTileSource.copy(MapTileSource.Default, 0L, AppUtils.packInt(16), null, null, 0L, 0, 0L, null, null, 16777213),
                        composer,
                        changed and 14,
                        0,
                        65532
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            4 -> {
                val modifier = first as Modifier2
                val composer = second as Composer
                var changed = third as Int
                // The caller's modifier is checked the same way the string is in branch 3, so an
                // unchanged modifier together with bit 16 lets the empty state be skipped.
                if (changed and 6 == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(modifier)) 4 else 2
                }
                if (!(composer as ComposerImpl).shouldExecute(changed and 1, changed and 19 != 18)) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart("com.obleza.android.report.ta.all.view.ComposableSingletons\$TnAReportScreenKt.lambda\$-1777066206.<anonymous> (TnAReportScreen.kt:364)")
                    }
                    // The caller's modifier is passed straight through, and the drawable id is
                    // turned into a value by e_2.N before both strings are resolved.
                    emptyContentStateWithPicture(
                        modifier,
                        com.bumptech.glide.e_2.N(R.drawable.tna_report_empty_picture, composer, 0),
                        null,
                        StringResources.stringResource(composer, R.string.report_tna_empty_title),
                        StringResources.stringResource(composer, R.string.report_tna_empty_message),
                        null,
                        composer,
                        changed and 14
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // Same flow as branch 2, but the text goes through the single-line composable with the
            // captionSemiBold style.
            5 -> {
                val listItemScope = first as ListItemScope
                val composer = second as Composer
                var changed = third as Int
                if (!(composer as ComposerImpl).shouldExecute(changed and 1, changed and 17 != 16)) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart("com.obleza.feature.invite.view.ComposableSingletons\$InviteMemberScreenKt.lambda\$-446831465.<anonymous> (InviteMemberScreen.kt:89)")
                    }
                    val text = StringResources.stringResource(
                        composer,
                        R.string.common_button_close_text
                    )
                    if (isTraceInProgress()) {
                        traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composer.consume(LocalTypography) as TypographySystem
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // Branches 5, 6, 8 and 9 make this same single-line call and differ only in
                    // the resource string.
                    HsSingleLineText(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        null,
                        typography.captionSemiBold,
                        composer,
                        0,
                        1022
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // Emits two siblings into the caller's content, an icon and then a label, in that
            // order.
            6 -> {
                val listItemScope = first as ListItemScope
                val composer = second as Composer
                var changed = third as Int
                if (!(composer as ComposerImpl).shouldExecute(changed and 1, changed and 17 != 16)) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart("com.obleza.feature.map.view.components.ComposableSingletons\$SelectedContentKt.lambda\$1703487328.<anonymous> (SelectedContent.kt:335)")
                    }
                    // Of the four float slots, only the third is nonzero, set to
                    // Dimens.mediumSpacing; the trailing 11 is passed exactly as written.
                    val modifier =
                        androidx.compose.foundation.layout.a_2.p(Modifier2.Companion, 0.0f, 0.0f, Dimens.mediumSpacing, 0.0f, 11)
                    // The icon takes the value that e_2.N derives from the drawable id, together
                    // with the modifier built just above.
                    ImageIconPainter.Icon(
                        com.bumptech.glide.e_2.N(R.drawable.ic_my_location_on, composer, 0),
                        null,
                        modifier,
                        0L,
                        composer,
                        48,
                        8
                    )
                    // The label is resolved after the icon has been emitted, so any trace events
                    // for it follow the icon's output.
                    val text = StringResources.stringResource(
                        composer,
                        R.string.map_get_directions_text
                    )
                    if (isTraceInProgress()) {
                        traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composer.consume(LocalTypography) as TypographySystem
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    HsSingleLineText(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        null,
                        typography.captionSemiBold,
                        composer,
                        0,
                        1022
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            7 -> {
                // Only the first two arguments are cast. The third is never read and no skip test
                // is made, so this body emits again on every call.
                val actionContinuation = first as ActionContinuation
                val composer = second as Composer
                if (isTraceInProgress()) {
                    traceEventStart("com.obleza.feature.more.about.view.ComposableSingletons\$AboutScreenKt.lambda\$920786184.<anonymous> (AboutScreen.kt:89)")
                }
                // The same Modifier2.Companion value is the starting point for both the node's
                // modifier and the Surface's modifier.
                val companion = Modifier2.Companion
                // fillMaxSize is built from c_2.d with 1.0f; it becomes the node's modifier once
                // materialized.
                val fillMaxSize = androidx.compose.foundation.layout.c_2.d(companion, 1.0f)
                // The measure policy is taken from Box with topStart alignment and false, and
                // installed on the node below.
                val boxMeasurePolicy = Box.measurePolicy(AlignmentCompanion.topStart, false)
                // The key hash is read before the node is started, so it reflects the current
                // position in the composition.
                val keyHash = ComposerUtils.currentCompositeKeyHash(composer)
                // Folds the 64-bit hash into an Int by XOR-ing its high half into the low half.
                // Example: 0x0000000100000002 shifted right by 32 gives 1; the XOR gives
                // 0x0000000100000003, which truncates to 3.
                val compoundKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                // The composition-local map is captured here and written onto the node so the node
                // sees the locals in force at this point.
                val currentCompositionLocalMap = (composer as ComposerImpl).getCurrentCompositionLocalMap()
                // The modifier is materialized against this composer before it is stored on the
                // node.
                val modifierFillMaxSize = ModifierMaterializer.materialize(fillMaxSize, composer)

                // Box layout node emitted inline: create or reuse the node, then apply
                // measure policy, composition locals, key hash and modifier.
                val constructor: ComposeNodeFactory = ComposeUiNodeCompanion.Constructor
                // Opens the node. The create-or-reuse step and every setter below must come
                // between this call and endNode, or they would apply to the wrong node.
                composer.startReusableNode()
                // inserting is true on first composition, so a new node is made from the
                // constructor; on later passes the existing node is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // Measure policy, then composition locals, hash and modifier are written in that
                // order on every pass.
                ComposerUtils.set(ComposeUiNodeCompanion.SetMeasurePolicy, boxMeasurePolicy, composer)
                ComposerUtils.set(ComposeUiNodeCompanion.SetCompositionContext, currentCompositionLocalMap, composer)
                val compoundKeySet: ComposeNodeInit = ComposeUiNodeCompanion.SetCompositeKeyHash
                // The hash is rewritten only when inserting or when the remembered value differs.
                // Example: a remembered 3 and a new 3 skip the write, while a remembered 3 and a
                // new 5 trigger it.
                if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                    ComposeUpdater.setHash(compoundKeyHash, composer, compoundKeyHash, compoundKeySet)
                }
                ComposerUtils.set(ComposeUiNodeCompanion.SetModifier, modifierFillMaxSize, composer)

                // The Surface gets its own modifier, built from the companion through a_2.l with
                // 16 and then c_2.v with null and 3, separate from the node's modifier.
                val modifierFillMaxSize2 = androidx.compose.foundation.layout.c_2.v(
                    androidx.compose.foundation.layout.a_2.l(companion, 16),
                    null,
                    3
                )
                // The vertical-center alignment is applied to the Surface modifier through the b_2
                // call below.
                val centerVertically = AlignmentCompanion.centerVertically
                // The Surface takes the medium shape and the backgroundAlt color from the theme.
                // Its content is a composable lambda with a fixed key, wrapping a LambdaSwitch
                // that carries this branch's action and index 7.
                InputDataValidator.Surface(
                    androidx.compose.foundation.layout.b_2.a.a(modifierFillMaxSize2, centerVertically),
                    getShapes(composer).medium,
                    io.sentry.config.b_2.s(composer),
                    getColors(composer).backgroundAlt,
                    null,
                    6,
                    ComposableLambda2.composableLambda(-1645204918, LambdaSwitch(actionContinuation, 7), composer),
                    composer,
                    1769472,
                    16
                )
                // Closes the node opened by startReusableNode; the Surface was emitted while the
                // node was open, so its output belongs to that node.
                composer.endNode(true)

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // No skip path exists in this branch, so Unit is reached only after the node and
                // Surface have been emitted.
                return Unit
            }
            // Branches 8 and 9 emit the same text with the same style and differ only in their
            // trace label.
            8 -> {
                val listItemScope = first as ListItemScope
                val composer = second as Composer
                var changed = third as Int
                if (!(composer as ComposerImpl).shouldExecute(changed and 1, changed and 17 != 16)) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.obleza.feature.timesheets.create.view.ComposableSingletons\$TimesheetsAddTimeViewKt.lambda\$2032699296.<anonymous> (TimesheetsAddTimeView.kt:234)"
                        )
                    }
                    // The label comes from a shared resource and is looked up again on every
                    // execution.
                    val text = StringResources.stringResource(composer, R.string.common_button_ok_text)
                    if (isTraceInProgress()) {
                        traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composer.consume(LocalTypography) as TypographySystem
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    HsSingleLineText(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        null,
                        typography.captionSemiBold,
                        composer,
                        0,
                        1022
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // Identical emission to branch 8; keeping it as its own index gives it a separate
            // trace label.
            9 -> {
                val listItemScope = first as ListItemScope
                val composer = second as Composer
                var changed = third as Int
                if (!(composer as ComposerImpl).shouldExecute(changed and 1, changed and 17 != 16)) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.obleza.feature.timesheets.details.view.ComposableSingletons\$TimesheetsDetailsViewKt.lambda\$832502413.<anonymous> (TimesheetsDetailsView.kt:138)"
                        )
                    }
                    val text = StringResources.stringResource(composer, R.string.common_button_ok_text)
                    if (isTraceInProgress()) {
                        traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composer.consume(LocalTypography) as TypographySystem
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    HsSingleLineText(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        null,
                        typography.captionSemiBold,
                        composer,
                        0,
                        1022
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // Same flow as branch 4, with a different drawable and a different title and message
            // pair.
            10 -> {
                val modifier = first as Modifier2
                val composer = second as Composer
                var changed = third as Int
                if (changed and 6 == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(modifier)) 4 else 2
                }
                if (!(composer as ComposerImpl).shouldExecute(changed and 1, changed and 19 != 18)) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.obleza.feature.timesheets.view.ComposableSingletons\$WeekViewKt.lambda\$1597781055.<anonymous> (WeekView.kt:142)"
                        )
                    }
                    // The caller's modifier again comes first, so the caller controls the empty
                    // state's layout.
                    emptyContentStateWithPicture(
                        modifier,
                        com.bumptech.glide.e_2.N(R.drawable.timesheet_empty_picture, composer, 0),
                        null,
                        StringResources.stringResource(
                            composer,
                            R.string.timesheets_week_empty_title
                        ),
                        StringResources.stringResource(
                            composer,
                            R.string.timesheets_week_empty_message
                        ),
                        null,
                        composer,
                        changed and 14
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // The modifier is the parameter being tracked; the bits from changed and 6 decide
            // whether composer.changed is consulted.
            11 -> {
                val modifier = first as Modifier2
                val composer = second as Composer
                var changed = third as Int
                if (changed and 6 == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(modifier)) 4 else 2
                }
                if (!(composer as ComposerImpl).shouldExecute(changed and 1, changed and 19 != 18)) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.obleza.feature.activities.overview.view.ComposableSingletons\$ScreenshotListKt.lambda\$826197477.<anonymous> (ScreenshotList.kt:263)"
                        )
                    }
                    // The divider gets the caller's modifier passed through a_2.l with 2; the
                    // remaining slots are zero, and the integers are forwarded as written.
                    DividerComposables.Divider(
                        androidx.compose.foundation.layout.a_2.l(modifier, 2),
                        0L,
                        0.0f,
                        0L,
                        0,
                        composer,
                        0,
                        30
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // Like branch 5, but the palette's primary color is read and passed as the text color.
            12 -> {
                val listItemScope = first as ListItemScope
                val composer = second as Composer
                var changed = third as Int
                if (!(composer as ComposerImpl).shouldExecute(changed and 1, changed and 17 != 16)) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.norsarix.feature.signin.view.ComposableSingletons\$SignInWelcomeViewKt.lambda\$1215439095.<anonymous> (SignInWelcomeView.kt:77)"
                        )
                    }
                    val text = StringResources.stringResource(
                        composer,
                        R.string.welcome_trouble_button_caption
                    )
                    if (isTraceInProgress()) {
                        traceEventStart("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    // Reading the palette requires a ColorPalette to have been provided above this
                    // point, as in branch 0.
                    val colorPalette = composer.consume(LocalPalette) as ColorPalette
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val primary = colorPalette.primary
                    if (isTraceInProgress()) {
                        traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composer.consume(LocalTypography) as TypographySystem
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // This is the only single-line call here with a nonzero color slot, and its
                    // final integer differs from the 1022 used in branches 5, 6, 8 and 9.
                    HsSingleLineText(
                        text,
                        null,
                        primary,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        null,
                        typography.captionSemiBold,
                        composer,
                        0,
                        1018
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            13 -> {
                // The menu entry's content object is the tracked parameter, checked through the
                // same mask-6 test.
                val sizedContent = first as SizedContent
                val composer = second as Composer
                var changed = third as Int
                if (changed and 6 == 0) {
                    // An equal SizedContent sets bit 2. Together with bit 16, that lets the skip
                    // test below return false.
                    changed = changed or if ((composer as ComposerImpl).changed(sizedContent)) 4 else 2
                }
                if (!(composer as ComposerImpl).shouldExecute(changed and 1, changed and 19 != 18)) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.obleza.feature.more.main.view.ComposableSingletons\$MoreViewKt.lambda\$-555124365.<anonymous> (MoreView.kt:188)"
                        )
                    }
                    // Passing changed and 14 hands MenuItem only the SizedContent bits, so it can
                    // decide on its own whether to recompose.
                    MenuItem(sizedContent, composer, changed and 14)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            else -> {
                // Any caseIndex outside 0 to 13 arrives here. It still casts its arguments and
                // runs the skip test.
                val listItemScope = first as ListItemScope
                val composer = second as Composer
                var changed = third as Int
                if (!(composer as ComposerImpl).shouldExecute(changed and 1, changed and 17 != 16)) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart("com.obleza.feature.tracker.view.tracking.dialog.map.ComposableSingletons\$MapDialogKt.lambda\$903045505.<anonymous> (MapDialog.kt:195)")
                    }
                    // When executed, the branch only opens and closes a trace event with nothing
                    // emitted in between, so it adds no UI.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                // Unit is returned on both the skip path and the empty path.
                return Unit
            }
        }
    }
}
