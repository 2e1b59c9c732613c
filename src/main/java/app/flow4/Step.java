/*
 * Single-method callback: run takes no arguments and returns nothing.
 */
package app.flow4;

public interface Step {

    void run();
}
