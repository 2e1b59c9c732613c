/*
 * Adds an onFinishing hook to AppCompatActivity that fires once the activity is finishing. It
 * fires from onPause on API 10 and below and from onStop on API 11 and above, so the two checks
 * never both fire. Up navigation acts as a back press when the action bar shows the home-as-up
 * arrow.
 */
package com.obleza.support;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    protected void onFinishing() { /*Override me*/}

    @Override
    protected void onPause() {
        super.onPause();

        if(Build.VERSION_CODES.HONEYCOMB > Build.VERSION.SDK_INT) {
            if(isFinishing()) {
                onFinishing();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if(Build.VERSION_CODES.GINGERBREAD_MR1 < Build.VERSION.SDK_INT) {
            if(isFinishing()) {
                onFinishing();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        if(getSupportActionBar()!=null && (getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
            onBackPressed();
            return true;
        }
        return super.onSupportNavigateUp();
    }
}
