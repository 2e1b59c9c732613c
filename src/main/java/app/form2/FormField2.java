/*
 * Base contract that each editor in this package extends: read-only access to display text,
 * validation, bounds, options and a flow, and onChange for writing values.
 */
package app.form2;

import java.util.ArrayList;

public interface FormField2 {
    String getError();

    void onChange(Object v);

    boolean isUpdating2();

    boolean isReadonly();

    ArrayList getOptions();

    String getLabel();

    boolean hasError();

    String getPlaceholder();

    boolean isRequired();

    jr.v_2 getFlow();

    String getFieldKey();

    int getMax();

    int getMin();
}
