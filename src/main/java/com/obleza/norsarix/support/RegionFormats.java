/*
 * Formats dates and times with a fixed US locale, replacing placeholders in the pattern with the
 * device's 12- or 24-hour time format, and declares a native duration formatter that takes one of
 * the DurationFormat codes.
 */
package com.obleza.norsarix.support;

import android.text.format.DateFormat;

import com.obleza.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class RegionFormats
{
  public static final class DurationFormat
  {
    public static final int Preferred = 0;
    public static final int Decimal = 1;
    public static final int HoursMinutes = 2;
    public static final int HoursMinutesSeconds = 3;
    public static final int Approximate = 4;
    public static final int HourMinuteSecondsAuto = 5;
  }

  /**
   * The format argument takes one of the DurationFormat constants above.
   */
  public static native String formatDuration(long seconds, int format);

  public static String formatDate(Date date, String dateTimeFormat)
  {
    return formatDate(date, dateTimeFormat, TimeZone.getDefault());
  }

  /**
   * Formats the date with the given pattern, where "LL" and "L" stand for the device's
   * time pattern with and without seconds (12 or 24 hour).
   */
  public static String formatDate(Date date, String dateTimeFormat, TimeZone timeZone)
  {
    if (date == null)
    {
      // A null date gives an empty string rather than throwing.
      return "";
    }

    boolean is24HourFormat = DateFormat.is24HourFormat(BaseApplication.getContext());

    // "LL" has to be replaced before "L", or it would turn into two short time patterns. The
    // replacement text has no L, so the second pass leaves it alone.
    dateTimeFormat = dateTimeFormat.replace(
        "LL",
        is24HourFormat == true
        ? "H:mm:ss"
        : "h:mm:ss a"
    );

    dateTimeFormat = dateTimeFormat.replace(
        "L",
        is24HourFormat == true
        ? "H:mm"
        : "h:mm a"
    );

    // Locale.US gives English month names and AM/PM markers whatever the device language is.
    SimpleDateFormat format = new SimpleDateFormat(dateTimeFormat, Locale.US);
    format.setTimeZone(timeZone);

    return format.format(date);
  }
}
