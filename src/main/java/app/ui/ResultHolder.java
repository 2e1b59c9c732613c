/*
 * Mutable holder for a parent RecomposeScope, a list of child scopes, and an arbitrary data
 * object; all fields start null.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScope;

import java.util.ArrayList;

public final class ResultHolder {
    public RecomposeScope parent;
    public ArrayList<RecomposeScope> children;
    public Object data;

}
