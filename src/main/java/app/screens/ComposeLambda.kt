/*
 * ComposeLambda packs thirteen composable item bodies into one three-argument function object, and
 * `kind` picks which body runs. Each branch casts `captured` to the type it expects and casts only
 * the arguments it uses. It then draws UI or updates state, and always returns Unit. Both
 * `captured` and `kind` are set at construction and never change, so the pair must match: a wrong
 * pairing fails with ClassCastException at the cast.
 */
package app.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.lambda.FeatureStateHolder
import app.compose.lambda.PermissionsRationaleState
import app.compose.screens.JobDetailsState
import app.compose.screens.JobDetailsViewKt
import app.coroutines.util.AppUtils
import app.dialog.DialogState
import app.dialog.InviteDialogContent
import app.geometry.Offset
import app.gridstatus.StateSwitchers
import app.items.ItemScope
import app.lambdas.ActionDispatcher3
import app.lambdas.LazyProvider
import app.layout.ListItemScope
import app.lazy.LazyItemHolder
import app.map.ui.Site2
import app.map.ui.State
import app.pointer.ResultCollector
import app.projects2.DayViewContentState
import app.projects2.WeekViewContentState
import app.reports2.ReportMember
import app.resources.StringResources
import scheduledetails.ScheduleDetailsState
import app.state.StateHolder
import app.sync.PermissionStep
import app.theme.Dimens
import app.theme.ThemeKt
import app.theme.TypographySystem
import app.timeentry.FormErrorDetails
import app.ui.ComponentsKt
import app.ui.EmptyDuration
import app.ui.avatar.AvatarComponentsKt
import activity2.ActivitySourceType
import com.bumptech.glide.e_2
import com.google.accompanist.permissions.MultiplePermissionsState
import com.obleza.Norsarix.R
import overview.ScreenshotsViewKt

