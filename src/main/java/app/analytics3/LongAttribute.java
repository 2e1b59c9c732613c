/*
 * Wraps a name and a long value as a Param by passing both straight to the Param constructor.
 */
package app.analytics3;

import app.analytics2.Param;

public final class LongAttribute extends Param {
  public LongAttribute(String name, long value) {
    super(name, value);
  }
}
