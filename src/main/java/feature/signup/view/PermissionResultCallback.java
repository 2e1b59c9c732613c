/*
 * A single-argument callback with two behaviours, chosen by the constructor used. Kind 0 handles a
 * click at a character offset in annotated text. Kind 1 registers a lifecycle observer on a back
 * stack entry. The fields source and items hold different types in each kind.
 */
package feature.signup.view;

import app.action.UrlLoader;

import app.collections.CollectionsKt;

import app.compose3.AnnotatedText;

import app.compose3.TextAnnotation;

import kotlin.Unit;

import app.lambdas.DisposableLambda;

import app.navigation.BackStackEntry;

import app.navigation.lifecycle.LifecycleObserver;

import app.runtime.CompositionState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PermissionResultCallback implements Function1 {
    /**
     * 0 is the click handler, set by the AnnotatedText constructor; 1 is the lifecycle
     * registration, set by the list constructor.
     */
    public final int kind;
    public final boolean enabled;
    public final Object items;
    public final Object source;

    public PermissionResultCallback(boolean z, AnnotatedText annotatedText, UrlLoader urlLoader) {
        this.kind = 0;
        this.enabled = z;
        this.source = annotatedText;
        this.items = urlLoader;
    }

    public PermissionResultCallback(List list, BackStackEntry backStackEntry, boolean z) {
        this.kind = 1;
        this.source = backStackEntry;
        this.enabled = z;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is the clicked character offset, and it must be an Integer.
                int intValue = (Integer) obj;
                boolean z = this.enabled;
                Object obj2 = this.source;
                // When disabled, the click does nothing and only Unit is returned.
                if (z) {
                    // Takes the first annotation covering that single offset; for example, a click
                    // at 12 queries the range 12 to 12. Its value is loaded as a URL string
                    // through the UrlLoader.
                    TextAnnotation textAnnotation = (TextAnnotation) CollectionsKt.firstOrNull(((AnnotatedText) obj2).annotationsInRange(intValue, intValue));
                    if (textAnnotation != null) {
                        ((UrlLoader) this.items).load((String) textAnnotation.value);
                    }
                }
                return Unit.INSTANCE;
            default:
                // The argument is cast to CompositionState but is not read afterwards.
                CompositionState compositionState = (CompositionState) obj;
                final BackStackEntry backStackEntry = (BackStackEntry) this.source;
                List list = (List) this.items;
                final LifecycleObserver lifecycleObserver = new LifecycleObserver(list, backStackEntry, this.enabled);
                // The observer is built from the list, the entry and the enabled flag, then added
                // to the entry's lifecycle registry.
                backStackEntry.lifecycleOwner.lifecycleRegistry.addObserver(lifecycleObserver);
                // Returns a DisposableLambda built with mode 4 and holding the same entry and
                // observer that were just registered.
                return new DisposableLambda(4, backStackEntry, lifecycleObserver);
        }
    }
}
