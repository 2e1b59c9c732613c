/*
 * Looks up drawable IDs by name in the app's own package, trying an "ic_" prefix as a fallback,
 * and resolves dimension attributes from the current theme into pixel sizes.
 */
package com.obleza.norsarix.support;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.obleza.norsarix.R;

public final class ResourcesHelper
{
  public static int getDrawableResourceId(String name, Context context)
  {
    int result;
    // The package is taken from a known drawable, so lookups search the app's resources.
    String packageName = context.getResources().getResourcePackageName(R.drawable.avatar);
    // "Check-Mark" becomes "check_mark"; if that is missing, "ic_check_mark" is tried, and if both
    // are missing NotFoundException is thrown.
    name = name.replace('-', '_').toLowerCase();
    // Runs once at most: every path ends in break or a throw.
    for (;;)
    {
      try
      {
        result = context.getResources().getIdentifier(name, "drawable", packageName);
        if (result == 0)
        {
          throw new Resources.NotFoundException();
        }
        break;
      }
      catch (Resources.NotFoundException e)
      {
        // try different identifier presentation where `ic_` adds as prefix
      }

      name = "ic_" + name;
      result = context.getResources().getIdentifier(name, "drawable", packageName);
      if (result == 0)
      {
        throw new Resources.NotFoundException();
      }

      break;
    }

    return result;
  }

  public static int getDimensionPixelSize(int attrId, Context context)
  {
    // If the theme gives no value for the attribute, the attribute id itself is returned.
    int value = attrId;
    TypedArray data = context.getTheme().obtainStyledAttributes(new int[]{attrId});
    if (data.getIndexCount() != 0)
    {
      value = data.getDimensionPixelSize(0, value);
    }
    // TypedArray has to be recycled after use, so this runs before returning.
    data.recycle();

    return value;
  }
}
