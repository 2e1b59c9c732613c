/*
 * set, get and clone lock the instance monitor, so these calls run one at a time per instance.
 */
package params;

public final class SynchronizedParameters extends MapParameters {
  @Override
  public synchronized final Parameters set(Object value, String name) {
    super.set(value, name);
    return this;
  }

  @Override
  public synchronized final Object get(String name) {
    return values.get(name);
  }

  @Override
  public synchronized final Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
