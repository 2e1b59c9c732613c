/*
 * AbstractStatusModel with no overrides, so all field values and the flow come from the base
 * class.
 */
package app.status;

import app.form2.FormField2;

public final class SimpleStatusModel extends AbstractStatusModel implements FormField2 {
    public SimpleStatusModel(Question2 q) {
        super(q);
}

}
