/*
 * Replays FormsKt.FormDateTimeField for a DateEditor with its date and time formats, its enabled
 * flag and a PaddingValues, using the Composer passed as the first invoke argument.
 */
package app.forms2;

import java.text.DateFormat;

import kotlin.Unit;
import app.form2.DateEditor;
import kotlin.jvm.functions.Function2;
import app.runtime.Composer;
import app.runtime.ComposerUtils;

public final class DateFormatLambda implements Function2 {
    public final DateEditor $editor;
    public final DateFormat $dateFormat;
    public final DateFormat $timeFormat;
    public final boolean $enabled;
    public final PaddingValues $fieldMarkerColor;

    public DateFormatLambda(DateEditor dateEditor, DateFormat dateFormat, DateFormat dateFormat2, boolean z, PaddingValues paddingValues, int i) {
        this.$editor = dateEditor;
        this.$dateFormat = dateFormat;
        this.$timeFormat = dateFormat2;
        this.$enabled = z;
        this.$fieldMarkerColor = paddingValues;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The flag value is the fixed constant 1 on every replay, so no captured state changes the
        // flags that FormDateTimeField receives.
        int changed = ComposerUtils.updateChangedFlags(1);
        FormsKt.FormDateTimeField(this.$editor, this.$dateFormat, this.$timeFormat, this.$enabled, this.$fieldMarkerColor, composer, changed);
        return Unit.INSTANCE;
    }
}
