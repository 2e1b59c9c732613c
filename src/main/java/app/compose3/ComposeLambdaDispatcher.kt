/*
 * Routes a two-argument call to one of several unrelated bodies, picked by the constructor's
 * integer. Some kinds pack a state or style object into a list or holder, using a SaveScope and
 * registered savers. Others compare two values, or draw one text or icon element through a
 * UiComposer. The last kind stores a value on a device. No state is kept between calls except the
 * fixed kind, so an instance may be reused, but the argument types must match its kind or the
 * casts throw ClassCastException.
 */
package app.compose3

import app.collections.ListUtils
import app.coroutines.util.AppUtils
import app.coroutines.util.ClassPathEntry
import app.device.MyDevice
import app.edit.EditValue
import app.items.FrameMark
import app.items.FrameState
import app.navigation3.ItemOptions
import app.resources.Strings
import app.runtime.ComposeTrace
import app.runtime.MutationPolicy
import app.runtime.SavedStateHolder
import app.runtime.StateValue
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.saveable.SaveScope
import app.schedule.LocationData
import app.snapshot.SnapshotStateValue
import app.state.SaverRegistry
import app.support.ModifierCompanion
import app.text.HyphensValue
import app.text.LineBreakValue
import app.text.TextAlignValue
import app.text.TextDirectionValue
import app.theme.ColorPalette
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.theme.TypographySystem
import app.ui3.ImageIconPainter
import app.ui3.TextComposables
import app.unit.TextUnitValue
import com.bumptech.glide.e_2
import com.obleza.Norsarix.R
import java.util.Date
import map.MapPresenter

/**
 * Shared two-argument lambda; [kind] selects which body runs.
 */
