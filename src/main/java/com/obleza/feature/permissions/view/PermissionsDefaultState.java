/*
 * Builds the initial PermissionsState for PermissionsViewModel. Every permission type from
 * permissionService becomes a PermissionItem with its flag set to false, and the request and
 * open-settings actions are bound to the same view model.
 */
package com.obleza.feature.permissions.view;

import permissionui.OpenSettingsAction;
import permissionui.PermissionsState;
import permissionui.RequestPermissionAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import permissiondata.PermissionItem;
import permissiondata.PermissionType;

import lo.o_2;

import xo.i_2;

public final class PermissionsDefaultState extends i_2 implements wo.a_2 {
    public PermissionsDefaultState(Object receiver) {
        super(0, receiver, PermissionsViewModel.class, "defaultState", "defaultState()Lcom/obleza/feature/permissions/view/PermissionsState;", 0);
    }

    @Override
    public final Object z() {
        PermissionsViewModel p0 = (PermissionsViewModel) this.x;
        Iterable $this$map$iv = (Iterable) p0.permissionService.getPermissions();
        // The result keeps the order of getPermissions(). An empty source yields an empty list,
        // and two types in give two items, both false.
        Collection destination$iv$iv = new ArrayList(o_2.H0($this$map$iv, 10));
        Iterator iterator$iv = $this$map$iv.iterator();
        while (iterator$iv.hasNext()) {
            Object item$iv$iv = iterator$iv.next();
            PermissionType it = (PermissionType) item$iv$iv;
            destination$iv$iv.add(new PermissionItem(it, false));
        }
        return new PermissionsState((List) destination$iv$iv, new RequestPermissionAction(p0), new OpenSettingsAction(p0));
    }
}
