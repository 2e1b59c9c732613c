package app.lambdas2

import androidx.core.view.l_2
import applocation.AppLocation
import input.keyevent.ClickListener
import app.calendar.ReportScreenState
import app.compose.screens.Attachment
import app.compose.screens.NoteDataItem
import app.coroutines.util.AppUtils
import app.dragdrop.ListItemScope
import app.imageutil.NavHostInstaller
import app.imageutil.SiteMapState
import app.projects2.CalendarState
import app.projects2.TimesheetsScreenKt
import schedule.view.OverlapNode
import app.session2.AuthSessionViewModel
import app.sourcepicker.TaskNoteState
import app.sourcepicker.TaskNoteViewKt
import app.theme.TextFieldsKt
import app.timer.BreakChooserState
import app.timer.TrackerViewKt
import app.ui2.ComposableContentLambda
import app.ui.ComposeLambda2
import app.ui.IdSet
import geofence.JobSite
import glance.widget.MoreViewKt
import app.ui.Size2
import app.ui2.AlertDialogState
import app.ui3.AboutItem
import com.google.maps.android.compose.MarkerKt
import app.ui3.ka_2
import app.ui3.s4_2
import app.function.m
import gr.i1_2
import gr.j1_2
import gr.r1_2
import i0.i0_2
import i0.n1_2
import java.time.LocalDate
import java.util.Date
import java.util.LinkedHashMap
import kr.u_2
import lr.v_2
import n1.b0_2
import n1.p_2
import un.f_2

// Shared two-argument lambda; [kind] selects which body runs on the captured [vararg].
class LambdaSwitch(@JvmField val vararg: Any?, @JvmField val kind: Int) : m<Any?, Any?, Any?> {

  // The first argument is not used.
  constructor(ignored: Int, kind: Int, vararg: Any?) : this(vararg, kind)

