/*
 * Listens for local broadcasts on behalf of a subclass. Intents with the "notify" action carry an
 * event name in the "event" extra, and each name has its own hook. Unrecognised names go to both
 * onEvent and onIntent, and other actions added through initFilter go only to onIntent. Senders
 * build matching intents with createEventIntent. The receiver is registered in the constructor
 * unless false is passed.
 */
package com.obleza.norsarix.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class NorsarixServiceEvents extends ContextWrapper {


    @SuppressWarnings("WeakerAccess")
    public final static String ACTION_NOTIFY = "notify";
    public final static String ATTR_EVENT = "event";

    public final static String INITIALIZED_EVENT = "initialized";
    public final static String LOGGED_IN_EVENT = "logged-in";
    public final static String LOGGED_OUT_EVENT = "logged-out";
    public final static String NEEDS_AUTHENTICATION_EVENT = "need-authentication";
    public final static String NEEDS_CONFIRMATION_EVENT = "need-confirmation";
    public final static String NEEDS_LOCATION_PERMISSION = "need-location-permission";
    public final static String ORGANIZATION_STATUS_CHANGED_EVENT = "organization-status-changed";
    public final static String FEATURES_CHANGED = "features-changed";

    /**
     * NEEDS_LOCATION_PERMISSION and a missing event name have no dedicated branch, so they go to
     * onEvent and then onIntent.
     */
    private class EventReciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(ACTION_NOTIFY.equals(intent.getAction())) {
                String event = intent.getStringExtra(ATTR_EVENT);
                if (INITIALIZED_EVENT.equals(event)) {
                    onInitialized(intent);
                } else if (LOGGED_IN_EVENT.equals(event)) {
                    onLoggedIn(intent);
                } else if (LOGGED_OUT_EVENT.equals(event)) {
                    onLoggedOut(intent);
                } else if (NEEDS_AUTHENTICATION_EVENT.equals(event)) {
                    onNeedAuthentication(intent);
                } else if (NEEDS_CONFIRMATION_EVENT.equals(event)) {
                    onNeedUserConfirmation(intent);
                } else if (FEATURES_CHANGED.equals(event)) {
                    onFeaturesChanged(intent);
                } else if (ORGANIZATION_STATUS_CHANGED_EVENT.equals(event)) {
                    onOrganizationStatusChanged(intent);
                } else {
                    onEvent(event, intent.getExtras());
                    onIntent(intent);
                }
            }else {
                onIntent(intent);
            }

        }
    }
    /**
     * The same receiver object is used to register and unregister, so unregister removes exactly
     * this instance's registration.
     */
    private final EventReciever receiver = new EventReciever();

    public NorsarixServiceEvents(Context baseContext) {
        super(baseContext);
        register();
    }

    public NorsarixServiceEvents(Context baseContext, boolean register) {
        super(baseContext);
        if(register) register();
    }

    /**
     * Calling unregister first means a repeated register replaces the earlier registration instead
     * of adding a second one. From the one-argument constructor, initFilter runs before subclass
     * field initializers.
     */
    public void register() {
        IntentFilter filter = new IntentFilter();
        initFilter(filter);
        filter.addAction(ACTION_NOTIFY);
        unregister();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.registerReceiver(receiver, filter);
    }
    public void unregister() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.unregisterReceiver(receiver);
    }

    /**
     * Subclasses add extra actions here; intents matching them are delivered only to onIntent.
     */
    protected void initFilter(IntentFilter filter) {

    }

    /**
     * Example: createEventIntent(LOGGED_IN_EVENT) gives action "notify" with event "logged-in",
     * which the receiver dispatches to onLoggedIn.
     */
    static public Intent createEventIntent(String event) {
        Intent intent = new Intent(ACTION_NOTIFY);
        intent.putExtra(ATTR_EVENT, event);
        return intent;
    }

    protected void onIntent(Intent intent) {

    }

    public void onInitialized(@SuppressWarnings("unused") Intent intent) {

    }

    public void onLoggedIn(@SuppressWarnings("unused")  Intent intent) {

    }

    public void onLoggedOut(@SuppressWarnings("unused")  Intent intent) {

    }

    public void onNeedAuthentication(@SuppressWarnings("unused")  Intent intent) {

    }

    public void onNeedUserConfirmation(@SuppressWarnings("unused")  Intent intent) {

    }

    protected void onEvent(@SuppressWarnings("unused")  String event, @SuppressWarnings("unused")  Bundle extras) {

    }

    protected void onOrganizationStatusChanged(@SuppressWarnings("unused")  Intent intent) {}

    protected void onFeaturesChanged(@SuppressWarnings("unused")  Intent intent) {}
}
