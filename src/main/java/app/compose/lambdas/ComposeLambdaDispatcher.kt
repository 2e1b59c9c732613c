/*
 * Routes a four-argument call to one of eight bodies picked by kind: kind 0 builds a MapUiModel
 * from its four arguments, while kinds 1 to 6 and the fallback are composable bodies that take a
 * scope or value in a1 and a2, the Composer in a3 and an Int flag word in a4. Most composable
 * cases either run their content or call skipToGroupEnd, depending on Composer.shouldExecute over
 * the flag bits. Cases 1 and 5 emit a layout node by hand, and cases 1, 4 and 6 wrap each branch
 * in its own replace group. Every case casts its arguments unchecked, so a caller that passes the
 * wrong types for its kind gets a ClassCastException.
 */
package app.compose.lambdas

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui.content2.CardsKt
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.isGranted
import com.obleza.Norsarix.R
import app.ui.ComponentsKt
import app.ui.ComposableLambdaSwitch
import coroutines.ExecutionContext
import app.map.DashboardScreenViewKt
import decoration.BorderModifiers
import details.TimesheetsDetailsViewKt
import layouts.BoxLayout
import layouts.ColumnLayout
import locale.TextDecorationValue
import notifications.NotificationCard
import app.sync.PermissionStep
import resources.StringResources
import app.compose3.AnnotatedText
import overview.BadgeSizeDefaults
import overview.ScreenshotGridKt
import support.NodeUpdates
import team.TeamViewKt
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.projects2.TimesheetsScreenKt
import app.ui3.TextComposables

/**
 * Dispatches the lambda body selected by [kind].
 */
