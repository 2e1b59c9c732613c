/*
 * Named values kept in a ConcurrentHashMap. Writes go through set, which takes the value before
 * the name and returns this. clone gives the copy its own map holding the same value objects.
 */
package params;

import java.util.concurrent.ConcurrentHashMap;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class MapParameters extends AbstractParameters implements Serializable, Cloneable {
  public ConcurrentHashMap values = new ConcurrentHashMap<>();

  public MapParameters() {
    super(0);
  }

  @Override
  public Parameters set(Object value, String name) {
    // A null name is ignored, since ConcurrentHashMap rejects null keys.
    if (name == null) {
      return this;
    }

    // ConcurrentHashMap cannot store null, so a null value removes the entry, and later getters
    // return their defaults.
    if (value != null) {
      values.put(name, value);
    } else {
      values.remove(name);
    }
    return this;
  }

  @Override
  public Object get(String name) {
    return values.get(name);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // super.clone() is shallow, so the copy is given its own map before the entries are copied.
    var result = (MapParameters) super.clone();
    result.values = new ConcurrentHashMap<>();
    for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
      result.set(entry.getValue(), (String) entry.getKey());
    }
    return result;
  }

  @Override
  public final String toString() {
    return "[parameters=" + values + "]";
  }
}