class ComposeLambdaDispatcher(
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts both arguments to the types its kind expects and returns at once, so
     * branches never fall through; a wrong argument type fails at the cast, not later.
     */
    override fun invoke(o: Any?, o2: Any?): Any? {
        // Composable and setter branches return this Unit, so every result is a non-null Any? even
        // when nothing is produced.
        val unitValue = Unit
        when (kind) {
            // Flattens a paragraph style into one list: align, direction and hyphens are wrapped
            // directly, while line height, indent, platform style, line height style, line break
            // and motion go through their savers with the same scope.
            0 -> {
                val scope = o as SaveScope
                val site = o2 as Site
                val align = TextAlignValue(site.align)
                val direction = TextDirectionValue(site.direction)
                val lineHeight = Savers.save(TextUnitValue(site.lineHeight), Savers.textUnitSaver, scope)
                val indent = Savers.save(site.indent, Savers.textIndentSaver, scope)
                val platformStyle = Savers.save(site.platformStyle, ParagraphSavers.platformStyleSaver, scope)
                val lineHeightStyle = Savers.save(site.lineHeightStyle, Savers.lineHeightStyleSaver, scope)
                val lineBreak = Savers.save(LineBreakValue(site.lineBreak), ParagraphSavers.lineBreakSaver, scope)
                // The list positions run 0 for align through 8 for motion in this argument order,
                // so any reader that picks entries by index depends on it.
                return AppUtils.listOfItems(
                    align,
                    direction,
                    lineHeight,
                    indent,
                    platformStyle,
                    lineHeightStyle,
                    lineBreak,
                    HyphensValue(site.hyphens),
                    Savers.save(site.motion, ParagraphSavers.motionSaver, scope))
            }
            1 -> {
                o as SaveScope
                val label = (o2 as LabelComposable).label
                // Saves the label alongside a newly constructed JsonElementSink, so each call
                // yields a distinct second element rather than a shared one.
                return AppUtils.listOfItems(label, JsonElementSink())
            }
            2 -> {
                val a = o as LocationData
                val b = o2 as LocationData
                // Comparator body: the ordering is whatever MapPresenter.compareByRank defines for
                // the two locations.
                return MapPresenter.compareByRank(a, b)
            }
            3 -> {
                val a = o as Date
                val b = o2 as Date
                // Arguments are swapped so the order is descending: with a earlier than b,
                // b.compareTo(a) is positive and a sorts after b.
                return b.compareTo(a)
            }
            4 -> {
                val composer = o as UiComposer
                val changed = o2 as Int
                val composerImpl = composer as UiComposerImpl
                // The body runs only when shouldExecute agrees; its second argument is false only
                // when the low two bits of changed equal 2, so changed 2 passes false and changed
                // 3 passes true.
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("com.obleza.feature.signup.account.create.view.ComposableSingletons\$SignUpViewKt.lambda\$-769989172.<anonymous> (SignUpView.kt:174)")
                    }
                    // Shows the sign-up name label text; every other argument is a default
                    // placeholder, and the last number is passed through unchanged to Text.
                    TextComposables.Text(Strings.stringResource(composerImpl, R.string.sign_up_name_label), null, 0L, 0L, null, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                } else {
                    // When the gate declines, the composer skips the group so the previously
                    // emitted content stays in place.
                    composerImpl.skipToGroupEnd()
                }
                return unitValue
            }
            5 -> {
                val composer = o as UiComposer
                val changed = o2 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("com.obleza.feature.map.view.components.ComposableSingletons\$SelectedContentKt.lambda\$324175770.<anonymous> (SelectedContent.kt:226)")
                    }
                    // Close icon whose content description is the localized close-button string,
                    // so screen readers announce it.
                    ImageIconPainter.ImageIcon(e_2.N(R.drawable.ic_x, composerImpl, 0),
                        Strings.stringResource(composerImpl, R.string.common_button_close_text), null, 0L, composerImpl, 0, 12)
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unitValue
            }
            6 -> {
                val composer = o as UiComposer
                val changed = o2 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("com.obleza.feature.map.view.components.ComposableSingletons\$SelectedContentKt.lambda\$1624629221.<anonymous> (SelectedContent.kt:528)")
                    }
                    // Calendar icon with a null description, so no text is given for
                    // accessibility.
                    ImageIconPainter.ImageIcon(e_2.N(R.drawable.ic_calendar, composerImpl, 0), null, null, 0L, composerImpl, 48, 12)
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unitValue
            }
            7 -> {
                o as SaveScope
                val item = o2 as ItemOptions
                // Saves a triple of current index, scroll offset and item count; the offset passes
                // through e_2.o with the bounds -0.5f and 0.5f before saving.
                return AppUtils.listOfTriple(
                    item.currentIndex(),
                    e_2.o(item.scrollPosition.offsetState.floatValue(), -0.5f, 0.5f),
                    item.count())
            }
            // Same calendar icon as the timesheets kind, with the fixed English description "pick
            // date" rather than a string resource.
            8 -> {
                val composer = o as UiComposer
                val changed = o2 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("com.obleza.android.report.weekly.all.view.ComposableSingletons\$WeeklyReportsScreenKt.lambda\$1515205675.<anonymous> (WeeklyReportsScreen.kt:151)")
                    }
                    ImageIconPainter.ImageIcon(e_2.N(R.drawable.ic_calendar, composerImpl, 0), "pick date", null, 0L, composerImpl, 48, 12)
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unitValue
            }
            9 -> {
                val it = o as FrameState
                val it2 = o2 as FrameState
                // True only when the first mark from it is non-null and equals the first mark from
                // it2; if both lookups give null the result is still false.
                val firstMark = ListUtils.firstMatch(it.marks as List<*>) as FrameMark?
                return firstMark != null && firstMark == ListUtils.firstMatch(it2.marks as List<*>)
            }
            // Trace sections nest here: the outer lambda, then the message builder with a palette
            // lookup inside it, then a typography lookup; each start is closed by its own end, and
            // only while tracing is in progress.
            10 -> {
                val composer = o as UiComposer
                val changed = o2 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("com.obleza.feature.timesheets.details.view.ComposableSingletons\$TimesheetsDetailsViewKt.lambda\$2139098445.<anonymous> (TimesheetsDetailsView.kt:346)")
                    }
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.d(ModifierCompanion.INSTANCE, 1.0f), 13)
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("com.obleza.feature.timesheets.details.view.getUnmodifiableMessage (TimesheetsDetailsView.kt:634)")
                    }
                    // The replace group brackets the message-building calls so the composer tracks
                    // them as one unit; it is closed at the endReplaceGroup below.
                    composerImpl.startReplaceGroup(1497610971)
                    // Banner text: first part plain, second part in the palette's highlight colour
                    val builder = StyledTextBuilder()
                    val first = Strings.stringResource(composerImpl, R.string.timesheets_details_unmodifiable_banner_message_first)
                    val second = Strings.stringResource(composerImpl, R.string.timesheets_details_unmodifiable_banner_message_second)
                    builder.append(first)
                    builder.append(" ")
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    val colors = composerImpl.consume(LocalPalette) as ColorPalette
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                    val highlight = colors.primary
                    // pushStyle returns an index that pop needs later to close exactly this style.
                    val styleIndex = builder.pushStyle(TextSpanStyle(highlight, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                        null, 65534))
                    // The finally block pops the style even if append throws, so the builder's
                    // style stack is never left open.
                    try {
                        builder.append(second)
                    } finally {
                        builder.pop(styleIndex)
                    }
                    val message = builder.toStyledText()
                    // Closes the replace group opened before the builder was created; the result
                    // stays in message for use after the group.
                    composerImpl.endReplaceGroup(false)
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composerImpl.consume(LocalTypography) as TypographySystem
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                    // The theme's body style is copied with the font size set to 13 sp; every
                    // other argument is a default placeholder.
                    val textStyle = TextStyleSpec.copyOf(typography.body, 0L, AppUtils.toSp(13), null, null, 0L, 0, 0L, null, null, 16777213)
                    // Draws the two-part message with the modifier built above and text alignment
                    // value 3.
                    TextComposables.RichText(message, modifier, 0L, 0L, 0L, TextAlignValue(3), 0L, 0, false, 0, 0, null, null, textStyle, composerImpl, 48, 130556)
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unitValue
            }
            11 -> {
                o as Int
                val cacheEntry = o2 as ClassPathEntry
                // The Int argument is checked by its cast and then unused; only the entry's key is
                // returned.
                return cacheEntry.key
            }
            // Same body as the weekly-report calendar icon, labelled "pick date".
            12 -> {
                val composer = o as UiComposer
                val changed = o2 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("com.obleza.feature.timesheets.view.ComposableSingletons\$TimesheetsScreenKt.lambda\$-1857338479.<anonymous> (TimesheetsScreen.kt:147)")
                    }
                    ImageIconPainter.ImageIcon(e_2.N(R.drawable.ic_calendar, composerImpl, 0), "pick date", null, 0L, composerImpl, 48, 12)
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unitValue
            }
            // List icon with the description "list".
            13 -> {
                val composer = o as UiComposer
                val changed = o2 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("com.obleza.feature.activities.overview.view.ComposableSingletons\$ScreenshotsViewKt.lambda\$-1644304092.<anonymous> (ScreenshotsView.kt:141)")
                    }
                    ImageIconPainter.ImageIcon(e_2.N(R.drawable.ic_list, composerImpl, 0), "list", null, 0L, composerImpl, 48, 12)
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unitValue
            }
            14 -> {
                val scope = o as SaveScope
                val state = o2 as StateValue
                // Only SnapshotStateValue is supported; any other StateValue throws at once, with
                // a message telling the caller to supply a custom saver.
                if (state !is SnapshotStateValue) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val value = state.value
                // The current value goes through the registry's active saver; a null result means
                // nothing could be saved.
                val objectSave = (SaverRegistry.current.save as Function2<Any?, Any?, Any?>).invoke(scope, value)
                val holder: SavedStateHolder?
                if (objectSave != null) {
                    @Suppress("UNCHECKED_CAST")
                    val policy = state.policy as MutationPolicy<Any?>
                    // The state's mutation policy is kept next to the saved value so the restored
                    // state can keep the same policy.
                    holder = SavedStateHolder(objectSave, policy)
                } else {
                    holder = null
                }
                // Returns null when the saver produced nothing, so nothing is stored for this
                // state.
                return holder
            }
            15 -> {
                o as SaveScope
                // Identity save: the second argument is returned unchanged and the scope is only
                // checked by its cast.
                return o2
            }
            else -> {
                (o as MyDevice).editValue = o2 as EditValue
                // Reached for any kind outside 0 through 15, including negative values; it assigns
                // the edit value to the device and returns Unit.
                return unitValue
            }
        }
    }
}