class ComposeLambda(@JvmField val captured: Any, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any> {
  override fun invoke(first: Any?, second: Any?, third: Any?): Any {
    // Values 0 through 12 each have their own branch. Any other value, negatives included, falls
    // through to the else branch, which expects a ScheduleDetailsState.
    when (kind) {
      0 -> {
        val state = captured as DashboardMemberState
        val scope = first as ItemScope
        val modifier = Modifier.padding(top = Dimens.spacingMedium)
        DesktopActivity(modifier, state)
        return Unit
      }
      1 -> {
        val state = captured as PermissionsRationaleState
        val holder = first as FeatureStateHolder
        val step = second as PermissionStep
        val results = third as Map<*, *>
        // The step is looked up in the map held by `timesheetState`. If the step has no entry the
        // result is null, and no dialog opens.
        val permissionState = (holder.timesheetState.value as kotlin.collections.Map<*, *>).get(step) as com.google.accompanist.permissions.MultiplePermissionsState?
        // Permissions denied without a rationale can only be granted from the system settings
        if (permissionState != null && !permissionState.shouldShowRationale && !permissionState.revokedPermissions.isEmpty()) {
          // The step is passed to the dialog's `open` so the dialog knows which permission group
          // to explain.
          state.settingsDialog.open.invoke(step)
        }
        return Unit
      }
      2 -> {
        val dispatcher = captured as ActionDispatcher3
        val source = first as ResultCollector
        val builder = second as ResultCollector
        val launcher = third as Offset
        // The first and third arguments are never read. Only the second collector's position is
        // passed to the dispatcher's target, which must be a StateHolder or the cast throws.
        val activitySourceType = builder.position
        (dispatcher.target as StateHolder).update(activitySourceType)
        return Unit
      }
      3 -> {
        val lazyItemHolder = captured as LazyItemHolder
        val modifier = first as Modifier
        // The modifier supplied by the caller is extended with fillMaxSize so the empty state
        // fills the item slot.
        StateSwitchers.emptyContentState(
          modifier.fillMaxSize(),
          e_2.N(R.drawable.ic_empty_search_result),
          StringResources.string(R.string.common_no_results_text),
          if (lazyItemHolder.searchQuery.length > 0) StringResources.string(R.string.common_try_other_search) else null, null
        )
        return Unit
      }
      4 -> {
        val state = captured as DialogState
        val text = first as ListItemScope
        // `remember` is keyed on `state`, so the provider is built once and rebuilt only when a
        // different DialogState instance arrives.
        ComponentsKt.HsTextButton(null, true, remember(state) { LazyProvider(state, 21) }, InviteDialogContent.buttonContent)
        return Unit
      }
      5 -> {
        val state = captured as State
        val modifier = first as Modifier
        StateSwitchers.emptyContentState(
          modifier.fillMaxSize(),
          e_2.N(R.drawable.ic_empty_search_result),
          StringResources.string(R.string.common_no_results_text),
          if (state.memberFilter.length > 0) StringResources.string(R.string.common_try_other_search) else null, null
        )
        return Unit
      }
      6 -> {
        val site = captured as Site2
        val modifier = first as Modifier
        val text = site.site.name
        val typography = ThemeKt.LocalTypography.current as TypographySystem
        // The caller's modifier is not used here; the text always takes the full width with the
        // small typography style.
        ComponentsKt.HsText(text, Modifier.fillMaxWidth(), 0L, 0L, null, 0L, 2, false, 0, 0, null, typography.small)
        return Unit
      }
      7 -> {
        val state = captured as JobDetailsState
        val scope = first as ItemScope
        val client = state.client
        // When the job has no client this branch emits nothing, so the item takes no space.
        if (client != null) {
          JobDetailsViewKt.clientInfo(
            Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingLarge).padding(top = Dimens.spacingLarge),
            client
          )
        }
        return Unit
      }
      8 -> {
        val state = captured as FormErrorDetails
        val scope = first as ItemScope
        // A null message becomes an empty string, so HsText always receives non-null text.
        val errorMessage = state.errorInfo.message ?: ""
        val modifier = Modifier.fillMaxWidth()
          .padding(horizontal = Dimens.spacingMedium)
          .padding(bottom = Dimens.spacingMedium)
        val typography = ThemeKt.LocalTypography.current as TypographySystem
        ComponentsKt.HsText(errorMessage, modifier, 0L, 0L, null, 0L, 0, false, 0, 0, null, typography.regular)
        return Unit
      }
      9 -> {
        val info = captured as DayViewContentState
        val modifier = first as Modifier
        // Kinds 9, 10 and 12 draw the same avatar with the same false flag. They differ only in
        // where the member comes from, and each passes the caller's modifier through unchanged.
        AvatarComponentsKt.MemberAvatarWithOnlineBadge(
          modifier,
          info.memberInfo.member,
          false
        )
        return Unit
      }
      10 -> {
        val activity = captured as WeekViewContentState
        val modifier = first as Modifier
        AvatarComponentsKt.MemberAvatarWithOnlineBadge(
          modifier,
          activity.memberInfo.member,
          false
        )
        return Unit
      }
      11 -> {
        val sourceType = captured as ActivitySourceType
        val text = first as EmptyDuration
        // The EmptyDuration argument is not read. The label depends only on the captured source
        // type.
        ScreenshotsViewKt.ComponentWithTextBox(ScreenshotsViewKt.labelModifier, ScreenshotsViewKt.getSourceLabel(sourceType, true), null)
        return Unit
      }
      12 -> {
        val member = captured as ReportMember
        val modifier = first as Modifier
        AvatarComponentsKt.MemberAvatarWithOnlineBadge(modifier, member, false)
        return Unit
      }
      else -> {
        val state = captured as ScheduleDetailsState
        val scope = first as ItemScope
        // The top padding is applied before fillMaxWidth, so the spacing sits above the full-width
        // details view.
        val modifier = Modifier.padding(top = Dimens.spacingExtraLarge).fillMaxWidth()
        AppUtils.detailsView(modifier, state)
        return Unit
      }
    }
  }
}
