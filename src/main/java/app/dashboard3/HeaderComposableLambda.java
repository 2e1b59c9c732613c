/*
 * Keeps the DashboardWidget receiver alongside Header's arguments so the header can be rebuilt
 * later. The Object overload unboxes the flag argument, which throws if it is not a Number, and
 * delegates to the typed invoke. The typed invoke sets bit 0 of the captured mask and normalizes
 * it before calling Header.
 */
package app.dashboard3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

/**
 * Runs widget.Header again with the captured title and flags. The changedFlags argument is
 * replaced by the captured mask.
 */
public final class HeaderComposableLambda implements Function2 {

    public final DashboardWidget widget;
    public final String title;
    public final boolean showAvatar;
    public final boolean highlighted;
    public final int changed;

    @Override
    public Object invoke(Object var1,Object var2){
        this.invoke((Composer) var1,((Number) var2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changedFlags) {
        int changed = this.changed;
        boolean showAvatar = this.showAvatar;
        boolean highlighted = this.highlighted;
        // A captured mask of 6 becomes 7 before updateChangedFlags. A mask that already has bit 0
        // set is unchanged by the OR.
        int flags = ComposerUtils.updateChangedFlags(changed | 1);
        this.widget.Header(this.title, showAvatar, highlighted, composer, flags);
    }

    public HeaderComposableLambda(DashboardWidget widget,String title,boolean showAvatar,boolean highlighted,int changed){
        this.widget = widget;
        this.title = title;
        this.showAvatar = showAvatar;
        this.highlighted = highlighted;
        this.changed = changed;
    }
}
