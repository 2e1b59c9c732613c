/*
 * WidgetStatus with no shared instance; toString joins the simple class name, " @ " and this
 * object's hash code.
 */
package accountconfirm2;

public final class Unbound implements WidgetStatus {
   @Override
   public final String toString() {
      String name = Unbound.class.getSimpleName();
      int hash = this.hashCode();
      return name + " @ " + hash;
   }
}
