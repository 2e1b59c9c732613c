/*
 * UiState variant with no fields or singleton; inherited equals means two separately created
 * instances are never equal.
 */
package app.ui;

public final class NoContentState implements UiState {
}
