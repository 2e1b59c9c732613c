/*
 * Turns a deep link stored in an intent's "hs_action" extra into an Intent naming the screen class
 * to show. A link must use the x-norsarix scheme, have "open" as its host and start its path with
 * one of four known names; query parameters become string extras. Any other input gives null.
 */
package com.obleza.norsarix.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.obleza.norsarix.app.DashboardFragment;
import com.obleza.norsarix.app.SchedulesFragment;
import com.obleza.norsarix.app.TimerFragment;
import com.obleza.norsarix.app.schedules.JobDetailsReportFragment;

import java.util.List;
import java.util.Set;

import trikita.log.Log;

public final class NavigationHelper
{

  public static final String EXTRA_KEY_HS_ACTION = "hs_action";
  public static final String URL_SCHEMA_NORSARIX = "x-norsarix";
  private static final String URL_ACTION_OPEN = "open";
  private static final String URL_PATH_DASHBOARD = "dashboard";
  private static final String URL_PATH_SCHEDULE = "schedule";
  private static final String URL_PATH_TASK = "task";
  private static final String URL_PATH_TIMER = "timer";

  public static Intent dispatchNavigationFragment(Intent input, Context context)
  {
    String urlStr = input.getStringExtra(EXTRA_KEY_HS_ACTION);
    if (urlStr == null)
    {
      return null;
    }

    Uri uri = Uri.parse(urlStr);
    Log.d("navigate to url", uri);

    if (URL_SCHEMA_NORSARIX.equals(uri.getScheme()) == false)
    {
      return null;
    }

    String action = uri.getHost();
    // Checked because switching on a null string would throw NullPointerException.
    if (action == null)
    {
      return null;
    }
    switch (action)
    {
      case URL_ACTION_OPEN:
        return createOpenActionIntent(uri.getPathSegments(), extractParams(uri), context);
    }

    Log.d("unknown action in url", urlStr);

    return null;
  }

  /**
   * Every value is stored as a string, so numbers must be parsed by the receiver; for a repeated
   * key only the first value is kept.
   */
  private static Bundle extractParams(Uri deepLink)
  {
    Set<String> keys = deepLink.getQueryParameterNames();
    Bundle result = new Bundle();
    for (String k : keys)
    {
      result.putString(k, deepLink.getQueryParameter(k));
    }

    return result;
  }

  private static Intent createOpenActionIntent(List<String> path, Bundle args, Context context)
  {
    if (path.isEmpty() == true)
    {
      return null;
    }

    String first = path.get(0);

    Intent result = null;

    if (TextUtils.isEmpty(first) == true)
    {
      Log.d("empty path found");
      return result;
    }

    result = new Intent();
    result.putExtras(args);

    // Only the first path segment is used; any later segments are ignored.
    switch (first)
    {
      case URL_PATH_SCHEDULE:
        result.setClass(context, SchedulesFragment.class);
        break;
      case URL_PATH_DASHBOARD:
        result.setClass(context, DashboardFragment.class);
        break;
      case URL_PATH_TIMER:
        result.setClass(context, TimerFragment.class);
        break;
      case URL_PATH_TASK:
        result.setClass(context, JobDetailsReportFragment.class);
        break;
      default:
        Log.d("unknown path", first);
        result = null;
    }

    return result;
  }
}
