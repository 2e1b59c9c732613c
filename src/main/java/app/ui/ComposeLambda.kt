/*
 * Makes one Function2 class act as many separate composable lambdas: each instance holds an
 * integer kind and two captured values, and invoke casts those values to the types that kind
 * expects and renders the matching content. Most kinds forward straight to a view function with
 * the captured modifier or state, the composer and a changed value built by updateChangedFlags.
 * Kinds 1, 2, 11, 13 and 18 carry their own bodies behind the composer's skip check, open and
 * close groups and trace events in matched pairs, and call skipToGroupEnd when nothing needs
 * recomposing. Kind 20 provides composition locals for a widget session before rendering its
 * content. The suppression at the top lets the file reach runtime members that Kotlin visibility
 * rules would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.compose.foundation.layout.LayoutWeightElement

import com.obleza.Norsarix.R

import app.ui2.AlertDialogState
import alerts.TitleContent
import badge.BadgeState
import badge.BadgeView
import banner.BannerState
import callbacks.ItemCallback
import card.CardState
import card.CardView
import checks.Preconditions
import chip.ChipState
import chip.ChipView
import common.CommonViews
import createproject.CreateProjectModel
import detail.DetailState
import form.FormState
import form.FormView
import glance.GlanceLocals
import glance.WidgetModifier
import graph.GraphScope
import grid.GridState
import grid.GridView
import header.HeaderState
import images.DrawableImage
import lambdas.ComposableContent
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import listing.ListingState
import listing.ListingView
import navigation.NavigationState
import node.UiNodes
import app.compose.OrgSelectorState
import panel.PanelState
import panel.PanelView
import resources.StringResources
import app.sync3.RootScreen
import root.RootScreenModel
import route.Route
import routes.RouteView
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerImpl
import runtime.Composers
import runtime.MutableValueState
import runtime.Tracing
import screens.CreateProjectScreen
import screens.DetailScreen
import section.SectionState
import section.SectionView
import sheet.SheetState
import style.WidgetStyle
import summary.SummaryState
import summary.SummaryView
import app.theme.Dimens
import theme.ThemeLocals
import theme.Typography
import tile.TileState
import toolbar.Toolbars
import app.promo.Alignments
import app.promo.EmptyModifier
import app.promo.Modifier
import app.promo.ModifierMaterializer
import updaters.KeyHashUpdater
import views.BannerView
import widget.WidgetLocals
import widget.WidgetSession
import widget.WidgetViews
import widgetcontent.SessionContent

// Composable lambda (composer, changed flags) that dispatches on [kind] to one of several content blocks.
class ComposeLambda(
    val kind: Int,
    val captured: Any?,
    val extra: Any?
) : Function2<Any?, Any?, Any?> {

    // The second argument is ignored.
    constructor(captured: Any?, unused: Int, kind: Int, extra: Any?) : this(kind, captured, extra)

    /**
     * Dispatches on kind, which is fixed at construction: kinds 0 to 22 each have a branch, and
     * any other value, negative ones included, falls to the badge branch. composerArg must be a
     * Composer and changedArg an Int, or the casts throw ClassCastException before anything is
     * drawn. Every branch returns Unit, so the result carries no data.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val unit = Unit
        val composer = composerArg as Composer
        // changed holds the caller's change flags; the branches with their own bodies read only
        // its two lowest bits.
        val changed = changedArg as Int
        when (kind) {
            0 -> {
                val modifier = captured as Modifier
                val content = extra as ComposableContent
                // The incoming changed value is not forwarded here; the callee gets a value from
                // updateChangedFlags with a constant argument, as do all the forwarding branches
                // below.
                ComposeViews.contentContainer(modifier, content, composer, ComposeRuntime.updateChangedFlags(49))
                return unit
            }

            1 -> {
                val orgSelector = captured as OrgSelectorState
                val onClose = extra as Function0<*>
                // The low two bits equal 2 only when the caller reports nothing changed. For
                // example, changed = 6 (binary 110) gives bits 2, so cond is false, while changed
                // = 1 gives bits 1 and cond true. shouldExecute combines this with the lowest bit
                // to decide whether the body runs.
                val cond = (changed and 3) != 2
                val flags2 = changed and 1
                val impl = composer as ComposerImpl
                // When shouldExecute is false, skipToGroupEnd leaves the dialog as it was last
                // composed. Otherwise the column node, the box with the toolbar, the divider and
                // the weighted child are emitted in that order.
                if (impl.shouldExecute(flags2, cond)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.obleza.feature.more.org.view.ContentDialog.<anonymous> (OrgSelectorView.kt:127)")
                    }
                    val emptyModifier = EmptyModifier.INSTANCE
                    val columnModifier = androidx.compose.foundation.layout.c_2.d(emptyModifier, 1.0f)
                    // The column policy stacks children from the top and centres them
                    // horizontally.
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.centerHorizontally, impl, 48)
                    val columnKey = ComposeRuntime.currentCompositeKeyHash(impl)
                    // Folds the 64-bit composite key into an Int by xoring the high half into the
                    // low half. For example, 0x0000000100000002 xor 0x1 gives 0x0000000100000003,
                    // which truncates to 3.
                    val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                    val columnLocals = impl.currentCompositionLocalMap()
                    val materializedColumn = ModifierMaterializer.materialize(columnModifier, impl)
                    val factory = UiNodes.factory
                    // On first composition (inserting), a new node comes from the factory. On
                    // later passes the existing node is reused, so the setters below update that
                    // node and do not rebuild it.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = UiNodes.setMeasurePolicy
                    ComposeRuntime.set(setMeasurePolicy, columnPolicy, impl)
                    val setLocalMap = UiNodes.setLocalMap
                    ComposeRuntime.set(setLocalMap, columnLocals, impl)
                    val setKeyHash = UiNodes.setKeyHash
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value. For example, a remembered 3 and a new hash of 3 skip the
                    // update, so unchanged recompositions avoid a redundant write.
                    if (impl.inserting || impl.rememberedValue() != columnHash) {
                        KeyHashUpdater.update(columnHash, impl, columnHash, setKeyHash)
                    }
                    val setModifier = UiNodes.setModifier
                    ComposeRuntime.set(setModifier, materializedColumn, impl)

                    // The column node is still open here, so this box becomes its first child. It
                    // uses the same empty-modifier-based setup and the same node setters as the
                    // column.
                    val boxModifier = androidx.compose.foundation.layout.c_2.d(emptyModifier, 1.0f)
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                    val boxKey = ComposeRuntime.currentCompositeKeyHash(impl)
                    val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                    val boxLocals = impl.currentCompositionLocalMap()
                    val materializedBox = ModifierMaterializer.materialize(boxModifier, impl)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeRuntime.set(setMeasurePolicy, boxPolicy, impl)
                    ComposeRuntime.set(setLocalMap, boxLocals, impl)
                    if (impl.inserting || impl.rememberedValue() != boxHash) {
                        KeyHashUpdater.update(boxHash, impl, boxHash, setKeyHash)
                    }
                    ComposeRuntime.set(setModifier, materializedBox, impl)
                    // The title comes from the string resource. onClose and the close icon
                    // resource are passed to the toolbar, which is the box's only content.
                    Toolbars.toolbar(
                        null, StringResources.stringResource(impl, R.string.organization_selector_title), null, null, onClose,
                        R.drawable.ic_close_24, null, null, impl, 0, 205
                    )
                    // Closes the box node, so the divider and the weighted child that follow
                    // become siblings of the box inside the column.
                    impl.end(true)
                    CommonViews.divider(null, 0L, 0.0f, 0.0f, impl, 0, 15)
                    // LayoutWeightElement needs a weight greater than zero. The weight is the
                    // constant 1.0f, so this check passes and never throws.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Weight 1.0f with fill false; the element is passed as the first argument of
                    // the call below.
                    val element = LayoutWeightElement(1.0f, false)
                    val selectorChanged = impl.changedInstance(orgSelector)
                    var onSelect = impl.rememberedValue()
                    // The callback is rebuilt only when orgSelector is a different instance or the
                    // slot still holds the Composers.empty sentinel. Otherwise the remembered
                    // ItemCallback is reused, so the callee sees the same callback instance across
                    // recompositions.
                    if (selectorChanged || onSelect === Composers.empty) {
                        onSelect = ItemCallback(orgSelector, 3)
                        impl.updateRememberedValue(onSelect)
                    }
                    com.bumptech.glide.f_2.b(
                        element, null, null, false, null, null, null, false, null,
                        onSelect as Function1<*, *>, impl, 0, 510
                    )
                    impl.startReplaceGroup(-2029739686)
                    impl.end(false)
                    // Closes the column node opened at the start of this branch. The trace end
                    // follows, so every traceEventStart above is matched.
                    impl.end(true)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    // Skipping keeps the slot table in step without running any of the emitted
                    // calls.
                    impl.skipToGroupEnd()
                }
                return unit
            }

            2 -> {
                val title = captured as String?
                val dialogState = extra as AlertDialogState
                // Uses the same skip rule as kind 1. title may be null, but dialogState must be a
                // non-null AlertDialogState.
                val cond = (changed and 3) != 2
                val flags2 = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags2, cond)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.obleza.android.shared.utils.AlertDialog.Companion.BasicUserAlertDialog.<anonymous> (AlertDialog.kt:129)")
                    }
                    // The null and non-null cases open replace groups with different keys, so
                    // switching between them replaces the group's contents and does not reconcile
                    // them. With a null title the group stays empty and nothing is drawn.
                    if (title == null) {
                        impl.startReplaceGroup(-71177557)
                    } else {
                        impl.startReplaceGroup(-71177556)
                        // The title text is wrapped in a remembered lambda around TitleContent and
                        // drawn with the dialog state's titleStyle.
                        ComposeViews.styledContent(
                            null, false, dialogState.titleStyle,
                            ComposableLambdas.rememberLambda(-547841795, TitleContent(title, 0), impl), impl, 3072, 3
                        )
                    }
                    // Closes whichever replace group was opened above; both paths reach this line,
                    // so the group structure stays balanced.
                    impl.end(false)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }

            3 -> {
                val modifier = captured as Modifier
                val state = extra as PanelState
                PanelView.panel(modifier, state, composer, ComposeRuntime.updateChangedFlags(65))
                return unit
            }

            4 -> {
                val modifier = captured as Modifier
                val state = extra as CardState
                // The card, sheet, section, banner, tile, header, form, grid, listing, summary,
                // detail, container, chip and badge branches all share this shape: cast the two
                // captured values, call the view with updateChangedFlags(1) and return Unit.
                CardView.card(modifier, state, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }

            5 -> {
                val modifier = captured as Modifier
                val state = extra as SheetState
                com.bumptech.glide.e_2.d(modifier, state, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }

            6 -> {
                val modifier = captured as Modifier
                val state = extra as SectionState
                SectionView.section(modifier, state, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }

            7 -> {
                val modifier = captured as Modifier
                val state = extra as BannerState
                BannerView.banner(modifier, state, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }

            8 -> {
                val modifier = captured as Modifier
                val state = extra as TileState
                CommonViews.tile(modifier, state, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }

            9 -> {
                val modifier = captured as Modifier
                val state = extra as HeaderState
                com.bumptech.glide.d_2.i(modifier, state, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }

            10 -> {
                val modifier = captured as Modifier
                val state = extra as FormState
                FormView.form(modifier, state, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }

            11 -> {
                // items can be any List, and only its size is read. pageState.value must be a
                // Number, or the cast in the text below throws.
                val items = captured as List<*>
                val pageState = extra as MutableValueState
                val cond = (changed and 3) != 2
                val flags2 = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags2, cond)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.obleza.android.shared.components.gallery.GalleryView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GalleryView.kt:275)")
                    }
                    val size = items.size
                    // Page counter is only shown when there is more than one item
                    if (size > 1) {
                        impl.startReplaceGroup(130277471)
                        val spacing = Dimens.spacing
                        val modifier = androidx.compose.foundation.layout.a_2.p(EmptyModifier.INSTANCE, spacing, 0.0f, 0.0f, 0.0f, 14)
                        // The page index is shown one-based. For example, a value of 2 with 5
                        // items gives "3 / 5", and a value of 0 with 2 items gives "1 / 2".
                        val text = ((pageState.value as Number).toInt() + 1).toString() + " / " + size
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                        }
                        // The typography is read from the theme composition local inside its own
                        // trace start and end pair, which is nested in the outer trace.
                        val typography = impl.consume(ThemeLocals.typography) as Typography
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventEnd()
                        }
                        // Drawn in the caption style from the typography read just above.
                        ComposeViews.text(text, modifier, 0L, 0L, null, 0L, 0, false, null, typography.caption, impl, 0, 1020)
                    } else {
                        // With zero or one item this key opens an empty group, so the counter
                        // disappears without changing the group layout around it.
                        impl.startReplaceGroup(119439716)
                    }
                    // Closes the replace group from either path.
                    impl.end(false)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }

            12 -> {
                val modifier = captured as Modifier
                val state = extra as GridState
                GridView.grid(modifier, state, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }

            13 -> {
                val navigationState = captured as NavigationState
                val rootModel = extra as RootScreenModel
                val cond = (changed and 3) != 2
                val flags2 = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags2, cond)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.obleza.android.navigation.ui.RootScreenContent.<anonymous> (RootScreen.kt:110)")
                    }
                    // Passes the captured navigation state and root model to RootScreen.content
                    // with a changed value of 0.
                    RootScreen.content(navigationState, rootModel, impl, 0)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }

            14 -> {
                val modifier = captured as Modifier
                val state = extra as ListingState
                ListingView.listing(modifier, state, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }

            15 -> {
                val route = captured as Route
                val scope = extra as GraphScope
                // The route branch passes a different constant to updateChangedFlags than the
                // modifier-and-state branches, as the panel branch does.
                RouteView.route(route, scope, composer, ComposeRuntime.updateChangedFlags(65))
                return unit
            }

            16 -> {
                val modifier = captured as Modifier
                val state = extra as SummaryState
                SummaryView.summary(modifier, state, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }

            17 -> {
                // The drawable is cast as nullable and passed to image unchanged, so a null
                // drawable reaches DrawableImage.image.
                val drawableImage = captured as DrawableImage
                val drawable = extra as Drawable?
                drawableImage.image(drawable, composer, ComposeRuntime.updateChangedFlags(49))
                return unit
            }

            18 -> {
                val modifier = captured as Modifier
                val model = extra as CreateProjectModel
                val cond = (changed and 3) != 2
                val flags2 = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags2, cond)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.obleza.android.feature.create.project.api.CreateProjectUiModule.createGraph.<anonymous>.<anonymous> (CreateProjectUiModule.kt:39)")
                    }
                    // ScreenDefaults.defaults is composed before the screen in the same group, so
                    // whatever it emits comes ahead of CreateProjectScreen.
                    ScreenDefaults.defaults(impl, 0)
                    CreateProjectScreen.screen(modifier, model, impl, 0)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }

            19 -> {
                val modifier = captured as Modifier
                val state = extra as DetailState
                DetailScreen.detail(modifier, state, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }

            20 -> {
                val context = captured as Context
                val session = extra as WidgetSession
                // This branch skips only when the low two bits are 2 and the composer reports
                // skipping. Any other bits, or a non-skipping composer, run the body, and the
                // ComposerImpl cast happens only on this path.
                if ((changed and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventStart("androidx.glance.appwidget.AppWidgetSession.provideGlance.<anonymous> (AppWidgetSession.kt:113)")
                }
                // The context and the session id become composition locals, so content below can
                // read them without parameters.
                val contextValue = GlanceLocals.context.provides(context)
                val idValue = GlanceLocals.glanceId.provides(session.id)
                val optionsLocal = WidgetLocals.options
                // When the session's options value is null, Bundle.EMPTY is provided, so readers
                // of the options local never see null.
                val options = session.options.value as Bundle?
                ComposeRuntime.provideValues(
                    arrayOf(
                        contextValue, idValue, optionsLocal.provides(options ?: Bundle.EMPTY),
                        GlanceLocals.state.provides(session.state.value)
                    ),
                    ComposableLambdas.rememberLambda(-1811403166, SessionContent(session, context), composer),
                    composer, 56
                )
                // The trace end is reached on every non-skipped path, which keeps it paired with
                // the start above.
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventEnd()
                }
                return unit
            }

            21 -> {
                val widgetModifier = captured as WidgetModifier
                val style = extra as WidgetStyle
                // Takes the captured WidgetModifier and WidgetStyle, not a Modifier and state, but
                // follows the same forwarding shape.
                WidgetViews.container(widgetModifier, style, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }

            22 -> {
                val modifier = captured as Modifier
                val state = extra as ChipState
                ChipView.chip(modifier, state, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }

            else -> {
                // Any kind without its own branch lands here, so both captured values must be a
                // Modifier and a BadgeState, or the casts throw.
                val modifier = captured as Modifier
                val state = extra as BadgeState
                BadgeView.badge(modifier, state, composer, ComposeRuntime.updateChangedFlags(1))
                return unit
            }
        }
    }
}
