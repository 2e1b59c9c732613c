/*
 * Integer ids of bindable variables and properties. setVariable and notifyPropertyChanged use them
 * to name which value changed, as CellGalleryHeaderBindingImpl does with model (13). After _all,
 * the ids run densely from 1 in character order of their names, so the uppercase P comes before
 * adapter.
 */
package com.obleza.norsarix;

public class BR {
  /**
   * Zero is the data-binding id meaning every property changed at once.
   */
  public static final int _all = 0;

  public static final int P = 1;

  public static final int adapter = 2;

  public static final int alignToStart = 3;

  public static final int attachmentIndex = 4;

  public static final int attachmentPaths = 5;

  public static final int dateValue = 6;

  public static final int email = 7;

  public static final int enabled = 8;

  public static final int followMe = 9;

  public static final int icon = 10;

  public static final int label = 11;

  public static final int maxWidth = 12;

  public static final int model = 13;

  public static final int noteText = 14;

  public static final int numericValue = 15;

  public static final int options = 16;

  public static final int placeholder = 17;

  public static final int preferredLabelWidth = 18;

  public static final int processing = 19;

  public static final int required = 20;

  public static final int satelliteMode = 21;

  public static final int selectedIndex = 22;

  public static final int text = 23;

  public static final int updating = 24;

  public static final int valid = 25;

  public static final int validState = 26;

  public static final int value = 27;
}
