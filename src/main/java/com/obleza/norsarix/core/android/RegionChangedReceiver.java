/*
 * Recomputes the core's date, time and time-zone formats once at registration, and again whenever
 * a time-zone or locale change broadcast arrives.
 */
package com.obleza.norsarix.core.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.DateFormat;

import com.obleza.norsarix.core.RegionFormats;

import java.util.TimeZone;

/**
 * Keeps the core's region formats in sync with time zone and locale changes.
 */
public class RegionChangedReceiver extends BroadcastReceiver {

  public static void register(final Context context) {

    final IntentFilter filter = new IntentFilter();
    filter.addAction("android.intent.action.TIMEZONE_CHANGED");
    filter.addAction("android.intent.action.LOCALE_CHANGED");

    context.registerReceiver(new RegionChangedReceiver(), filter);

    // The initial update fills the formats without waiting for the first broadcast.
    updateRegionFormats(context);
  }

  /**
   * Formats the fixed sample date-time with the user's current date and time patterns, then passes
   * the rendered strings, plus the default zone ID, to RegionFormats to decode.
   */
  private static void updateRegionFormats(final Context context) {

    RegionFormats.decodeDate(
        DateFormat.getDateFormat(context)
                  .format(RegionFormats.testDateTime())
    );

    RegionFormats.decodeTime(
        DateFormat.getTimeFormat(context)
                  .format(RegionFormats.testDateTime())
    );

    RegionFormats.decodeTimeZone(
        TimeZone.getDefault().getID()
    );
  }

  @Override
  public void onReceive(final Context context,
                        final Intent intent) {
    updateRegionFormats(context);
  }
}
