/*
 * A TextState built from a Question2 that also declares MultilineEditor; it adds no members.
 */
package app.status;

import app.form2.MultilineEditor;

public final class GridStatusModel extends TextState implements MultilineEditor{
    public GridStatusModel(Question2 q) {
        super(q);
    }
}
