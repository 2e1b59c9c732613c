/*
 * Screen with three ways onward: switch account, join an organization or create one. It holds a
 * service holder for its lifetime, acquiring it in onCreate and releasing it in onDestroy. It also
 * binds itself as the layout's model.
 */
package com.obleza.norsarix.app.org;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;
import com.obleza.norsarix.support.NorsarixFragment;
import com.obleza.norsarix.support.NorsarixServiceHolder;

public class ZenviLioFragment extends NorsarixFragment {

    protected NorsarixServiceHolder service;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = new NorsarixServiceHolder(getContext());
        service.aquire();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_org_quavofen, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataBindingUtil.bind(view).setVariable(BR.model, this);
        setTitle(null);
    }

    @Override
    public void onDestroy() {
        // The null check stops release from being called on a holder that was never set.
        if (service != null)
            service.release();
        super.onDestroy();
    }

    public void doSwitchAccount() {
        // Without a connection the call does nothing: there is no logout and the screen stays
        // open.
        if (!service.isConnected())
            return;
        // The logout goes through the held service, and only after it does this screen close.
        service.get().logout();
        finish();
    }

    public void doJoinOrg() {
        startActivity(new Intent(getContext(), JoinOrgFragment.class));
    }

    public void doCreateOrg() {
        startActivity(new Intent(getContext(), CreateOrgFragment.class));
    }
}
