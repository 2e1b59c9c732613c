/*
 * A Function2 that, when called with a composer and an int, re-invokes GlideThumbnail with the
 * captured id, content description, semantics and strings manager. The int argument is unboxed but
 * not used. The stored changed flags are passed through b0_2.J after their lowest bit is set.
 */
package app.imageloading;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.imageutil.ImageHelper;
import n1.Composer;
import n1.b0_2;

public final class LongLauncher implements Function2 {
    public final long id;
    public final om.n_2 contentDescription;
    public final om.m semantics;
    public final om.n_2 stringsManager;
    public final int changed;

    public LongLauncher(long j, om.n_2 contentDescription, om.m semantics, om.n_2 stringsManager, int i) {
        this.id = j;
        this.contentDescription = contentDescription;
        this.semantics = semantics;
        this.stringsManager = stringsManager;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i3 = b0_2.J(this.changed | 1);
        ImageHelper.GlideThumbnail(this.id, this.contentDescription, this.semantics, this.stringsManager, composer, i3);
        return Unit.INSTANCE;
    }
}
