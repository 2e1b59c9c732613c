/*
 * Implements a two-argument function whose behaviour is picked by an integer kind fixed at
 * construction. Kinds 0 to 26 each have their own branch, and any other value falls to the final
 * branch. The branches draw composable icons and text, set fields on builders, extract keys, turn
 * text values into savable lists, and write navigation state into a Bundle. Nothing is shared
 * between calls except kind. Each call reads p1 and p2 only through the casts of its own branch.
 */
package app.compose

import android.os.Bundle
import app.bundle.BundleHelpers
import app.collections.EntryDeque
import app.collections.MapHelpers
import app.compose.lambda.PermissionsViewKt
import app.compose.screens.ScreenContent
import app.coroutines.ContextElement
import app.font.FontWeights
import app.geometry.OffsetValue
import app.ui3.ImageIconPainter
import app.layout.PaddingModifiers
import app.layout.SizeModifiers
import app.material.IconComposables
import app.navigation.BackStackEntry
import app.navigation.NavigationHost
import app.navigation.NavigatorSpec
import app.navigation.SavedEntryState
import app.options.OptionValue
import app.options.OptionsBuilder
import app.dispatch4.ProjectItemBase
import app.resources.StringResources
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.ComposerTracing
import app.runtime.ComposerUtils
import app.saver.SaveScope
import app.savedstate.SavedStateWriter
import app.screenshots.Screenshot
import app.style.StyleBuilder
import app.support.ModifierCompanion
import app.compose3.AnnotatedText
import app.text.AnnotationRange
import app.text.Savers
import app.text.TextStyleSpec
import app.textlayout.TextMeasurer
import app.textstyle.TextAlignValue
import app.textstyle.TextIndentSpec
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.ThemeLocals
import app.theme.TypographySystem
import app.threading.Function0Holder
import app.ui.TextComposables
import app.unit.DpValue
import app.unit.SizeValue
import app.util.Helpers
import app.work.WorkBuilder
import app.work.WorkState
import com.obleza.Norsarix.R

/**
 * The only state an instance holds is kind, so one instance can serve any number of calls. Callers
 * must pass p1 and p2 with runtime types that match the branch for that kind, because each branch
 * casts them directly and a mismatch throws ClassCastException.
 */
class LambdaDispatch : (Any?, Any?) -> Any? {
    /**
     * This is read only by invoke to pick a branch. It is final and set once by a constructor, so
     * an instance never changes which branch it runs.
     */
    @JvmField
    val kind: Int

