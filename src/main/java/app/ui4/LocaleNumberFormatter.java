/*
 * Stateless number formatter shared through a single static instance. It formats with the device's
 * default locale.
 */
package app.ui4;

import app.draratia.ProtoHelpers;
import java.util.Arrays;
import java.util.Locale;

public final class LocaleNumberFormatter implements NumberFormatter {
    public static final LocaleNumberFormatter instance = new LocaleNumberFormatter();

    @Override
    public final String formatNumber(int value, Integer minWidth) {
        // The pattern comes from ProtoHelpers.concat of the width, "%0" and "d". minWidth is
        // unboxed, so a null width throws.
        return String.format(Locale.getDefault(), ProtoHelpers.concat(minWidth.intValue(), "%0", "d"),
                Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1));
    }
}
