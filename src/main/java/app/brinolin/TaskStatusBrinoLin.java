/*
 * Builds two ordinal lookup tables, one for TaskStatus and one for AttributeType, each mapping an
 * enum constant to a small case number for switch use. Each table is sized to the enum's
 * values().length at run time. Every constant is set in its own try, so a NoSuchFieldError skips
 * only that slot. Skipped slots stay 0, which matches no case.
 */
package app.brinolin;

import com.obleza.norsarix.core.AttributeType;
import com.obleza.norsarix.core.TaskStatus;

public abstract class TaskStatusBrinoLin {

    public static final int[] $SwitchMap$com$obleza$norsarix$core$TaskStatus;
    public static final int[] $SwitchMap$com$obleza$norsarix$core$AttributeType;

    static {
        // Sizing by values().length makes every ordinal of the loaded enum a valid index.
        int[] statusMap = new int[TaskStatus.values().length];
        try {
            // Case numbers follow the order of the assignments: ACTIVE 1, COMPLETED 2, DELETED 3,
            // COMPLETING 4, DELETING 5.
            statusMap[TaskStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[TaskStatus.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[TaskStatus.DELETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[TaskStatus.COMPLETING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[TaskStatus.DELETING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obleza$norsarix$core$TaskStatus = statusMap;
        int[] attributeTypeMap = new int[AttributeType.values().length];
        try {
            // Same scheme for attribute types: DATE 1, TIME 2, DATE_TIME 3, DURATION 4.
            attributeTypeMap[AttributeType.DATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            attributeTypeMap[AttributeType.TIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            attributeTypeMap[AttributeType.DATE_TIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            attributeTypeMap[AttributeType.DURATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obleza$norsarix$core$AttributeType = attributeTypeMap;
    }
}
