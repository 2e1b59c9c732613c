/*
 * Animation spec with two modes, set by the constructor. Built from an ArrayList, it acts as a
 * one-pass cursor through nextDump. Built from size, index and an Easing, it wraps a
 * KeyframeVectorSpec and passes value and velocity queries to it. The duration comes from size
 * plus index, and the end velocity is the delegate's velocity sampled at that duration.
 */
package app.lambdas;

import java.util.ArrayList;

public final class DecayAnimationWrapper implements VectorizedAnimationSpec {
    public final Object delegate;

    public int index;

    public final int size;

    public DecayAnimationWrapper(ArrayList arrayList) {
        // In this mode delegate is a list, so the spec methods that cast it to KeyframeVectorSpec
        // cannot be used; only nextDump applies.
        this.delegate = arrayList;
        this.size = arrayList.size();
    }

    @Override
    public final boolean isInfinite() {
        return false;
    }

    // Returns the next element of the list, or null once all elements have been read.
    public final io.sentry.android.core.internal.threaddump.a_2 nextDump() {
        int current = this.index;
        if (current < 0 || current >= this.size) {
            return null;
        }
        ArrayList arrayList = (ArrayList) this.delegate;
        // index only grows and is never reset, so each element is returned once.
        this.index = current + 1;
        return (io.sentry.android.core.internal.threaddump.a_2) arrayList.get(current);
    }

    public DecayAnimationWrapper(int size, int index, Easing easing) {
        this.size = size;
        this.index = index;
        this.delegate = new KeyframeVectorSpec(new RenderedRouteUpdate(size, index, easing));
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public long getDurationNanos(AnimationVector start, AnimationVector end, AnimationVector velocity) {
        int currentIndex = getIndex();
        // The sum is scaled by 1,000,000, so size 300 and index 50 give 350,000,000 nanoseconds.
        return (getSize() + currentIndex) * 1000000L;
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector start, AnimationVector end, AnimationVector velocity) {
        return ((KeyframeVectorSpec) this.delegate).getVelocityFromNanos(playTimeNanos, start, end, velocity);
    }

    @Override
    public AnimationVector getEndVelocity(AnimationVector start, AnimationVector end, AnimationVector velocity) {
        long durationNanos = getDurationNanos(start, end, velocity);
        return ((KeyframeVectorSpec) this.delegate).getVelocityFromNanos(durationNanos, start, end, velocity);
    }

    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector start, AnimationVector end, AnimationVector velocity) {
        return ((KeyframeVectorSpec) this.delegate).getValueFromNanos(playTimeNanos, start, end, velocity);
    }

    @Override
    public int getSize() {
        return this.size;
    }
}
