/*
 * Builds a table that maps the first three r0.j0_2 ordinals to labels 1, 2 and 3; any other
 * ordinal stays 0.
 */
package app.compose.lambdas;

public abstract class SelectionKindSwitchMap {
   // Maps the enum's ordinals to switch case labels.
   public static final int[] $SwitchMap$r0$j0_2;

   static {
      int[] mapping = new int[r0.j0_2.values().length];
      try {
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[2] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$r0$j0_2 = mapping;
   }
}
