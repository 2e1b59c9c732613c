/*
 * Translates Android app events into core calls. Lifecycle events map to application states sent
 * through CoreBridge: create and stop give BACKGROUND, start and pause give INACTIVE, and resume
 * gives ACTIVE. Destroy calls AndroidCore.shutdown instead. Region changes feed RegionFormats with
 * the locale's rendering of a sample date and time, plus the default time zone id.
 */
package com.obleza.norsarix.core.android;

import android.content.Context;
import android.text.format.DateFormat;

import com.obleza.norsarix.core.RegionFormats;

import java.util.TimeZone;

public class SystemEvents {

    public static void deliverClientMessage(String clientMessageData)
    {
        // A null message is ignored rather than passed on.
        if(clientMessageData != null) {
            AndroidCore.deliverClientMessage(clientMessageData);
        }
    }

    public static void onAppLifecycleEvent(AppLifecycleEventType eventType)
    {
        switch(eventType) {
        case ON_CREATE:
            CoreBridge.setApplicationState(ApplicationState.BACKGROUND);
            break;
        case ON_START:
            CoreBridge.setApplicationState(ApplicationState.INACTIVE);
            break;
        case ON_RESUME:
            CoreBridge.setApplicationState(ApplicationState.ACTIVE);
            break;
        case ON_PAUSE:
            CoreBridge.setApplicationState(ApplicationState.INACTIVE);
            break;
        case ON_STOP:
            CoreBridge.setApplicationState(ApplicationState.BACKGROUND);
            break;
        case ON_DESTROY:
            AndroidCore.shutdown();
            break;
        }
    }

    public static void onRegionChanged(Context context) {
        // Formats RegionFormats.testDateTime() with the user's date format and time format, then
        // hands the resulting text to the matching decoder.
        RegionFormats.decodeDate(DateFormat.getDateFormat(context).format(RegionFormats.testDateTime()));
        RegionFormats.decodeTime(DateFormat.getTimeFormat(context).format(RegionFormats.testDateTime()));
        RegionFormats.decodeTimeZone(TimeZone.getDefault().getID());
    }

    public static void registerFirebasePushToken(String token)
    {
        // The token is registered under the type string fcm_token.
        AndroidCore.registerPushToken("fcm_token", token);
    }

    public enum AppLifecycleEventType {
        ON_CREATE,
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_DESTROY
    }
}
