/*
 * A Function1 holding a list and a mode. Each call unboxes its Number argument to an int, calls
 * items.get with it, and returns null. All five branches, for modes 0 to 3 and any other value,
 * perform the same steps.
 */
package app.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemRangeChecker implements Function1 {

  public final int mode;
  public final List items;

  public ItemRangeChecker(List items, int mode) {
    this.mode = mode;
    this.items = items;
  }

  /**
   * A position of -1, or one equal to items.size(), makes get throw IndexOutOfBoundsException; a
   * null position throws NullPointerException when unboxed.
   */
  @Override
  public final Object invoke(Object position) {
    switch(this.mode) {
      case 0:
        int index0 = ((Number)position).intValue();
        this.items.get(index0);
        break;
      case 1:
        int index1 = ((Number)position).intValue();
        this.items.get(index1);
        break;
      case 2:
        int index2 = ((Number)position).intValue();
        this.items.get(index2);
        break;
      case 3:
        int index3 = ((Number)position).intValue();
        this.items.get(index3);
        break;
      default:
        int index4 = ((Number)position).intValue();
        this.items.get(index4);
    }

    return null;
  }
}
