/*
 * Contract for adding and removing strings; the implementations shown either keep a duplicate-free
 * set in an EventSink or ignore every call.
 */
package app.ui;

public interface StringRegistry {
  void add(String text);
  void remove(String text);
}
