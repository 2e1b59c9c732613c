/*
 * Contract for types that expose their state as a Cursor2.
 */
package app.dashboard2;

import app.flow5.Cursor2;

public interface StateHolder {

    Cursor2 getStateFlow();
}
