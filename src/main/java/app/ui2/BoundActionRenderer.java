/*
 * Captures the arguments of one call to view.z and replays that call when invoked as a
 * two-argument composable body; the first argument is cast to the composer and the second is
 * ignored.
 */
package app.ui2;

import androidx.customview.widget.a_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BoundActionRenderer implements Function2 {
    public final a_2 view;
    public final int mode;
    public final boolean enabled;
    public final String label;
    public final Function1 onSelect;
    public final int changedBits;

    public BoundActionRenderer(final a_2 view_, final int mode_, final boolean enabled_, final String label_, final Function1 onSelect_, final int changedBits_) {
        view = view_;
        mode = mode_;
        enabled = enabled_;
        label = label_;
        onSelect = onSelect_;
        changedBits = changedBits_;
    }

    @Override
    public Object invoke(final Object pv1, final Object pv2) {
        final n1.p_2 composer = (n1.p_2) pv1;
        // changedBits | 1 sets bit 0 before n1.b0_2.J converts it, e.g. 4 becomes 5, while mode,
        // enabled, label and onSelect pass through as captured.
        this.view.z(this.mode, this.enabled, this.label, this.onSelect, composer, n1.b0_2.J(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
