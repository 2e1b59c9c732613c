/*
 * Screen for joining an organization that binds itself as the layout's model. The layout depends
 * on the email: a non-empty email shows the sent view, and an empty one shows the join form.
 * doJoin runs joinOrg in the background and then, through performAsync, rebuilds the view on
 * success so the layout is chosen again. The processing flag is cleared whether or not the join
 * succeeded.
 */
package com.obleza.norsarix.app.org;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;
import com.obleza.norsarix.shared.SharedFragment;

public class JoinOrgFragment extends SharedFragment {

    private static final String IS_SENT = "is_sent";

    /**
     * Bound flag for a join in progress: doJoin sets it before the background work and clears it
     * afterwards.
     */
    private boolean processing = false;

    @Bindable
    public boolean isProcessing() {
        return processing;
    }

    public void setProcessing(boolean processing) {
        // Equal values return early, so no binding notification is sent when nothing changed.
        if (this.processing == processing)
            return;
        this.processing = processing;
        notifyChanged(BR.processing);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // For example, an empty email shows view_org_join, and any text in it makes the next
        // rebuild show view_org_join_sent.
        if (!getEmail().isEmpty()) {
            return inflater.inflate(R.layout.view_org_join_sent, container, false);
        } else {
            return inflater.inflate(R.layout.view_org_join, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding's model variable is this fragment, so the layout reads the Bindable getters
        // defined here.
        DataBindingUtil.bind(view).setVariable(BR.model, this);
    }

    public void doJoin() {
        setProcessing(true);
        performInBackground(server -> {
            boolean result = joinOrg();
            performAsync(client -> {
                if (result)
                    reinitView();
                setProcessing(false);
            });
        });
    }

    protected void reinitView() {
        hideKeyboard();
        // Detaching and re-attaching rebuilds the view, so onCreateView picks the layout again
        // from the current email.
        // from fragment 1.3 on, a detach and an attach in one transaction cancel out: each gets its own
        getFragmentManager().beginTransaction().detach(this).commitNow();
        getFragmentManager().beginTransaction().attach(this).commitNow();
    }

    public void doCreate() {
        finish();
        startActivity(new Intent(getContext(), CreateOrgFragment.class));
    }

    public void doClose() {
        finish();
    }

    native protected boolean joinOrg();

    @Bindable
    native public String getEmail();

    native public void setEmail(String email);

    @Override
    protected native void nativeCreate();

}
