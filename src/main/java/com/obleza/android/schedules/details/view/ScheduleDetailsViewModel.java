/*
 * Turns the ScheduleRecord in ScheduleDetailsArgs into display state for the schedule details
 * screen. The constructor seeds a MutableStateFlow with a copy of ScheduleDetailsState.EMPTY that
 * holds a CloseReference, and exposes the flow read-only as uiState. When a record is present, a
 * compare-and-set loop replaces the state with formatted dates, a time range, durations and slot
 * times. When the record is null, a CloseEvent is sent on events instead.
 */
package com.obleza.android.schedules.details.view;

import stateflows.StateFlowFactory;

import com.obleza.android.shared.utils.BaseViewModel;

import dateutils.DateRange;
import dateutils.DateUtils2;

import scheduledata.ScheduleSlot;
import scheduledata.ScheduleType;

import scheduledetails.ScheduleDetailsArgs;
import scheduledetails.ScheduleDetailsEvent;
import scheduledetails.ScheduleRecord;

import scheduleui.ScheduleDetailsState;
import scheduleui.ScheduleTimeRange;

import flowutils.FlowExtensions;

import java.util.Date;

import kotlinbase.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.a1_2;

import datetime.FormattedDate;

import viewmodel.ArgumentStore;
import viewmodel.EventChannel;
import viewmodel.EventChannelFactory;

import formatting.DateFormatters;

import analytics.AnalyticsManager;

import screens.ScreenType;

import kotlinjvm.Intrinsics;

import reportscore.ScheduleOwner;

public final class ScheduleDetailsViewModel extends BaseViewModel {
  /**
   * Supplies the custom medium-date, short-date and short-time formatters used for every date
   * shown on this screen.
   */
  public final DateFormatters formatter;

  public final a1_2 uiState;

  @Override
  public final ScreenType getScreenType() {
      return ScreenType.SCHEDULE_DETAILS;
  }

  /**
   * Receives CloseEvent both from the CloseReference callback and from the constructor when no
   * record is passed.
   */
  public final EventChannel<ScheduleDetailsEvent> events;

