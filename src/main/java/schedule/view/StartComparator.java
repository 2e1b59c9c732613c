/*
 * Orders OverlapNodes by the start of their event through qi.c_2.i. Both branches compare the same
 * way, so any classId gives the same order.
 */
package schedule.view;

import java.util.Comparator;

public final class StartComparator implements Comparator {
    public final /* synthetic */ int classId;

    public StartComparator(int i) {
        this.classId = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return qi.c_2.i(((OverlapNode) obj).event.start, ((OverlapNode) obj2).event.start);
            default:
                return qi.c_2.i(((OverlapNode) obj).event.start, ((OverlapNode) obj2).event.start);
        }
    }
}
