/*
 * Builds two tables indexed by enum ordinal, each in its own public static field:
 * ReportResultGrouping maps BYDAY, BYMEMBER and BYPROJECT to 1, 2 and 3, and ActivityLevelCategory
 * maps HIGH, MEDIUM and LOW to 1, 2 and 3.
 */
package app.reports2;

import com.obleza.norsarix.core.ActivityLevelCategory;
import com.obleza.norsarix.core.ReportResultGrouping;

public abstract class ReportGroupingBrinoLin {
    public static final int[] $SwitchMap$com$obleza$norsarix$core$ReportResultGrouping;
    public static final int[] $SwitchMap$com$obleza$norsarix$core$ActivityLevelCategory;

    static {
        // Sized from values() so any ordinal is a valid index; a constant not named here keeps 0.
        int[] iArr = new int[ReportResultGrouping.values().length];
        // Each store has its own try, so a grouping missing at run time raises NoSuchFieldError,
        // keeps 0 and does not stop the later stores.
        try {
            iArr[ReportResultGrouping.BYDAY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ReportResultGrouping.BYMEMBER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ReportResultGrouping.BYPROJECT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$obleza$norsarix$core$ReportResultGrouping = iArr;
        // Built the same way; if MEDIUM were absent, HIGH would still be 1 and LOW 3 while
        // MEDIUM's slot stayed 0.
        int[] iArr2 = new int[ActivityLevelCategory.values().length];
        try {
            iArr2[ActivityLevelCategory.HIGH.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[ActivityLevelCategory.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[ActivityLevelCategory.LOW.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        // Published only after its three stores are tried, like the grouping table above.
        $SwitchMap$com$obleza$norsarix$core$ActivityLevelCategory = iArr2;
        int[] iArr3 = new int[ActivityLevel.values().length];
        try {
            iArr3[0] = 1;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            ActivityLevel level = ActivityLevel.HIGH;
            iArr3[1] = 2;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            ActivityLevel level = ActivityLevel.HIGH;
            iArr3[2] = 3;
        } catch (NoSuchFieldError unused9) {
        }
    }
}
