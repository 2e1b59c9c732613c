/*
 * Packs nine composable calls into one two-argument function object that stores a kind and up to
 * four captured values. Kind 0 builds a box layout node directly, updating its measure policy,
 * locals, key hash and modifier, then emits the content followed by a notification card. Kinds 1
 * to 8 cast the stored values back and call one screen-level composable with the given composer
 * and flags from ComposerUtils.updateFlags. Which slot holds which argument depends on the
 * constructor used, so the casts in invoke must match the slots that constructor filled.
 */
package app.ui

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import app.compose.lambda.PermissionServices
import app.compose.lambda.PermissionsState
import app.compose.lambda.PermissionsViewKt
import app.actions.PanelAction
import app.batch.BatchViewsKt
import app.composable.ComposableBlock
import app.composable.ComposableLambda2
import app.map.DashboardScreenViewKt
import app.map.HomeState
import app.map.TabContentState
import app.batch.EntryBatch
import app.events.NavEvents
import app.fields.FieldOptions
import app.layout.LayoutPrimitives
import app.material.MaterialLayouts
import app.modifier.Alignments
import app.modifier.EmptyModifier
import app.modifier.HorizontalAlignment
import app.support.Modifier2
import app.modifier.ModifierFactory
import app.nav.NavItems
import app.navbar.NavBarViewsKt
import app.node.ComposeUiNodeCompanion
import app.panel.PanelState
import app.panels.PanelViewsKt
import app.runtime.ComposeTracing
import app.runtime.ComposerUtils
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.runtime.ValueState
import schedule.view.SchedulesViewKt
import app.screens.ScreenView
import app.sync3.TimesheetTooltipState
import app.unit.ComposeUpdater
import app.unit.DpValue
import java.text.DateFormat

class ScreenContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * The notification constructor sets kind to 0, the view constructor to 4 and the panel
     * constructor to 6. The general constructor takes kind as given.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?

    constructor(modifier: Modifier2?, content: ComposableBlock?, item: ItemState?, bottomInset: ValueState?) {
        // Notification scaffold form: modifier, content, item and bottom inset are stored in slot
        // order.
        kind = 0
        first = modifier
        second = content
        third = item
        fourth = bottomInset
    }

    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = first as Modifier2
                val content = second as ComposableBlock
                val item = third as ItemState
                val bottomInset = fourth as ValueState
                val composer = composerObject as UiComposerImpl
                val changed = changedObject as Int
                // Under mask 3, only 2 makes the second argument false. For example, changed = 2
                // gives false, while 0 or 3 gives true.
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.android.shared.components.NotificationScaffold.<anonymous> (NotificationScaffold.kt:218)")
                    }
                    // box node holding the content, with the card laid over it above the bottom inset
                    val policy = LayoutPrimitives.boxMeasurePolicy(Alignments.topStart, false)
                    // The key hash is written to the node only when inserting or when the
                    // remembered value differs from it, so an unchanged hash causes no write on
                    // recomposition.
                    val keyHash = ComposerUtils.keyHash(composer)
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.currentLocals()
                    val materialized = ModifierFactory.materialize(modifier, composer)
                    val constructor = ComposeUiNodeCompanion.constructor
                    // Node lifecycle: a reusable node is started, a new node is created only while
                    // inserting and the existing one is reused otherwise, and endGroup(true) after
                    // the children closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, the locals and the materialized modifier go through
                    // ComposerUtils.update on every pass that is not skipped.
                    ComposerUtils.update(ComposeUiNodeCompanion.setMeasurePolicy, policy, composer)
                    ComposerUtils.update(ComposeUiNodeCompanion.setLocalMap, locals, composer)
                    val setKeyHash = ComposeUiNodeCompanion.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        ComposeUpdater.updateKeyHash(hash, composer, hash, setKeyHash)
                    }
                    ComposerUtils.update(ComposeUiNodeCompanion.setModifier, materialized, composer)
                    // The content is emitted before the card, so the card is the later child of
                    // the box.
                    content.invoke(composer, 0)
                    val fullWidth = c_2.d(EmptyModifier.INSTANCE, 1.0f)
                    val horizontal: HorizontalAlignment = Alignments.centerHorizontally
                    // The bottom inset's dp value is read at this point and passed as the fourth
                    // number to the card's modifier chain. The card body wraps
                    // NotificationContentLambda of kind 0 under a fixed key.
                    SharedComponentsKt.notificationCard(item,
                            a_2.p(b_2.a.a(fullWidth, horizontal), 0.0f, 0.0f, 0.0f, (bottomInset.value as DpValue).value, 7),
                            ComposableLambda2.composableLambda(-1596461445, NotificationContentLambda(0), composer), composer, 384)
                    composer.endGroup(true)
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            1 -> {
                // Kinds 1 to 8 return nothing from their own branch; the shared return after the
                // when yields Unit for all of them.
                val batch = first as EntryBatch
                val dateFormat = second as DateFormat
                val onChange = third as Function2<Any?, Any?, Any?>
                val options = fourth as FieldOptions
                val composer = composerObject as UiComposer
                changedObject as Int
                BatchViewsKt.dateField(batch, dateFormat, onChange, options, composer, ComposerUtils.updateFlags(1))
            }
            2 -> {
                val modifier = first as Modifier2
                val state = second as PermissionsState
                val services = third as PermissionServices
                val onAction = fourth as Function1<*, *>
                val composer = composerObject as UiComposer
                changedObject as Int
                PermissionsViewKt.permissionsContent(modifier, state, services, onAction, composer, ComposerUtils.updateFlags(1))
            }
            3 -> {
                val modifier = first as Modifier2
                val content = second as ComposableBlock
                val onEvent = third as Function1<*, *>
                val trailing = fourth as ComposableBlock
                val composer = composerObject as UiComposer
                changedObject as Int
                // Kinds 3, 4 and 6 pass larger updateFlags arguments than kinds 1, 2, 5, 7 and the
                // default branch, which all pass 1.
                MaterialLayouts.layout(modifier, content, onEvent, trailing, composer, ComposerUtils.updateFlags(3121))
            }
            4 -> {
                // The view is read from second and the modifier from first, matching the slots the
                // kind 4 constructor fills.
                val view = second as ScreenView
                val modifier = first as Modifier2
                val primaryAction = third as Function0<*>
                val secondaryAction = fourth as Function0<*>
                val composer = composerObject as UiComposer
                changedObject as Int
                view.content(modifier, primaryAction, secondaryAction, composer, ComposerUtils.updateFlags(3073))
            }
            5 -> {
                val items = first as NavItems
                val events = second as NavEvents
                val tooltip = third as TimesheetTooltipState
                val onAction = fourth as Function1<*, *>
                val composer = composerObject as UiComposer
                changedObject as Int
                NavBarViewsKt.navBarContent(items, events, tooltip, onAction, composer, ComposerUtils.updateFlags(1))
            }
            6 -> {
                // The panel state is read from third and the action from fourth, as the kind 6
                // constructor stores them.
                val panel = third as PanelState
                val modifier = first as Modifier2
                val action = fourth as PanelAction
                val content = second as ComposableBlock
                val composer = composerObject as UiComposer
                changedObject as Int
                PanelViewsKt.panel(panel, modifier, action, content, composer, ComposerUtils.updateFlags(3073))
            }
            7 -> {
                val modifier = first as Modifier2
                val home = second as HomeState
                val meTab = third as TabContentState
                val teamTab = fourth as TabContentState
                val composer = composerObject as UiComposer
                changedObject as Int
                DashboardScreenViewKt.dashboardContent(modifier, home, meTab, teamTab, composer, ComposerUtils.updateFlags(1))
            }
            else -> {
                val modifier = first as Modifier2
                val onBack = second as Function0<*>
                val onAction = third as Function1<*, *>
                val onRefresh = fourth as Function0<*>
                val composer = composerObject as UiComposer
                changedObject as Int
                SchedulesViewKt.schedulesContent(modifier, onBack, onAction, onRefresh, composer, ComposerUtils.updateFlags(1))
            }
        }
        return Unit
    }

    /**
     * General form in which callers pick the kind and slot order themselves. A mismatch shows up
     * only as a cast failure when invoke runs.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Stores the view in second and the modifier in first, not in parameter order, because kind 4
     * reads them from those slots.
     */
    constructor(view: ScreenView?, modifier: Modifier2?, primaryAction: Function0<*>?, secondaryAction: Function0<*>?, changed: Int) {
        kind = 4
        second = view
        first = modifier
        third = primaryAction
        fourth = secondaryAction
    }

    /**
     * The panel goes to third, the content to second and the action to fourth, matching the reads
     * in kind 6.
     */
    constructor(panel: PanelState?, modifier: Modifier2?, action: PanelAction?, content: ComposableBlock?, changed: Int) {
        kind = 6
        third = panel
        first = modifier
        fourth = action
        second = content
    }
}
