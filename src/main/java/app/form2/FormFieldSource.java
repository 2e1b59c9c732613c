/*
 * Source contract that exposes a field's value, error and state as three flows.
 */
package app.form2;

public interface FormFieldSource {
    jr.i_2 getValueFlow();

    jr.i_2 getErrorFlow();

    jr.i_2 getState();
}
