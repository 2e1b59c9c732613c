/*
 * Relays motion broadcasts to LocalBroadcastManager listeners, first adding a "sequence" extra
 * from a static counter. postIntent queues intents in pending until the first flush, which
 * MotionProviderImpl's constructor calls after registering its local receiver. flush sends the
 * queue in arrival order and sets pending to null, after which intents are sent at once. Both
 * methods hold the class lock, so no intent is queued after draining.
 */
package com.obleza.norsarix.core.android.motion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;

import logging.Logger;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Receives motion broadcasts, stamps each with a running sequence number and relays it through
 * LocalBroadcastManager, queueing until flush() is first called.
 */
public class MotionReceiver extends BroadcastReceiver {
    static long count = 0;

    // Intents received before flush() are queued here; null once flushed.
    static Collection<Intent> pending = new ArrayList<Intent>();

    /**
     * Only the first call does any work. The unlocked check is a fast exit, and the locked
     * re-check handles a concurrent flush.
     */
    public static void flush(Context c) {
        if (pending==null) {
            return;
        }

        synchronized (MotionReceiver.class) {
            if (pending==null) {
                return;
            }
            for(Intent intent : pending) {
                LocalBroadcastManager.getInstance(c).sendBroadcast(intent);
            }
            // A null queue makes postIntent send directly from now on.
            pending=null;
        }
    }

    public static void postIntent(Context context, Intent intent) {
        synchronized (MotionReceiver.class) {
            if (MotionReceiver.pending!=null) {
                pending.add(intent);
            } else {
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        final String dataString  = intent.getDataString();

        Logger.log("Motion got action: ", action, " uri: ", String.valueOf(intent.getData()), " dataString: ", dataString, " sequence: ", count);

        // The counter is read before it is incremented, so the first intent gets 0.
        intent.putExtra("sequence", count);
        ++count;

        MotionReceiver.postIntent(context, intent);
    }
}
