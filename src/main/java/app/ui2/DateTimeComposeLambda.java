/*
 * Replays one of two deferred composable calls with stored arguments. Mode 0 passes two strings, a
 * callback and a flag to a dialog-components host. Mode 1 calls DateTimePickers.DatePicker with a
 * date, a dialog host, a formatter and a selection callback. Both branches ignore the incoming
 * change value; they pass the stored bits with the low bit set, followed by the stored extra bits
 * unchanged.
 */
package app.ui2;

import core.Payload;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;
import kotlin.jvm.functions.Function1;
import app.ui4.DateTimePickers;
import runtime.Composer;
import runtime.ComposerUtils;

public final class DateTimeComposeLambda implements Function2 {
    public final int mode;
    public final Object subject;
    public final Object owner;
    /**
     * Typed as Serializable so the one slot can hold the String of mode 0 and the DateFormat of
     * mode 1.
     */
    public final Serializable format;
    public final Object callback;
    public final boolean flag;
    /**
     * The caller's change bits. invoke ORs in 1 before converting them, so 4 becomes 5 and 5 stays
     * 5.
     */
    public final int bits;
    /**
     * Forwarded untouched as the last argument in both modes.
     */
    public final int extraBits;

    public DateTimeComposeLambda(androidx.customview.widget.a_2 subject, String owner, String format, Function0 callback, boolean flag, int bits, int extraBits) {
        this.mode = 0;
        this.subject = subject;
        this.owner = owner;
        this.format = format;
        this.callback = callback;
        this.flag = flag;
        this.bits = bits;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        switch (this.mode) {
            case 0:
                androidx.customview.widget.a_2 dialogComponents = (androidx.customview.widget.a_2) this.subject;
                String str = (String) this.owner;
                String str2 = (String) this.format;
                Function0 nullaryFunction = (Function0) this.callback;
                Composer composer = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                // The composer's change value is unboxed and dropped; only the stored bits reach
                // the call.
                int changedFlags = ComposerUtils.updateChangedFlags(this.bits | 1);
                dialogComponents.C(str, str2, nullaryFunction, this.flag, composer, changedFlags, this.extraBits);
                break;
            default:
                Date date = (Date) this.subject;
                androidx.fragment.app.o0_2 dialogHost = (androidx.fragment.app.o0_2) this.owner;
                DateFormat dateFormat = (DateFormat) this.format;
                Function1 function1 = (Function1) this.callback;
                Composer composer2 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                int changedFlags2 = ComposerUtils.updateChangedFlags(this.bits | 1);
                DateTimePickers.DatePicker(date, this.flag, dialogHost, dateFormat, function1, composer2, changedFlags2, this.extraBits);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Mode 1 constructor: date, host, format and callback fill subject, owner, format and callback
     * in that order, the slots the default branch reads.
     */
    public DateTimeComposeLambda(Date date, boolean flag, androidx.fragment.app.o0_2 dialogHost, DateFormat dateFormat, Function1 function1, int bits, int extraBits) {
        this.mode = 1;
        this.subject = date;
        this.flag = flag;
        this.owner = dialogHost;
        this.format = dateFormat;
        this.callback = function1;
        this.bits = bits;
        this.extraBits = extraBits;
    }
}
