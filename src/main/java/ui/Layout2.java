/*
 * Text layout metrics together with a measure call that takes constraints.
 */
package ui;

import text.TextStyleSpec;

public interface Layout2 {
  int getLineCount();

  float getLineHeight();

  float getMaxWidth();

  TextStyleSpec getTextStyle();

  int getHeight();

  Object measure(int offset_column, MeasureConstraints constraints);
}
