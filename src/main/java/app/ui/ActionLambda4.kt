package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

import app.activity.ResultLauncher
import app.bulk.BulkActions
import app.calendar.MonthCache
import app.collections.CollectionHelpers
import app.context.ContextResources
import app.coroutines.Launcher
import app.coroutines.TaskScope
import app.details.ItemWrapper
import app.dialogs.DialogState
import app.filters.FilterItem
import app.forms.FormItem
import app.lambdas.ActionDispatcher
import app.geometry.Origin
import app.groups.GroupItem
import app.http.ConnectionStream
import app.http.StreamConnection
import app.http.StreamErrorCode
import app.measure.MeasureHelpers
import app.media.MediaItem
import app.notedetails.EntryModel
import app.notedetails.NoteDetailsDialog
import app.notedetails.NoteDetailsState
import app.notedetails.NoteDetailsViewModel
import app.notedetails.SectionModel
import app.noteevents.NoteAction
import app.noteevents.NoteEvent
import app.noteevents.NoteEventBus
import app.notelist.NoteItem
import app.notemodel.NoteDetails
import app.notemodel.NoteEntry
import app.notemodel.NoteSection
import app.notes.NotesUiState
import app.notes.NotesViewModel
import app.platform.LogPlatform
import app.prefs.PreferenceListener
import app.runtime.StateValue
import app.scroll.ScrollController
import app.selection.SelectionController
import app.settings.SettingItem
import app.support.PreferenceStore
import app.coroutine.SuspendBlock
import app.tasks.TaskEntry
import app.text.FieldState
import app.ui3.MaterialItem
import app.ui3.MaterialItemTracker
import app.flow.ValueFlowImpl

import `j$`.time.YearMonth

import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

import kotlinx.serialization.internal.ObjectSerializer

class ActionLambda4(
   @JvmField val textParser: Int,
   @JvmField val listItem: Any?,
   @JvmField val binding: Any?,
) : Function0<Any?> {
   @Suppress("UNCHECKED_CAST")
   override fun invoke(): Any? = when (textParser) {
      0 -> {
         val item = listItem as TrackedItem
         val tracker = binding as ItemTracker
         if (item != tracker.current) {
            CollectionHelpers.removeWhere(tracker.listeners, ActionDispatcher(item, 2))
            tracker.scope?.invalidate()
         }
         Unit
      }

      1 -> {
         val connection = listItem as StreamConnection
         val stream = binding as ConnectionStream
         try {
            connection.listener.onStream(stream)
         } catch (iOException: IOException) {
            LogPlatform.instance.log(
               4,
               "Http2Connection.Listener failure for " + connection.connectionName,
               iOException,
            )
            try {
               stream.close(StreamErrorCode.PROTOCOL_ERROR, iOException)
            } catch (ignored: IOException) {
            }
         }

         Unit
      }

      2 -> {
         val callback = listItem as Function1<Any?, Any?>
         val value = (binding as StateValue).value as Int?
         callback.invoke(value!!)
         Unit
      }

      3 -> {
         (listItem as Ref.ObjectRef<Any?>).element =
            MeasureHelpers.measure(binding as FieldState, Origin.zero)
         Unit
      }

      4 -> {
         val item = listItem as MaterialItem
         val tracker = binding as MaterialItemTracker
         if (item != tracker.current) {
            CollectionHelpers.removeWhere(tracker.listeners, ActionDispatcher(item, 9))
            tracker.scope?.invalidate()
         }
         Unit
      }

      5 -> {
         val cache = listItem as MonthCache
         val month = binding as YearMonth
         (cache.monthData as LinkedHashMap<Any?, Any?>).remove(month)
         Unit
      }

      6 -> {
         (listItem as Function1<Any?, Any?>).invoke((binding as ItemWrapper).value)
         Unit
      }

      7 -> {
         (listItem as Function1<Any?, Any?>).invoke(binding as TaskEntry)
         Unit
      }

      8 -> {
         val launcher = listItem as ResultLauncher
         val uri = binding as Uri?
         launcher.launch(uri!!)
         Unit
      }

      9 -> {
         val action = listItem as Function0<*>
         val dialog = binding as DialogState
         action.invoke()
         dialog.onDismiss.invoke()
         Unit
      }

      10 -> ContextResources.lookup(listItem as Context, binding as String)

      11 -> {
         (listItem as Function1<Any?, Any?>).invoke(binding as SettingItem)
         Unit
      }

      12 -> {
         (listItem as Function1<Any?, Any?>).invoke(binding as FormItem)
         Unit
      }

      13 -> {
         val viewModel = listItem as NotesViewModel
         val note = (binding as NoteItem).note
         val events = viewModel.noteEvents
         if (((viewModel.uiState as ValueFlowImpl).value as NotesUiState).isSelecting) {
            (events.bus as NoteEventBus).publish(NoteEvent(note))
         } else {
            val event = NoteEvent(note)
            val bus = events.bus as NoteEventBus
            bus.prepare(event)
            bus.submit(event)
         }
         Unit
      }

      14 -> ObjectSerializer.b(listItem as String, binding as ObjectSerializer<*>)

      15 -> {
         val viewModel = listItem as NoteDetailsViewModel
         val details = binding as NoteDetails
         val stateFlow = viewModel.state
         // Retries until the state flow accepts the updated value.
         do {
            val flow = stateFlow as ValueFlowImpl
            val current = flow.value
            val state = current as NoteDetailsState?
            val updated: NoteDetailsState? = if (state != null) {
               val sections = ArrayList<SectionModel>()
               for (section in details.sections as ArrayList<NoteSection>) {
                  val model: SectionModel? = if (!section.entries.isEmpty()) {
                     SectionModel(
                        details.owner,
                        section.header?.title,
                        (section.entries as ArrayList<NoteEntry>).map { entry ->
                           EntryModel(entry.label, viewModel.formats.timeFormatter.format(entry.time))
                        },
                     )
                  } else {
                     null
                  }
                  if (model != null) {
                     sections.add(model)
                  }
               }
               NoteDetailsState.withDetails(
                  state,
                  NoteDetailsDialog(viewModel::closeNoteDetails, sections, true),
               )
            } else {
               null
            }
         } while (!flow.compareAndSet(current, updated))
         Unit
      }

      16 -> {
         val controller = listItem as ScrollController
         val scope = binding as TaskScope
         if (controller.canScroll()) {
            Launcher.launch(scope, null, null, SuspendBlock(12, controller, null), 3)
            true
         } else {
            false
         }
      }

      17 -> {
         (listItem as Function1<Any?, Any?>).invoke(binding as GroupItem)
         Unit
      }

      18 -> {
         (listItem as Function1<Any?, Any?>).invoke(binding as MediaItem)
         Unit
      }

      19 -> {
         val action = listItem as NoteAction
         val controller = binding as SelectionController
         val options = action.options
         val note = action.note
         if (options.isMultiSelect) {
            if (controller.selection.remove(note)) {
               BulkActions.applyChange(com.bumptech.glide.d_2.M(note), false, controller.listener)
            }
         } else {
            controller.open(note)
         }
         Unit
      }

      20 -> {
         val store = listItem as PreferenceStore
         val listener = binding as PreferenceListener
         (store.preferences as SharedPreferences).unregisterOnSharedPreferenceChangeListener(listener)
         Unit
      }

      else -> {
         (listItem as Function1<Any?, Any?>).invoke((binding as FilterItem).value)
         Unit
      }
   }
}
