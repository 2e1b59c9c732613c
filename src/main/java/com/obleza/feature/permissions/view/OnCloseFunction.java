/*
 * Wraps PermissionsRationaleViewModel's close action as a no-argument function whose z() sends
 * PermissionsEvent.Close.INSTANCE through that view model's eventHolder and returns ko.l_2.a.
 */
package com.obleza.feature.permissions.view;

import ko.l_2;

import permissionevents.PermissionsEvent;

import xo.i_2;

public final class OnCloseFunction extends i_2 implements wo.a_2 {
    public OnCloseFunction(Object receiver) {
        super(0, receiver, PermissionsRationaleViewModel.class, "onClose", "onClose()V", 0);
    }

    @Override
    public final Object z() {
        PermissionsRationaleViewModel $this$onClose = (PermissionsRationaleViewModel) this.x;
        PermissionsEvent.Close event$iv = PermissionsEvent.Close.INSTANCE;
        $this$onClose.eventHolder.send(event$iv);
        return l_2.a;
    }
}
