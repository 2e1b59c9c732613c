/*
 * During static initialization it sets HAS_CLASS_VALUE to 0 and probes for java.lang.ClassValue by
 * name. Any Throwable from the lookup becomes a failure value. A found class maps to TRUE, and a
 * failure maps to FALSE.
 */
package reflect.mapping;

import app.coroutines.util.AppUtils;
import app.coroutines.util.Failed;

public abstract class ClassValueSupport {
    public static final int HAS_CLASS_VALUE;

    static {
        HAS_CLASS_VALUE = 0;
        // probes whether java.lang.ClassValue is available; the outcome is not kept
        Object result;
        try {
            // Class.forName can throw ClassNotFoundException or linkage errors, and Throwable
            // catches both.
            result = Class.forName("java.lang.ClassValue");
        } catch (Throwable e) {
            result = AppUtils.createFailure(e);
        }
        if (!(result instanceof Failed)) {
            Class classValueClass = (Class) result;
            result = Boolean.TRUE;
        }
        Boolean fallback = Boolean.FALSE;
        Boolean available = (Boolean) (result instanceof Failed ? fallback : result);
    }
}
