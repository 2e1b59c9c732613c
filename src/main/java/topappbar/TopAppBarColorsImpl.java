/*
 * Immutable set of four top-bar colors stored as longs: container, navigation icon, title and
 * action. equals, hashCode and toString each go through all four in that order, using helpers from
 * s_2, g0_2 and FragmentUtils.
 */
package topappbar;

import app.coroutines2.MiscHelpers;
import app.lambdas.FragmentUtils;

import h2.s_2;

import app.coroutines.util.g0_2;

import text.ComposeUpdater;

public final class TopAppBarColorsImpl {

    public final long containerColor;
    public final long navigationIconColor;
    public final long titleColor;
    public final long actionColor;

    public TopAppBarColorsImpl(long j, long j2, long j3, long j4) {
        this.containerColor = j;
        this.navigationIconColor = j2;
        this.titleColor = j3;
        this.actionColor = j4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopAppBarColorsImpl)) {
            return false;
        }
        TopAppBarColorsImpl topAppBarColorsImpl = (TopAppBarColorsImpl) obj;
        // Equal only when s_2.c holds for every pair; container is checked first and the check
        // stops at the first mismatch.
        return s_2.c(this.containerColor, topAppBarColorsImpl.containerColor) && s_2.c(this.navigationIconColor, topAppBarColorsImpl.navigationIconColor) && s_2.c(this.titleColor, topAppBarColorsImpl.titleColor) && s_2.c(this.actionColor, topAppBarColorsImpl.actionColor);
    }

    @Override
    public final int hashCode() {
        int i = s_2.k;
        long j = this.containerColor;
        // The container hash times 31 seeds the chain, FragmentUtils.combineHashLong folds in the
        // navigation icon and then the title colors, and the action color's g0_2.a hash is added
        // last, matching the field order of equals.
        return g0_2.a(this.actionColor) + FragmentUtils.combineHashLong(FragmentUtils.combineHashLong(g0_2.a(j) * 31, 31, this.navigationIconColor), 31, this.titleColor);
    }

    @Override
    public final String toString() {
        String colorString = s_2.i(this.containerColor);
        String colorString2 = s_2.i(this.navigationIconColor);
        String colorString3 = s_2.i(this.titleColor);
        String colorString4 = s_2.i(this.actionColor);
        // Each color is formatted by s_2.i first; the builder carries the first two, and
        // ComposeUpdater.concat5 appends the title, the action and the closing parenthesis.
        StringBuilder builder = MiscHelpers.concatToBuilder("TopAppBarColorsImpl(containerColor=", colorString, ", navigationIconColor=", colorString2, ", titleColor=");
        return ComposeUpdater.concat5(builder, colorString3, ", actionColor=", colorString4, ")");
    }
}
