/*
 * Named-value store; set takes the value before the name.
 */
package params;

public interface Parameters {
  Parameters set(Object value, String name);

  Object get(String name);
}
