/*
 * Backs the timesheet add and edit screen. The constructor stores its collaborators and looks up
 * TimesheetsNavigationArgs in the argument store, where its presence selects edit mode. It then
 * asks ViewModelStateFactory for a state holder seeded by DefaultStateProvider and by a creator
 * block that starts TimesheetsRefreshBlock, and takes stateFlow and sideEffects from that holder.
 * Finally it turns an optional "date" string from the saved state handle into initialDate.
 * applyInitialValues feeds a loaded date and time into setters bound to a given model.
 */
package com.obleza.feature.timesheets.create.view;

import androidx.activity.x_2;
import androidx.lifecycle.SavedStateHandle;

import com.obleza.android.shared.utils.BaseViewModel;
import com.obleza.android.shared.utils.StateAndEventFlows;

import d9.ViewModelStateFactory;

import ei.SessionService;

import j$.time.LocalDate;
import j$.time.LocalTime;
import j$.time.ZoneOffset;
import j$.time.format.DateTimeFormatter;

import java.util.Date;

import ji.InitialValues;

import kotlinx.coroutines.flow.a1_2;
import kotlinx.coroutines.flow.y0_2;

import np.StateCreatorScope;

import pl.TimesheetsEvent;
import pl.TimesheetsNavigationArgs;

import qj.ArgumentStore;
import qj.EventChannel;
import qj.EventChannelFactory;

import ql.TimesheetsArguments;
import ql.TimesheetsRepository;

import ri.DateFormatters;

import rl.InitialDateSetter;
import rl.InitialTimeSetter;
import rl.TimesheetsAddTimeState;
import rl.TimesheetsRefreshBlock;

import wf.AnalyticsManager;

import xf.ScreenType;

import xo.Intrinsics;
import xo.Lambda;

import wo.Function1;

import ko.Unit;

public final class TimesheetsAddTimeViewModel extends BaseViewModel {
    public InitialValues state;
    public final TimesheetsRepository repository;
    public final TimesheetsArguments arguments;
    public final DateFormatters format;
    public final SessionService sessionService;
    /**
     * Event channel for TimesheetsEvent, created bound to this view model.
     */
    public final EventChannel<TimesheetsEvent> navigationArgs;
    /**
     * Null when no TimesheetsNavigationArgs was stored. Null means add mode and non-null means
     * edit mode, both in getScreenType and in the default state.
     */
    public final TimesheetsNavigationArgs navigationState;
    public final StateAndEventFlows<TimesheetsAddTimeState> stateHolder;
    public final y0_2<TimesheetsAddTimeState> stateFlow;
    public final a1_2 sideEffects;
    public final Date initialDate;

    public TimesheetsAddTimeViewModel(SavedStateHandle savedStateHandle, TimesheetsRepository timesheetsRepository, TimesheetsArguments timesheetsArguments, DateFormatters format, SessionService sessionServiceApi, ArgumentStore navigationArgumentStore, AnalyticsManager analyticsManager) {
        super(analyticsManager);
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(format, "format");
        Intrinsics.checkNotNullParameter(sessionServiceApi, "sessionServiceApi");
        Intrinsics.checkNotNullParameter(navigationArgumentStore, "navigationArgumentStore");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.repository = timesheetsRepository;
        this.arguments = timesheetsArguments;
        this.format = format;
        this.sessionService = sessionServiceApi;
        this.navigationArgs = EventChannelFactory.createEventChannel(this);
        // Set before the state holder is built, so navigationState is already available if the
        // default state provider runs during that call.
        this.navigationState = navigationArgumentStore.get(TimesheetsNavigationArgs.class);
        // Launches the refresh block in the scope handed over by the state creator.
        final class NewStateCreatorBlock extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                StateCreatorScope stateCreatorScope = (StateCreatorScope) obj;
                Intrinsics.checkNotNullParameter(stateCreatorScope, "$this$newStateCreator");
                TimesheetsAddTimeViewModel model = TimesheetsAddTimeViewModel.this;
                x_2.M(stateCreatorScope, null, 0, new TimesheetsRefreshBlock(model, null), 3);
                return Unit.INSTANCE;
            }

            public NewStateCreatorBlock() {
                super(1);
            }
        }
        // stateFlow and sideEffects are read from this holder right after, so it must be created
        // before them.
        this.stateHolder = ViewModelStateFactory.create(this, new TimesheetsAddTimeViewModel$DefaultStateProvider(this), new NewStateCreatorBlock(), 6);
        this.stateFlow = this.stateHolder.state;
        this.sideEffects = this.stateHolder.sideEffects;
        String str = (String) savedStateHandle.get("date");
        // initialDate stays null when the handle has no "date" key.
        Date date = null;
        if (str != null) {
            // The string must be in ISO local date form, or LocalDate.parse throws. The time part
            // is LocalTime.ofSecondOfDay(0), which is 00:00, and the zone used is ZoneOffset.UTC
            // rather than the device zone.
            long toEpochMilli = LocalDate.parse(str, DateTimeFormatter.ISO_LOCAL_DATE).atTime(LocalTime.ofSecondOfDay(0L)).C(ZoneOffset.UTC).toInstant().toEpochMilli();
            date = new Date(toEpochMilli);
        }
        this.initialDate = date;
    }

    // Applies the loaded date and time, skipping whichever is missing.
    public static final void applyInitialValues(TimesheetsAddTimeViewModel model, InitialValues.Loaded loaded) {
        // The method is static, so callers pass the model explicitly, and both setters are bound
        // to that model.
        InitialDateSetter initialDateSetter = new InitialDateSetter(model);
        InitialTimeSetter initialTimeSetter = new InitialTimeSetter(model);
        Object date = loaded.date;
        // The date is applied before the time, and each setter receives the value as a plain
        // Object.
        if (date != null) {
            initialDateSetter.invoke(date);
        }
        Object time = loaded.time;
        if (time != null) {
            initialTimeSetter.invoke(time);
        }
    }

    @Override
    public final ScreenType getScreenType() {
        // This uses the same null test as the editing flag in the default state, and
        // navigationState is final, so the screen type and the editing flag always agree.
        if (this.navigationState != null) {
            return ScreenType.TIMESHEETS_EDIT;
        }
        return ScreenType.TIMESHEETS_ADD;
    }
}
