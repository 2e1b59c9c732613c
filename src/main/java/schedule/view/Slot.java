/*
 * A time slot. When it is built, it collects every OverlapNode from the loader's list whose event
 * overlaps its start-to-end range, adds itself to the slots of each such node, and keeps those
 * nodes as its items.
 */
package schedule.view;

import j$.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.lambdas.ClassDataLoader;

public final class Slot {

    public final LocalDateTime end;
    public final Set items;
    public final LocalDateTime start;

    public Slot(ClassDataLoader classDataLoader, LocalDateTime localDateTime, LocalDateTime localDateTime2) {
        this.start = localDateTime;
        this.end = localDateTime2;
        Iterable iterable = (List) classDataLoader.sessionService;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            IntervalWrapper intervalWrapper = ((OverlapNode) obj).event;
            // Both ends are exclusive: for a 9:00 to 10:00 slot, an event from 10:00 to 11:00 is
            // left out, while one from 8:30 to 9:30 is kept.
            if (intervalWrapper.start.compareTo(localDateTime2) < 0 && intervalWrapper.end.compareTo(localDateTime) > 0) {
                arrayList.add(obj);
            }
        }
        Iterable<OverlapNode> overlapping = (Iterable<OverlapNode>) rn.r_2.c1(arrayList);
        for (OverlapNode overlapNode : overlapping) {
            overlapNode.slots.add(this);
        }
        this.items = (Set) overlapping;
    }

    @Override
    public final String toString() {
        Set set = this.items;
        int size = set.size();
        StringBuilder sb = new StringBuilder();
        sb.append("Slot(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        // The width is the number of overlapping items.
        sb.append(", width=");
        sb.append(size);
        sb.append(", items=");
        sb.append(set);
        sb.append(")");
        return sb.toString();
    }
}
