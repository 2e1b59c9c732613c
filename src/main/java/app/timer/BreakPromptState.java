/*
 * Holds the text, subtitle, flags and callbacks of a break prompt on the timer screen. Visibility,
 * subtitle, the dismissible flag and two of the callbacks can fall back to defaults chosen by a
 * bitmask.
 */
package app.timer;

import app.account.AccountActionInvoker;
import tracking.TimerHandle;

public final class BreakPromptState extends ScreenState {
    public final boolean isVisible;
    public String text;
    public boolean expanded;
    public final String subtitle;
    public TimerHandle timerHandle;
    public final boolean isDismissible;
    public final fo.a_2 onConfirm;
    public final fo.a_2 onCancel;
    public final fo.a_2 onBreakEnd;
    public final fo.a_2 onResume;

    // bits of defaults mark the parameters that take their default values
    public BreakPromptState(TimeTrackingState owner, boolean isVisible, String text, String subtitle, boolean isDismissible, fo.a_2 onConfirm, fo.a_2 onCancel, fo.a_2 onBreakEnd, AccountActionInvoker onResume, int defaults) {
        super(owner);
        // The defaults are true for visibility and dismissibility, and null for subtitle,
        // onBreakEnd and onResume. For example, defaults 0x12 gives a visible prompt with no
        // subtitle, whatever values were passed.
        boolean visible = (defaults & 2) != 0 ? true : isVisible;
        String subtitleValue = (defaults & 0x10) != 0 ? null : subtitle;
        boolean dismissible = (defaults & 0x40) != 0 ? true : isDismissible;
        fo.a_2 breakEnd = (defaults & 0x200) != 0 ? null : onBreakEnd;
        AccountActionInvoker resume = (defaults & 0x400) != 0 ? null : onResume;
        this.isVisible = visible;
        this.text = text;
        // text, expanded and timerHandle are the mutable fields; expanded always starts false and
        // timerHandle always starts null.
        this.expanded = false;
        this.subtitle = subtitleValue;
        this.timerHandle = null;
        this.isDismissible = dismissible;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onBreakEnd = breakEnd;
        this.onResume = resume;
    }
}
