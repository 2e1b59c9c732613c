/*
 * Editor contract that adds a single getOffset accessor to the shared form field contract.
 */
package app.form2;

import n1.e3_2;

public interface DurationEditor extends FormField2 {
    e3_2 getOffset();
}
