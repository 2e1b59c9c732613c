/*
 * Builds one shared set of five text styles a single time, when the class is first loaded, and
 * exposes them through the static typography field. Each style is a MapTileSource made from a size
 * packed by AppUtils.packInt and a start or end alignment; all other arguments are identical
 * across the five. The styles are then handed to TypographyHolder by position.
 */
package app.theme;

import app.alignment.AlignmentValue;
import app.compose3.MapTileSource;
import app.coroutines.util.AppUtils;
import app.ui3.TypographyHolder;

public abstract class AppTypography {

    public static final TypographyHolder typography;

    static {

        AlignmentValue start = AlignmentValue.START;

        long size14 = AppUtils.packInt(14);
        MapTileSource body = new MapTileSource(0L, size14, start, 0L, 0, 0L, 16777177);

        long size13 = AppUtils.packInt(13);
        MapTileSource bodySmall = new MapTileSource(0L, size13, start, 0L, 0, 0L, 16777177);

        AlignmentValue end = AlignmentValue.END;

        long size18 = AppUtils.packInt(18);
        MapTileSource titleRight = new MapTileSource(0L, size18, end, 0L, 0, 0L, 16777177);

        long size16 = AppUtils.packInt(16);
        MapTileSource error = new MapTileSource(0L, size16, end, 0L, 0, 0L, 16777177);

        // Recomputes a packed 16 instead of reusing size16; both come from the same call with the
        // same input.
        long size16Alt = AppUtils.packInt(16);
        MapTileSource labelInput = new MapTileSource(0L, size16Alt, start, 0L, 0, 0L, 16777177);

        // TypographyHolder takes its styles by position: the end-aligned 18 and 16 styles come
        // first, then the start-aligned 16, 14 and 13 ones, so reordering changes which slot each
        // style fills.
        typography = new TypographyHolder(
                titleRight,
                error,
                labelInput,
                body,
                bodySmall,
                14833
        );
    }
}
