/*
 * Drives the permissions screen: it holds the permission service, builds the screen state and
 * event flows through ViewModelStateFactory.newStateCreator, and keeps a separate rationale-dialog
 * state. PermissionsDefaultState supplies the initial list of permission items, and StateCreator
 * hands a PermissionsLoadJob built around this view model to x_2.M. The rationale state holds a
 * bare RationaleDialogState, without the onClose wrapper that PermissionsRationaleViewModel uses,
 * and OnAccept and OnDismiss change it only through updateState.
 */
package com.obleza.feature.permissions.view;

import a3.b_2;

import com.obleza.android.shared.utils.BaseViewModel;
import com.obleza.android.shared.utils.StateAndEventFlows;

import statecreator.ViewModelStateFactory;

import permissionui.PermissionTextResolver;
import permissionui.PermissionsState;
import permissionui.RationaleDialogState;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.y0_2;

import permissiondata.Permission;
import permissiondata.PermissionService;

import np.c0_2;

import events.EventChannel;
import events.EventChannelFactory;

import permissionevents.PermissionsEvent;

import screens.ScreenType;

import analytics.AnalyticsManager;

import xo.j_2;
import xo.k_2;

import androidx.activity.x_2;

public final class PermissionsViewModel extends BaseViewModel {
    public final PermissionService permissionService;
    public final PermissionTextResolver permissionTextResolver;
    public final EventChannel<PermissionsEvent> eventHolder;
    public final y0_2<PermissionsState> screenState;
    public final StateFlow effects;
    public final MutableStateFlow rationaleState;
    public final StateFlow rationaleFlow;

    public PermissionsViewModel(PermissionService permissionService, PermissionTextResolver permissionTextResolver, AnalyticsManager analyticsManager) {
        super(analyticsManager);
        j_2.f(permissionService, "permissionService");
        j_2.f(permissionTextResolver, "permissionTextResolver");
        j_2.f(analyticsManager, "analyticsManager");
        // permissionService is assigned before the factory call below, because that call receives
        // a PermissionsDefaultState bound to this object, and that state reads the service.
        this.permissionService = permissionService;
        this.permissionTextResolver = permissionTextResolver;
        this.eventHolder = EventChannelFactory.create(this);
        StateAndEventFlows flows = ViewModelStateFactory.newStateCreator(this, new PermissionsDefaultState(this), new StateCreator(), 6);
        this.screenState = flows.state;
        this.effects = flows.events;
        // The dialog starts hidden with no permission, and its accept and dismiss callbacks are
        // inner classes tied to this instance.
        this.rationaleState = b_2.e(new RationaleDialogState(new OnDismiss(), new OnAccept(), false, null));
        this.rationaleFlow = n9.a_2.s(this.rationaleState);
    }

    private final class StateCreator extends k_2 implements wo.l_2 {
        StateCreator() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            c0_2 $this$newStateCreator = (c0_2) o;
            j_2.f($this$newStateCreator, "$this$newStateCreator");
            x_2.M($this$newStateCreator, null, 0, new PermissionsLoadJob(PermissionsViewModel.this, null), 3);
            return ko.l_2.a;
        }
    }

    private final class OnAccept extends k_2 implements wo.l_2 {
        OnAccept() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            Permission permission = (Permission) o;
            // Shows the dialog for the accepted permission, and a null argument keeps the one
            // already stored.
            updateState(permission, true);
            return ko.l_2.a;
        }
    }

    private final class OnDismiss extends k_2 implements wo.a_2 {
        OnDismiss() {
            super(0);
        }

        @Override
        public final Object z() {
            // Dismissing passes show=false with no permission.
            PermissionsViewModel.this.updateState(null, false);
            return ko.l_2.a;
        }
    }

    @Override
    public final ScreenType getScreenType() {
        ScreenType screenType = ScreenType.DEFAULT;
        // Always reports PERMISSIONS as this view model's screen type.
        return ScreenType.PERMISSIONS;
    }

    // Keeps the current permission when none is given; retries until the swap succeeds.
    public final void updateState(Permission permission, boolean show) {
        Object newValue;
        RationaleDialogState state$iv;
        MutableStateFlow $this$update$iv = this.rationaleState;
        do {
            // The copy is built from the value read in the same pass, so a concurrent change is
            // never overwritten with stale fields.
            newValue = $this$update$iv.getValue();
            RationaleDialogState old$iv = (RationaleDialogState) newValue;
            boolean boolean$iv = show;
            // Example: starting hidden with permission A, updateState(B, true) stores shown with
            // B, and then updateState(null, false) stores hidden with B still set.
            Permission permission$iv = permission == null ? old$iv.permission : permission;
            state$iv = RationaleDialogState.copy(old$iv, boolean$iv, permission$iv);
        } while (!$this$update$iv.compareAndSet(newValue, state$iv));
    }
}
