/*
 * Builds one shared sample week graph when the class loads. It holds seven items, each pairing a
 * duration converted from hours to whole seconds with a Date created in the static block, so all
 * seven dates are close to the moment of class loading. The graph also takes a last value of 3
 * hours in seconds.
 */
package activity3;

import java.util.Date;

import app.coroutines.util.AppUtils;

import timespan.SpanUnit;
import timespan.TimeSpan;
import timespan.TimeSpanCompanion;
import timespan.TimeSpans;

public abstract class ActivityGraphDefaults {

    /**
     * Built once in the static initializer and shared by every reader; none of its dates change
     * after class loading.
     */
    public static final DayTimeGraphData defaultGraph;

    static{
        Date date0 = new Date();
        TimeSpanCompanion spanCompanion = TimeSpan.companion;
        Date date1 = new Date();
        Date date2 = new Date();
        Date date3 = new Date();
        Date date4 = new Date();
        Date date5 = new Date();
        Date date6 = new Date();
        // Each duration goes from hours to whole seconds, so 1.7 hours is about 6120 and 3 hours
        // is 10800. The final argument is also 3 hours in seconds, the same as the largest item.
        // Items keep array order, date0 through date6.
        defaultGraph = new DayTimeGraphData(AppUtils.listOfArgs(new DayTimeGraphItem[]{new DayTimeGraphItem(TimeSpan.inWholeUnits(TimeSpans.fromDouble(1.7D, SpanUnit.HOURS), SpanUnit.SECONDS), date0), new DayTimeGraphItem(TimeSpan.inWholeUnits(TimeSpans.fromDouble(2.9D, SpanUnit.HOURS), SpanUnit.SECONDS), date1), new DayTimeGraphItem(TimeSpan.inWholeUnits(TimeSpans.fromDouble(2.6D, SpanUnit.HOURS), SpanUnit.SECONDS), date2), new DayTimeGraphItem(TimeSpan.inWholeUnits(TimeSpans.fromDouble(1.9D, SpanUnit.HOURS), SpanUnit.SECONDS), date3), new DayTimeGraphItem(TimeSpan.inWholeUnits(TimeSpans.fromInt(1, SpanUnit.HOURS), SpanUnit.SECONDS), date4), new DayTimeGraphItem(TimeSpan.inWholeUnits(TimeSpans.fromInt(3, SpanUnit.HOURS), SpanUnit.SECONDS), date5), new DayTimeGraphItem(TimeSpan.inWholeUnits(TimeSpans.fromDouble(2.8D, SpanUnit.HOURS), SpanUnit.SECONDS), date6)}), TimeSpan.inWholeUnits(TimeSpans.fromInt(3, SpanUnit.HOURS), SpanUnit.SECONDS));
    }
}
