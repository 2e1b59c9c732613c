/*
 * Orders NamedPropertyImpl objects by name using a compare that tolerates null names.
 */
package reflect.mapping;

import app.compose.util2.ComposeUtilsKt;

import java.util.Comparator;

public final class NameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComposeUtilsKt.compareNullable(((NamedPropertyImpl) obj).getName(), ((NamedPropertyImpl) obj2).getName());
    }
}
