/*
 * Orders UserIconLambda items by the key that keySelector derives from each item's own key.
 */
package ui;

import app.compose.util2.ComposeUtilsKt;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
  public final ItemOptions keySelector;

  public KeyComparator(ItemOptions keySelector) {
    this.keySelector = keySelector;
  }

  @Override
  public final int compare(Object a, Object b) {
    // b's selected key is passed first and a's second, so the result is reversed relative to
    // compareNullable's own argument order.
    var key = ((UserIconLambda) b).getKey();
    var keySelector = this.keySelector;
    return ComposeUtilsKt.compareNullable(keySelector.select(key),
            keySelector.select(((UserIconLambda) a).getKey()));
  }
}
