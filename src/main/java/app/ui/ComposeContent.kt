/*
 * Runs one of fourteen small bodies chosen by an index, and each body reads a single captured
 * value. Most bodies render a piece of UI through a ComposerImpl, one measures and places a child,
 * and one releases a PermitLock. In the composable bodies p2 is the composer and p3 an Int of
 * changed flags. p1 is that body's own argument, such as a modifier, padding, a layout scope or a
 * list position. Groups are opened and closed in matched pairs, and trace start and end calls run
 * only while ComposeTracing reports a trace in progress. Bodies that check for skipping call
 * skipToGroupEnd when shouldExecute returns false.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.account.DeleteDialogState
import app.calendar.ContentItem
import app.cards.CardItems
import app.collections.NoAlignmentLines
import app.compat.CompatAdapter
import app.ui.avatar.AvatarComponents
import app.compose.lambdas.ComposableLambda
import app.compose.node.ComposeNodeFactory
import app.compose.runtime.ComposeTracing
import app.compose.runtime.ComposerEmpty
import app.compose.runtime.ComposerImpl
import app.compose.runtime.ComposerUtils
import app.compose.screens.DefaultStyles
import app.compose.screens.JobDetailsState
import app.compose.screens.JobDetailsViewKt
import app.container.ContainerHandle
import app.coroutines.util.AppUtils
import app.coroutines2.MiscHelpers
import app.dashboard3.DashboardPreferenceDefaults
import input.keyevent.ClickListener
import app.form2.FieldOption
import app.glance.GlanceLocals
import app.glance.GlanceModifierCompanion
import app.glance.style.GlanceFontWeight
import app.glance.style.GlanceStyle
import app.glance.theme.GlanceColors
import app.graphics.AvatarColors
import app.graphics.AvatarShape
import app.items2.SharedInstanceHolder
import app.lambdas.DispatchingLambda
import app.lambdas.TypeConverterFunction
import app.layout.BoxPolicies
import app.layout.LayoutScope
import app.layout.PaddingValuesBase
import app.layout.PaddingValuesImpl
import app.layout.ViewBinder
import app.layout2.LayoutLocals
import app.layout2.LayoutMeasureScope
import app.layout2.TextMeasurer
import app.map.DashboardScreenViewKt
import app.map.GettingStartedCard
import app.map.ProjectListState
import app.navbar.NavBarViewsKt
import app.platform.PlatformLocals
import app.reports2.DataStatus2
import app.resources.StringResources
import scheduledetails.ScheduleDetailsState
import app.sizing.SizeHolder
import app.support.AlignmentCompanion
import app.support.ComposedModifiers
import app.support.Modifier2
import app.support.ModifierCompanion
import app.sync.PermitLock
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.ThemeLocals
import app.theme.TypographySystem
import app.ui3.ContentColorLocal
import app.ui3.LoadingOverlay
import app.ui3.ProgressIndicators
import app.ui3.TextComposables
import app.unit.Density
import app.unit.Dimension
import app.unit.LayoutConstraints
import app.unit.LayoutDirectives
import app.unit.NodeSupport
import com.obleza.Norsarix.R

/**
 * Several composable lambda bodies merged into one class: [caseIndex] selects the body that
 * [invoke] runs and [captured] holds the value that body closes over.
 */