@OptIn(InternalComposeApi::class, ExperimentalPermissionsApi::class)
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED_PARAMETER", "UNUSED_VARIABLE", "VARIABLE_NEVER_READ")
class ComposeLambdaDispatcher(val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Any kind other than 0 to 6, including negative values, falls to the else branch and renders
     * the team placeholder.
     */
    override fun invoke(a1: Any?, a2: Any?, a3: Any?, a4: Any?): Any? {
        when (kind) {
            0 -> {
                val executionContext: ExecutionContext = a1 as ExecutionContext
                val context: Context = a2 as Context
                val screenshotsState: ScreenshotsState = a3 as ScreenshotsState
                val decoration: TextDecorationValue = a4 as TextDecorationValue
                // Kind 0 is the one case that returns a built value; every other branch returns
                // Unit.
                return MapUiModel(executionContext, context, screenshotsState, decoration)
            }
            1 -> {
                val scope: AnimatedContentScope = a1 as AnimatedContentScope
                val target = a2 as Pair<*, *>?
                val composer: Composer = a3 as Composer
                val p2: Int = a4 as Int
                // The Pair's first element is the step to show. A null Pair and a null first
                // element both lead to the empty group below.
                val step = if (target != null) target.first as PermissionStep? else null
                if (step == null) {
                    // Each branch opens a replace group with its own key. Switching between the
                    // empty and the filled branch therefore replaces the group instead of reusing
                    // slots from the other branch.
                    composer.startReplaceGroup(-1759208295)
                    composer.endReplaceGroup()
                } else {
                    val descriptor = step.descriptor
                    composer.startReplaceGroup(-1759208294)
                    // target cannot be null here, because step was read from it. Its second
                    // element must be a MultiplePermissionsState, or the cast throws.
                    val permissions = (target!!.second as MultiplePermissionsState).permissions
                    // Maps each permission to whether it is currently granted
                    val destination = permissions.associate { state -> state.permission to state.status.isGranted }
                    val horizontalPadding = Dimens.screenPadding
                    val s3 = a_2.p(a_2.n(Modifier, horizontalPadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, Dimens.sectionSpacing, 7)
                    val s4 = c_2.d(s3, 1.0f)
                    // The column measure policy is computed before the node starts. The node then
                    // receives the policy, the composition locals, the key hash and the modifier
                    // in that order, and its children are composed until endNode.
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(s4)
                    // startReusableNode must be balanced by the endNode below. On first
                    // composition a new ComposeUiNode is created; on recomposition the existing
                    // node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    // The composite key hash is written only when inserting or when it differs
                    // from the remembered value, so an unchanged node skips this update.
                    if ((composer.inserting || composer.rememberedValue() != currentCompositeKeyHash)) {
                        NodeUpdates.applyCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    val s6 = a_2.n(Modifier, 0.0f, Dimens.itemSpacing, 1)
                    val title = StringResources.string(composer, descriptor.title)
                    ComponentsKt.label(title, s6, 0L, 0L, null, 0L, 0, false, null, composer.consume(LocalTypography).title, composer, 0, 1020)
                    // The descriptor's composable turns the permission-to-granted map into the
                    // AnnotatedText shown under the title, so the body text can depend on which
                    // permissions are granted.
                    val f: AnnotatedText = descriptor.composable.invoke(destination, composer, 0) as AnnotatedText
                    TextComposables.text(f, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer.consume(LocalTypography).body, composer, 0, 131070)
                    // endNode closes the column before endReplaceGroup, which undoes the opening
                    // steps in reverse order.
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                return Unit
            }
            2 -> {
                val itemsIndexed: LazyItemScope = a1 as LazyItemScope
                val composer: Composer = a3 as Composer
                var p3: Int = a4 as Int
                // When the bits masked by 6 are clear, the caller gave no change information for
                // the scope, so it is computed here: 4 if composer.changed reports a change,
                // otherwise 2.
                if ((p3 and 6) == 0) {
                    p3 = p3 or (if (composer.changed(itemsIndexed)) 4 else 2)
                }
                // The body is skipped only when p3 masked by 0x83 equals 130. For example, p3 = 2
                // gives 2 and the body runs, while p3 = 130 gives 130 and skipToGroupEnd keeps the
                // previous output.
                if (composer.shouldExecute((p3 and 0x83) != 130, p3 and 1)) {
                    ComponentsKt.stateItem(androidx.compose.foundation.lazy.a_2.a(itemsIndexed), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val itemsIndexed: LazyItemScope = a1 as LazyItemScope
                val composer: Composer = a3 as Composer
                val p2: Int = a4 as Int
                // The same skip rule applies with a smaller mask. With p2 = 129, the masked value
                // is 129, not 128, so the body runs; p2 = 128 skips.
                if (composer.shouldExecute((p2 and 0x81) != 128, p2 and 1)) {
                    TimesheetsDetailsViewKt.stickyHeader(StringResources.string(composer, R.string.timesheets_uneditable_dialog_modify_label), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val itemsIndexed: LazyItemScope = a1 as LazyItemScope
                val i: Int = a2 as Int
                val composer: Composer = a3 as Composer
                var p4: Int = a4 as Int
                // The index bits masked by 48 are filled in as 32 when i changed and as 16
                // otherwise, so the skip test below can see whether the index moved.
                if ((p4 and 48) == 0) {
                    p4 = p4 or (if (composer.changed(i)) 32 else 16)
                }
                // The body is skipped only when p4 masked by 0x91 is 144. For example, p4 = 16 or
                // 128 = 144 for an unchanged index.
                if (composer.shouldExecute((p4 and 0x91) != 144, p4 and 1)) {
                    // Index 0 renders the header. Every other index calls dayItem with a null
                    // first argument.
                    if (i == 0) {
                        composer.startReplaceGroup(-949303226)
                        TimesheetsScreenKt.headerItem(composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-949301620)
                        TimesheetsScreenKt.dayItem(null, composer, 0)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val itemsIndexed: LazyGridItemScope = a1 as LazyGridItemScope
                val composer: Composer = a3 as Composer
                val p2: Int = a4 as Int
                if (composer.shouldExecute((p2 and 0x81) != 128, p2 and 1)) {
                    val a = ScreenshotGridKt.itemPadding
                    val modifier: Modifier = a_2.l(Modifier, a)
                    // The box holds one bordered child, and its padding comes from
                    // ScreenshotGridKt.itemPadding.
                    val measurePolicy = BoxLayout.measurePolicy(Alignment.TopStart, false)
                    val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val modifier2 = composer.materializeModifier(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    if ((composer.inserting || composer.rememberedValue() != currentCompositeKeyHash)) {
                        NodeUpdates.applyCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier2, ComposeUiNode.SetModifier)
                    // The child modifier starts from the ratio BadgeSizeDefaults.width /
                    // BadgeSizeDefaults.height. The border (width 1f, palette outline colour) is
                    // added first and clipTo after, and both use BadgeSizeDefaults.shape.
                    val s3 = a_2.d(BadgeSizeDefaults.width / BadgeSizeDefaults.height, Modifier, false)
                    val borderWidth = 1f
                    val borderColor = composer.consume(LocalPalette).outline
                    val shape = BadgeSizeDefaults.shape
                    BoxLayout.emptyBox(ComposableLambdaSwitch.clipTo(BorderModifiers.border(s3, borderWidth, borderColor, shape), shape), composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val itemsIndexed: LazyItemScope = a1 as LazyItemScope
                val i: Int = a2 as Int
                val composer: Composer = a3 as Composer
                var p4: Int = a4 as Int
                if ((p4 and 48) == 0) {
                    p4 = p4 or (if (composer.changed(i)) 32 else 16)
                }
                if (composer.shouldExecute((p4 and 0x91) != 144, p4 and 1)) {
                    val modifier = Modifier
                    // Index 0 renders the header card and index 1 the summary. Every index from 2
                    // up, and any negative index, renders a notification card.
                    when (i) {
                        0 -> {
                            composer.startReplaceGroup(367848257)
                            CardsKt.headerCard(c_2.d(a_2.p(modifier, 0.0f, Dimens.sectionSpacing, 0.0f, 0.0f, 13), 1.0f), composer, 0)
                            composer.endReplaceGroup()
                        }
                        1 -> {
                            composer.startReplaceGroup(367855036)
                            val x1 = Dimens.cardSpacing
                            val s13 = a_2.n(a_2.p(c_2.d(modifier, 1.0f), 0.0f, x1, 0.0f, x1, 5), Dimens.screenPadding, 0.0f, 2)
                            DashboardScreenViewKt.summary(s13, composer, 0)
                            composer.endReplaceGroup()
                        }
                        else -> {
                            composer.startReplaceGroup(-1481087196)
                            val s15 = a_2.p(a_2.n(c_2.d(modifier, 1.0f), 0.0f, Dimens.cardSpacing, 1), Dimens.screenPadding, 0.0f, Dimens.sectionSpacing, 0.0f, 10)
                            NotificationCard.content(s15, null, 3, 2, false, true, composer, 14355840, 18)
                            composer.endReplaceGroup()
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val itemsIndexed: LazyItemScope = a1 as LazyItemScope
                val composer: Composer = a3 as Composer
                val p2: Int = a4 as Int
                // The fallback serves every unmatched kind. It renders TeamViewKt.placeholder with
                // spacing taken from Dimens.screenPadding and Dimens.itemSpacing.
                if (composer.shouldExecute((p2 and 0x81) != 128, p2 and 1)) {
                    val modifier = c_2.d(Modifier, 1.0f)
                    val x2 = Dimens.screenPadding
                    val s6 = a_2.m(modifier, x2, Dimens.itemSpacing)
                    TeamViewKt.placeholder(s6, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
