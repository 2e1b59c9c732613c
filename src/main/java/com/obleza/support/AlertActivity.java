/*
 * Shows a single AlertDialog built from intent extras and reports how it closed through an
 * optional ResultReceiver extra. Closing by a button sends RESULT_FIRST_USER with the button's
 * which value under "result"; any other dismissal sends RESULT_CANCELED. The activity finishes
 * with the dialog, and when it is destroyed it cancels the notification whose id was put under
 * NOTIFICATION.
 */
package com.obleza.support;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.obleza.Norsarix.R;

public class AlertActivity extends AppCompatActivity {

    public static final String TITLE = "alert.TITLE";
    public static final String MESSAGE = "alert.MESSAGE";
    public static final String POS_TITLE = "alert.POSITIVE_TITLE";
    public static final String NEG_TITLE = "alert.NEGATIVE_TITLE";
    public static final String RESULT_RECEIVER = "alert.RESULT_RECEIVER";
    public static final String NOTIFICATION = "alert.NOTIFICATION";


    /**
     * Intents built here always carry a Dismiss negative button and no positive one; callers add
     * POS_TITLE or RESULT_RECEIVER themselves.
     */
    public static Intent createIntent(Context context, String title, String message) {
        Intent intent = new Intent(context, AlertActivity.class);
        return intent.putExtra(TITLE, title).putExtra(MESSAGE, message).putExtra(NEG_TITLE, "Dismiss");
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ResultReceiver receiver = getIntent().getParcelableExtra(RESULT_RECEIVER);

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
            .setTitle(getIntent().getStringExtra(TITLE))
            .setMessage(getIntent().getStringExtra(MESSAGE))
            .setIcon(R.mipmap.ic_logo)
            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if(receiver!=null) receiver.send(RESULT_CANCELED, new Bundle());
                    finish();
                }
            });

        // Clearing the dismiss listener first stops the dismissal that follows a click from also
        // sending RESULT_CANCELED, so the receiver gets exactly one result. which is
        // DialogInterface.BUTTON_NEGATIVE or BUTTON_POSITIVE.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((AlertDialog)dialog).setOnDismissListener(null);
                if(receiver!=null) {
                    Bundle data = new Bundle();
                    data.putInt("result", which);
                    receiver.send(RESULT_FIRST_USER, data);
                }
                finish();
            }
        };

        // A null or empty title leaves that button out; with neither title set the dialog can only
        // be dismissed, which yields RESULT_CANCELED.
        String neg = getIntent().getStringExtra(NEG_TITLE);
        if(neg!=null && !neg.isEmpty()) builder.setNegativeButton(neg, listener);

        String pos = getIntent().getStringExtra(POS_TITLE);
        if(pos!=null && !pos.isEmpty()) builder.setPositiveButton(pos, listener);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Only intents that carried a notification id cancel anything.
        if(getIntent().hasExtra(NOTIFICATION)) {
            NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(getIntent().getIntExtra(NOTIFICATION, 0));
        }
        super.onDestroy();
    }

}
