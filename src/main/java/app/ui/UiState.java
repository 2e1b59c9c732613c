/*
 * Member-less marker type; InitialState, LoadingState, NoContentState and DataState2 implement it
 * and are told apart by their type.
 */
package app.ui;

public interface UiState {
}
