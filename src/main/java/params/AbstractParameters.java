/*
 * Typed getters over get(name): null yields the default, otherwise the value is cast, so a value
 * of another type throws ClassCastException.
 */
package params;

public abstract class AbstractParameters implements Parameters {
  public AbstractParameters() {}

  public AbstractParameters(int ignored) {}

  public final boolean getBoolean(String name, boolean defaultValue) {
    var value = get(name);
    return value == null ? defaultValue : (Boolean) value;
  }

  public final int getInt(int defaultValue, String name) {
    var value = get(name);
    return value == null ? defaultValue : (int) value;
  }
}
