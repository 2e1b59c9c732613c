/*
 * Runs one of fourteen numbered behaviours, or a default slot layout, chosen by caseIndex, using
 * three captured values and the two call arguments. The constructors only store caseIndex and the
 * captures. invoke reads them back and casts them to the types its branch expects. It then does
 * one of four things: forwards them to a render function with a recomputed changed mask, emits
 * layout nodes through the composer itself, updates pointer or scroll state, or measures and
 * places subcomposed slots. A caseIndex paired with captures of other types fails with a
 * ClassCastException when invoked.
 */
package app.feature

import actions.ActionRow
import callbacks.Action
import com.obleza.Norsarix.R
import compose.SizedSlotLambda
import compose.TimeColumnLambda
import core.TrackerUtils
import core.UnitResult
import app.theme.Dimens
import entries.StackEntry
import geometry.PointOffset
import gestures.MoveEvent
import gestures.PointerTrackingNode
import gestures.ScrollLogic
import gestures.ScrollingScope
import graphics.ColorValue
import input.PointerChange
import interaction.InteractionTracker
import items.ItemView
import kotlin.jvm.internal.Ref
import lambdas.RestartableLambda
import layouts.PlaceSlotsLambda
import lists.ListView
import maps.NoEntries
import material.CapturedSizeLambda
import material.FieldDefaults
import material.IconComposable
import measure.MeasurableItem
import measure.SubcomposeScope
import models.TileData
import motion.SpeedTracker
import node.NodeLookup
import node.UiNodeSetters
import options.OptionGroup
import options.OptionModel
import options.OptionViews
import outline.OutlineModifiers
import records.RowRecord
import rows.RowView
import runtime.ComposeRuntime
import runtime.ComposerScope
import runtime.ComposerSentinels
import runtime.ComposerState
import runtime.MutableValueHolder
import runtime.TraceHooks
import runtime.ValueHolder
import screens.ScreenHost
import shapes.Rounded
import shapes.RoundedShape
import shared.HostState
import shared.ItemModel
import signup.CredentialsState
import stack.Arrangements
import stack.BoxPolicies
import stack.ColumnPolicies
import stack.ColumnScopeImpl
import stack.ContentPadding
import stack.RowPolicies
import stack.RowScopeImpl
import styles.CheckStyles
import summary.SummaryCallbacks
import summary.SummaryData
import summary.SummaryView
import tiles.TileView
import timesheet.TimesheetState
import toggle.ToggleState
import app.promo.Alignments
import app.promo.ComposedModifiers
import app.promo.RootModifier
import app.promo.UiModifier
import util.Outlines
import util.SizeConstraints

public class ComposableRenderer : Function2<Any?, Any?, Any?> {
  /**
   * Selects the branch of invoke; any value outside 0 to 13 falls to the subcompose layout branch.
   */
  @JvmField
  public val caseIndex: Int

  /**
   * Filled from the modifier argument by the first constructor; the branches that forward a
   * modifier read it from here.
   */
  @JvmField
  public val second: Any?

  @JvmField
  public val first: Any?

  @JvmField
  public val third: Any?

  public constructor(modifier: UiModifier, first: Any?, third: Any?, unusedFlags: Int, caseIndex: Int) {
    this.caseIndex = caseIndex
    this.second = modifier
    this.first = first
    this.third = third
  }

  /**
   * Takes caseIndex as its second argument and stores the captures in declared order.
   */
  public constructor(first: Any?, caseIndex: Int, second: Any?, third: Any?) {
    this.caseIndex = caseIndex
    this.first = first
    this.second = second
    this.third = third
  }

  /**
   * unusedFlags is accepted but never stored.
   */
  public constructor(first: Any?, second: Any?, third: Any?, unusedFlags: Int, caseIndex: Int) {
    this.caseIndex = caseIndex
    this.first = first
    this.second = second
    this.third = third
  }

