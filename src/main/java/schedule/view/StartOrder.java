/*
 * Orders OverlapNodes by the start time of their event, compared through qi.c_2.i.
 */
package schedule.view;

import java.util.Comparator;

public final class StartOrder implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return qi.c_2.i(((OverlapNode) obj).event.start, ((OverlapNode) obj2).event.start);
    }
}
