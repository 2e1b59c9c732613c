/*
 * Handles queued intents by binding NorsarixService through a NorsarixServiceHolder and passing it
 * a copy of the intent once the service is available. Delayed work sets an elapsed-realtime alarm
 * that broadcasts to DelayReceiver, which then queues the work. All immediate work shares one job
 * id.
 */
package com.obleza.norsarix.support;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.core.app.JobIntentService;

import com.obleza.norsarix.NorsarixService;

import trikita.log.Log;

public class NorsarixJobIntentService extends JobIntentService {
    public static class DelayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Called when the alarm fires; it queues the received intent for immediate handling.
            Log.i("Delayed intent");
            Intent intentOut = new Intent(context, NorsarixService.class);
            intentOut.setAction(intent.getAction());
            intentOut.putExtras(intent);
            NorsarixJobIntentService.enqueueWork(context, intent);
        }
    }



    /**
     * A single job id is used for all work queued by this class.
     */
    private static final int HS_JOB_ID = 22;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, NorsarixJobIntentService.class, HS_JOB_ID, work);
    }

    /**
     * The delay is in milliseconds, added to elapsedRealtime. The ELAPSED_REALTIME alarm type does
     * not wake the device to deliver it.
     */
    public static void enqueueWork(Context context, Intent work, int delay) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent it = new Intent(context, DelayReceiver.class);
        it.setAction(work.getAction());
        it.putExtras(work);
        PendingIntent pi = PendingIntent.getBroadcast(context,  0, it, 0);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + delay,pi);
    }


    @Override
    public void onHandleWork(Intent work) {
        try {
            Intent intent = new Intent(getApplicationContext(), NorsarixService.class);
            intent.setAction(work.getAction());
            intent.putExtras(work);
            // The command runs in serviceChanged, which fires after aquire, and release follows
            // right after handleCommand.
            NorsarixServiceHolder serviceHolder = new NorsarixServiceHolder(getApplicationContext()) {
                @Override
                protected void serviceChanged() {
                    handleCommand(intent);
                    release();
                }
            };
            serviceHolder.aquire();
        } catch (Exception ex) {
            Log.e("GBR", ex.getLocalizedMessage());
        }
    }
}