    // Always dispatches to the permissions content lambda.
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int) {
        kind = 2
    }

    /**
     * The marker byte only gives this constructor a signature distinct from the one-argument form
     * and is not stored. A kind outside 0 to 26 is accepted here and later runs the final else
     * branch.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    /**
     * Composable branches and setter branches return Unit, and the rest return a computed value.
     * For composable kinds p1 is the composer and p2 the changed flags; for saver kinds p1 is the
     * save scope and p2 the value to save.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val changed = p2 as Int
                // The low two bits of the flags decide whether the body may run. For changed = 2,
                // (2 and 3) is 2, so shouldRun is false and lowBit is 0. For changed = 3,
                // shouldRun is true and lowBit is 1.
                val shouldRun = (changed and 3) != 2
                val lowBit = changed and 1
                val composer = p1 as ComposerImpl
                // When shouldExecute returns false, skipToGroupEnd lets the composer move past
                // this group's content without emitting it again.
                if (composer.shouldExecute(lowBit, shouldRun)) {
                    // The start and end calls sit behind the same isTraceInProgress check, so they
                    // stay paired. The end call after the icon closes this start.
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.obleza.feature.more.org.view.ComposableSingletons\$OrgChangeNotificationViewKt.lambda\$-88326877.<anonymous> (OrgChangeNotificationView.kt:89)")
                    }
                    // The content description is read from a string resource through the composer,
                    // so it follows the current locale. The tint is passed as 0L, and the last two
                    // numbers are flag arguments passed through as given.
                    IconComposables.icon(
                        ImageIconPainter.painter(R.drawable.ic_close_24, composer, 0),
                        StringResources.getString(composer, R.string.common_button_close_text), null, 0L, composer, 0, 12
                    )
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val lowBit = changed and 1
                val composer = p1 as ComposerImpl
                // The same flag test as kind 0 decides between running the body and skipping the
                // group.
                if (composer.shouldExecute(lowBit, shouldRun)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.obleza.feature.permissions.view.ComposableSingletons\$PermissionsRationaleViewKt.lambda\$1628056349.<anonymous> (PermissionsRationaleView.kt:126)")
                    }
                    // Padding is applied to the start side only, at the theme's start padding. The
                    // other three sides are 0.0f.
                    val start = Dimens.startPadding
                    val modifier = PaddingModifiers.padding(ModifierCompanion.INSTANCE, start, 0.0f, 0.0f, 0.0f, 14)
                    val text = StringResources.getString(composer, R.string.permissions_state_allowed_text)
                    if (ComposerTracing.isTraceInProgress()) {
                        // This nested trace wraps only the typography lookup. It must end before
                        // the outer trace ends, or the start and end events would no longer pair
                        // up.
                        ComposerTracing.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    // consume reads the typography from the current composition local. The cast
                    // throws if a value of another type was provided.
                    val typography = composer.consume(ThemeLocals.localTypography) as TypographySystem
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                    // The text uses the theme's label style and passes no explicit alignment
                    // (null), unlike kind 18.
                    TextComposables.HsText(
                        text, modifier, 0L, 0L, null, 0L, 0, false, 0, 0, null, typography.labelStyle, composer, 0, 0, 4092
                    )
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                p2 as Int
                // The incoming p2 is cast only to check its type. LoadingAvailability receives
                // flags computed from 1 instead, and this branch does no skip check of its own.
                PermissionsViewKt.LoadingAvailability(composer, ComposerUtils.changedFlags(1))
                return Unit
            }
            // The result comes straight from the measurer's widthInternal for the Int in p2.
            3 -> return (p1 as TextMeasurer).widthInternal(p2 as Int)
            4 -> {
                p1 as Int
                // The Int in p1 is type-checked but not used. The returned key depends only on the
                // item, so two items with the same key produce the same result.
                val item = p2 as ProjectItemBase
                return item.key
            }
            5 -> {
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val lowBit = changed and 1
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(lowBit, shouldRun)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.obleza.feature.home.view.projects.ComposableSingletons\$AllViewKt.lambda\$1306058020.<anonymous> (AllView.kt:409)")
                    }
                    // The chevron painter is loaded first, before the nested colors trace opens,
                    // so that trace wraps only the theme lookup.
                    val painter = ImageIconPainter.painter(R.drawable.ic_baseline_chevron_right_24, composer, 0)
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    val colors = composer.consume(ThemeLocals.localColors) as ColorPalette
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                    // The icon uses a literal content description and is tinted with the theme's
                    // primary color read just above.
                    IconComposables.icon(painter, "chevron", null, colors.primary, composer, 48, 4)
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                (p1 as OptionsBuilder).value = (p2 as OptionValue).value
                return Unit
            }
            7 -> {
                // Heading level to text style
                val level = p1 as Int
                var style = p2 as TextStyleSpec
                // In each case the line height is 1.4 times the font size. Level 1 gives 20 sp
                // with 28.0 sp line height, level 2 gives 18 with 25.2, and level 3 gives 16 with
                // 22.4. Levels 1 and 2 use the heading weight and level 3 the body weight.
                when (level) {
                    1 -> style = TextStyleSpec.copy(
                        style, 0L, Helpers.spFromInt(20), FontWeights.headingWeight, null, 0L, 0,
                        Helpers.spFromDouble(28.0), null, null, 16646137
                    )
                    2 -> style = TextStyleSpec.copy(
                        style, 0L, Helpers.spFromInt(18), FontWeights.headingWeight, null, 0L, 0,
                        Helpers.spFromDouble(25.2), null, null, 16646137
                    )
                    3 -> style = TextStyleSpec.copy(
                        style, 0L, Helpers.spFromInt(16), FontWeights.bodyWeight, null, 0L, 0,
                        Helpers.spFromDouble(22.4), null, null, 16646137
                    )
                }
                // Any level other than 1, 2 or 3, including 0 or a negative value, returns the
                // incoming style unchanged.
                return style
            }
            8 -> {
                val scope = p1 as SaveScope
                val annotated = p2 as AnnotatedText
                // The result is a two-element list: the plain text first, then the annotations
                // saved through the list saver. Restoring must read the two elements in that
                // order.
                return Helpers.listOf(
                    annotated.text, Savers.save(annotated.annotations, Savers.annotationListSaver, scope)
                )
            }
            9 -> {
                val scope = p1 as SaveScope
                val indent = p2 as TextIndentSpec
                val firstLine = indent.firstLine
                val firstValue = SizeValue(firstLine)
                val saver = Savers.textUnitSaver
                // Both indent values are wrapped in SizeValue and saved with the same text-unit
                // saver and scope, so they come back as a two-element list in firstLine, restLine
                // order.
                val savedFirst = Savers.save(firstValue, saver, scope)
                val restLine = indent.restLine
                return Helpers.listOf(savedFirst, Savers.save(SizeValue(restLine), saver, scope))
            }
            10 -> {
                val scope = p1 as SaveScope
                val list = p2 as List<*>
                // The list is presized to the input size, so one saved entry is added per element
                // and output order matches input order. An empty input yields an empty list.
                val saved = ArrayList<Any?>(list.size)
                val size = list.size
                for (index in 0 until size) {
                    // Each element is cast to AnnotationRange before saving. A list holding any
                    // other type throws on that element.
                    saved.add(Savers.save(list[index] as AnnotationRange, Savers.rangeSaver, scope))
                }
                return saved
            }
            11 -> {
                // Unspecified offsets are saved as false, others as their two coordinates
                p1 as SaveScope
                val offset = p2 as OffsetValue?
                return if (if (offset == null) false else OffsetValue.isEqual(offset.packedValue, 9205357640488583168L)) {
                    false
                } else {
                    // The high 32 bits become the first float and the low 32 bits the second, each
                    // reinterpreted bit for bit. For example, high bits 0x3F800000 and low bits
                    // 0x40000000 give the list [1.0, 2.0].
                    Helpers.listOf(
                        *arrayOf(
                            Float.fromBits((offset!!.packedValue shr 32).toInt()),
                            Float.fromBits((offset.packedValue and 0xffffffffL).toInt())
                        )
                    )
                }
            }
            12 -> {
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val lowBit = changed and 1
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(lowBit, shouldRun)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.obleza.feature.signup.account.create.view.ComposableSingletons\$SignUpViewKt.lambda\$298251073.<anonymous> (SignUpView.kt:205)")
                    }
                    // This branch matches kind 20: an email icon tinted with the theme's primary
                    // color under the same flag check.
                    val painter = ImageIconPainter.painter(R.drawable.ic_email, composer, 0)
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    val colors = composer.consume(ThemeLocals.localColors) as ColorPalette
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                    IconComposables.icon(painter, "", null, colors.primary, composer, 48, 4)
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                // Counts thread-bound context elements
                val element = p2 as ContextElement
                // p1 is the running value. If it is null or not an Int, the count starts at 1. For
                // a holder element, null gives 2 and 3 gives 4, while 0 returns the element itself
                // in place of a number.
                if (element is Function0Holder) {
                    val count = p1 as? Int ?: 1
                    return if (count == 0) element else count + 1
                }
                // Elements that are not holders leave the running value unchanged, so folding over
                // a context with no holders returns the initial value.
                return p1
            }
            14 -> {
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val lowBit = changed and 1
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(lowBit, shouldRun)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.obleza.feature.map.view.components.ComposableSingletons\$SelectedContentKt.lambda\$644293626.<anonymous> (SelectedContent.kt:322)")
                    }
                    // This branch matches kind 0 except for the drawable: the x icon with the same
                    // resource-based close description and 0L tint.
                    IconComposables.icon(
                        ImageIconPainter.painter(R.drawable.ic_x, composer, 0),
                        StringResources.getString(composer, R.string.common_button_close_text), null, 0L, composer, 0, 12
                    )
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                // Both arguments are only type-checked, and nothing is drawn or stored. Wrong
                // types still throw ClassCastException.
                p1 as ScreenContent
                p2 as Int
                return Unit
            }
            16 -> {
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val lowBit = changed and 1
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(lowBit, shouldRun)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.obleza.android.report.weekly.details.view.ComposableSingletons\$WeeklyReportDetailsScreenKt.lambda\$-1052354263.<anonymous> (WeeklyReportDetailsScreen.kt:134)")
                    }
                    // A literal description is used here, with flag 48 where the resource-based
                    // icons pass 0. The else branch draws the same icon.
                    IconComposables.icon(
                        ImageIconPainter.painter(R.drawable.ic_calendar, composer, 0), "pick date", null, 0L, composer, 48, 12
                    )
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                // p1 is returned as given, and p2 is not read at all, not even cast.
                return p1 as Int
            }
            18 -> {
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val lowBit = changed and 1
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(lowBit, shouldRun)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.obleza.feature.more.account.view.ComposableSingletons\$AccountScreenKt.lambda\$-329429071.<anonymous> (AccountScreen.kt:256)")
                    }
                    // The text fills the full width at a fraction of 1.0f, so the alignment passed
                    // below applies across the whole row.
                    val modifier = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f)
                    val text = StringResources.getString(composer, R.string.account_delete_account_hint_text)
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composer.consume(ThemeLocals.localTypography) as TypographySystem
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                    val style = typography.hintStyle
                    // Unlike kind 1, this call passes an explicit TextAlignValue and the hint
                    // style, with different flag arguments (48 and 4060).
                    TextComposables.HsText(
                        text, modifier, 0L, 0L, TextAlignValue(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 4060
                    )
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val screenshot = p1 as Screenshot
                p2 as Int
                // The key is the id nested in the screenshot's data. The Int in p2 is checked but
                // unused.
                return screenshot.data.id
            }
            20 -> {
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val lowBit = changed and 1
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(lowBit, shouldRun)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.norsarix.feature.signin.ComposableSingletons\$SignInViewKt.lambda\$965052502.<anonymous> (SignInView.kt:160)")
                    }
                    val painter = ImageIconPainter.painter(R.drawable.ic_email, composer, 0)
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    val colors = composer.consume(ThemeLocals.localColors) as ColorPalette
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                    IconComposables.icon(painter, "", null, colors.primary, composer, 48, 4)
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val lowBit = changed and 1
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(lowBit, shouldRun)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.obleza.android.notes.task.view.ComposableSingletons\$TaskNoteViewKt.lambda\$-827152652.<anonymous> (TaskNoteView.kt:309)")
                    }
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    val colors = composer.consume(ThemeLocals.localColors) as ColorPalette
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                    // The icon is tinted with the theme's warning color. Kind 24 draws the same
                    // icon with the border color.
                    val tint = colors.warning
                    IconComposables.icon(
                        ImageIconPainter.painter(R.drawable.ic_x, composer, 0), "thumbnail_x", null, tint, composer, 48, 4
                    )
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                (p1 as WorkBuilder).state = p2 as WorkState
                return Unit
            }
            23 -> {
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val lowBit = changed and 1
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(lowBit, shouldRun)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.obleza.feature.more.main.view.ComposableSingletons\$MoreViewKt.lambda\$1866175992.<anonymous> (MoreView.kt:80)")
                    }
                    IconComposables.icon(
                        ImageIconPainter.painter(R.drawable.ic_info, composer, 0),
                        StringResources.getString(composer, R.string.more_about_text), null, 0L, composer, 0, 12
                    )
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val lowBit = changed and 1
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(lowBit, shouldRun)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.obleza.feature.tracker.view.tracking.dialog.map.ComposableSingletons\$MapDialogKt.lambda\$-2134328518.<anonymous> (MapDialog.kt:166)")
                    }
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    val colors = composer.consume(ThemeLocals.localColors) as ColorPalette
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                    // Only the tint differs from kind 21: here it is the theme's border color.
                    val tint = colors.border
                    IconComposables.icon(
                        ImageIconPainter.painter(R.drawable.ic_x, composer, 0), "thumbnail_x", null, tint, composer, 48, 4
                    )
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                (p1 as StyleBuilder).size = (p2 as DpValue).value
                return Unit
            }
            26 -> {
                // Writes the navigation controller state into a bundle
                p1 as SaveScope
                // Each section below is written only when its source collection or flag holds
                // data. savedState is created lazily by the first section that needs it and reused
                // by the ones after it.
                val controller = p2 as NavigationHost
                val core = controller.core
                val backStackStates = core.backStackStates
                val backQueue = core.backQueue
                val backStackMap = core.backStackMap
                val navigatorNames = ArrayList<String>()
                val navigatorState = BundleHelpers.bundleOf()
                // Each navigator entry is cast to its key and value types here. An entry of
                // another type throws before anything is written.
                for (entry in MapHelpers.toMap(core.navigatorProvider.navigators).entries) {
                    entry.key as String
                    entry.value as NavigatorSpec
                }
                var savedState: Bundle? = null
                // The names list and the navigator bundle are nested under the navigatorState key
                // inside the returned bundle.
                if (navigatorNames.isNotEmpty()) {
                    savedState = BundleHelpers.bundleOf()
                    SavedStateWriter.putStringList(
                        navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames
                    )
                    SavedStateWriter.putSavedState(
                        savedState, "android-support-nav:controller:navigatorState", navigatorState
                    )
                }
                if (!backQueue.isEmpty()) {
                    savedState = savedState ?: BundleHelpers.bundleOf()
                    val entryBundles = ArrayList<Bundle>()
                    // Back queue entries are written in queue order, one bundle each, so restoring
                    // rebuilds the stack in the same order.
                    for (item in backQueue) {
                        val entry = item as BackStackEntry
                        val destinationId = entry.destinationHolder.destination.id
                        val entryId = entry.id
                        val entryState = entry.state
                        var args = entryState.arguments()
                        val entrySavedState = BundleHelpers.bundleOf()
                        // Each entry's saved-state controller writes into a fresh bundle before
                        // that bundle is stored, so every entry keeps its own saved state.
                        entryState.savedStateController.performSave(entrySavedState)
                        val entryBundle = BundleHelpers.bundleOf()
                        SavedStateWriter.putString("nav-entry-state:id", entryId, entryBundle)
                        entryBundle.putInt("nav-entry-state:destination-id", destinationId)
                        // Null arguments are replaced with an empty bundle, so the args key is
                        // present in every entry bundle.
                        if (args == null) {
                            args = BundleHelpers.bundleOf()
                        }
                        SavedStateWriter.putSavedState(entryBundle, "nav-entry-state:args", args)
                        SavedStateWriter.putSavedState(entryBundle, "nav-entry-state:saved-state", entrySavedState)
                        entryBundles.add(entryBundle)
                    }
                    savedState.putParcelableArrayList("android-support-nav:controller:backStack", entryBundles)
                }
                if (!backStackMap.isEmpty()) {
                    savedState = savedState ?: BundleHelpers.bundleOf()
                    // The destination ids and string ids form two parallel lists in the map's
                    // iteration order. For example, {5 to "a", 7 to null} gives destIds [5, 7] and
                    // ids ["a", ""].
                    val destIds = IntArray(backStackMap.size)
                    val ids = ArrayList<String>()
                    var index = 0
                    for (entry in backStackMap.entries) {
                        val destId = (entry.key as Number).toInt()
                        var id = entry.value as String?
                        val next = index + 1
                        destIds[index] = destId
                        // A null id is stored as an empty string so that ids keeps the same length
                        // and positions as destIds.
                        if (id == null) {
                            id = ""
                        }
                        ids.add(id)
                        index = next
                    }
                    savedState.putIntArray("android-support-nav:controller:backStackDestIds", destIds)
                    SavedStateWriter.putStringList(savedState, "android-support-nav:controller:backStackIds", ids)
                }
                if (!backStackStates.isEmpty()) {
                    savedState = savedState ?: BundleHelpers.bundleOf()
                    val stateIds = ArrayList<String>()
                    // Each id is added to stateIds, and its deque is written under a key built
                    // from that id. Restoring can look up each per-id list from the names list.
                    for (entry in backStackStates.entries) {
                        val id = entry.key as String
                        val states = entry.value as EntryDeque
                        stateIds.add(id)
                        val stateBundles = ArrayList<Bundle>()
                        for (item in states) {
                            val stateData = (item as SavedEntryState).data
                            val stateBundle = BundleHelpers.bundleOf()
                            SavedStateWriter.putString("nav-entry-state:id", stateData.id, stateBundle)
                            stateBundle.putInt("nav-entry-state:destination-id", stateData.destinationId)
                            var args = stateData.args
                            // As with back queue entries, null arguments become an empty bundle so
                            // the args key always exists.
                            if (args == null) {
                                args = BundleHelpers.bundleOf()
                            }
                            SavedStateWriter.putSavedState(stateBundle, "nav-entry-state:args", args)
                            SavedStateWriter.putSavedState(stateBundle, "nav-entry-state:saved-state", stateData.savedState)
                            stateBundles.add(stateBundle)
                        }
                        savedState.putParcelableArrayList(
                            "android-support-nav:controller:backStackStates:$id", stateBundles
                        )
                    }
                    SavedStateWriter.putStringList(
                        savedState, "android-support-nav:controller:backStackStates", stateIds
                    )
                }
                // The flag is written only when it is true, so a missing key means false on
                // restore.
                if (controller.deepLinkHandled) {
                    savedState = savedState ?: BundleHelpers.bundleOf()
                    savedState.putBoolean("android-support-nav:controller:deepLinkHandled", controller.deepLinkHandled)
                }
                // If no collection held data and no deep link was handled, this returns null
                // rather than an empty bundle.
                return savedState
            }
            else -> {
                // Every kind not matched above lands here and draws the calendar icon with the
                // same flag check as kind 0.
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val lowBit = changed and 1
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(lowBit, shouldRun)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.obleza.android.schedules.view.ComposableSingletons\$SchedulesScreenKt.lambda\$-1229141644.<anonymous> (SchedulesScreen.kt:143)")
                    }
                    // The arguments match kind 16, so two different kinds produce an identical
                    // icon.
                    IconComposables.icon(
                        ImageIconPainter.painter(R.drawable.ic_calendar, composer, 0), "pick date", null, 0L, composer, 48, 12
                    )
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
