/*
 * Packs many small two-argument callbacks into one Function2 class, choosing the body by caseIndex
 * and casting the value captured at construction to the type that body needs. Most bodies are
 * composable content that takes a composer and a changed-flags Int. They either call one screen
 * function with fixed flags, or first test the low flag bits and skip the group. Cases 5 and 16
 * receive a set of applied state objects instead. Case 1 computes an offset, and case 7 forwards
 * two dates to a callback.
 */
package app.lambdas2

import action.empty.TimeNoteState
import action.empty.TimeNoteView
import addtask.view.AddTaskViewKt
import app.compose.screens.JobDetailsViewKt
import app.coroutines.util.AppUtils
import app.coroutines.util.ExecutionFailure
import app.dashboard.me.MyDashboardWidget
import app.dialog.gpsenable.Details
import app.flow4.NetworkErrorBanners
import app.form2.MultiOptionEditor
import app.form2.OptionList
import app.graph.CalendarScreenState
import app.imageutil.NavHostInstaller
import app.map.ui.State
import app.projects2.TaskRunner
import app.shifts.DetailsViewKt
import app.theme.ColorPalette
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.theme.TypographySystem
import app.timer.NotificationPermissionState
import app.timer.TrackerViewKt
import app.ui.ComponentsKt
import app.ui2.AlertDialogState
import app.ui3.ImageIconPainter
import app.ui3.TextComposables
import channels.ChangeChannel
import collections.CollectionOps
import com.obleza.Norsarix.R
import geofence.SiteMapState
import glance.widget.MoreViewKt
import glance.widget.OrgState
import graphics.ImagePainter
import input.keyevent.ClickListener
import java.time.LocalDate
import java.util.Date
import runtime.ComposerUtils
import runtime.RuntimeErrors
import runtime.UiComposer
import runtime.UiComposerImpl
import signin.ui.SignInState
import snapshots.StateObserver
import snapshots.TrackedState
import app.promo.BaseModifier
import app.support.VerticalAlignment
import unit.OffsetValue
import unit.PixelSize

/**
 * Both fields are fixed at construction. caseIndex picks the branch in invoke, and captured must
 * have the type that branch casts to, or invoke throws ClassCastException.
 */
