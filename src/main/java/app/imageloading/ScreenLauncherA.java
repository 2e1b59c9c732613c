/*
 * A Function2 that, when called with a composer and an int, re-invokes
 * NavHostInstaller.ImageContent with the twelve captured values in constructor order, followed by
 * the composer. The flag argument is always b0_2.J(1), whatever was passed as changed at
 * construction. The int argument is only checked for null, never read.
 */
package app.imageloading;

import app.batch.EntryBatch;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function0;
import app.imageutil.NavHostInstaller;
import app.support.Modifier2;
import kotlin.jvm.functions.Function1;
import n1.Composer;
import n1.b0_2;

public final class ScreenLauncherA implements Function2 {
    public final Function0 factory;
    public final Modifier2 settings;
    public final ImageRequestConfig scope;
    public final Function2 onStart;
    public final Function2 onStop;
    public final EntryBatch config;
    public final om.m target;
    public final Function1 mapper;
    public final m2.a_2 cache;
    public final Function4 onClick;
    public final Function5 onChange;
    public final Function4 onLongClick;

    public ScreenLauncherA(Function0 factory, Modifier2 settings, ImageRequestConfig scope, Function2 onStart, Function2 onStop, EntryBatch config, om.m target, Function1 mapper, m2.a_2 cache, Function4 onClick, Function5 onChange, Function4 onLongClick, int changed) {
        this.factory = factory;
        this.settings = settings;
        this.scope = scope;
        this.onStart = onStart;
        this.onStop = onStop;
        this.config = config;
        this.target = target;
        this.mapper = mapper;
        this.cache = cache;
        this.onClick = onClick;
        this.onChange = onChange;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flag passed on is fixed at 1 on every call.
        int i = b0_2.J(1);
        NavHostInstaller.ImageContent(this.factory, this.settings, this.scope, this.onStart, this.onStop, this.config, this.target, this.mapper, this.cache, this.onClick, this.onChange, this.onLongClick, composer, i);
        return Unit.INSTANCE;
    }
}
