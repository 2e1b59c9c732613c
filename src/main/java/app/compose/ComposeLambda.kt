/*
 * Dispatches on the index given at construction to one of 29 numbered behaviours or a final
 * fallback, all sharing one two-argument Function2 shape. Several branches are composable bodies:
 * they take a composer and a changed-flags Int, decide whether to run or skip, and emit an icon or
 * text inside optional trace sections. Other branches are saver functions that turn a value into a
 * list of saved parts through a SaveScope. The rest are small helpers for comparing, counting,
 * joining and building a License from JSON. Each branch casts its arguments to the types it
 * expects, so a mismatched pair throws ClassCastException.
 */
package app.compose

import app.about.License
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.ThemeKt
import app.theme.TypographySystem
import builders.BuilderState
import builders.ValueSource
import collections.CollectionUtils
import com.obleza.Norsarix.R
import config.ConfigHolder
import core.Lists
import coroutines.ContextElement
import diff.DiffEntry
import forms.FormDefaults
import forms.FormEntry
import geometry.OffsetValue
import graphics.ColorValue
import graphics.ShadowSpec
import input.EditableText
import intl.LocaleEntry
import intl.LocaleGroup
import kotlinx.serialization.SerializersCacheKt
import layout.IndexedSource
import lists.GroupItem
import lists.ItemGroup
import material.HostValue
import material.IconComposables
import material.StateHost
import org.json.JSONObject
import reflect.ClassRef
import resources.StringResources
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposeTracing
import saving.SaveScope
import state.SaveableRegistry
import text.AnnotationKind
import text.ClickableLinkAnnotation
import text.ParagraphStyle
import text.RangedItem
import text.Savers
import text.SpanStyle
import text.StringAnnotation
import text.TextRangeValue
import text.UrlAnnotation
import text.UrlLinkAnnotation
import text.VerbatimTtsAnnotation
import texts.TextComposables
import app.promo.EmptyModifier
import values.WrappedValue

