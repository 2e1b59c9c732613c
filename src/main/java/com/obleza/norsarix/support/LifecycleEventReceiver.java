/*
 * Broadcast receiver that only logs, at debug level, the action of each intent it receives.
 */
package com.obleza.norsarix.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import trikita.log.Log;

public class LifecycleEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("Got a ", intent.getAction().toString(), " event");
    }

}
