/*
 * Bottom-sheet content callback. Given a composer and change flags, it either skips or passes the
 * stored callback and composer to the client, together with a value masked out of rawFlags. When
 * v_2.f() is true, the client call sits between trace calls.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import n1.p_2;
import n1.u_2;
import n1.v_2;
import v1.c_2;

public final class BottomSheetContentLambda implements Function2 {
    public final Object callback;
    public final int rawFlags;
    public final c_2 client;

    public BottomSheetContentLambda(final int rawFlags, final Object callback, final c_2 client) {
        this.client = client;
        this.callback = callback;
        this.rawFlags = rawFlags;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final p_2 composer = (p_2)p1;
        final int intValue = ((Number)p2).intValue();
        final u_2 composerImpl = (u_2)composer;
        // P gets bit 0 of the flags and whether the low two bits differ from 2; flags 2, for
        // example, give 0 and false. A false result calls S and returns early.
        if (!composerImpl.P(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            composerImpl.S();
            return Unit.INSTANCE;
        }
        if (v_2.f()) {
            v_2.i("com.obleza.android.shared.utils.AlertDialog.Companion.BottomSheetActionDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AlertDialog.kt:266)");
        }
        // The shift binds tighter than the mask. For rawFlags 64: 64 >> 3 = 8, then 8 & 8 = 8;
        // rawFlags 0 gives 0.
        final int n = rawFlags >> 3 & 0x8;
        this.client.invoke(this.callback, composer, n);
        if (v_2.f()) {
            v_2.h();
        }
        return Unit.INSTANCE;
    }
}
