/*
 * Wraps twenty unrelated callbacks in one Function0 by switching on an integer kind and casting
 * the untyped target and arg slots to whatever that branch needs. The first constructor takes the
 * kind directly; the second fixes kind 1 for launching a suspend action in a scope. invoke()
 * returns Unit for side-effect branches, a Boolean for gesture and refresh branches, or a built
 * value such as a pair, map, sheet state or text. Every kind not matched by 0 through 19,
 * negatives included, reaches the listener-unregistering else branch. The casts are not checked
 * against kind when the object is built, so a kind paired with wrongly typed slots throws
 * ClassCastException only when invoked.
 */
package app.lambdas

import android.content.Context
import android.content.SharedPreferences
import androidx.core.view.l_2
import app.about.Library
import app.actions.SuspendStateMachine
import app.api.ScreenState
import app.app.util.CloseUtils
import app.collections.ScatterMap
import app.compose3.AnnotatedText
import app.continuation.SuspendAction
import app.coroutine.OrgModel
import app.coroutine.TaggedDelegate
import app.dashboard.me.ContextState
import app.dashboard.me.LibraryFlowCollector
import dashboard.team.RequestLoader
import app.dashboard.team.TechnologyHelper
import app.dashboard2.DashboardType
import app.dashboard2.WidgetConfig
import app.flow.ValueConsumer
import app.header.Header
import app.net.UrlLoader
import app.prefs.ScopedPrefFlowListener
import app.screen.resetState
import signin.ui.AuthMode
import signin.ui.SignInState
import app.state.ItemSink
import app.state.MutableState
import app.sync.MotionChangeReceiver
import app.text.AnnotatedTextBuilder
import app.text.AnnotatedTextHolder
import app.timer.TrackingFeatureState
import app.ui.compose2.PagerPrefetchLambda
import app.ui.compose2.ScrollState
import app.ui2.SuspendBlock
import app.ui3.ConcealedState
import app.ui3.DraggableSheetState
import app.ui3.SheetHolder
import app.ui3.SheetValue
import app.ui3.VisibilityState
import app.util.ClosableResource
import app.work.WorkContinuationSpec
import app.work.WorkerUtils
import com.google.common.util.concurrent.p_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import java.io.Closeable
import java.time.LocalDate
import java.util.UUID
import kotlin.jvm.internal.Ref

class WidgetCallback : Function0<Any?> {
  val kind: Int
  val target: Any?
  val arg: Any?

  constructor(kind: Int, target: Any?, arg: Any?) {
    this.kind = kind
    this.target = target
    this.arg = arg
  }

  /**
   * The function is cast to SuspendAction here, so a mismatched function fails at construction;
   * kind 1 later casts it back to Function1 for SuspendStateMachine.
   */
  constructor(context: CoroutineScope, function1: Function1<*, *>) {
    kind = 1
    target = context
    arg = function1 as SuspendAction
  }