// Two-argument lambdas from several screens, selected by index.
class ComposeLambda(val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Any index outside 0 to 28 falls to the last branch, which joins context elements. An
     * unexpected index therefore does not fail outright, but it then expects a String and a
     * ContextElement.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            0 -> {
                val composer = p1 as ComposeContext
                val changed = p2 as Int
                // Masks the two lowest bits of changed, and skipping is possible only when they
                // equal 2. For example, changed 6 gives 6 and 3 = 2, so hasChanges is false, while
                // changed 0 or 1 gives true.
                val hasChanges = (changed and 3) != 2
                val composerImpl = composer as ComposeContextImpl
                // The lowest bit of changed and hasChanges decide whether the body runs; otherwise
                // skipRemaining is called and nothing is emitted.
                if (composerImpl.shouldRun(changed and 1, hasChanges)) {
                    // Trace start and end are each guarded by the same isTracing check so they
                    // stay paired; a start without its end would leave the section open.
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.feature.more.org.view.ComposableSingletons\$OrgSelectorViewKt.lambda$-394741524.<anonymous> (OrgSelectorView.kt:62)")
                    }
                    // Shows the close drawable with the localized close-button text as its
                    // description.
                    IconComposables.icon(
                        com.bumptech.glide.e_2.N(R.drawable.ic_x, composerImpl, 0),
                        StringResources.string(composerImpl, R.string.common_button_close_text),
                        null, 0L, composerImpl, 0, 12
                    )
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composerImpl.skipRemaining()
                }
                // Each composable branch returns Unit whether it ran or skipped.
                Unit
            }

            1 -> {
                val composer = p1 as ComposeContext
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val composerImpl = composer as ComposeContextImpl
                if (composerImpl.shouldRun(changed and 1, hasChanges)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.feature.permissions.view.ComposableSingletons\$PermissionsRationaleViewKt.lambda$-1712604412.<anonymous> (PermissionsRationaleView.kt:265)")
                    }
                    val padding = Dimens.contentPadding
                    val modifier = androidx.compose.foundation.layout.a_2.p(EmptyModifier.instance, padding, 0.0f, 0.0f, 0.0f, 14)
                    // The checking-availability text is resolved before the typography lookup.
                    val text = StringResources.string(composerImpl, R.string.permissions_feature_availability_checking)
                    if (ComposeTracing.isTracing()) {
                        // This nested trace section wraps only the typography lookup and must end
                        // before the outer section ends below.
                        ComposeTracing.traceStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    // Looks up typographyLocal through the composer; the cast fails if that local
                    // holds another type.
                    val typography = composerImpl.current(ThemeKt.typographyLocal) as TypographySystem
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                    // The text uses the body style from that typography and the padded modifier
                    // built above.
                    TextComposables.text(
                        text, modifier, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                        typography.body, composerImpl, 0, 0, 4092
                    )
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composerImpl.skipRemaining()
                }
                Unit
            }

            2 -> {
                // The Int is cast only to check its type; the result is the entry's value alone.
                p1 as Int
                val entry = p2 as FormEntry
                entry.value
            }

            // The scope is cast only for its type; the result is the host's current value read
            // through its state.
            3 -> {
                p1 as SaveScope?
                (p2 as StateHost).state.valueState.value as HostValue
            }

            // Returns the item at the given index from the source.
            4 -> (p1 as IndexedSource).itemAt(p2 as Int)

            5 -> {
                val composer = p1 as ComposeContext
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val composerImpl = composer as ComposeContextImpl
                if (composerImpl.shouldRun(changed and 1, hasChanges)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.android.shared.components.calendar.ComposableSingletons\$CalendarScaffoldKt.lambda$1184655140.<anonymous> (CalendarScaffold.kt:262)")
                    }
                    // Passes ColorValue.defaultTint as the tint, where the other icon branches
                    // pass 0L.
                    IconComposables.icon(
                        com.bumptech.glide.e_2.N(R.drawable.ic_calendar_today, composerImpl, 0),
                        StringResources.string(composerImpl, R.string.calendar_today),
                        null, ColorValue.defaultTint, composerImpl, 3072, 4
                    )
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composerImpl.skipRemaining()
                }
                Unit
            }

            // Copies the source's current value into the builder state.
            6 -> {
                (p1 as BuilderState).value = (p2 as ValueSource).value
                Unit
            }

            7 -> {
                // Returns true for any pair of DiffEntry values once the type checks pass.
                p1 as DiffEntry
                p2 as DiffEntry
                true
            }

            8 -> {
                // Returns the incoming Boolean unchanged; the second argument only has to be a
                // ContextElement or null.
                val flag = p1 as Boolean
                p2 as ContextElement?
                flag
            }

            // Stores the String, which may be null, into the holder.
            9 -> {
                (p1 as ConfigHolder).value = p2 as String?
                Unit
            }

            10 -> {
                // Unwraps the value; the scope is used only in the cast.
                p1 as SaveScope?
                (p2 as WrappedValue).value
            }

            // Saves a shadow as a three-item list in a fixed order: color through the color saver,
            // offset through the offset saver, then the blur radius as is.
            11 -> {
                val scope = p1 as SaveScope
                val shadow = p2 as ShadowSpec
                val color = shadow.color
                val savedColor = Savers.save(ColorValue(color), Savers.colorSaver, scope)
                val offset = shadow.offset
                Lists.listOfItems(savedColor, Savers.save(OffsetValue(offset), Savers.offsetSaver, scope), shadow.blurRadius)
            }

            12 -> {
                val scope = p1 as SaveScope
                val locales = (p2 as LocaleGroup).locales
                // Presizes the list to the locale count and saves each locale in order, so the
                // saved list keeps the group's length and order. An empty group yields an empty
                // list.
                val list = ArrayList<Any?>(locales.size)
                val size = locales.size
                for (i in 0 until size) {
                    list.add(Savers.save(locales[i] as LocaleEntry, Savers.localeSaver, scope))
                }
                list
            }

            13 -> {
                val scope = p1 as SaveScope
                val range = p2 as RangedItem
                val item = range.item
                // Maps the item's runtime type to a kind. Any type not listed throws
                // UnsupportedOperationException, so a new annotation type cannot be saved here.
                val kind = when (item) {
                    is ParagraphStyle -> AnnotationKind.Paragraph
                    is SpanStyle -> AnnotationKind.Span
                    is VerbatimTtsAnnotation -> AnnotationKind.VerbatimTts
                    is UrlAnnotation -> AnnotationKind.Url
                    is UrlLinkAnnotation -> AnnotationKind.Link
                    is ClickableLinkAnnotation -> AnnotationKind.Clickable
                    is StringAnnotation -> AnnotationKind.String
                    else -> throw UnsupportedOperationException()
                }
                // Each kind saves its item through its matching saver, except String annotations,
                // whose value is stored directly.
                val saved: Any? = when (kind) {
                    AnnotationKind.Paragraph -> Savers.save(item as ParagraphStyle, Savers.paragraphStyleSaver, scope)
                    AnnotationKind.Span -> Savers.save(item as SpanStyle, Savers.spanStyleSaver, scope)
                    AnnotationKind.VerbatimTts -> Savers.save(item as VerbatimTtsAnnotation, Savers.verbatimTtsSaver, scope)
                    AnnotationKind.Url -> Savers.save(item as UrlAnnotation, Savers.urlAnnotationSaver, scope)
                    AnnotationKind.Link -> Savers.save(item as UrlLinkAnnotation, Savers.linkSaver, scope)
                    AnnotationKind.Clickable -> Savers.save(item as ClickableLinkAnnotation, Savers.clickableSaver, scope)
                    AnnotationKind.String -> (item as StringAnnotation).value
                }
                // The saved form is a five-item list of kind, saved item, start, end and tag. For
                // example, a span over 0 to 5 tagged t becomes [Span, saved span, 0, 5, t].
                Lists.listOfItems(kind, saved, range.start, range.end, range.tag)
            }

            14 -> {
                val composer = p1 as ComposeContext
                p2 as Int
                // Returns FormDefaults.current for this composer; the Int is checked only for its
                // type.
                FormDefaults.current(composer)
            }

            15 -> {
                val composer = p1 as ComposeContext
                p2 as Int
                val composerImpl = composer as ComposeContextImpl
                // Opens a group with this fixed key. The endGroup below must run before the text
                // is returned, or the composer's group nesting is unbalanced.
                composerImpl.startGroup(-800829834)
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.traceStart("com.obleza.service.permission.SettingsStep.Enable.<init>.<anonymous> (Objects.kt:21)")
                }
                // The precise-location step text is resolved first and passed in a one-element
                // array, together with the enable-step string id and the composer.
                val text = androidx.core.view.l_2.j0(
                    R.string.permissions_settings_dialog_step_enable,
                    arrayOf<Any?>(StringResources.string(composerImpl, R.string.permissions_feature_location_step_precise)),
                    composerImpl
                )
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.traceEnd()
                }
                composerImpl.endGroup(false)
                text
            }

            16 -> SerializersCacheKt.d(p1 as ClassRef, p2 as List<*>)

            17 -> {
                // Adds one to the running count on each call; for example, three calls starting
                // from 0 give 3.
                val count = p1 as Int
                p2 as ContextElement?
                count + 1
            }

            18 -> {
                p1 as SaveScope?
                val map = (p2 as SaveableRegistry).saveAll()
                // An empty map becomes null, so this branch never returns an empty map.
                if (map.isEmpty()) null else map
            }

            19 -> {
                val composer = p1 as ComposeContext
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val composerImpl = composer as ComposeContextImpl
                if (composerImpl.shouldRun(changed and 1, hasChanges)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.feature.map.view.components.ComposableSingletons\$SelectedContentKt.lambda$-1315821085.<anonymous> (SelectedContent.kt:493)")
                    }
                    // No content description is passed for this chevron icon.
                    IconComposables.icon(
                        com.bumptech.glide.e_2.N(R.drawable.ic_baseline_chevron_right_24, composerImpl, 0),
                        null, null, 0L, composerImpl, 48, 12
                    )
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composerImpl.skipRemaining()
                }
                Unit
            }

            20 -> {
                val composer = p1 as ComposeContext
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val composerImpl = composer as ComposeContextImpl
                if (composerImpl.shouldRun(changed and 1, hasChanges)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.android.shared.components.header.ComposableSingletons\$ViewsKt.lambda$-1770119734.<anonymous> (Views.kt:233)")
                    }
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composerImpl.skipRemaining()
                }
                Unit
            }

            21 -> {
                // getString throws JSONException when name is missing, while optString returns an
                // empty string for each missing optional field. Only name is therefore required,
                // and the key is passed as the last License argument.
                val json = p1 as JSONObject
                val key = p2 as String
                val name = json.getString("name")
                val url = json.optString("url")
                val year = json.optString("year")
                val spdxId = json.optString("spdxId")
                val content = json.optString("content")
                License(name, url, year, spdxId, content, key)
            }

            22 -> {
                val composer = p1 as ComposeContext
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val composerImpl = composer as ComposeContextImpl
                if (composerImpl.shouldRun(changed and 1, hasChanges)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.feature.more.about.view.ComposableSingletons\$AboutScreenKt.lambda$-399780438.<anonymous> (AboutScreen.kt:157)")
                    }
                    val painter = com.bumptech.glide.e_2.N(R.drawable.ic_baseline_content_copy_24, composerImpl, 0)
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    // Reads the palette so the copy icon uses its primary color as its tint.
                    val colors = composerImpl.current(ThemeKt.colorsLocal) as ColorPalette
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                    // The content description is a fixed English string, not a string resource.
                    IconComposables.icon(painter, "copy version", null, colors.primary, composerImpl, 48, 4)
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composerImpl.skipRemaining()
                }
                Unit
            }

            23 -> {
                val scope = p1 as SaveScope
                val value = p2 as EditableText
                // Saves editable text as a two-item list: the annotated text, then the selection
                // wrapped as TextRangeValue, each through its own saver.
                val savedText = Savers.save(value.text, Savers.annotatedTextSaver, scope)
                val selection = value.selection
                Lists.listOfItems(savedText, Savers.save(TextRangeValue(selection), Savers.textRangeSaver, scope))
            }

            24 -> {
                val composer = p1 as ComposeContext
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val composerImpl = composer as ComposeContextImpl
                if (composerImpl.shouldRun(changed and 1, hasChanges)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.androi.shared.ComposableSingletons\$SearchBarKt.lambda$-249466255.<anonymous> (SearchBar.kt:167)")
                    }
                    IconComposables.icon(
                        com.bumptech.glide.e_2.N(R.drawable.ic_cancel, composerImpl, 0),
                        "clear", null, 0L, composerImpl, 48, 12
                    )
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composerImpl.skipRemaining()
                }
                Unit
            }

            25 -> {
                val first = p1 as ItemGroup
                val second = p2 as ItemGroup
                // Returns true only when both groups have a non-null, equal first item. An empty
                // first group gives false. An empty second group also gives false, because null
                // never equals a non-null item.
                val item = CollectionUtils.firstOrNull(first.items as List<*>) as GroupItem?
                item != null && item == CollectionUtils.firstOrNull(second.items as List<*>)
            }

            26 -> {
                // Returns the Int argument unchanged and ignores the second argument.
                val value = p1 as Int
                value
            }

            27 -> {
                // Same as index 26: the Int comes back unchanged.
                val value = p1 as Int
                value
            }

            28 -> {
                val composer = p1 as ComposeContext
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val composerImpl = composer as ComposeContextImpl
                if (composerImpl.shouldRun(changed and 1, hasChanges)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.feature.timesheets.details.view.ComposableSingletons\$TimesheetsDetailsViewKt.lambda$23974170.<anonymous> (TimesheetsDetailsView.kt:314)")
                    }
                    IconComposables.icon(
                        com.bumptech.glide.e_2.N(R.drawable.ic_edit, composerImpl, 0),
                        StringResources.string(composerImpl, R.string.timesheets_edit_entry_title),
                        null, 0L, composerImpl, 0, 12
                    )
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composerImpl.skipRemaining()
                }
                Unit
            }

            else -> {
                // Joins context elements into a comma-separated text
                val acc = p1 as String
                val element = p2 as ContextElement
                // An empty accumulator yields just the element; otherwise a separator is added.
                // For example, "" and a give "a", then "a" and b give "a, b".
                if (acc.length == 0) element.toString() else "$acc, $element"
            }
        }
    }
}
