/*
 * Holds the member statistics list state. The constructor seeds a MutableStateFlow with an empty
 * list and back and select callbacks bound to itself, then exposes it read-only as uiState. It
 * then swaps in the members from MemberStatsArgs. If the args carry no member list, it sends a
 * MemberBackEvent instead of filling the list.
 */
package com.obleza.android.shared.components.list.member.view;

import androidx.lifecycle.ViewModel;

import stateflows.StateFlowFactory;

import memberlist.MemberStat;
import memberlist.MemberStatsArgs;
import memberlist.MemberStatsState;

import flowutils.FlowExtensions;

import java.util.List;

import kotlinbase.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.a1_2;

import collections.EmptyCollections;

import viewmodel.ArgumentStore;
import viewmodel.EventChannel;
import viewmodel.EventChannelFactory;

import functions.Function0;
import functions.Function1;

import kotlinjvm.Intrinsics;

import reportscore.ScheduleOwner;

public final class MemberStatsListViewModel extends ViewModel {

  public final a1_2 uiState;

  /**
   * Initialised with the field declaration, so the channel exists before the constructor body
   * runs, including for the back event sent at its end.
   */
  public final EventChannel<MemberStatsEvent> events = EventChannelFactory.create(this);

  public MemberStatsListViewModel(ArgumentStore argumentStore) {
      super();

      Object obj = argumentStore;
      Intrinsics.checkNotNullParameter(obj, "argumentStore");


      MemberStatsArgs args = ((ArgumentStore)obj).get(MemberStatsArgs.class);

      List emptyList = EmptyCollections.EMPTY_LIST;


      MemberSelectReference onMemberSelected = new MemberSelectReference(this);


      MemberBackReference onBack = new MemberBackReference(this);


      MutableStateFlow mutableState = StateFlowFactory.create(new MemberStatsState(emptyList, onBack, onMemberSelected));
      this.uiState = FlowExtensions.asReadOnly(mutableState);


      List<MemberStat> members = args.members;
      Object unit = Unit.INSTANCE;
      MemberStatsState state;
      // A non-null but empty list is still applied and sends no back event; only a null list
      // counts as missing.
      if (members != null) {
          Object oldState;
          Function1<ScheduleOwner, Unit> onItemSelected;
          Function0<Unit> onBack2;
          // Compare-and-set loop that keeps the callbacks from the current state and swaps only
          // the list, retrying if the flow changed in between.
          do {
              oldState = mutableState.getValue();
              state = (MemberStatsState) oldState;

              onItemSelected = state.onItemSelected;

              onBack2 = state.onBack;
          } while (!mutableState.compareAndSet(oldState, new MemberStatsState(members, onBack2, onItemSelected)));
      } else {
          unit = null;
      }
      if (unit == null) {

          MemberStatsEvent.MemberBackEvent event = MemberStatsEvent.MemberBackEvent.INSTANCE;

          EventChannel<MemberStatsEvent> channel = this.events;
          channel.send(event);
      }
  }
}