  override operator fun invoke(): Any? {
    return when (kind) {
      0 -> {
        (target as ValueConsumer).accept(arg)
        Unit
      }
      // UNDISPATCHED start runs the block on the calling thread up to its first suspension point.
      1 -> {
        (target as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = SuspendStateMachine(arg as Function1<*, *>, null))
        Unit
      }
      2 -> {
        val visibilityState = target as ConcealedState
        val coroutineScope = arg as CoroutineScope
        // The reveal coroutine is launched only if the confirm callback accepts Revealed, yet the
        // branch returns true either way.
        if (visibilityState.confirmStateChange.invoke(VisibilityState.Revealed) as Boolean) {
          coroutineScope.launch(block = SuspendBlock(3, visibilityState, null))
        }
        true
      }
      3 -> {
        val sheetHolder = target as SheetHolder
        val coroutineScope = arg as CoroutineScope
        // Same pattern as kind 2: the coroutine is launched only when HalfExpanded is confirmed,
        // and true is returned regardless.
        if (sheetHolder.swipeState.confirmStateChange.invoke(SheetValue.HalfExpanded) as Boolean) {
          coroutineScope.launch(block = OrgModel(4, sheetHolder, null))
        }
        true
      }
      4 -> DraggableSheetState(0, target as SiteSelection, arg as Function1<Float, Unit>)
      5 -> {
        // A range exists only when both dates are present; if either is null the result is null
        // rather than a half-open pair.
        if (target != null && arg != null) {
          Pair(target as LocalDate, arg as LocalDate)
        } else {
          null
        }
      }
      // Assigning a null arg clears the loader's listener.
      6 -> {
        (target as UrlLoader).listener = arg as Function2<Any?, Any?, Any?>?
        Unit
      }
      7 -> {
        (target as CoroutineScope).launch(block = OrgModel(6, arg as OrganizationModel, null))
        Unit
      }
      8 -> {
        val userDashboard = DashboardType.USER_DASHBOARD
        // Builds a two-entry map keyed by dashboard type, each config pairing a type-specific
        // helper with the supplied collector or loader.
        val userConfig = WidgetConfig(ContextState(userDashboard), target as LibraryFlowCollector)
        val teamDashboard = DashboardType.TEAM_DASHBOARD
        val teamConfig = WidgetConfig(TechnologyHelper(teamDashboard), arg as RequestLoader)
        mapOf(Pair(userDashboard, userConfig), Pair(teamDashboard, teamConfig))
      }
      9 -> {
        val context3 = target as Ref.ObjectRef<Any>
        val context4 = arg as Ref.ObjectRef<Any>
        CloseUtils.closeQuietly(context3.element as Closeable)
        // The second holder's element may be null, so it is closed only when present.
        val resource = context4.element as ClosableResource?
        if (resource != null) {
          CloseUtils.closeQuietly(resource)
        }
        Unit
      }
      10 -> {
        (target as Context).unregisterReceiver(arg as MotionChangeReceiver)
        Unit
      }
      11 -> {
        val header = target as Header
        arg as MutableState<Boolean>
        // The refresh handler's answer is both stored into the state and returned to the caller.
        val viewRefresh = header.onRefreshClick.invoke() as Boolean
        arg.setValue(java.lang.Boolean.valueOf(viewRefresh))
        viewRefresh
      }
      12 -> {
        val scrollState = target as ScrollState
        val coroutineScope = arg as CoroutineScope
        // The result tells the caller whether the prefetch was started; it is false when the state
        // cannot scroll.
        if (scrollState.canScroll()) {
          coroutineScope.launch(block = PagerPrefetchLambda(scrollState, null, 0))
          true
        } else {
          false
        }
      }
      13 -> {
        val map = target as ScatterMap<Any, Any>
        val sink = arg as ItemSink
        val elements = map.elements
        val metadata = map.metadata
        // Each metadata word covers eight slots. Using size - 2 leaves the final word unscanned; a
        // map with fewer than two words yields nothing.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
          var index = 0
          while (true) {
            var slot = metadata[index]
            // Skip groups of eight slots that hold no full entry
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
              // Gives 8 for every group before lastIndex and 7 at lastIndex. With lastIndex 3 and
              // index 3, (0).inv() ushr 31 is 1, so count is 7.
              val count = 8 - ((index - lastIndex).inv() ushr 31)
              for (offset in 0 until count) {
                // A clear high bit in the low byte marks a full slot. Its element index is group *
                // 8 + offset, so group 2 at offset 5 reads element 21.
                if ((slot and 0xffL) < 128L) {
                  sink.add(elements[(index shl 3) + offset])
                }
                slot = slot shr 8
              }
              // Only the group at lastIndex is partial, so finishing it ends the scan.
              if (count != 8) {
                return Unit
              }
            }
            if (index == lastIndex) {
              return Unit
            }
            index++
          }
        }
        Unit
      }
      14 -> {
        val annotatedText = target as AnnotatedTextHolder?
        var result = arg as AnnotatedText?
        if (annotatedText != null) {
          val transforms = annotatedText.transforms
          val text: AnnotatedText?
          if (transforms.isEmpty()) {
            text = annotatedText.text
          } else {
            // Transforms run in list order on one builder, and the built text replaces the
            // holder's text. The list is not cleared, so each invoke applies them again to the
            // already updated text.
            val builder = AnnotatedTextBuilder(annotatedText.text)
            val size = transforms.size
            for (index in 0 until size) {
              (transforms[index] as (AnnotatedTextBuilder) -> Any?).invoke(builder)
            }
            text = builder.text
          }
          annotatedText.text = text
          if (text != null) {
            result = text
          }
        }
        result
      }
      15 -> {
        val workContinuationImpl = target as WorkContinuationSpec
        val id = arg as UUID
        val workDatabase = workContinuationImpl.workDatabase
        // Builds a task for this spec and id and submits it through the work database, then
        // processes work synchronously with the spec's context, database and schedulers.
        val task = p_2(8, workContinuationImpl, id)
        workDatabase.doAsync(TaskWrapper(task, 17))
        WorkerUtils.processWorkSync(workContinuationImpl.context, workContinuationImpl.workDatabase, workContinuationImpl.schedulers)
        Unit
      }
      16 -> {
        val homeState = target as ScreenState
        val eMailSignInState = arg as SignInState
        // The home state is reset before the callback requests direct sign-in mode.
        resetState(homeState)
        eMailSignInState.actionCallback.invoke(AuthMode.DIRECT)
        Unit
      }
      17 -> {
        val it = target as ((String?) -> Unit)?
        val library = arg as Library
        if (it != null) {
          // The website, which may be null, is passed only when a callback is present.
          it.invoke(library.website)
        }
        Unit
      }
      18 -> {
        val trackingFeatureState = target as TrackingFeatureState
        val context2 = arg as Context
        // The Boolean returned by l_2.z for the context is forwarded unchanged to the
        // missing-Wi-Fi-scan change callback.
        val isEnabled = l_2.z(context2)
        trackingFeatureState.missingWifiScan.onChange.invoke(isEnabled)
        Unit
      }
      19 -> {
        val objectRef = target as Ref.ObjectRef<Any>
        val nullaryFunction = arg as Function0<Any>
        // The supplier runs on every invoke and overwrites whatever the ref held before.
        objectRef.element = nullaryFunction.invoke()
        Unit
      }
      else -> {
        // Unregistering a null listener is passed through as is, because arg is cast as nullable.
        val delegate = target as TaggedDelegate
        (delegate.secondary as SharedPreferences).unregisterOnSharedPreferenceChangeListener(arg as ScopedPrefFlowListener?)
        Unit
      }
    }
  }
}
