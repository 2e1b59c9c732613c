/*
 * Composable helpers that run callbacks on lifecycle events of the current LifecycleOwner.
 * OnResumeEffect narrows LifecycleEventEffect to ON_RESUME, and LifecycleEventEffect remembers an
 * event list and a wrapper around its no-argument callback and hands both to
 * LifecycleEventsEffect. That function registers one remembered LifecycleEventObserver through a
 * DisposableEffect keyed on the lifecycle and observer. The observer filters events in
 * forwardLifecycleEvent before calling the latest callback. Each composable also stores a restart
 * lambda that calls it again with the same arguments when its scope recomposes.
 */
package com.obleza.android.shared.utils;

import java.util.Collection;
import java.util.List;

import androidx.activity.u_2;
import androidx.activity.x_2;

import androidx.compose.ui.platform.w0_2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import snapshots.SnapshotStateKt;

import core.Unit;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.DisposableEffectScope;
import runtime.EffectsKt;
import runtime.MutableState;
import runtime.ScopeUpdateScope;
import runtime.State;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import internal.KotlinIntrinsics;
import internal.LambdaBase;

public final class LifecycleEffectKt {
    public static final void LifecycleEventEffect(Lifecycle.Event event, Function0<Unit> function0, Composer composer, int i) {
        ComposerImpl startRestartGroup = composer.startRestartGroup(1812152679);
        int i2;
        // Bits 1-3 of i describe the event argument; when the caller left them 0, the composer is
        // asked and 4 (changed) or 2 (same) is recorded.
        if ((i & 14) == 0) {
            i2 = (startRestartGroup.changed(event) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Bits 4-6 do the same for the callback (32 changed, 16 same). Masking with 91 and getting
        // 18 means both arguments are the same as last time, so the group can be skipped while the
        // composer is skipping. Example: i = 22 from OnResumeEffect gives 22 & 91 = 18.
        if ((((i & 112) == 0 ? i2 | (startRestartGroup.changedInstance(function0) ? 32 : 16) : i2) & 91) == 18
                && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // The list is recomputed only when the event changes or nothing has been remembered
            // yet, so an unchanged event reuses the same list instance across recompositions.
            startRestartGroup.startReplaceableGroup(1157296644);
            boolean changed = startRestartGroup.changed(event);
            Object rememberedValue = startRestartGroup.rememberedValue();
            ComposerEmpty empty = Composer.Companion.Empty;
            if (changed || rememberedValue == empty) {
                rememberedValue = x_2.N(event);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            startRestartGroup.endReplaceableGroup(false);
            List list = (List) rememberedValue;
            // The wrapper is remembered per callback instance: a new function0 gets a new
            // EventHandler, an unchanged one keeps the old.
            startRestartGroup.startReplaceableGroup(1157296644);
            boolean changed2 = startRestartGroup.changed(function0);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new EventHandler(function0);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            startRestartGroup.endReplaceableGroup(false);
            // The last argument has no default bits set, so the list counts as passed explicitly,
            // and by LifecycleEventsEffect's skip test such a call always runs its body.
            LifecycleEventsEffect(list, (Function1) rememberedValue2, startRestartGroup, 8, 0);
        }
        // A non-null scope means the group can restart; RecomposeLifecycleEvent replays this call
        // with the captured event, callback and flags.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new RecomposeLifecycleEvent(event, function0, i);
        }
    }

    /**
     * Bit 0 of i2 marks the list as omitted and bit 1 the callback; i carries the per-argument
     * change flags in the same layout as in LifecycleEventEffect.
     */
    public static final void LifecycleEventsEffect(List<? extends Lifecycle.Event> list, final Function1<? super Lifecycle.Event, Unit> function1, Composer composer, final int i, final int i2) {
        KotlinIntrinsics.checkNotNullParameter(function1, "onEvent");
        ComposerImpl startRestartGroup = composer.startRestartGroup(-1701864638);
        int i3 = i2 & 1;
        int i4 = i;
        if (i3 != 0) {
            i4 |= 2;
        }
        if ((i2 & 2) != 0) {
            i4 |= 48;
        } else if ((i & 112) == 0) {
            i4 |= startRestartGroup.changedInstance(function1) ? 32 : 16;
        }
        // Skipping is only possible when the list was omitted (i3 == 1), the callback is unchanged
        // (i4 & 91 == 18) and the composer is skipping; a caller that passes a list always runs
        // the body.
        if (i3 != 1 || (i4 & 91) != 18 || !startRestartGroup.getSkipping()) {
            // An omitted list becomes null, which forwardLifecycleEvent treats as every event.
            if (i3 != 0) {
                list = null;
            }
            // The lifecycle comes from the LifecycleOwner provided to the composition at this
            // point, so the effect follows whichever owner is current here.
            LifecycleOwner lifecycleOwner = (LifecycleOwner) startRestartGroup.consume(w0_2.d_4);
            final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            // Wrapping function1 in updated state lets the observer call the newest callback
            // without being recreated.
            final MutableState rememberUpdatedState = SnapshotStateKt.rememberUpdatedState(function1, startRestartGroup);
            startRestartGroup.startReplaceableGroup(-492369756);
            Object rememberedValue = startRestartGroup.rememberedValue();
            ComposerEmpty companion = Composer.Companion.Empty;
            // The observer is remembered with no key, so it is built once for this slot: it keeps
            // the list from the first composition, while the callback stays current through the
            // state.
            if (rememberedValue == companion) {
                final List<? extends Lifecycle.Event> events = list;
                rememberedValue = new LifecycleEventObserver() {
                    @Override // androidx.lifecycle.LifecycleEventObserver
                    public final void onStateChanged(LifecycleOwner lifecycleOwner2, Lifecycle.Event event) {
                        LifecycleEffectKt.forwardLifecycleEvent(events, (State) rememberUpdatedState, lifecycleOwner2, event);
                    }
                };
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            startRestartGroup.endReplaceableGroup(false);
            final LifecycleEventObserver lifecycleEventObserver = (LifecycleEventObserver) rememberedValue;
            // DisposableEffect is keyed on the lifecycle and the observer; if the lifecycle
            // changes, the old effect is disposed and DisposeObserver registers the same observer
            // on the new one.
            EffectsKt.DisposableEffect(lifecycle, lifecycleEventObserver, new DisposeObserver(lifecycle, lifecycleEventObserver), startRestartGroup);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // RecomposeLifecycleEvents keeps the list after the null replacement above, along with the
        // callback and both flag words.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new RecomposeLifecycleEvents(list, function1, i, i2);
        }
    }

    public static final void OnResumeEffect(Function0<Unit> function0, Composer composer, int i) {
        KotlinIntrinsics.checkNotNullParameter(function0, "reportEvent");
        int i2;
        ComposerImpl startRestartGroup = composer.startRestartGroup(760243829);
        // Only reportEvent has change bits (1-3): 4 if it changed, 2 if it is the same instance.
        if ((i & 14) == 0) {
            i2 = i | (startRestartGroup.changedInstance(function0) ? 4 : 2);
        } else {
            i2 = i;
        }
        // Mask 11 tests bit 0 together with the reportEvent bits; a result of 2 means reportEvent
        // is unchanged and bit 0 is clear.
        if ((i2 & 11) == 2 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Shifting left by 3 moves the reportEvent bits into the second-argument slot (bits
            // 4-6), and 6 marks the constant ON_RESUME as static, so LifecycleEventEffect never
            // asks whether the event changed. Example: i2 = 2 gives 16 | 6 = 22.
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME, function0, startRestartGroup, ((i2 << 3) & 112) | 6);
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new RecomposeOnResume(function0, i);
        }
    }

    /**
     * Effect body for DisposableEffect: it adds the observer to the lifecycle and returns a
     * LifecycleObserverDisposable built from the same pair, for the effect to hold until disposal.
     */
    private static final class DisposeObserver extends LambdaBase implements Function1 {
        final Lifecycle lifecycle;
        final LifecycleEventObserver observer;

        DisposeObserver(Lifecycle lifecycle, LifecycleEventObserver lifecycleEventObserver) {
            super(1);
            this.lifecycle = lifecycle;
            this.observer = lifecycleEventObserver;
        }

        @Override // functions.Function1
        public final Object invoke(Object obj) {
            KotlinIntrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
            this.lifecycle.addObserver(this.observer);
            return new LifecycleObserverDisposable(this.lifecycle, this.observer);
        }
    }

    /**
     * Adapts a no-argument callback to the one-argument shape LifecycleEventsEffect expects; the
     * event is checked for null and then ignored, since filtering already happened in
     * forwardLifecycleEvent.
     */
    private static final class EventHandler extends LambdaBase implements Function1 {
        final Function0<Unit> onEvent;

        EventHandler(Function0<Unit> function0) {
            super(1);
            this.onEvent = function0;
        }

        @Override // functions.Function1
        public final Object invoke(Object obj) {
            KotlinIntrinsics.checkNotNullParameter((Lifecycle.Event) obj, "it");
            this.onEvent.invoke();
            return Unit.INSTANCE;
        }
    }

    /**
     * Restart lambda for LifecycleEventEffect: the incoming int is read but not used, and the
     * stored flags go through u_2.s with bit 0 set.
     */
    private static final class RecomposeLifecycleEvent extends LambdaBase implements Function2 {
        final Function0<Unit> onEvent;
        final Lifecycle.Event event;
        final int changedFlags;

        RecomposeLifecycleEvent(Lifecycle.Event event, Function0<Unit> function0, int i) {
            super(2);
            this.event = event;
            this.onEvent = function0;
            this.changedFlags = i;
        }

        @Override // functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            int i;
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            i = u_2.s(this.changedFlags | 1);
            LifecycleEffectKt.LifecycleEventEffect(this.event, this.onEvent, composer, i);
            return Unit.INSTANCE;
        }
    }

    // Forwards the event when no event list is given or the list contains it.
    private static final void forwardLifecycleEvent(List list, State state, LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // An empty list acts like a null one and lets every event through; otherwise only listed
        // events reach the callback, which is read from the state at the moment the event arrives.
        Collection collection = list;
        if ((collection == null || collection.isEmpty()) || list.contains(event)) {
            ((Function1) state.getValue()).invoke(event);
        }
    }

    /**
     * Restart lambda for LifecycleEventsEffect; it keeps both the change flags and the
     * default-argument flags, so an omitted list or callback stays omitted on replay.
     */
    private static final class RecomposeLifecycleEvents extends LambdaBase implements Function2 {
        final List<? extends Lifecycle.Event> events;
        final Function1<? super Lifecycle.Event, Unit> onEvent;
        final int changedFlags;
        final int defaultFlags;

        RecomposeLifecycleEvents(List<? extends Lifecycle.Event> list, Function1<? super Lifecycle.Event, Unit> function1, int i, int i2) {
            super(2);
            this.events = list;
            this.onEvent = function1;
            this.changedFlags = i;
            this.defaultFlags = i2;
        }

        @Override // functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            int i;
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            i = u_2.s(this.changedFlags | 1);
            int i2 = this.defaultFlags;
            List<? extends Lifecycle.Event> list = this.events;
            Function1<? super Lifecycle.Event, Unit> function1 = this.onEvent;
            LifecycleEffectKt.LifecycleEventsEffect(list, function1, composer, i, i2);
            return Unit.INSTANCE;
        }
    }

    /**
     * Restart lambda for OnResumeEffect; it replays the call with the same reportEvent and the
     * stored flags with bit 0 set.
     */
    private static final class RecomposeOnResume extends LambdaBase implements Function2 {
        final Function0<Unit> reportEvent;
        final int changedFlags;

        RecomposeOnResume(Function0<Unit> function0, int i) {
            super(2);
            this.reportEvent = function0;
            this.changedFlags = i;
        }

        @Override // functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            int i = u_2.s(this.changedFlags | 1);
            LifecycleEffectKt.OnResumeEffect(this.reportEvent, composer, i);
            return Unit.INSTANCE;
        }
    }
}