  /**
   * p1 is the composer in the composable branches, the pointer change in branch 3, the scroll
   * value in branch 4 and the subcompose scope in the default branch. p2 is the changed mask, the
   * drag delta or the constraints. Each branch returns UnitResult except the default, which
   * returns the layout result.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? {
    val caseIndex = this.caseIndex
    val modifierRoot = RootModifier.INSTANCE
    val done = UnitResult.INSTANCE
    val third = this.third
    val second = this.second
    val first = this.first
    when (caseIndex) {
      // Like branches 2, 5 to 7 and 10 to 12, this forwards with updateChangedFlags(1) as the
      // changed mask and ignores p2; branches 9 and 13 pass 513 and 7 instead.
      0 -> {
        val host = first as NavigationHost
        val modifier = second as UiModifier
        val hostState = third as HostState
        val composer = p1 as ComposerScope
        host.content(modifier, hostState, composer, ComposeRuntime.updateChangedFlags(1))
        return done
      }
      // Emits a column holding the top content, then an inner column with the body content, then a
      // row with the buttons content, all in one composer pass.
      1 -> {
        val topContent = first as RestartableLambda
        val bodyContent = second as RestartableLambda
        val buttonsContent = third as RestartableLambda
        val composer = p1 as ComposerScope
        val changed = p2 as Int
        // The changed mask handed to each of the three content lambdas.
        val changedFlags = 6
        // For changed = 2 this is false and the low bit is 0; for changed = 3 it is true and the
        // low bit is 1. shouldExecute decides from both, and the else branch skips the whole
        // group.
        val skippable = (changed and 3) != 2
        val state = composer as ComposerState
        if (state.shouldExecute(changed and 1, skippable)) {
          if (TraceHooks.isTraceInProgress()) {
            TraceHooks.traceEventStart("com.obleza.android.shared.utils.AlertDialog.Companion.CustomDialog.<anonymous>.<anonymous> (AlertDialog.kt:601)")
          }
          val columnArrangement = Arrangements.columnArrangement
          val horizontal = Alignments.defaultHorizontal
          val outerPolicy = ColumnPolicies.columnPolicy(columnArrangement, horizontal, state, 0)
          val outerKey = ComposeRuntime.currentKeyHash(state)
          // Folds the 64-bit key hash into an Int by XORing its high and low halves; a key of
          // 0x1_0000_0002 gives 3.
          val outerHash = (outerKey xor (outerKey ushr 32)).toInt()
          val outerLocals = state.currentLocals()
          val outerModifier = ComposedModifiers.materialize(modifierRoot, state)
          val factory = UiNodeSetters.constructor
          // A node is created when inserting and reused otherwise; the setter updates that follow
          // run in both paths, so a reused node also gets the current policy, locals and modifier.
          state.startReusableNode()
          if (state.inserting) {
            state.createNode(factory)
          } else {
            state.useNode()
          }
          val setPolicy = UiNodeSetters.setMeasurePolicy
          ComposeRuntime.applyUpdate(setPolicy, outerPolicy, state)
          val setLocals = UiNodeSetters.setLocals
          ComposeRuntime.applyUpdate(setLocals, outerLocals, state)
          val setKeyHash = UiNodeSetters.setKeyHash
          // The key hash is only written on insertion or when the remembered value differs from
          // the current hash.
          if (state.inserting || state.rememberedValue() != outerHash) {
            Outlines.updateKeyHash(outerHash, state, outerHash, setKeyHash)
          }
          val setModifier = UiNodeSetters.setModifier
          ComposeRuntime.applyUpdate(setModifier, outerModifier, state)
          val columnScope = ColumnScopeImpl.INSTANCE
          // The top content runs inside the outer column before the inner column starts, so its
          // nodes come first among the outer column's children.
          topContent.invoke(columnScope, state, changedFlags)
          // The inner column's modifier is taken from the column scope's fillWeight applied to the
          // root modifier.
          val innerModifier = columnScope.fillWeight(modifierRoot, false)
          val innerPolicy = ColumnPolicies.columnPolicy(columnArrangement, horizontal, state, 0)
          val innerKey = ComposeRuntime.currentKeyHash(state)
          val innerHash = (innerKey xor (innerKey ushr 32)).toInt()
          val innerLocals = state.currentLocals()
          val innerMaterialized = ComposedModifiers.materialize(innerModifier, state)
          state.startReusableNode()
          if (state.inserting) {
            state.createNode(factory)
          } else {
            state.useNode()
          }
          ComposeRuntime.applyUpdate(setPolicy, innerPolicy, state)
          ComposeRuntime.applyUpdate(setLocals, innerLocals, state)
          if (state.inserting || state.rememberedValue() != innerHash) {
            Outlines.updateKeyHash(innerHash, state, innerHash, setKeyHash)
          }
          ComposeRuntime.applyUpdate(setModifier, innerMaterialized, state)
          bodyContent.call(columnScope, androidx.compose.foundation.layout.a_2.a(Dimens.contentPadding, 0.0f, 2), state, changedFlags)
          // Closes only the inner column node, leaving the outer column open so the button row
          // becomes its child.
          state.endGroup(true)
          val rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(modifierRoot,
              1.0f), Dimens.buttonsPadding, 0)
          val rowPolicy = RowPolicies.rowPolicy(Arrangements.rowArrangement, Alignments.defaultVertical, state, 6)
          val rowKey = ComposeRuntime.currentKeyHash(state)
          val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
          val rowLocals = state.currentLocals()
          val rowMaterialized = ComposedModifiers.materialize(rowModifier, state)
          state.startReusableNode()
          if (state.inserting) {
            state.createNode(factory)
          } else {
            state.useNode()
          }
          ComposeRuntime.applyUpdate(setPolicy, rowPolicy, state)
          ComposeRuntime.applyUpdate(setLocals, rowLocals, state)
          if (state.inserting || state.rememberedValue() != rowHash) {
            Outlines.updateKeyHash(rowHash, state, rowHash, setKeyHash)
          }
          ComposeRuntime.applyUpdate(setModifier, rowMaterialized, state)
          buttonsContent.invoke(RowScopeImpl.INSTANCE, state, changedFlags)
          // Closes the outer column node; the trace is ended only when this call returns true.
          if (Outlines.closeNodeAndTrace(state, true, true)) {
            TraceHooks.traceEventEnd()
          }
        } else {
          state.skipToGroupEnd()
        }
        return done
      }
      2 -> {
        val modifier = second as UiModifier
        val title = first as String
        val items = third as ArrayList<*>
        val composer = p1 as ComposerScope
        ListView.render(modifier, title, items, composer, ComposeRuntime.updateChangedFlags(1))
        return done
      }
      // When the node has moved in root coordinates since the last event, node.offset is shifted
      // by that movement. For example, a move from (10, 0) to (15, 0) adds (5, 0). The new
      // position is then recorded and the offset is fed to the speed tracker.
      3 -> {
        val node = first as PointerTrackingNode
        val lastPosition = second as Ref.LongRef
        val tracker = third as SpeedTracker
        val change = p1 as PointerChange
        val delta = p2 as PointOffset
        // A zero packed offset is the node's own origin, mapped into root coordinates.
        val position = NodeLookup.requireCoordinates(node).localToRoot(0L)
        if (!PointOffset.same(position, lastPosition.element)) {
          val moved = PointOffset.minus(position, lastPosition.element)
          node.offset = PointOffset.plus(node.offset, moved)
        }
        lastPosition.element = position
        TrackerUtils.addPosition(tracker, change, node.offset)
        val events = node.events
        // A MoveEvent carrying the drag delta is offered only when the node has an events channel.
        if (events != null) {
          events.offer(MoveEvent(delta.packed))
        }
        return done
      }
      // consumed holds the total already dispatched, and value is the new running total, so only
      // the difference is scrolled. With consumed 30 and value 50, 20 is dispatched; if the scroll
      // logic uses 15, consumed becomes 45. reverseIfNeeded is applied on the way out and back, so
      // consumed stays in the same orientation as value.
      4 -> {
        val consumed = first as Ref.FloatRef
        val logic = second as ScrollLogic
        val scope = third as ScrollingScope
        val value = p1 as Float
        val delta = logic.toOffset(logic.reverseIfNeeded(value - consumed.element))
        val scrollLogic = scope.logic
        val used = logic.reverseIfNeeded(logic.toFloat(scrollLogic.dispatchScroll(scrollLogic.scrollSource, delta, 1)))
        consumed.element += used
        return done
      }
      5 -> {
        val modifier = second as UiModifier
        val text = first as String
        val action = third as Action
        val composer = p1 as ComposerScope
        ActionRow.render(modifier, text, action, composer, ComposeRuntime.updateChangedFlags(1))
        return done
      }
      6 -> {
        val modifier = second as UiModifier
        val data = first as SummaryData
        val callbacks = third as SummaryCallbacks
        val composer = p1 as ComposerScope
        SummaryView.render(modifier, data, callbacks, composer, ComposeRuntime.updateChangedFlags(1))
        return done
      }
      7 -> {
        val itemView = first as ItemView
        val modifier = second as UiModifier
        val item = third as ItemModel
        val composer = p1 as ComposerScope
        itemView.content(modifier, item, composer, ComposeRuntime.updateChangedFlags(1))
        return done
      }
      // Draws a 16-unit rounded box with a check icon when checked; every color is computed with
      // enabled set to the opposite of credentials.inProgress.
      8 -> {
        val credentials = first as CredentialsState
        val interactions = second as InteractionTracker
        val checked: ValueHolder = third as MutableValueHolder
        val composer = p1 as ComposerScope
        val changed = p2 as Int
        val skippable = (changed and 3) != 2
        val changedBit = changed and 1
        val state = composer as ComposerState
        if (state.shouldExecute(changedBit, skippable)) {
          if (TraceHooks.isTraceInProgress()) {
            TraceHooks.traceEventStart("com.obleza.feature.signup.account.create.view.DrawCredentials.<anonymous>.<anonymous>.<anonymous> (SignUpView.kt:292)")
          }
          val fieldColors = FieldDefaults.colors(0L, state, 2097151)
          val checkColors = CheckStyles.checkColors(state, 0)
          val toggle: ToggleState
          // checked.value is cast to Boolean here and in each later read, so the holder must
          // contain a Boolean.
          if (checked.value as Boolean) {
            toggle = ToggleState.On
          } else {
            toggle = ToggleState.Off
          }
          val borderColor: ValueHolder
          if (checked.value as Boolean) {
            // Each color branch runs in its own replace group, so switching the checked state
            // replaces that group's slots instead of reusing the other branch's.
            state.startReplaceGroup(-548612291)
            borderColor = checkColors.borderColor(!credentials.inProgress, toggle, state)
            state.endGroup(false)
          } else {
            state.startReplaceGroup(-548405459)
            borderColor = fieldColors.indicatorColor(!credentials.inProgress, false, interactions, state, 432)
            state.endGroup(false)
          }
          val boxColor = checkColors.boxColor(!credentials.inProgress, toggle, state)
          val checkmarkColor = checkColors.checkmarkColor(toggle, state)
          // The rounded shape is created on first composition, when the slot holds the empty
          // sentinel, and the remembered instance is reused afterwards.
          var remembered = state.rememberedValue()
          if (remembered === ComposerSentinels.empty) {
            remembered = Rounded.create(4)
            state.updateRememberedValue(remembered)
          }
          val shape = remembered as RoundedShape
          val boxSize = 16f
          val boxModifier = androidx.compose.foundation.a_2.b(OutlineModifiers.outlined(androidx.compose.foundation.layout.c_2.n(modifierRoot,
              boxSize), 1, (borderColor.value as ColorValue).value, shape), (boxColor.value as ColorValue).value, shape)
          val boxPolicy = BoxPolicies.boxPolicy(Alignments.boxAlignment, false)
          val key = ComposeRuntime.currentKeyHash(state)
          val keyHash = (key xor (key ushr 32)).toInt()
          val locals = state.currentLocals()
          val materialized = ComposedModifiers.materialize(boxModifier, state)
          val factory = UiNodeSetters.constructor
          state.startReusableNode()
          if (state.inserting) {
            state.createNode(factory)
          } else {
            state.useNode()
          }
          ComposeRuntime.applyUpdate(UiNodeSetters.setMeasurePolicy, boxPolicy, state)
          ComposeRuntime.applyUpdate(UiNodeSetters.setLocals, locals, state)
          val setKeyHash = UiNodeSetters.setKeyHash
          if (state.inserting || state.rememberedValue() != keyHash) {
            Outlines.updateKeyHash(keyHash, state, keyHash, setKeyHash)
          }
          ComposeRuntime.applyUpdate(UiNodeSetters.setModifier, materialized, state)
          // Only the checked state emits the icon. The unchecked state opens an empty replace
          // group, so the endGroup(false) that follows closes a group in both cases.
          if (checked.value as Boolean) {
            state.startReplaceGroup(2142992284)
            val iconModifier = androidx.compose.foundation.layout.c_2.n(modifierRoot, boxSize)
            IconComposable.icon(com.bumptech.glide.e_2.N(R.drawable.ic_baseline_check_24, state, 0), null, iconModifier,
                (checkmarkColor.value as ColorValue).value, state, 432, 0)
          } else {
            state.startReplaceGroup(2131236991)
          }
          state.endGroup(false)
          // Closes the box node opened by startReusableNode.
          state.endGroup(true)
          if (TraceHooks.isTraceInProgress()) {
            TraceHooks.traceEventEnd()
          }
        } else {
          state.skipToGroupEnd()
        }
        return done
      }
      9 -> {
        val screenHost = first as ScreenHost
        val entry = second as StackEntry
        val text = third as String
        val composer = p1 as ComposerScope
        // Forwarded with 513 as the changed mask and p2 ignored.
        screenHost.show(entry, text, composer, ComposeRuntime.updateChangedFlags(513))
        return done
      }
      10 -> {
        val modifier = second as UiModifier
        val option = first as OptionModel
        val action = third as Action
        val composer = p1 as ComposerScope
        OptionViews.optionItem(modifier, option, action, composer, ComposeRuntime.updateChangedFlags(1))
        return done
      }
      11 -> {
        val modifier = second as UiModifier
        val group = first as OptionGroup
        val option = third as OptionModel
        val composer = p1 as ComposerScope
        OptionViews.optionGroup(modifier, group, option, composer, ComposeRuntime.updateChangedFlags(1))
        return done
      }
      12 -> {
        val modifier = second as UiModifier
        val tile = first as TileData
        val action = third as Action
        val composer = p1 as ComposerScope
        TileView.render(modifier, tile, action, composer, ComposeRuntime.updateChangedFlags(1))
        return done
      }
      13 -> {
        val modifier = second as UiModifier
        val record = first as RowRecord
        val padding = third as ContentPadding
        val composer = p1 as ComposerScope
        // Forwarded with 7 as the changed mask and p2 ignored.
        RowView.render(modifier, record, padding, composer, ComposeRuntime.updateChangedFlags(7))
        return done
      }
      else -> {
        // Measures three slots in a fixed order, since each depends on the one before. The time
        // column's width is handed to the header content, and the header's height is handed to the
        // grid content. Reordering the subcompose calls would leave those values unavailable.
        val timesheet = first as TimesheetState
        val headerContent = second as RestartableLambda
        val gridContent = third as RestartableLambda
        val scope = p1 as SubcomposeScope
        val constraints = p2 as SizeConstraints
        // A copy of the incoming constraints made with the listed arguments; the same copy is used
        // to measure all three slots.
        val looseConstraints = SizeConstraints.copy(constraints.value, 0, 0, 0, 0, 10)
        val timeColumnLambda = TimeColumnLambda(timesheet, 20)
        // Only the first measurable of each slot is measured; a slot that emits nothing makes
        // get(0) throw.
        val timeColumnWidth = (scope.subcompose(RestartableLambda(31562975, timeColumnLambda, true), "timeColumn").get(0) as MeasurableItem).measure(looseConstraints).width
        val headerLambda = CapturedSizeLambda(headerContent, timeColumnWidth, 7, scope)
        val header = (scope.subcompose(RestartableLambda(813073813, headerLambda, true), "header").get(0) as MeasurableItem).measure(looseConstraints)
        val headerHeight = header.height
        val gridLambda = SizedSlotLambda(gridContent, headerHeight, 9, scope)
        val grid = (scope.subcompose(RestartableLambda(-345766838, gridLambda, true), "grid").get(0) as MeasurableItem).measure(looseConstraints)
        // The layout takes its width from the header and its height from the grid; the time
        // column's size only reaches the header through headerLambda.
        val width = header.width
        val height = grid.height
        // The placement lambda receives the measured header and grid.
        val placement = PlaceSlotsLambda(20, header, grid)
        return scope.layout(width, height, NoEntries.INSTANCE, placement)
      }
    }
  }
}