  /**
   * Each argument is cast to the type its branch expects, so a kind paired with the wrong
   * arguments fails with a ClassCastException; kinds 1, 5, 6, 14 and the default return a computed
   * value, and the others return Unit.
   */
  override fun invoke(o1: Any?, o2: Any?): Any? =
    when (kind) {
      0 -> {
        val o = vararg as Date
        val c = o1 as p_2
        // Kinds 2, 9, 10, 11, 15, 16 and 17 follow the same pattern: the captured state and the
        // p_2 argument are forwarded with b0_2.J(1), and any Int argument is only cast.
        ClickListener.dateContent(o, c, b0_2.J(1))
        Unit
      }
      1 -> {
        val o = vararg as m<*, *, *>
        val c = o1 as p_2
        val f = o2 as Int
        MarkerKt.f(o, c, f)
      }
      2 -> {
        val o = vararg as a2.s_2
        val c = o1 as p_2
        TextFieldsKt.textField(o, c, b0_2.J(1))
        Unit
      }
      3 -> {
        val userLoc = vararg as AppLocation
        val closest = o1 as JobSite
        val distance = o2 as Float
        // Only logs the user location, the closest job site and the distance between them.
        iu.d_2.a.a(" restricted userLoc=" + userLoc + ", closest = " + closest + ", distance = "
            + distance)
        Unit
      }
      4 -> {
        val vs = vararg as ReportScreenState
        val start = o1 as LocalDate
        val end = o2 as LocalDate
        // Both dates go through l_2.m0 before reaching onDateRangeSelected, start first and end
        // second.
        val from = l_2.m0(start)
        val to = l_2.m0(end)
        vs.onDateRangeSelected.invoke(from, to)
        Unit
      }
      5 -> {
        val collector = vararg as u_2<*>
        val index = o1 as Int
        val value = o2 as f_2
        val key = value.getKey()
        // The stored element is found under the same key as the incoming value, so each check
        // below is made per context key.
        val element = collector.d.get(key)

        // Under the i1_2.c key the value is treated as a job and checked by walking its parents,
        // not by a plain identity test.
        if (key == i1_2.c) {
          val expectedParent = element as j1_2?
          var emissionParentJob = value as j1_2?
          // Walk up through scope coroutines until the expected parent job is reached.
          while (emissionParentJob != null) {
            // Only v_2 jobs are stepped past to their parent, so the walk stops at the expected
            // job or at the first job that is not a v_2.
            if (emissionParentJob === expectedParent || emissionParentJob !is v_2) {
              break
            }
            // The parent is read through r1_2.d and may be null, which also ends the loop.
            val parentHandle = r1_2.d.get(emissionParentJob) as gr.o_2?
            emissionParentJob = parentHandle?.getParent()
          }
          when {
            // A match adds one only when a parent is expected: with both null, index 3 stays 3.
            // Any other job left after the walk throws.
            emissionParentJob === expectedParent -> if (expectedParent != null) index.inc() else index
            else -> throw IllegalStateException(
                "Flow invariant is violated:\n" +
                    "\t\tEmission from another coroutine is detected.\n" +
                    "\t\tChild of $emissionParentJob, expected child of $expectedParent.\n" +
                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            )
          }
        } else {
          when {
            // For any other key, Int.MIN_VALUE marks a value that is not the very element stored,
            // while an identical element turns index 2 into 3.
            value !== element -> Int.MIN_VALUE
            else -> index.inc()
          }
        }
      }
      6 -> {
        val pos = vararg as NoteDataItem
        val attachment = o1 as Attachment
        o2 as Int
        // Returns the captured item's value; the attachment and the Int are not used beyond their
        // casts.
        pos.value
      }
      7 -> {
        val file = vararg as AboutItem
        val i = o1 as n1.u_2
        val i2: Int = o2 as Int
        // The Int is a bit field: P gets its lowest bit and whether its two low bits differ from
        // 2, so 3 gives P(1, true) and 2 gives P(0, false). When P returns false, S is called
        // instead of drawing.
        if (i.P(i2 and 1, (i2 and 3) != 2)) {
          ka_2.b(file.text,
              androidx.compose.foundation.layout.a_2.m(a2.p_2.a, 15f, 10f),
              0L, 0L, null, null, null, 0L, null, 0L,
              0, false, 0, 0, null, null,
              i, 48, 0, 131068)
        } else {
          i.S()
        }
        Unit
      }
      8 -> {
        val ii = vararg as SiteMapState
        val i = o1 as n1.u_2
        val i2: Int = o2 as Int
        // Same gate as kind 7; only the site map's entries are passed on.
        if (i.P(i2 and 1, (i2 and 3) != 2)) {
          NavHostInstaller.siteMap(ii.entries, i, 8)
        } else {
          i.S()
        }
        Unit
      }
      9 -> {
        val emails = vararg as ListItemScope
        val signUpViewModel = o1 as p_2
        o2 as Int
        emails.content(signUpViewModel, b0_2.J(1))
        Unit
      }
      10 -> {
        val alertDialogState = vararg as AlertDialogState
        val modifier = o1 as p_2
        o2 as Int
        AppUtils.alertDialog(alertDialogState, modifier, b0_2.J(1))
        Unit
      }
      11 -> {
        val o = vararg as TaskNoteState
        val c = o1 as p_2
        o2 as Int
        TaskNoteViewKt.taskNoteView(o, c, b0_2.J(1))
        Unit
      }
      12 -> {
        val projectsState = vararg as CalendarState
        // The three states are read before the gate and passed to timesheetsContent in time,
        // count, date order.
        val state3 = projectsState.timeState
        val state1 = projectsState.countState
        val state2 = projectsState.dateState

        val i = o1 as n1.u_2
        val i2: Int = o2 as Int
        if (i.P(i2 and 1, (i2 and 3) != 2)) {
          TimesheetsScreenKt.timesheetsContent(state3, state1, state2, i, 6)
        } else {
          i.S()
        }
        Unit
      }
      13 -> {
        val state = vararg as m2.a_2
        val composer = o1 as p_2
        o2 as Int
        // The composer is the same o1 argument cast to n1.u_2, gated the same way as kind 7, and
        // the state is drawn with an empty string.
        val composer1 = composer as n1.u_2
        val i = o2 as Int
        if (composer1.P(i and 1, (i and 3) != 2)) {
          s4_2.a(state, "", androidx.compose.foundation.layout.c_2.n(a2.p_2.a, 20f), 0L, composer1, 432, 8)
        } else {
          composer1.S()
        }
        Unit
      }
      14 -> {
        val title = vararg as n1.f1_2
        val i = o1 as x2.w1_2
        val j = o2 as x3.a_2
        val constraints = x3.a_2.a(j.a, 0, 0, 0, 0, 10)
        // The "items" content is measured first, with constraints derived from j.a, so that its
        // sizes can set the padding of the list measured below.
        val listOf = i.p0(v1.c_2(1427056641, ComposableContentLambda(title, 1), true),
            "items")
        val listOf2 = listOf.map { item -> item.s(constraints) }
        // The non-empty branch reads both the first and second placeables: each padding is half of
        // what h(j.a) leaves beside that placeable's c, so 300 and 100 give 100 before i.Q
        // converts it.
        val paddingValues = if (listOf2.isNotEmpty()) androidx.compose.foundation.layout.a_2.b(
            i.Q((x3.a_2.h(j.a) - listOf2[0].c) / 2),
            0f, i.Q((x3.a_2.h(j.a) - listOf2[1].c) / 2),
            0f, 10) else {
          val f = 0f
          // With nothing measured, all four padding values are zero.
          n1_2(f, f, f, f)
        }
        // Only the first "list" placeable is used, measured with the unchanged j.a, and its c and
        // d size the layout passed to i.u.
        val listOf3 = i.p0(v1.c_2(1305881760, ComposeLambda2(title, 26, paddingValues, false), true),
            "list").first()
        val placeable = listOf3.s(j.a)

        i.u(placeable.c, placeable.d,
            emptyMap(),
            i0_2(placeable, 4))
      }
      15 -> {
        val o = vararg as BreakChooserState
        val c = o1 as p_2
        o2 as Int
        TrackerViewKt.breakChooser(o, c, b0_2.J(1))
        Unit
      }
      16 -> {
        val o = vararg as IdSet
        val c = o1 as p_2
        o2 as Int
        MoreViewKt.moreContent(o, c, b0_2.J(1))
        Unit
      }
      17 -> {
        val o = vararg as AuthSessionViewModel
        val c = o1 as p_2
        o2 as Int
        Size2.authSession(o, c, b0_2.J(1))
        Unit
      }
      else -> {
        val o1 = o1 as OverlapNode
        val o2 = o2 as OverlapNode
        val hintLocation = vararg as LinkedHashMap<Any?, Any?>

        // The comparison is reversed, so a higher sortKey sorts first: keys 5 for o1 and 3 for o2
        // give -1, placing o1 ahead.
        var ret = o2.entry.sortKey.compareTo(o1.entry.sortKey)
        if (ret == 0) {
          val hints1 = hintLocation.get(o1) as List<*>?
          val hints2 = hintLocation.get(o2) as List<*>?
          ret = if (hints1 != null && hints2 != null) {
            // On equal keys the longer hint list wins: sizes 2 for o1 and 4 for o2 give 1, placing
            // o2 first.
            hints2.size.compareTo(hints1.size)
          } else if (hints1 != null) {
            -1
          } else if (hints2 != null) {
            // Reached when only o2 has hints, so o2 is placed first.
            1
          } else {
            // Equal keys with no hints on either node compare as equal.
            0
          }
        }
        ret
      }
    }
}
