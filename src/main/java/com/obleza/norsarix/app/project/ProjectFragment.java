/*
 * Field fragment set up for creating an item under an organization. createIntent stores the
 * organization id as an extra, and onCreate reads it back and passes it to initForCreate.
 */
package com.obleza.norsarix.app.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obleza.norsarix.shared.BaseFieldFragment;

public class ProjectFragment extends BaseFieldFragment {

    public static final String EXTRA_ORG_ID = "project.ORG";

    public static Intent createIntent(Context context, int orgId) {
        Intent intent = new Intent(context, ProjectFragment.class);
        intent.putExtra(EXTRA_ORG_ID, orgId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields 0 as the id.
        initForCreate(getIntent().getIntExtra(EXTRA_ORG_ID, 0));
    }

    native protected boolean initForCreate(int organization_id);

    @Override
    protected native void nativeCreate();

}
