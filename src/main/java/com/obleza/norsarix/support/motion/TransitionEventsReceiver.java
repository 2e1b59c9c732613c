package com.obleza.norsarix.support.motion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obleza.norsarix.NorsarixService;

public class TransitionEventsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Passes the raw broadcast whole under the MOTION_EVENT extra, so NorsarixService handles
        // it later as queued work.
        Intent workIntent = new Intent(context, NorsarixService.class);
        workIntent.setAction("com.obleza.norsarix.action.motion_event");
        workIntent.putExtra("MOTION_EVENT", intent);
        NorsarixService.enqueueWork(context, workIntent);
    }
}
