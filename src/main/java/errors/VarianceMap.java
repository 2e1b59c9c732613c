/*
 * Fills slots 0, 1 and 2 with 1, 2 and 3 by position; every later slot stays 0.
 */
package errors;

// Ordinal lookup table used by switches over the variance enum.
public abstract class VarianceMap {
   public static final int[] $SwitchMap$mo$b0_2;

   static {
      int[] map = new int[mo.b0_2.values().length];
      try {
         mo.b0_2 variance = mo.b0_2.INVARIANT;
         // A missing INVARIANT constant throws NoSuchFieldError, which skips only this slot.
         map[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mo.b0_2 variance = mo.b0_2.INVARIANT;
         map[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mo.b0_2 variance = mo.b0_2.INVARIANT;
         map[2] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$mo$b0_2 = map;
   }
}
