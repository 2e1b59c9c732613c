/*
 * Content provider used only as a startup hook: the system creates it with the application
 * context, and onCreate hands that context to AndroidCore.setup. It serves no data.
 */
package com.obleza.norsarix.core.android;

import logging.Logger;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import com.obleza.norsarix.core.Core;

/**
 * Sets up the core with the application context at process start.
 */
public class CoreInitProvider extends ContentProvider {

  @Override
  public void attachInfo(final Context context,
                         final ProviderInfo info) {

    final String name = CoreInitProvider.class.getName();

    // An authority equal to the bare class name is rejected before attaching; per the message,
    // this means the manifest placeholder for the applicationId was not filled.
    if (name.equals(info.authority)) {
      throw new IllegalStateException("An applicationId is " + "required to fulfill the manifest placeholder");
    }

    super.attachInfo(context, info);
  }

  @Override
  public boolean onCreate() {

    final Context context = getContext();

    // Without a context, setup is skipped, and returning false reports that the provider failed to
    // start.
    if (context == null) {
      Logger.log("Application Context from ContentProvider is null");
      return false;
    } else {
      AndroidCore.setup(getContext());
    }

    return true;
  }

  @Override
  public void shutdown() {
    // Shutting the provider down also shuts down the core.
    Core.Shutdown();
  }

  /**
   * The data operations are no-ops: no rows are ever changed, and the other calls return null.
   */
  @Override
  public int delete(final Uri uri,
                    final String selection,
                    final String[] selectionArgs) {
    return 0;
  }

  @Override
  public String getType(final Uri uri) {
    return null;
  }

  @Override
  public Uri insert(final Uri uri,
                    final ContentValues values) {
    return null;
  }

  @Override
  public Cursor query(final Uri uri,
                      final String[] projection,
                      final String selection,
                      final String[] selectionArgs,
                      final String sortOrder) {
    return null;
  }

  @Override
  public int update(final Uri uri,
                    final ContentValues values,
                    final String selection,
                    final String[] selectionArgs) {
    return 0;
  }
}