class ComposeLambda(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The first Int is discarded and the rest are reordered into the primary constructor, so both
     * constructors give the same object.
     */
    constructor(ignored: Int, caseIndex: Int, captured: Any?) : this(captured, caseIndex)

    /**
     * What p1 and p2 mean depends on caseIndex. Every branch returns Unit except case 1, which
     * returns an OffsetValue.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val date = captured as Date
                val composer = p1 as UiComposer
                p2 as Int
                // The incoming changed Int is cast but not used; the callee always gets flags
                // built from the constant 1.
                ClickListener.DateContent(date, composer, ComposerUtils.updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val alignment = captured as VerticalAlignment

                val size = p1 as PixelSize

                // Aligns within the height (low 32 bits of the size); x stays 0
                val position = alignment.align(0, (size.packed and 0xffffffffL).toInt())
                // Builds the packed offset with x in the high 32 bits (always 0) and y in the low
                // 32. Masking stops a negative position from spreading into the x half: -5 becomes
                // 0x00000000FFFFFFFB rather than all ones.
                return OffsetValue((0L shl 32) or (position.toLong() and 0xffffffffL))
            }
            2 -> {
                val state = captured as State

                p1 as UiComposerImpl
                val dirty = p2 as Int
                // skip is true only when bit 1 is set and bit 0 is clear. For dirty 2, skip is
                // true and flags is 0. For dirty 3, skip is false and flags is 1. Both go to
                // shouldExecute, and when it refuses, the whole group is skipped and the banner is
                // not emitted.
                val skip = (dirty and 3) == 2
                val flags = (dirty and 1)
                if (!p1.shouldExecute(flags, !skip)) {
                    p1.skipToGroupEnd()
                    return Unit
                }
                // Applies two modifier helpers to BaseModifier with the fixed values shown, then
                // passes the state's data status and banner actions.
                NetworkErrorBanners.Banner(state.dataStatus, androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.c_2.d(BaseModifier, 1f), 0f, 0f, 0f, 10f, 7), false, state.bannerActions, p1, 24624)
                return Unit
            }

            3 -> {
                val composer = p1 as UiComposerImpl
                p2 as Int
                val skip = (p2 and 3) == 2
                val dirtyLocal = (p2 and 1)
                if (!composer.shouldExecute(dirtyLocal, !skip)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Passes captured through without a cast, so its type is checked only by the
                // callee.
                MoreViewKt.previewLambdaAlt(captured, composer, 0)
                return Unit
            }

            4 -> {
                val widget = captured as MyDashboardWidget
                val composer = p1 as UiComposer
                p2 as Int
                // Unlike the branches around it, this one derives its flags from 9 instead of 1.
                widget.Content(composer, ComposerUtils.updateChangedFlags(9))
                return Unit
            }

            5 -> {
                val channel = captured as ChangeChannel
                val set = p1 as Set<*>
                // Forwards the applied set only when one of its states may have been read
                val maybeRead = set.any { it !is TrackedState || it.isReadIn(4) }
                // The result of offer is ignored. An empty set never gets here, because any on an
                // empty set is false.
                if (maybeRead) channel.offer(set)
                return Unit
            }

            6 -> {
                val dialogState = captured as AlertDialogState
                val composer = p1 as UiComposer
                p2 as Int
                JobDetailsViewKt.drawAlertDialog(dialogState, composer, ComposerUtils.updateChangedFlags(1))
                return Unit
            }
            7 -> {
                val calendarScreenState = captured as CalendarScreenState
                val start = p1 as LocalDate
                val end = p2 as LocalDate

                // Both dates go through the same conversion before the callback, start first and
                // end second.
                calendarScreenState.onCalendarWeekSelected.invoke(androidx.core.view.l_2.m0(start), androidx.core.view.l_2.m0(end))
                return Unit
            }

            8 -> {
                val siteMapState = captured as SiteMapState
                val composer = p1 as UiComposer
                p2 as Int
                NavHostInstaller.SiteMap(siteMapState, composer, ComposerUtils.updateChangedFlags(9))
                return Unit
            }

            9 -> {
                val action = captured as Function0<*>
                val composer = p1 as UiComposer
                p2 as Int
                AddTaskViewKt.CloseButton(action, composer, ComposerUtils.updateChangedFlags(1))
                return Unit
            }

            10 -> {
                val state = captured as SignInState

                val composer = p1 as UiComposerImpl
                p2 as Int
                val skip = (p2 and 3) == 2
                val flags = (p2 and 1)
                if (!composer.shouldExecute(flags, !skip)) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                // The icon follows the current visibility: the off drawable while the password is
                // shown and the on drawable while it is hidden. The description is empty.
                val painter = com.bumptech.glide.e_2.N(if (state.passwordVisible) R.drawable.ic_visibility_off else R.drawable.ic_visibility_on, composer, 0)
                ImageIconPainter.Icon(painter, "", null, 0L, composer, 48, 12)
                return Unit
            }

            11 -> {
                val text = captured as String?
                val composer = p1 as UiComposerImpl

                p2 as Int
                val skip = (p2 and 3) == 2
                val flags = (p2 and 1)
                if (!composer.shouldExecute(flags, !skip)) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                // Null, empty and whitespace-only text all count as no error. For example, "  "
                // becomes null and opens the empty group.
                val error = if (text.isNullOrBlank()) null else text
                if (error == null) {
                    // Each branch opens a replace group with its own key, so the composer keeps
                    // the error and no-error content apart. The single end(false) below closes
                    // whichever group was opened.
                    composer.startReplaceGroup(340288626)
                } else {
                    composer.startReplaceGroup(340288627)
                    val colorPalette = composer.consume(LocalPalette) as ColorPalette
                    val color = colorPalette.warning
                    val typography = composer.consume(LocalTypography) as TypographySystem
                    // The warning colour and small text style are read from the composition locals
                    // just before use.
                    ComponentsKt.HsText(error, null, color, 0L, null, 0L, 2, false, 0, 0, null, typography.small, composer, 12582912, 0, 3962)
                }
                composer.end(false)
                return Unit
            }

            12 -> {
                val multiOptionEditor = captured as MultiOptionEditor
                val composer = p1 as UiComposerImpl

                p2 as Int
                val skip = (p2 and 3) == 2
                val flags = (p2 and 1)
                if (!composer.shouldExecute(flags, !skip)) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                // Only the editor's value text is set; the large trailing Int marks the other
                // parameters as defaulted.
                TextComposables.Text(multiOptionEditor.valueText(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                return Unit
            }

            13 -> {
                val optionList = captured as OptionList

                val composer = p1 as UiComposerImpl

                p2 as Int
                val skip = (p2 and 3) == 2
                val flags = (p2 and 1)
                if (!composer.shouldExecute(flags, !skip)) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                // Same call as the editor branch, but the text comes from the option list.
                TextComposables.Text(optionList.valueText(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                return Unit
            }

            14 -> {
                val icon = captured as ImagePainter

                val composer = p1 as UiComposerImpl

                p2 as Int
                val skip = (p2 and 3) == 2

                val flags = (p2 and 1)
                if (!composer.shouldExecute(flags, !skip)) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                // The icon is drawn in a box of size 20 built from BaseModifier, with an empty
                // description.
                ImageIconPainter.Icon(icon, "", androidx.compose.foundation.layout.c_2.n(BaseModifier, 20f), 0L, composer, 432, 8)
                return Unit
            }

            15 -> {
                val notificationPermissionState = captured as NotificationPermissionState

                val composer = p1 as UiComposer

                p2 as Int
                // Only forwards the permission state to the check with flags from 1; nothing else
                // happens here.
                TrackerViewKt.verifyNotificationPermission(notificationPermissionState, composer, ComposerUtils.updateChangedFlags(1))
                return Unit
            }

            16 -> {
                val observer = captured as StateObserver

                val set = p1 as Set<*>

                // Appends the applied set to the pending changes without locking
                val origin = observer.pending
                // The outer loop reads the current pending value again after another writer wins
                // the race.
                while (true) {
                    val org = origin.get()
                    // No pending value stores the incoming set itself. A pending Set is combined
                    // with it through listOfArgs. A pending List gets the set added as one more
                    // element. For example, a pending [A] with incoming B becomes [A, B].
                    val value = when (org) {
                        null -> set
                        is Set<*> -> AppUtils.listOfArgs(org, set)
                        is List<*> -> CollectionOps.plus(org, AppUtils.singletonListOf(set))
                        else -> {
                            // Any other stored type is treated as a broken invariant: fail is
                            // reported, then an exception is thrown.
                            RuntimeErrors.fail("Unexpected notification")
                            throw ExecutionFailure()
                        }
                    }
                    // compareAndSet is retried with the same computed value only while the
                    // reference still equals org. Once it changes, the outer loop rebuilds the
                    // value from the new contents.
                    do {
                        if (origin.compareAndSet(org, value)) {
                            // Only after a successful publish, and only when drainChanges returns
                            // true, is a runner handed to the observer's executor. Either way the
                            // branch returns at once.
                            if (observer.drainChanges()) observer.executor.invoke(TaskRunner(observer, 5))
                            return Unit
                        }
                    } while (origin.get() === org)
                }
            }

            17 -> {
                val timeNoteState = captured as TimeNoteState

                val composer = p1 as UiComposer

                p2 as Int
                TimeNoteView.content(timeNoteState, composer, ComposerUtils.updateChangedFlags(1))
                return Unit
            }

            18 -> {
                val orgState = captured as OrgState

                val composer = p1 as UiComposer

                p2 as Int
                // Draws the header for the captured org state with flags from 1.
                MoreViewKt.Header(orgState, composer, ComposerUtils.updateChangedFlags(1))
                return Unit

            }
            else -> {
                // Every caseIndex not matched above, including negatives and values over 18, lands
                // here and must carry a Details value.
                val details = captured as Details

                val composer = p1 as UiComposer

                p2 as Int
                DetailsViewKt.DetailsView(details, composer, ComposerUtils.updateChangedFlags(1))
                return Unit
            }

        }
    }
}
