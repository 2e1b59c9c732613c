/*
 * Coroutine body with two uses chosen by kind. Kind 0 turns a Summary into a QueryResult of its
 * day items plus one GraphqlError per entry; any other kind groups LocalDate values by year and
 * month. invoke builds a fresh instance through create and runs invokeSuspend straight away, and
 * neither branch suspends, so the call returns the finished value.
 */
package app.stats;

import app.calendar.DayList;
import app.coroutine.resume.GraphqlError;
import app.coroutine.resume.QueryResult;
import app.coroutine.resume.ResultKind;
import app.lambdas.FragmentUtils;
import app.log.AppLogger;
import app.report.Entry;
import app.report.Summary;
import app.function.m;
import j$.time.LocalDate;
import j$.time.YearMonth;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import app.coroutines.util.n0_2;
import app.coroutines.util.t_2;
import rn.s_2;
import rn.x_2;
import un.c_2;
import wn.j_2;

public final class MonthGroupingCoroutine extends j_2 implements m {
    public Object input;
    /**
     * 0 selects the Summary branch, any other value the date grouping; create copies it so the new
     * instance runs the same branch.
     */
    public final int kind;

    public MonthGroupingCoroutine(final int arity, final c_2 continuation, final int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // p1 is cast by kind, so a Summary passed to kind 1 or a List to kind 0 ends in a
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                return ((MonthGroupingCoroutine) this.create((Summary) p1, (c_2) p2)).invokeSuspend(n0_2.a);
            }
            default: {
                return ((MonthGroupingCoroutine) this.create((List) p1, (c_2) p2)).invokeSuspend(n0_2.a);
            }
        }
    }

    @Override
    public final c_2 create(final Object input, final c_2 continuation) {
        switch (this.kind) {
            case 0: {
                final MonthGroupingCoroutine monthGroupingCoroutine = new MonthGroupingCoroutine(2, continuation, 0);
                monthGroupingCoroutine.input = input;
                return monthGroupingCoroutine;
            }
            default: {
                final MonthGroupingCoroutine monthGroupingCoroutine2 = new MonthGroupingCoroutine(2, continuation, 1);
                monthGroupingCoroutine2.input = input;
                return monthGroupingCoroutine2;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.kind) {
            case 0: {
                final Summary summary;
                final Object input = summary = (Summary) this.input;
                vn.a_2 coroutineSingletons = vn.a_2.COROUTINE_SUSPENDED;
                t_2.R(o);
                final DayList days = summary.days;
                List items;
                // Without a day list, x_2.c is used instead of reading days.items.
                if (days != null) {
                    items = days.items;
                } else {
                    items = x_2.c;
                }
                final List items2 = items;
                // Logs the number of days before the result is built.
                AppLogger.logger.log(FragmentUtils.concatInt(items2.size(), "days are "));
                final List entries = summary.entries;
                List list = null;
                // When entries is null the error list stays null rather than empty, and
                // QueryResult receives that null.
                if (entries != null) {
                    list = new ArrayList<Object>(s_2.U(entries, 10));
                    final Iterator<Entry> iterator = entries.iterator();
                    // The outer loop runs exactly once: the inner loop adds one GraphqlError of
                    // kind RESPONSE per entry id, then break exits.
                    while (true) {
                        while (iterator.hasNext()) {
                            final Object next = iterator.next();
                            final Entry entry = (Entry) next;
                            list.add(new GraphqlError(entry.id, ResultKind.RESPONSE, null));
                        }
                        break;
                    }
                }
                return new QueryResult(items2, list);
            }
            default: {
                final Iterable list2 = (List) this.input;
                final vn.a_2 coroutineSingletons2 = vn.a_2.COROUTINE_SUSPENDED;
                t_2.R(o);
                // A LinkedHashMap keeps months in order of first appearance, and dates inside a
                // month keep their input order, duplicates included; inputs d1 in March, d2 in
                // April, d3 in March give {March: [d1, d3], April: [d2]}.
                final Map linkedHashMap = new LinkedHashMap<>();
                for (final Object next2 : list2) {
                    final LocalDate localDate = (LocalDate) next2;
                    // YearMonth keeps the year, so the same month in two different years forms two
                    // groups.
                    final YearMonth from = YearMonth.from(localDate);
                    Object o2 = linkedHashMap.get(from);
                    if (o2 == null) {
                        o2 = new ArrayList<>();
                        linkedHashMap.put(from, o2);
                    }
                    ((List) o2).add(localDate);
                }
                // An empty input list gives an empty map.
                return linkedHashMap;
            }
        }
    }
}
