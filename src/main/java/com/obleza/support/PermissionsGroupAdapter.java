/*
 * Turns a set of permissions into one list row per distinct permission group, for a list host such
 * as a dialog. The constructors resolve each permission's group through the PackageManager and
 * keep one entry per group name in a list, which then backs the count, item and view methods. A
 * permission whose group lookup fails is logged and left out, so there can be fewer rows than
 * permissions. Each row shows the group's label, icon and description, and a disclosure image can
 * show or hide the description.
 */
package com.obleza.support;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obleza.Norsarix.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class PermissionsGroupAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Filled only during construction and read by position afterwards. Rows keep the order in
     * which each group was first seen.
     */
    private final List<PermissionGroupInfo> groups = new ArrayList<>();

    public PermissionsGroupAdapter(Context context, Collection<PermissionInfo> permissions) {
        this.context = context;
        buildGroups(permissions);
    }

    public PermissionsGroupAdapter(Context context, PermissionInfo[] permissions) {
        this.context = context;
        // Same result as the collection constructor; the array is only iterated, not kept.
        buildGroups(Arrays.asList(permissions));
    }

    /**
     * A group is added only if no entry of the same name is already listed, so several permissions of one
     * group give a single row.
     */
    private void buildGroups(Collection<PermissionInfo> permissions) {
        for (PermissionInfo permission: permissions) {
            try {
                PermissionGroupInfo groupInfo = getPermissionGroupInfo(permission);
                // The check uses the name of the group after the substitution in
                // getPermissionGroupInfo, so fine and coarse location both fall back to the
                // platform location group and share one row. Example: permissions A and B in group
                // G and C in group H give rows G then H.
                if (!containsGroup(groupInfo.name)) {
                    groups.add(groupInfo);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean containsGroup(String name) {
        for (PermissionGroupInfo group : groups) {
            // TextUtils.equals treats two nulls as equal, so groups whose names are null also
            // collapse into a single row.
            if (TextUtils.equals(group.name, name)) {
                return true;
            }
        }
        return false;
    }

    private PermissionGroupInfo getPermissionGroupInfo(PermissionInfo permission) throws PackageManager.NameNotFoundException {
        // An unknown group name throws NameNotFoundException, which buildGroups catches, skipping
        // that permission.
        PermissionGroupInfo groupInfo = context.getPackageManager().getPermissionGroupInfo(
                permission.group, PackageManager.GET_META_DATA);
        // groups without a label are replaced by the platform group of known permissions
        if (groupInfo.labelRes == 0 && permission.name != null) {
            // Only the fine and coarse location and activity recognition permissions have a
            // replacement; any other permission keeps its unlabelled group. A switch on a String
            // needs a non-null value, hence the null check above.
            switch (permission.name) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                groupInfo = context.getPackageManager().getPermissionGroupInfo(
                        "android.permission-group.LOCATION", PackageManager.GET_META_DATA);
                break;
            case Manifest.permission.ACTIVITY_RECOGNITION:
                groupInfo = context.getPackageManager().getPermissionGroupInfo(
                        "android.permission-group.ACTIVITY_RECOGNITION", PackageManager.GET_META_DATA);
                break;
            }
        }
        return groupInfo;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public boolean isEnabled(int position) {
        return super.isEnabled(position);
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index works as the id because the list does not change after construction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; label, icon, description text, disclosure visibility
        // and click listener are all rebound below. A null parent inflates the layout without
        // attaching it.
        if (convertView == null) {
            convertView = inflate(R.layout.permissions_item, null);
        }
        PermissionGroupInfo info = (PermissionGroupInfo) getItem(position);
        TextView title = convertView.findViewById(R.id.permission_name);
        title.setText(info.loadLabel(context.getPackageManager()));
        ImageView icon = convertView.findViewById(R.id.permission_icon);
        icon.setImageResource(info.icon);
        TextView detail = convertView.findViewById(R.id.permission_detail);
        detail.setText(info.loadDescription(context.getPackageManager()));
        ImageView disclosure = convertView.findViewById(R.id.permission_disclosure);
        disclosure.setVisibility(View.GONE);
        // Each click flips the description between shown and hidden and swaps the arrow drawable
        // to match; the listener holds this row's own detail view.
        disclosure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail.getVisibility() == View.VISIBLE) {
                    detail.setVisibility(View.GONE);
                    ((ImageView)v).setImageResource(R.drawable.ic_expand_more_black_24dp);
                } else {
                    detail.setVisibility(View.VISIBLE);
                    ((ImageView)v).setImageResource(R.drawable.ic_expand_less_black_24dp);
                }
            }
        });
        return convertView;
    }

    private View inflate(int resId, ViewGroup parent) {
        // With a null parent the inflater returns the layout's root view, unattached.
        return ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(resId, parent);
    }
}
