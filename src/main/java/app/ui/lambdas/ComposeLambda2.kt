/*
 * Packs many small callbacks into one Function2 type: each ComposeLambda2 holds one payload and a
 * kind code, and invoke switches on the kind to cast the payload and both arguments to the types
 * that branch expects. Composable branches go through invokeComposable, which treats p1 as the
 * Composer and p2 as the changed flags, so callers must pass them in that order. The other
 * branches are plain callbacks or value functions that return Unit, a Boolean, an offset or a
 * list. A payload of the wrong type for the chosen kind fails with a ClassCastException at its
 * cast.
 */
package app.ui.lambdas

import android.view.View
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.m0
import androidx.navigation.compose.NavHost
import app.account.DeleteDialogHybrid
import app.account.DeleteDialogState
import app.animation.FloatAnimationHolder
import app.compose.lambda.FeatureStateHolder
import app.compose.lambda.MenuItemView
import app.compose.lambda.SettingsDialog
import app.compose.lambda.SettingsDialogState
import app.compose.screens.JobDetailsState
import app.compose.screens.PunchTaskNoteView
import app.coroutine3.WeeklyReportState
import app.dispatch5.NavigationManager
import app.form2.OptionList
import app.gestures.DragHandler
import app.image.LocalRequestOptions
import app.map.sheet.toolbarButtonContent
import app.map.ui.State
import app.reports2.ErrorDetails
import app.schedule.view.SchediewContent
import app.sourcepicker.SourcePickedDialogState
import app.sourcepicker.SourcePickerFileView
import app.text.localizedString
import app.theme.Dimens
import app.theme.LocalTypography
import app.ui.BodyText
import app.ui.HeadingText
import glance.widget.SizedContent
import dashboard.team.TeamDashboardWidget
import app.ui2.AlertDialogState
import app.widget.dashboard.DashboardContent
import app.widget.dashboard.DashboardWidgetState
import com.bumptech.glide.N
import com.bumptech.glide.f
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.maps.android.compose.F
import com.google.maps.android.compose.MarkerNode
import java.time.LocalDate

/** Calls a composable lambda with an explicit composer, the way its compiled form is called. */
@Suppress("UNCHECKED_CAST")
internal fun <T> invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(composer as Composer, changed as Int)

