/*
 * Carries a schedule status as display text in formatted, a color string, and a
 * ScheduleStatusCategory in type. All three are stored as given and returned unchanged. Nothing
 * here parses color or checks that it matches the category, and toString prints the fields in
 * declaration order.
 */
package com.obleza.norsarix.core;

public class ScheduleStatus
{
    /* package */ final String formatted;
    /* package */ final String color;
    /* package */ final ScheduleStatusCategory type;

    public ScheduleStatus(
            String formatted,
            String color,
            ScheduleStatusCategory type) {
        this.formatted = formatted;
        this.color = color;
        this.type = type;
    }

    public String getColor() {
        return color;
    }

    public String getFormatted() {
        return formatted;
    }

    public ScheduleStatusCategory getType() {
        return type;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ScheduleStatus{");
        sb.append("formatted=");
        sb.append(this.formatted);
        sb.append(",color=");
        sb.append(this.color);
        sb.append(",type=");
        sb.append(this.type);
        sb.append("}");
        return sb.toString();
    }
}
