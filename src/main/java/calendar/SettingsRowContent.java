/*
 * Two-argument callback that calls CalendarUtils.calendarBottomUserContent with its captured
 * IdSet, title, subtitle and DataStatus2, plus the composer and the captured flags with bit 0 set
 * through n1.b0_2.J.
 */
package calendar;

import app.reports2.DataStatus2;
import ar.IdSet;

public final class SettingsRowContent implements fo.m {
    public final int flags;
    public final DataStatus2 icon;
    public final IdSet settings;
    public final String subtitle;
    public final String title;

    public SettingsRowContent(IdSet idSet, String str, String str2, DataStatus2 dataStatus2, int i) {
        this.settings = idSet;
        this.title = str;
        this.subtitle = str2;
        this.icon = dataStatus2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.p_2 composer = (n1.p_2) obj;
        ((Integer) obj2).getClass();
        // The second argument is only checked to be an Integer; its value is not used.
        int changed = n1.b0_2.J(this.flags | 1);
        CalendarUtils.calendarBottomUserContent(this.settings, this.title, this.subtitle, this.icon, composer, changed);
        return qn.n0_2.a;
    }
}
