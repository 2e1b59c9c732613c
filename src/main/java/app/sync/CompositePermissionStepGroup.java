/*
 * Merges several step groups into one. The constructor flattens every child's steps into the base
 * list, so code that reads permissions sees them all, while groups keeps the children.
 * checkPermissions asks each child in turn and folds their answers into one result.
 */
package app.sync;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.serialization.Serializable;

import app.collections.CollectionsKt;

import app.collections.CollectionUtils;

@Serializable
public final class CompositePermissionStepGroup extends PermissionStepGroup {
    /**
     * The child groups in their given order, which sets whose next step wins in checkPermissions.
     */
    public final ArrayList groups;

    public CompositePermissionStepGroup(ArrayList arrayList) {
        super(flatten(arrayList));
        this.groups = arrayList;
    }

    // Collects the permission steps of all nested groups into one list.
    private static ArrayList flatten(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            PermissionStepGroup iterable = (PermissionStepGroup) it.next();
            CollectionsKt.addAll(arrayList2, iterable.permissions);
        }
        return arrayList2;
    }

    @Override // app.sync.PermissionStepGroup
    public final PermissionCheckResult checkPermissions(Context context) {
        ArrayList arrayList = this.groups;
        // Holds one PermissionCheckResult per child, in group order.
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((PermissionStepGroup) it.next()).checkPermissions(context));
        }
        Iterator it2 = arrayList2.iterator();
        // With no child groups there is nothing to fold, so the method throws instead of returning
        // an empty result.
        if (!it2.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }
        Object next = it2.next();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            PermissionCheckResult permissionCheckResult = (PermissionCheckResult) next;
            PermissionCheckResult permissionCheckResult2 = (PermissionCheckResult) next2;
            boolean z = permissionCheckResult.granted;
            boolean z2 = permissionCheckResult2.granted;
            // Granted only if both sides are granted; the results are concatenated; and the next
            // step is the earliest non-null one. Example: child A is granted with results [a1],
            // child B is not granted with results [b1, b2] and next step b2, so the combined
            // result is granted false, results [a1, b1, b2], next step b2.
            next = new PermissionCheckResult(z && z2, CollectionsKt.plus(permissionCheckResult.results, permissionCheckResult2.results), permissionCheckResult.nextStep != null ? permissionCheckResult.nextStep : permissionCheckResult2.nextStep);
        }
        return (PermissionCheckResult) next;
    }
}
