/*
 * Bare host activity with the toolbar hidden. It closes itself when its fragment back stack
 * becomes empty, and it hides the keyboard on every back stack change. On first creation only, it
 * starts the ZenviLioFragment class through startActivity.
 */
package com.obleza.norsarix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.org.ZenviLioFragment;
import com.obleza.norsarix.support.NorsarixActivity;

public class ZenviLioActivity extends NorsarixActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if(getSupportFragmentManager().getBackStackEntryCount() == 0)
                    finish();

                hideKeyboard();
            }
        });
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The two-argument inflate attaches the layout directly to the container.
        return inflater.inflate(R.layout.view_fragment, container);
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skipped when the activity is recreated from saved state, so the start happens only once.
        if(savedInstanceState == null) {
            startActivity(new Intent(getContext(), ZenviLioFragment.class));
        }
    }
}
