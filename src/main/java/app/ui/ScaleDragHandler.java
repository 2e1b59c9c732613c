/*
 * Reacts to a gesture update made of a zoom factor, a position Offset and an ignored float. It
 * multiplies the scale state by the factor, then launches a CoroutineTasks coroutine with both
 * AnimationRunners and the position.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.lambdas.AnimationRunner;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import geometry.Offset;
import runtime.MutableState;

public final class ScaleDragHandler implements Function3 {
    public final CoroutineScope scope;
    public final MutableState scale;
    public final AnimationRunner offset;
    public final AnimationRunner rotation;

    public ScaleDragHandler(CoroutineScope coroutineScope, MutableState mutableState, AnimationRunner animationRunner, AnimationRunner animationRunner2) {
        this.scope = coroutineScope;
        this.scale = mutableState;
        this.offset = animationRunner;
        this.rotation = animationRunner2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float floatValue = ((Float) obj).floatValue();
        Offset position = (Offset) obj2;
        ((Float) obj3).floatValue();
        // The new scale is stored without going through any bounds, so if readScale returns 3 and
        // the factor is 2, 6 is stored.
        this.scale.setValue(Float.valueOf(ComponentsKt.readScale(this.scale) * floatValue));
        CoroutineLauncher.launch(this.scope, null, null, new CoroutineTasks(this.offset, position, this.rotation, null), 3);
        return Unit.INSTANCE;
    }
}
