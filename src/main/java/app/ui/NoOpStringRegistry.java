/*
 * StringRegistry whose add and remove ignore their argument and keep nothing.
 */
package app.ui;

public final class NoOpStringRegistry implements StringRegistry {
  @Override
  public void add(String text) { }
  @Override
  public void remove(String text) { }
}
