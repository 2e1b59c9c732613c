/*
 * Singleton WidgetStatus value held in INSTANCE and created once at class load; toString gives the
 * simple class name.
 */
package accountconfirm2;

public final class Idle implements WidgetStatus {
   public static final Idle INSTANCE;

   static {
      Idle instance = new Idle();
      INSTANCE = instance;
   }

   @Override
   public final String toString() {
      return Idle.class.getSimpleName();
   }
}
