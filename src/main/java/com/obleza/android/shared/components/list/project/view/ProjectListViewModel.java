/*
 * Holds the project list state. The constructor seeds a MutableStateFlow with an empty list and a
 * back callback bound to itself, then exposes it read-only as uiState. It then replaces the list
 * with the items from ProjectListArgs. When those items are null, it sends ProjectBackEvent on
 * events instead of filling the list.
 */
package com.obleza.android.shared.components.list.project.view;

import androidx.lifecycle.ViewModel;

import stateflows.StateFlowFactory;

import projectlist.ProjectItem;
import projectlist.ProjectListArgs;
import projectlist.ProjectListEvent;

import projectlistui.ProjectListState;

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

import kotlinjvm.Intrinsics;

public final class ProjectListViewModel extends ViewModel {

  public final a1_2 uiState;

  public final EventChannel<ProjectListEvent> events = EventChannelFactory.create(this);

  public ProjectListViewModel(ArgumentStore argumentStore) {
      super();

      Object obj = argumentStore;
      Intrinsics.checkNotNullParameter(obj, "argumentStore");


      // The args object is dereferenced without a check, so the store must hold a ProjectListArgs.
      ProjectListArgs args = ((ArgumentStore)obj).get(ProjectListArgs.class);
      List emptyList = EmptyCollections.EMPTY_LIST;

      ProjectBackReference onBack = new ProjectBackReference(this);

      MutableStateFlow mutableState = StateFlowFactory.create(
              new ProjectListState(emptyList, onBack)
      );
      this.uiState = FlowExtensions.asReadOnly(mutableState);


      List<ProjectItem> items = args.items;
      Object unit = Unit.INSTANCE;
      // An empty but non-null list is applied as is; only null triggers the back event below.
      if (items != null) {
          Object oldState;
          ProjectListState state;
          Function0<Unit> onBack2;
          // Retries until compareAndSet succeeds, carrying over the current onBack so that a
          // concurrent state change is not overwritten.
          do {
              oldState = mutableState.getValue();
              state = (ProjectListState) oldState;

              onBack2 = state.onBack;

          } while (!mutableState.compareAndSet(oldState, new ProjectListState(items, onBack2)));
      } else {
          unit = null;
      }
      if (unit == null) {

          ProjectListEvent.ProjectBackEvent event = ProjectListEvent.ProjectBackEvent.INSTANCE;

          EventChannel<ProjectListEvent> channel = this.events;
          channel.send(event);
      }
  }
}