/** Several two-argument lambdas in one class; [kind] selects which one runs. */
class ComposeLambda2(
    val payload: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    // Takes the kind before the payload and drops its first argument, so ComposeLambda2(0, 3,
    // holder) builds the same object as ComposeLambda2(holder, 3).
    constructor(ignored: Int, kind: Int, payload: Any?) : this(payload, kind)

    override operator fun invoke(p1: Any?, p2: Any?): Any? {

        // Kinds 0 through 20 each have their own branch; any other value, negatives included,
        // falls to the else branch and renders SchediewContent with the payload as its modifier.
        return when(kind){

            // Tells whether index p1 comes before the last element: with five items, indices 0 to
            // 3 give true and 4 gives false, and an empty list gives false for every non-negative
            // index.
            0-> (p1 as Int) < (payload as ArrayList<*>).size - 1
            1-> invokeComposable(p1, p2) {
                val scope = payload as BoxWithConstraintsScope
                var options: RequestOptions = LocalRequestOptions.current ?: RequestOptions()
                val constraints = scope.constraints
                // The options are sized only when both maximums are bounded, so maxWidth 300 and
                // maxHeight 200 request a 300 by 200 load; otherwise the ambient options, or a
                // fresh default when none are provided, are returned as they are.
                if (constraints.hasBoundedWidth && constraints.hasBoundedHeight) {
                    options = options.override(constraints.maxWidth, constraints.maxHeight)
                }
                options
            }
            2-> invokeComposable(p1, p2) {
                val dialogState = payload as AlertDialogState
                val textRes = dialogState.textRes
                // A string resource takes precedence, and the plain text is shown only when
                // textRes is null.
                if (textRes == null) {
                    Text(dialogState.text)
                } else {
                    Text(localizedString(textRes))
                }
            }
            3-> invokeComposable(p1, p2) {
                MenuItemView(payload as FeatureStateHolder)
            }
            4-> invokeComposable(p1, p2) {
                SettingsDialog(payload as SettingsDialogState)
            }



            5-> F(payload as View, p1 as MarkerNode, p2 as BitmapDescriptor)

            // Stores p1 as the new animation target; p2 is not used and the branch returns Unit.
            6-> {
                (payload as FloatAnimationHolder).target.set(p1 as Float)
                Unit
            }
            7-> invokeComposable(p1, p2) {
                val details = payload as ErrorDetails
                val message = details.message
                val title = details.title
                Column(modifier = Modifier.fillMaxWidth().padding(Dimens.contentPadding)) {
                    // Title and message are each skipped when blank, so an ErrorDetails with both
                    // blank renders only the empty padded column.
                    if (!title.isBlank()) {
                        HeadingText(title, style = LocalTypography.current.title)
                    }
                    if (!message.isBlank()) {
                        BodyText(message, style = LocalTypography.current.body)
                    }
                }
            }
            // Aligns a zero-size box inside the space p1, which yields the alignment point itself:
            // Alignment.Center in a 100 by 40 space gives (50, 20), and the layout direction in p2
            // decides which side start and end alignments resolve to.
            8-> (payload as Alignment).align(IntSize.Zero, p1 as IntSize, p2 as LayoutDirection)
            9-> invokeComposable(p1, p2) {
                val widgetState = payload as DashboardWidgetState
                f { DashboardContent(widgetState) }
            }
            10-> invokeComposable(p1, p2) {
                val tools = payload as State
                IconButton(onClick = tools.onClick, modifier = Modifier.size(40.dp), content = toolbarButtonContent)
            }
            // Nothing is composed when the job has no task note.
            11-> invokeComposable(p1, p2) {
                (payload as JobDetailsState).taskNote?.let { note ->
                    PunchTaskNoteView(note.title, note.content)
                }
            }
            12-> invokeComposable(p1, p2) { (payload as TeamDashboardWidget).DashboardTabs() }
            13-> invokeComposable(p1, p2) {
                // The controller, the start destination and the graph contents all come from the
                // manager, which fills in the graph inside the NavHost builder.
                val manager = payload as NavigationManager
                NavHost(
                    navController = manager.navHostController,
                    startDestination = manager.splashApi.startDestination
                ) {
                    manager.buildNavGraph(this)
                }
            }
            // Only the drag amount in p2 is forwarded; p1 is ignored and the branch returns Unit.
            14-> {
                (payload as DragHandler).onDrag(p2 as Offset)
                Unit
            }
            // Both dates are passed through m0 and handed to onRangeSelected in the same order, p1
            // first and p2 second.
            15-> {
                (payload as WeeklyReportState).onRangeSelected(m0(p1 as LocalDate), m0(p2 as LocalDate))
                Unit
            }
            16-> invokeComposable(p1, p2) {
                DeleteDialogHybrid(payload as DeleteDialogState)
            }
            17-> invokeComposable(p1, p2) {
                SourcePickerFileView(payload as SourcePickedDialogState)
            }
            18-> invokeComposable(p1, p2) {
                Text(text = (payload as OptionList).displayText(), fontSize = 13.sp)
            }
            19 -> {
                // Acts as a saver's save step: the payload builds a list from the scope and the
                // value p2, and each non-null item must pass canBeSaved, or require throws an
                // IllegalArgumentException that names its index and the item.
                val scope = p1 as SaverScope
                @Suppress("UNCHECKED_CAST")
                val list = (payload as (SaverScope, Any?) -> List<Any?>).invoke(scope, p2)
                for (index in list.indices) {
                    val item = list[index]
                    if (item != null) {
                        require(scope.canBeSaved(item)) { "item at index $index can't be saved: $item" }
                    }
                }
                // An empty list saves as null so nothing is stored; otherwise the items are copied
                // into a new ArrayList.
                if (list.isNotEmpty()) ArrayList(list) else null
            }

            20-> invokeComposable(p1, p2) {
                // With a null contentDescription, accessibility services treat the icon as
                // decorative and do not announce it.
                Icon(painter = N((payload as SizedContent).iconRes), contentDescription = null)
            }
            else-> invokeComposable(p1, p2) {
                SchediewContent(payload as Modifier)
            }

        }


    }


}
