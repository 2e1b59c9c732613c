/*
 * Context node holding trie entries and its depth from ROOT, which has depth 0 and no entries;
 * each child constructor adds one to its parent's depth.
 */
package app.context2;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Context2 {
    public static final Logger LOGGER = Logger.getLogger(Context2.class.getName());
    public static final Context2 ROOT = new Context2();
    public final TrieNode entries;
    public final int depth;

    public Context2(Context2 parent, TrieNode entries) {
        // Throws NullPointerException for a null parent before any field is set.
        parent.getClass();
        this.entries = entries;
        int depth = parent.depth + 1;
        this.depth = depth;
        // Only a context at exactly depth 1000 logs; deeper ones do not.
        if (depth == 1000) {
            LOGGER.log(Level.SEVERE, "Context ancestry chain length is abnormally long. This suggests an error in application code. Length exceeded: 1000", new Exception());
        }
    }

    public Context2() {
        this.entries = null;
        this.depth = 0;
    }
}
