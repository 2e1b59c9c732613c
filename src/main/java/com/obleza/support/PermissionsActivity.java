/*
 * Hosts a runtime permission request for a caller that may not be an activity. start passes the
 * caller through a static field and launches this activity in a new task. onCreate takes the
 * caller and requests the permissions through PermissionsHelper. onRequestPermissionsResult
 * forwards the outcome to the caller under its original request code, then finishes.
 */
package com.obleza.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class PermissionsActivity extends AppCompatActivity
{
    private int FIRST_ATTEMPT = 0xff;
    private int REQUEST_CODE = 0;
    private Context requestingContext;
    /**
     * Holds only one pending caller; a second start before onCreate replaces the first.
     */
    private static Context CONTEXT_HOLDER;

    static void start(Context context, String[] permissions, int requestCode) {
        final Intent intent = new Intent(context, PermissionsActivity.class);
        intent.putExtra("permissions", permissions);
        intent.putExtra("requestCode", requestCode);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        CONTEXT_HOLDER = context;
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        requestingContext = CONTEXT_HOLDER;
        CONTEXT_HOLDER = null;

        String[] permissions = getIntent().getStringArrayExtra("permissions");

        if (permissions==null || permissions.length == 0) finish();
        else {
            REQUEST_CODE = getIntent().getIntExtra("requestCode", 0);
            // The first request uses the caller's code plus one, wrapping 0xff to 0: code 5 asks
            // with 6, and code 255 asks with 0.
            FIRST_ATTEMPT = REQUEST_CODE == 0xff ? 0 : REQUEST_CODE + 1;
            PermissionsHelper.requestPermissions(this, FIRST_ATTEMPT, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first-attempt code is checked for a rationale. When the helper handles it the
        // activity stays open; any other code falls through to forwarding.
        if(requestCode == FIRST_ATTEMPT && PermissionsHelper.showRequestPermissionsRationaleIfNeeded(this, REQUEST_CODE, permissions, grantResults)) {
            return;
        }

        // Callers that don't implement the callback only see the activity finish.
        if(requestingContext instanceof ActivityCompat.OnRequestPermissionsResultCallback)
            ((ActivityCompat.OnRequestPermissionsResultCallback)requestingContext).onRequestPermissionsResult(REQUEST_CODE, permissions, grantResults);

        finish();
    }
}
