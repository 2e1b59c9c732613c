/*
 * Hosts a screen described by a wrapped Intent whose component may be a Fragment class, with an
 * optional Intent to start when the screen finishes. createIntent nests the caller's Intent as an
 * extra, and on first creation onViewCreated passes it to startActivity. The host finishes itself
 * once the fragment back stack empties. The toolbar shows only while a non-empty title is set, and
 * onFinishing starts the attached next Intent before finishing.
 */
package com.obleza.norsarix.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.MainActivity;

public class FragmentActivity extends NorsarixActivity {

    private static final String EXTRA_INTENT = "fragment.INTENT";
    private static final String EXTRA_NEXT_INTENT = "fragment.NEXT_INTENT";

    /**
     * The inner Intent's component is the Fragment class, not an activity.
     */
    public static void start(Context context, Class<? extends Fragment> fragment) {
        FragmentActivity.start(context, new Intent(context, fragment));
    }

    public static void start(Context context, Intent intent) {
        context.startActivity(createIntent(context, intent));
    }

    public static Intent createIntent(Context context, Intent intent) {
        Intent fragmentIntent = new Intent(context, FragmentActivity.class);
        fragmentIntent.putExtra(EXTRA_INTENT, intent);
        return fragmentIntent;
    }

    /**
     * nextIntent is stored as a second extra and started from onFinishing.
     */
    public static Intent createIntent(Context context, Intent intent, Intent nextIntent) {
        Intent fragmentIntent = createIntent(context, intent);
        fragmentIntent.putExtra(EXTRA_NEXT_INTENT, nextIntent);
        return fragmentIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar starts hidden, with a close icon as its Up indicator, until
        // onTitleChanged receives a non-empty title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);
        getSupportActionBar().hide();
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // An empty back stack means the last entry was popped, so the host finishes. The
                // keyboard is hidden on every back-stack change.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    finish();
                }
                hideKeyboard();
            }
        });
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (title == null || title.length() == 0) {
            getSupportActionBar().hide();
        } else {
            getSupportActionBar().show();
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_fragment, container);
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Limits starting the wrapped Intent to first creation, so it is not started again when
        // the activity is recreated from saved state.
        if (savedInstanceState == null) {
            Intent intent = getIntent().getParcelableExtra(EXTRA_INTENT);
            startActivity(intent);
        }
    }

    @Override
    protected void onFinishing() {
        // Checked with instanceof because the extra is absent unless the three-argument
        // createIntent was used.
        final Parcelable extra = getIntent().getParcelableExtra(EXTRA_NEXT_INTENT);
        if (extra instanceof Intent) {
            startActivity((Intent) extra);
        }
        super.onFinishing();
    }

    private void goToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
    }
}