class ComposeContent(
  val captured: Any?,
  val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {
  /**
   * Each branch casts p1, p2 and p3 to its own types, so a caller passing the wrong types for a
   * caseIndex gets a ClassCastException. Any index outside 0 to 12 falls through to the list
   * branch, which casts captured to List.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val modifierCompanion = ModifierCompanion.INSTANCE
    val unitValue = Unit

    when (caseIndex) {
      0 -> {
        val shape = captured as AvatarShape
        val modifier = p1 as Modifier2
        val composer = p2 as ComposerImpl
        val changed = p3 as Int
        // Two nested replace groups are opened, here and at the next start call. The two
        // end(false) calls below close them innermost first, and dropping either pair would leave
        // the composer's group stack unbalanced.
        composer.startReplaceGroup(1167588565)
        if (ComposeTracing.isTraceInProgress()) {
          ComposeTracing.traceEventStart("com.acme.android.shared.components.placeholder.<anonymous> (PlaceholderEffects.kt:29)")
        }
        // Keeps only the modifier's changed bits (mask 0xe) and sets 0x30. For changed = 6 this
        // gives 6 or 48 = 54, and the later mask with 0xe passes just 6 to the first call in the
        // chain.
        val shimmerFlags = (changed and 0xe) or 0x30
        composer.startReplaceGroup(2035223296)
        val baseColor = AvatarColors.DEFAULT
        if (ComposeTracing.isTraceInProgress()) {
          ComposeTracing.traceEventStart("com.acme.android.shared.components.placeholder (PlaceholderEffects.kt:40)")
        }
        // The background is built from the wrapped modifier, the default avatar color and the
        // captured shape. The result is then extended with the remembered function.
        val background = androidx.compose.foundation.a_2.b(
          com.valentinilk.shimmer.a_2.a(modifier, composer, shimmerFlags and 0xe), baseColor, shape,
        )
        // The value is remembered with no keys. The TypeConverterFunction is created on first
        // composition, and the same instance is reused on every recomposition of this slot.
        var cl = composer.rememberedValue()
        if (cl === ComposerEmpty.EMPTY) {
          cl = TypeConverterFunction(6)
          composer.updateRememberedValue(cl)
        }
        val result = androidx.compose.ui.draw.a_2.c(background, cl as Function1<Any?, Any?>)
        if (ComposeTracing.isTraceInProgress()) {
          ComposeTracing.traceEventEnd()
        }
        composer.end(false)
        if (ComposeTracing.isTraceInProgress()) {
          ComposeTracing.traceEventEnd()
        }
        composer.end(false)
        return result
      }

      1 -> {
        val state = captured as ProjectListState
        val composer = p2 as ComposerImpl
        val changed = p3 as Int
        // Skip check. shouldExecute receives the low bit of changed and whether the bits under
        // 0x11 differ from 16. With changed = 16 the second argument is false; with changed = 17
        // the low bit is 1.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart("com.acme.feature.dashboard.member.view.ScrollableContent.<anonymous>.<anonymous>.<anonymous> (DashboardMemberScreen.kt:206)")
          }
          val modifier = a_2.p(c_2.d(modifierCompanion, 1f), 0f, Dimens.sectionSpacing, 0f, 0f, 13)
          // The list receives the captured state together with a full-width modifier built from
          // Dimens.sectionSpacing, and 384 is passed as its changed flags.
          DashboardScreenViewKt.projectsList(modifier, state, composer, 384)
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return unitValue
      }

      2 -> {
        val state = captured as DataStatus2?
        val composer = p2 as ComposerImpl
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart("com.acme.android.shared.components.calendar.CalendarBottomUserContent.<anonymous> (CalenderExtensions.kt:77)")
          }
          // The indicator is drawn only while a non-null state reports isSyncing. A null state or
          // a finished sync opens an empty group under a different key, so the two branches never
          // share slots.
          if (state != null && state.isSyncing) {
            composer.startReplaceGroup(-1020495287)
            val padding = Dimens.innerPadding
            // The side margin is half the avatar size; for example, a size of 40 gives 20.
            val sideMargin = AvatarComponents.size / 2f
            val modifier = c_2.n(a_2.p(modifierCompanion, padding, 0f, padding, 0f, 10), sideMargin)
            // The indicator color comes from the current content color composition local, so it
            // follows the surrounding theme.
            val progressColor = (composer.consume(ContentColorLocal.LOCAL) as AvatarColors).value
            ProgressIndicators.circularIndicator(modifier, progressColor, 2, 0L, 0, composer, 384, 24)
          } else {
            composer.startReplaceGroup(-1023055577)
          }
          composer.end(false)
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return unitValue
      }

      3 -> {
        val item = captured as ContentItem
        val modifier = p1 as Modifier2
        val composer = p2 as ComposerImpl
        var changed = p3 as Int
        // If the caller left the modifier's bits (mask 6) unset, they are filled in here: 4 when
        // composer.changed reports a new modifier, 2 otherwise.
        if ((changed and 6) == 0) {
          changed = changed or if (!composer.changed(modifier)) 2 else 4
        }
        // With changed = 0x12 the masked value equals 18 and the second argument is false. Once a
        // 4 has been set above, the masked value becomes 0x16 and the argument is true.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart("com.acme.android.report.ta.all.view.SectionItem.<anonymous> (View.kt:112)")
          }
          val todoCount = item.todos
          val noteCount = item.notes
          val todoTitle = com.bumptech.glide.c_2.m(
            R.plurals.reports_tna_has_todos_text, R.string.reports_tna_no_todos_text,
            todoCount, composer,
          )
          val notesTitle = com.bumptech.glide.c_2.m(
            R.plurals.reports_tna_has_notes_text, R.string.reports_tna_no_notes_text,
            noteCount, composer,
          )
          val hasTodos = todoCount > 0
          val hasNotes = noteCount > 0
          // Only the modifier bits (0xe) of changed are forwarded, combined with 0x30000.
          SharedInstanceHolder.INSTANCE.sectionContent(
            modifier, todoTitle, notesTitle, hasTodos, hasNotes, composer, (changed and 0xe) or 0x30000,
          )
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return unitValue
      }

      4 -> {
        val context = captured as Context
        val composer = p2 as ComposerImpl
        // There is no skip check in this body. The loading text is read from the captured Context
        // on every call.
        if (ComposeTracing.isTraceInProgress()) {
          ComposeTracing.traceEventStart("com.acme.android.widget.dashboard.DashboardWidget.LoadingStrip.<anonymous> (DashboardWidget.kt:230)")
        }
        val text = context.getString(R.string.common_loading_text)
        val textStyle = DashboardPreferenceDefaults.INSTANCE.textStyle
        if (ComposeTracing.isTraceInProgress()) {
          ComposeTracing.traceEventStart("androidx.glance.GlanceTheme.<get-colors> (GlanceTheme.kt:26)")
        }
        // The Glance colors are read inside their own trace pair, and their textColor becomes the
        // strip's text color.
        val colors = composer.consume(GlanceLocals.colors) as GlanceColors
        if (ComposeTracing.isTraceInProgress()) {
          ComposeTracing.traceEventEnd()
        }
        // The default text style is copied with the theme's text color and GlanceFontWeight(3).
        // 110 is passed as the copy's last argument.
        val style = GlanceStyle.copy(textStyle, colors.textColor, GlanceFontWeight(3), 110)
        ClickListener.text(text, GlanceModifierCompanion.INSTANCE, style, 0, composer, 48, 8)
        if (ComposeTracing.isTraceInProgress()) {
          ComposeTracing.traceEventEnd()
        }
        return unitValue
      }

      5 -> {
        val jobState = captured as JobDetailsState
        val composer = p2 as ComposerImpl
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart("com.acme.android.jobdetails.view.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JobDetailsView.kt:211)")
          }
          val theme = composer.consume(LayoutLocals.containerHandle) as ContainerHandle
          val locationInfo = jobState.locationInfo
          // The remembered lambda is rebuilt when jobState is a different instance or theme
          // changes. Using or rather than || makes both changed checks run, so each one updates
          // its own slot every time.
          val invalid = composer.changedInstance(jobState) or composer.changed(theme)
          var locBorderColor = composer.rememberedValue()
          if (invalid || locBorderColor === ComposerEmpty.EMPTY) {
            locBorderColor = DispatchingLambda(17, jobState, theme)
            composer.updateRememberedValue(locBorderColor)
          }
          // The remembered lambda is registered with theme and locationInfo as its keys, so a
          // change in either one reaches this effect.
          ComposerUtils.disposableEffect(theme, locationInfo, locBorderColor as Function1<Any?, Any?>, composer)

          val info = jobState.locationInfo
          // A null locationInfo composes an empty group under its own key. A present one draws
          // locationDetails on a full-width modifier that uses Dimens.contentPadding.
          if (info == null) {
            composer.startReplaceGroup(-895181401)
          } else {
            composer.startReplaceGroup(-895181400)
            val modifier = c_2.d(modifierCompanion, 1f)
            val padding = Dimens.contentPadding
            JobDetailsViewKt.locationDetails(
              a_2.n(a_2.p(modifier, 0f, padding, 0f, 0f, 13), padding, 0f, 2),
              info, composer, 0,
            )
          }
          composer.end(false)
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return unitValue
      }

      6 -> {
        val theme = captured as Function0<*>
        val composer = p2 as ComposerImpl
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart("com.acme.android.jobdetails.view.AssigneesContent.<anonymous>.<anonymous>.<anonymous> (JobDetailsView.kt:708)")
          }
          // The captured Function0 is the first argument of the overlay, which is drawn with
          // DefaultStyles.SECONDARY_STYLE and 24576 as its changed flags.
          LoadingOverlay.render(theme, null, false, null, DefaultStyles.SECONDARY_STYLE, composer, 24576, 14)
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return unitValue
      }

      7 -> {
        val lock = captured as PermitLock
        // Ignores p1, p2 and p3. Each invoke calls release on the captured lock exactly once.
        lock.release()
        return unitValue
      }

      8 -> {
        val contentComposable = captured as ComposableLambda
        val padding = p1 as PaddingValuesBase
        val composer = p2 as ComposerImpl
        var changed = p3 as Int
        if ((changed and 6) == 0) {
          // This is the same bit fill as in other bodies, written with the condition the other way
          // round: 4 when the padding changed, 2 when it did not.
          changed = changed or if (composer.changed(padding)) 4 else 2
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart("com.acme.android.navigation.ui.RootScreenContent.<anonymous> (RootScreen.kt:116)")
          }
          // paddingChanged keeps bits 0xe of changed for the memo check below.
          val paddingChanged = changed and 0xe
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart("com.acme.android.navigation.ui.adjustBottomPadding (RootScreen.kt:176)")
          }
          // Density and layout direction are read from composition locals. Both feed the
          // invalidation test, so a change in either recomputes the padding.
          val density = composer.consume(PlatformLocals.density) as Density
          val layoutDirection = composer.consume(PlatformLocals.layoutDirection) as LayoutDirectives
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart("androidx.compose.foundation.layout.<get-navigationBars> (WindowInsets.android.kt:178)")
          }
          ViewBinder.views
          val navigationBars = CompatAdapter.currentInsetsHolder(composer).navigationBars
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
          }
          // The padding is recomputed when direction, density or insets change, or when the
          // padding itself changed. With paddingChanged 0, 0 xor 6 = 6 > 4, so
          // composer.changed(padding) decides. With 4 the final test is true outright. With 2, 2
          // xor 6 = 4 fails and changed and 6 is 2, so the padding counts as unchanged.
          val invalid = composer.changedInt(layoutDirection.ordinal) or composer.changed(density) or
            composer.changed(navigationBars) or
            ((paddingChanged xor 6) > 4 && composer.changed(padding) || (changed and 6) == 4)
          var paddingValues = composer.rememberedValue()
          if (invalid || paddingValues === ComposerEmpty.EMPTY) {
            // Adjust for bottom navigation bar fixed height
            val left1 = density.toDp(navigationBars.insets().bottom)
            val top = padding.topPadding()
            val left = a_2.f(padding, layoutDirection)
            val right = a_2.e(padding, layoutDirection)
            // Bottom padding: available bottom - fixed navbar height - inset, never below zero
            val left2 = padding.bottomPadding() - NavBarViewsKt.barHeight - left1
            val bottom = (com.bumptech.glide.e_2.m(Dimension(left2), Dimension(0f)) as Dimension).value
            // The PaddingValuesImpl is stored in the composer slot, so later recompositions with
            // unchanged inputs reuse it without recalculating.
            val adjusted = PaddingValuesImpl(left, top, right, bottom)
            composer.updateRememberedValue(adjusted)
            paddingValues = adjusted
          }
          val adjustedPadding = paddingValues as PaddingValuesBase
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
          }

          // Box holding the content, laid out inline as a reusable node
          val boxModifier = a_2.k(modifierCompanion, adjustedPadding)
          // The box measure policy is built with top-start alignment and false as its second
          // argument.
          val measurePolicy = BoxPolicies.measurePolicy(AlignmentCompanion.topStart, false)
          val keyHash = ComposerUtils.currentCompositeKeyHash(composer)
          // XORs the upper and lower 32-bit halves and narrows the result to Int. For example,
          // 0x0000000300000005 gives 3 xor 5 = 6.
          val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
          val localMap = composer.currentCompositionLocalMap()
          val materialized = ComposedModifiers.materialize(boxModifier, composer)
          val nodeConstructor = ComposeNodeFactory.nodeConstructor
          // The node is started as reusable. It is created only while inserting and reused
          // otherwise, then receives its measure policy, composition locals, key hash and modifier
          // before the content composes inside it. end(true) closes the node group.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          ComposerUtils.applyUpdate(ComposeNodeFactory.setMeasurePolicy, measurePolicy, composer)
          ComposerUtils.applyUpdate(ComposeNodeFactory.setCompositionLocalMap, localMap, composer)
          val setKeyHash = ComposeNodeFactory.setCompositeKeyHash
          // The key hash is written when inserting or when the remembered value differs, so a
          // recomposition with a stable hash does not repeat the update.
          if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            NodeSupport.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
          }
          ComposerUtils.applyUpdate(ComposeNodeFactory.setModifier, materialized, composer)
          // The captured content runs inside the box node with 0 as its changed flags.
          contentComposable.invoke(composer, 0)
          composer.end(true)
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }

        return unitValue
      }

      9 -> {
        val state = captured as SizeHolder
        val scope = p1 as LayoutMeasureScope
        val measurable = p2 as TextMeasurer
        val offset = p3 as LayoutConstraints
        // packedSize holds the width in its upper 32 bits and the height in its lower 32 bits. For
        // example, 0x0000006400000032 unpacks to width 100 and height 50.
        val size = state.packedSize
        val constraints = offset.value

        // Each unpacked size is passed to e_2.p together with the constraint's min and max for
        // that axis. The two results go into the copy with 0 between them and 10 as the final
        // argument.
        val result = measurable.measure(
          LayoutConstraints.copy(
            constraints,
            com.bumptech.glide.e_2.p(
              (size shr 32).toInt(),
              LayoutConstraints.minWidth(constraints),
              LayoutConstraints.maxWidth(constraints),
            ),
            0,
            com.bumptech.glide.e_2.p(
              (size and 0xFFFFFFFFL).toInt(),
              LayoutConstraints.minHeight(constraints),
              LayoutConstraints.maxHeight(constraints),
            ),
            0,
            10,
          ),
        )
        val measuredWidth = result.width
        val measuredHeight = result.height
        // Reports the child's measured width and height with no alignment lines, and places the
        // child through PlacementLambda(result, 1).
        return scope.layout(
          measuredWidth, measuredHeight, NoAlignmentLines.INSTANCE,
          PlacementLambda(result, 1),
        )
      }

      10 -> {
        val state = captured as DeleteDialogState
        val composer2 = p2 as ComposerImpl
        val changed = p3 as Int
        if (composer2.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart("com.acme.feature.more.account.view.AccountScreen.<anonymous>.<anonymous>.<anonymous> (AccountScreen.kt:95)")
          }
          val caption = StringResources.stringResource(composer2, R.string.account_delete_account_caption)

          val warningAlpha1Color: Long
          // When deleting is enabled, the caption uses the full warning color. When it is
          // disabled, it uses the same warning color at 0.4 alpha. Each branch reads the palette
          // inside its own replace group.
          if (state.deleteButtonEnabled) {
            composer2.startReplaceGroup(-1202478083)
            if (ComposeTracing.isTraceInProgress()) {
              ComposeTracing.traceEventStart("com.worklog.theme.WorklogTheme.<get-colors> (Theme.kt:136)")
            }
            val palette = composer2.consume(ThemeLocals.colors) as ColorPalette
            if (ComposeTracing.isTraceInProgress()) {
              ComposeTracing.traceEventEnd()
            }
            warningAlpha1Color = palette.warning
          } else {
            composer2.startReplaceGroup(-1202476854)
            if (ComposeTracing.isTraceInProgress()) {
              ComposeTracing.traceEventStart("com.worklog.theme.WorklogTheme.<get-colors> (Theme.kt:136)")
            }
            val palette = composer2.consume(ThemeLocals.colors) as ColorPalette
            if (ComposeTracing.isTraceInProgress()) {
              ComposeTracing.traceEventEnd()
            }
            warningAlpha1Color = AvatarColors.withAlpha(palette.warning, 0.4f)
          }
          // Closes whichever of the two groups the branch above opened.
          composer2.end(false)
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart("com.worklog.theme.WorklogTheme.<get-typography> (Theme.kt:141)")
          }
          val typography = composer2.consume(ThemeLocals.typography) as TypographySystem
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
          }
          val captionStyle = typography.captionSemiBold
          // The caption is drawn with the captionSemiBold style and the color chosen above.
          AppText.text(
            caption, null, warningAlpha1Color, 0L, null, 0L, 0, false, null, captionStyle, composer2, 0, 1018,
          )
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
          }
        } else {
          composer2.skipToGroupEnd()
        }
        return unitValue
      }

      11 -> {
        val future = captured as FieldOption
        val modifier = p1 as LayoutScope
        val composer = p2 as ComposerImpl
        var changed = p3 as Int
        if ((changed and 6) == 0) {
          changed = changed or if (!composer.changed(modifier)) 2 else 4
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart("com.acme.android.common.forms.ComposableSingletons\$ViewKt.lambda\$-676891239.<anonymous>.<anonymous> (View.kt:1208)")
          }
          // Gives the label weight 1f in the enclosing LayoutScope, with false passed as the last
          // argument.
          val myModifier = modifier.weight(1f, modifierCompanion, false)
          // The option's label is the text. 2 and 1 sit in the integer slots after the style
          // arguments, and 3120 is one of the flag values passed.
          TextComposables.text(
            future.label, myModifier, 0L, 0L, null, null, null, 0L, null,
            0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120828,
          )
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return unitValue
      }

      12 -> {
        val state = captured as ScheduleDetailsState
        val composer = p2 as ComposerImpl
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart("com.acme.android.schedules.details.view.ScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ScheduleDetailsScreen.kt:80)")
          }
          val info = state.scheduleInfo
          // A null scheduleInfo composes an empty group under key -1126449969. A present one uses
          // the neighbouring key -1126449968, so the two branches keep separate slots.
          if (info == null) {
            composer.startReplaceGroup(-1126449969)
          } else {
            composer.startReplaceGroup(-1126449968)
            val modifier1 = a_2.n(
              a_2.p(c_2.d(modifierCompanion, 1f), 0f, Dimens.sectionSpacing, 0f, 0f, 13),
              Dimens.contentPadding, 0f, 2,
            )
            val startDay = info.start
            val endDay = info.end
            val duration = info.duration
            // The duration's hours and minutes are combined into formattedDuration, which is
            // passed beside the start and end values.
            val formattedDuration = androidx.core.view.l_2.j(duration.hours, duration.minutes, composer)
            AppUtils.scheduledInfo(modifier1, startDay, endDay, formattedDuration, composer, 576)
          }
          composer.end(false)
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return unitValue
      }

      else -> {
        // This branch is reached for any caseIndex outside 0 to 12. captured must be a list, p1
        // the position and p2 the composer.
        val items = captured as List<*>
        val position = p1 as Int
        val label = p2 as ComposerImpl
        var changed = p3 as Int
        val defaultIcon = R.drawable.ic_add_circle_24
        if ((changed and 6) == 0) {
          // The position's change bits come from changedInt, which compares the Int value itself.
          changed = changed or if (!label.changedInt(position)) 2 else 4
        }
        if (label.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart("com.acme.feature.dashboard.general.view.GettingStarted.<anonymous> (DashboardScreenView.kt:116)")
          }
          // position must be a valid index into items and the element must be a
          // GettingStartedCard; otherwise the access or the cast throws.
          val item = items[position] as GettingStartedCard

          val type = item.type
          val action = item.onClick
          val onClick = action
          // The card's type ordinal picks the caption and icon. 0 shows the invite-member caption
          // with the team icon, and 1 shows the create-project caption. 2 shows the view-web
          // caption with the star icon, null in place of defaultIcon and 9 as the last argument.
          // Any other ordinal throws through MiscHelpers.noBranchMatched.
          when (type.ordinal) {
            0 -> {
              // Each card is composed in its own replace group with a distinct key, so a change of
              // type does not reuse another card's slots.
              label.startReplaceGroup(374224052)
              CardItems.actionCard(
                null, StringResources.stringResource(
                  label,
                  R.string.dashboard_card_invite_member_caption,
                ), R.drawable.ic_team, defaultIcon, onClick as Function0<*>, label, 0, 1,
              )
              label.end(false)
            }

            1 -> {
              label.startReplaceGroup(374237087)
              CardItems.actionCard(
                null, StringResources.stringResource(
                  label,
                  R.string.dashboard_card_create_project_caption,
                ), R.drawable.ic_create_project, defaultIcon, onClick as Function0<*>, label, 0, 1,
              )
              label.end(false)
            }

            2 -> {
              label.startReplaceGroup(374250331)
              CardItems.actionCard(
                null, StringResources.stringResource(
                  label,
                  R.string.dashboard_card_view_web_caption,
                ), R.drawable.ic_star_unchecked, null, onClick as Function0<*>, label, 0, 9,
              )
              label.end(false)
            }

            else -> throw MiscHelpers.noBranchMatched(label, 374221635, false)
          }
          if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
          }
        } else {
          label.skipToGroupEnd()
        }

        return unitValue
      }
    }
  }
}
