/*
 * Abstract sink taking a target object plus a name and a value string.
 */
package http;

public abstract class MapWriter {
   public abstract void put(Object target, String name, String value);
}
