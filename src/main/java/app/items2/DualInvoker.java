/*
 * One class serving two calls, chosen by which constructor is used. The listItem form sets kind 0
 * and replays listItem.z with two strings and two flags. The other form sets kind 1 and replays
 * TimerViewKt.errorBanner with an action and a LocationPriority.
 */
package app.items2;

import app.support.s_2;

import app.timer.LocationPriority;
import app.timer.TimerViewKt;

import io.sentry.hints.i_2;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class DualInvoker implements fo.m {
    public final int kind;
    public final s_2 modifier;
    public final String title;
    public final boolean enabled;
    /**
     * target and argument change type with kind: a listItem and a String for 0, and an fo.a_2
     * action and a LocationPriority for 1.
     */
    public final Object target;
    public final Object argument;
    public final boolean selected;
    public final int changed;

    public DualInvoker(i_2 listItem, s_2 modifier, String str, String str2, boolean z, boolean z2, int i) {
        this.kind = 0;
        this.target = listItem;
        this.modifier = modifier;
        this.title = str;
        this.argument = str2;
        this.enabled = z;
        this.selected = z2;
        this.changed = i;
    }

    public DualInvoker(s_2 modifier, String str, boolean z, fo.a_2 action, LocationPriority locationPriority, boolean z2, int i) {
        // Must match the types stored below, because invoke casts target and argument according to
        // kind.
        this.kind = 1;
        this.modifier = modifier;
        this.title = str;
        this.enabled = z;
        this.target = action;
        this.argument = locationPriority;
        this.selected = z2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                ((i_2) this.target).z(this.modifier, this.title, (String) this.argument, this.enabled, this.selected, (p_2) obj, b0_2.J(this.changed | 1));
                return n0_2.a;
            default:
                ((Number) obj2).intValue();
                // Same flag handling as the other branch: changed goes to J with its lowest bit
                // set.
                TimerViewKt.errorBanner(this.modifier, this.title, this.enabled, (fo.a_2) this.target, (LocationPriority) this.argument, this.selected, (p_2) obj, b0_2.J(this.changed | 1));
                return n0_2.a;
        }
    }
}
