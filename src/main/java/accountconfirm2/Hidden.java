/*
 * Singleton WidgetStatus value: one shared INSTANCE is built at class load, and it prints as its
 * simple class name.
 */
package accountconfirm2;

public final class Hidden implements WidgetStatus {
   public static final Hidden INSTANCE;

   static {
      Hidden instance = new Hidden();
      INSTANCE = instance;
   }

   @Override
   public final String toString() {
      return Hidden.class.getSimpleName();
   }
}