  public ScheduleDetailsViewModel(ArgumentStore argumentStore, DateFormatters formatter, AnalyticsManager analyticsManager) {
      super(analyticsManager);

      Intrinsics.checkNotNullParameter(argumentStore, "argumentStore");
      Intrinsics.checkNotNullParameter(formatter, "formatter");
      Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
      this.formatter = formatter;
      // The CloseReference captures this before events is assigned, which works because it reads
      // events only when invoked, not when it is built.
      Object obj = ScheduleDetailsState.copy(
              ScheduleDetailsState.EMPTY,
              0,
              null,
              null,
              null,
              null,
              null,
              null,
              null,
              null,
              null,
              new CloseReference(this),
              1023
      );
      MutableStateFlow mutableState = StateFlowFactory.create(obj);
      this.uiState = FlowExtensions.asReadOnly(mutableState);
      // args is dereferenced below without a check, so the store must hold a ScheduleDetailsArgs;
      // a null lookup throws NullPointerException at args.record.
      ScheduleDetailsArgs args = argumentStore.get(ScheduleDetailsArgs.class);
      this.events = EventChannelFactory.create(this);
      ScheduleRecord record = args.record;

      // unit acts as a flag: it stays non-null when a record is applied and becomes null
      // otherwise, and null triggers the close below.
      Object unit = Unit.INSTANCE;
      if (record != null) {
          Object oldState;
          ScheduleDetailsState newState;
          // The new state is rebuilt from the current value and retried if another writer changed
          // the flow in between, so each retry recomputes every formatted field and no concurrent
          // update is lost.
          do {
              oldState = mutableState.getValue();
              ScheduleDetailsState state = (ScheduleDetailsState)oldState;
              int id = record.id;
              String title = record.title;
              ScheduleType type = record.type;
              // start/end: prefer the entry's dates, else the window's
              Date startDate = (record.entry == null || record.entry.start == null)
                      ? (record.window != null ? record.window.start : null)
                      : record.entry.start;

              // end
              Date endDate = (record.entry == null || record.entry.end == null)
                      ? (record.window != null ? record.window.end : null)
                      : record.entry.end;

              ScheduleOwner owner = record.owner;

              // Each end falls back on its own. With an entry whose start is null and whose end is
              // 18:00, and a window of 09:00 to 17:00, startDate is 09:00 from the window and
              // endDate is 18:00 from the entry. If both sources are null, the matching
              // FormattedDate stays null.
              FormattedDate start = null;
              FormattedDate end = null;
              // Record dates use the custom medium date format plus short time, while the slot
              // dates below use the short date format.
              if (startDate != null) {
                  String date = formatter.customMediumDateFormatter.format(startDate);
                  Intrinsics.checkNotNullExpressionValue(date, "formatter.customMediumDateFormatter.format(it)");
                  String time = formatter.shortTimeFormatter.format(startDate);
                  Intrinsics.checkNotNullExpressionValue(time, "formatter.shortTimeFormatter.format(it)");
                  start = new FormattedDate(date, time, startDate);
              }
              if (endDate != null) {
                  String date2 = formatter.customMediumDateFormatter.format(endDate);
                  Intrinsics.checkNotNullExpressionValue(date2, "formatter.customMediumDateFormatter.format(it)");
                  String time2 = formatter.shortTimeFormatter.format(endDate);
                  Intrinsics.checkNotNullExpressionValue(time2, "formatter.shortTimeFormatter.format(it)");
                  end = new FormattedDate(date2, time2, endDate);
              }

              // The time range is set only when both ends exist and DateUtils2.rangeBetween
              // returns a non-null range; otherwise md stays null.
              ScheduleTimeRange md = null;
              if (start != null && end != null) {
                  DateRange range = DateUtils2.rangeBetween(startDate, endDate);
                  if (range != null) {
                      md = new ScheduleTimeRange(start, end, range);
                  }
              }

              // Registered and stopped are optional Numbers read as longs, and a null leaves its
              // text null rather than formatting a zero.
              Number registered = record.registered;
              String registeredTime = (registered != null) ? DateUtils2.formatDuration(registered.longValue()) : null;
              Number stopped = record.stopped;
              String stoppedTime = (stopped != null) ? DateUtils2.formatDuration(stopped.longValue()) : null;

              // slot
              String duration = null;
              FormattedDate main = null, slotEnd = null;
              ScheduleSlot slot = record.slot;
              // Without a slot, duration and both slot times stay null. With a slot, duration is
              // always formatted, but each slot end is formatted only if it is present.
              if (slot != null) {
                  duration = DateUtils2.formatDuration(slot.duration);
                  if (slot.start != null) {
                      String date = formatter.shortDateFormatter.format(slot.start);
                      Intrinsics.checkNotNullExpressionValue(date, "formatter.shortDateFormatter.format(it)");
                      String time = formatter.shortTimeFormatter.format(slot.start);
                      Intrinsics.checkNotNullExpressionValue(time, "formatter.shortTimeFormatter.format(it)");
                      main = new FormattedDate(date, time, slot.start);
                  }
                  if (slot.end != null) {
                      String date2 = formatter.shortDateFormatter.format(slot.end);
                      Intrinsics.checkNotNullExpressionValue(date2, "formatter.shortDateFormatter.format(it)");
                      String time2 = formatter.shortTimeFormatter.format(slot.end);
                      Intrinsics.checkNotNullExpressionValue(time2, "formatter.shortTimeFormatter.format(it)");
                      slotEnd = new FormattedDate(date2, time2, slot.end);
                  }
              }
              // id, title, type and owner are copied from the record unchanged, and the remaining
              // values are the ones derived above.
              newState = ScheduleDetailsState.copy(
                      state,
                      id,
                      title,
                      type,
                      owner,
                      md,
                      stoppedTime,
                      duration,
                      registeredTime,
                      main,
                      slotEnd,
                      null,
                      1024
              );
          } while (!mutableState.compareAndSet(oldState, newState));
      } else {
          unit = null;
      }
      // Runs only for a missing record, after uiState and events have both been assigned.
      if (unit == null) {
          ScheduleDetailsEvent.CloseEvent event = ScheduleDetailsEvent.CloseEvent.INSTANCE;
          EventChannel<ScheduleDetailsEvent> channel = this.events;
          channel.send(event);
      }
  }
}
