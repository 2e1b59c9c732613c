/*
 * Handles a transform gesture update that arrives as two Offsets and two floats; the first float
 * is used as a zoom factor and the second is ignored. It updates the scale state, then computes a
 * new position from the first offset, the stored center, the animated pivot and the second offset,
 * and stores it. Finally it launches a StateMachineLambda coroutine in the given scope with both
 * AnimationRunners and the position state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import app.lambdas.AnimationRunner;
import app.lambdas.StateMachineLambda;
import com.bumptech.glide.e_2;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import geometry.Offset;
import runtime.AnimatedOffset;
import runtime.MutableState;

public final class DragUpdateHandler implements Function4 {
    public final CoroutineScope scope;
    public final MutableState scale;
    public final MutableState center;
    public final AnimatedOffset pivot;
    public final MutableState position;
    public final AnimationRunner velocityA;
    public final AnimationRunner velocityB;

    public DragUpdateHandler(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, AnimatedOffset animatedOffset, MutableState mutableState3, AnimationRunner animationRunner, AnimationRunner animationRunner2) {
        this.scope = coroutineScope;
        this.scale = mutableState;
        this.center = mutableState2;
        this.pivot = animatedOffset;
        this.position = mutableState3;
        this.velocityA = animationRunner;
        this.velocityB = animationRunner2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Offset first = (Offset) obj;
        Offset second = (Offset) obj2;
        // floatValue multiplies the current scale and also stretches the distance from the center
        // in the shift computed below.
        float floatValue = ((Float) obj3).floatValue();
        ((Float) obj4).floatValue();
        long point = first.packedValue;
        long pan = second.packedValue;
        MutableState mutableState = this.scale;
        // The product of the current scale and the factor goes to e_2.o together with the bounds
        // 1.0f and 4.0f before being stored back.
        mutableState.setValue(Float.valueOf(e_2.o(ComponentsKt.readScale(mutableState) * floatValue, 1.0f, 4.0f)));
        MutableState mutableState2 = this.center;
        // An Offset packs x into the high 32 bits and y into the low 32 bits of a long, each as
        // raw float bits; dx and dy are the point minus the stored center.
        float dx = Float.intBitsToFloat((int) (point >> 32)) - Float.intBitsToFloat((int) (((Offset) mutableState2.getValue()).packedValue >> 32));
        float dy = Float.intBitsToFloat((int) (point & 4294967295L)) - Float.intBitsToFloat((int) (((Offset) mutableState2.getValue()).packedValue & 4294967295L));
        // The distance from the center is scaled by the factor and given the sign of dx, so dx -3,
        // dy 4 and factor 2 give -10.
        float distance = floatValue * ((float) Math.sqrt((dy * dy) + (dx * dx))) * (dx >= 0.0f ? 1.0f : -1.0f);
        // a vertical offset has no slope, so its angle is taken directly
        double angle = (float) (dx == 0.0f ? Math.signum(dy) * 1.5707963267948966 : Math.atan(dy / dx));
        // Because atan only yields angles between -pi/2 and pi/2, the sign carried in distance
        // restores the side of dx. For dx -3, dy 4 and factor 2 the angle is about -0.927 and the
        // shift is (-6, 8), which is the factor times (dx, dy).
        float shiftX = ((float) Math.cos(angle)) * distance;
        float shiftY = ((float) Math.sin(angle)) * distance;
        // The new position is point + center + (pivot - pan) + shift, built with Offset.plus and
        // Offset.minus on packed values; the shift is packed the same way as the offsets.
        Offset offset = new Offset(Offset.plus(Offset.plus(point, Offset.plus(((Offset) mutableState2.getValue()).packedValue, Offset.minus(((Offset) this.pivot.getValue()).packedValue, pan))), (((long) Float.floatToRawIntBits(shiftX)) << 32) | (Float.floatToRawIntBits(shiftY) & 4294967295L)));
        this.position.setValue(offset);
        // The coroutine is launched only after the position has been set, so it starts with the
        // new value.
        CoroutineLauncher.launch(this.scope, null, null, new StateMachineLambda(this.velocityA, this.velocityB, this.position, null, 1), 3);
        return Unit.INSTANCE;
    }
}
