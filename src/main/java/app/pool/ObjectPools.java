/*
 * Builds SessionHelper pools, each over its own SizedPool of the given capacity and factory, while
 * all share one static s_2.
 */
package app.pool;

import androidx.appcompat.widget.s_2;
import app.misc.SessionHelper;
import app.util.SizedPool;

public abstract class ObjectPools {

    public static final s_2 pool = new s_2(4);

    public static SessionHelper createPool(int capacity, Factory factory) {
        SizedPool backing = new SizedPool(capacity);
        return new SessionHelper(backing, factory, pool);
    }
}
