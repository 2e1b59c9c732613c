/*
 * Screen for creating an organization, built on the shared field fragment. onCreate registers
 * layout pairs and per-field label icons with the base class, and the created view has no options
 * menu or title. doCreate saves through the base class, and on success the commitSuccess hook
 * closes this fragment and its activity. doJoin leaves for the join screen instead.
 */
package com.obleza.norsarix.app.org;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obleza.norsarix.R;
import com.obleza.norsarix.shared.BaseFieldFragment;

public class CreateOrgFragment extends BaseFieldFragment {
    @Override
    protected native void nativeCreate();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each call registers two layouts as a pair; the field keys below get one icon each.
        registerLayout(R.layout.field_decorator_alt, R.layout.field_decorator);
        registerLayout(R.layout.field_text_alt, R.layout.field_text);

        registerLabelIcon(R.drawable.icon_org, "name");
        registerLabelIcon(R.drawable.icon_globe, "industry");
        registerLabelIcon(R.drawable.icon_team, "expected_team_size");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_org_create, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(false);
        setTitle(null);
    }

    public void doCreate() {
        doSave();
    }

    @Override
    protected void commitSuccess() {
        finish();
        // Finishing the activity as well means a successful create leaves the whole screen, not
        // only this fragment.
        getActivity().finish();
    }

    public void doJoin(){
        finish();
        // The fragment is finished before the join screen starts, so no create form remains open
        // behind it.
        startActivity(new Intent(getContext(), JoinOrgFragment.class));
    }
}
