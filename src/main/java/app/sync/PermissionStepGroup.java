/*
 * Base step group, holding an ordered list of permission steps. checkPermissions tests each step
 * against the context and reports each outcome, together with the first step that still needs
 * action.
 */
package app.sync;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.Serializable;

import app.content.ReceiverPermissions;

import app.collections.CollectionUtils;

@Serializable
public abstract class PermissionStepGroup {
    public final List<PermissionStep> permissions;

    public PermissionStepGroup(List list) {
        this.permissions = list;
    }

    public PermissionCheckResult checkPermissions(Context context) {
        // For each step, every permission name is checked, and any result other than 0 marks the
        // step not granted; checking stops at that first denied name.
        Iterable<PermissionStep> iterable = this.permissions;
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (true) {
            boolean z = false;
            if (!it.hasNext()) {
                break;
            }
            PermissionStep step = (PermissionStep) it.next();
            List<String> list = step.permissions;
            // A step with no permission names counts as granted, so it never becomes the next
            // step.
            if (list.isEmpty()) {
                z = true;
            } else {
                Iterator it2 = list.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        z = true;
                        break;
                    } else if (ReceiverPermissions.checkSelfPermission(context, (String) it2.next()) != 0) {
                        z = false;
                        break;
                    }
                }
            }
            arrayList.add(new PermissionStepResult(step, z));
        }
        // Finds the first step, in list order, that is not granted; if every step is granted, next
        // ends as null.
        Iterator it3 = arrayList.iterator();
        Object next;
        while (true) {
            if (!it3.hasNext()) {
                next = null;
                break;
            }
            next = it3.next();
            if (!((PermissionStepResult) next).granted) {
                break;
            }
        }
        PermissionStepResult permissionStepResult = (PermissionStepResult) next;
        PermissionStep nextStep = permissionStepResult != null ? permissionStepResult.step : null;
        // Granted exactly when there is no next step. Example: for steps [s1 granted, s2 denied,
        // s3 denied], the result is granted false, results for all three, next step s2. An empty
        // group gives granted true with no results.
        return new PermissionCheckResult(nextStep == null, arrayList, nextStep);
    }
}
