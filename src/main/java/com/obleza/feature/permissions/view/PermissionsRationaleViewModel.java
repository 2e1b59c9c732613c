/*
 * Manages the state of a permission-rationale dialog and a close event. rationaleState wraps the
 * close handler together with a RationaleDialogState that starts hidden with no permission, and
 * rationaleFlow is derived from it with n9.a_2.s. OnAccept shows the dialog for the given
 * permission and OnDismiss hides it. Both go through updateRationale, which rewrites only the
 * dialog part and carries onClose across.
 */
package com.obleza.feature.permissions.view;

import a3.b_2;

import androidx.lifecycle.ViewModel;

import permissionui.PermissionTextResolver;
import permissionui.RationaleDialogState;
import permissionui.RationaleState;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import permissiondata.Permission;

import events.EventChannel;
import events.EventChannelFactory;

import permissionevents.PermissionsEvent;

import xo.j_2;
import xo.k_2;

public final class PermissionsRationaleViewModel extends ViewModel {
    public final PermissionTextResolver permissionTextResolver;
    public final EventChannel<PermissionsEvent> eventHolder;
    public final MutableStateFlow rationaleState;
    public final StateFlow rationaleFlow;

    public PermissionsRationaleViewModel(PermissionTextResolver permissionTextResolver) {
        j_2.f(permissionTextResolver, "permissionTextResolver");
        this.permissionTextResolver = permissionTextResolver;
        this.eventHolder = EventChannelFactory.create(this);
        this.rationaleState = b_2.e(new RationaleState(new OnCloseFunction(this), new RationaleDialogState(new OnDismiss(), new OnAccept(), false, null)));
        this.rationaleFlow = n9.a_2.s(this.rationaleState);
    }

    private final class OnAccept extends k_2 implements wo.l_2 {
        OnAccept() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            Permission permission = (Permission) o;
            // Calls updateRationale with show set to true and the given permission.
            updateRationale(permission, true);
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
            PermissionsRationaleViewModel.this.updateRationale(null, false);
            return ko.l_2.a;
        }
    }

    // Keeps the current permission when none is given; retries until the swap succeeds.
    public final void updateRationale(Permission permission, boolean show) {
        Object value$iv$iv;
        RationaleDialogState update;
        wo.a_2<ko.l_2> onClose$iv;
        MutableStateFlow $this$update$iv = this.rationaleState;
        // Each pass rebuilds the whole RationaleState from the value it has just read, so a
        // concurrent change is never overwritten with stale fields.
        do {
            value$iv$iv = $this$update$iv.getValue();
            RationaleState rationale$iv = (RationaleState) value$iv$iv;
            RationaleDialogState rationale$iv2 = rationale$iv.dialog;
            boolean boolean$iv = show;
            // Example: from hidden with permission A, accept(B) gives shown with B, and a later
            // dismiss gives hidden with B still set.
            Permission permission$iv = permission == null ? rationale$iv2.permission : permission;
            update = RationaleDialogState.copy(rationale$iv2, boolean$iv, permission$iv);
            onClose$iv = rationale$iv.onClose;
            j_2.f(onClose$iv, "onClose");
        } while (!$this$update$iv.compareAndSet(value$iv$iv, new RationaleState(onClose$iv, update)));
    }
}
