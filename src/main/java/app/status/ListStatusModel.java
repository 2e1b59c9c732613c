/*
 * A TextState built from a Question2 that also declares TextEditor; it adds no members.
 */
package app.status;

import app.form2.TextEditor;

public final class ListStatusModel extends TextState implements TextEditor {
    public ListStatusModel(Question2 q) {
        super(q);
    }
}
