/*
 * A Function1 that unboxes a Number argument to an index, calls items.get with it in either mode,
 * then returns null. An index outside the list makes List.get throw IndexOutOfBoundsException.
 */
package app.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemAccessor implements Function1 {

  public final int mode;
  public final List items;

  public ItemAccessor(List items, int mode) {
    this.mode = mode;
    this.items = items;
  }

  @Override
  public final Object invoke(Object position) {
    switch(this.mode) {
      case 0:
        int index = ((Number)position).intValue();
        this.items.get(index);
        break;
      default:
        index = ((Number)position).intValue();
        this.items.get(index);
    }

    return null;
  }
}
