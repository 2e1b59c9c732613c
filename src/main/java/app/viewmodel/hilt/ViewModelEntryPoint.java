/*
 * Entry point interface that only extends Site2 and declares nothing more.
 */
package app.viewmodel.hilt;

public interface ViewModelEntryPoint extends Site2 {
}
