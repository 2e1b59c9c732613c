/*
 * Covers three call shapes in one class, selected by a kind that each constructor fixes. Kind 0
 * forwards its five slots to ComponentsKt.UserComponentOnDark. Kind 1 builds two function objects
 * and a composable lambda, then calls GalleryKt.Gallery2. Any other kind calls b on the content
 * held in rightState. The field names fit kind 1; kinds 0 and 2 place other types in the same
 * slots, so each constructor must be paired with its branch.
 */
package app.ui;

import calendar.StateUpdater;
import gallery.GalleryImageItem;
import gallery.GalleryKt;
import java.util.List;
import kotlin.jvm.functions.Function1;

// Restart and content lambdas for gallery-related composables, selected by kind.
public final class GalleryViewLambda implements fo.m {
    public final int kind;
    public final Object items;
    public final Object onItemClick;
    public final Object leftState;
    public final Object rightState;
    public final Object scope;
    public final int flags;

    /**
     * Sets kind 0; the slots hold a modifier, two strings, content and an fo.n_2, despite their
     * names.
     */
    public GalleryViewLambda(a2.s_2 itemsProp, String onItemClickProp, String leftStateProp, v1.c_2 rightStateProp, fo.n_2 scopeProp, int flags) {
        kind = 0;
        this.items = itemsProp;
        this.onItemClick = onItemClickProp;
        this.leftState = leftStateProp;
        this.rightState = rightStateProp;
        this.scope = scopeProp;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ((Number) obj2).intValue();
                ComponentsKt.UserComponentOnDark((a2.s_2) items, (String) onItemClick, (String) leftState, (v1.c_2) rightState, (fo.n_2) scope, (n1.p_2) obj, n1.b0_2.J(flags | 1));
                break;
            case 1: {
                List list = (List) items;
                Function1 function1 = (Function1) onItemClick;
                n1.f1_2 left = (n1.f1_2) leftState;
                n1.f1_2 right = (n1.f1_2) rightState;
                fo.p_2 function5 = (fo.p_2) scope;
                n1.p_2 composer = (n1.p_2) obj;
                int intValue = (Integer) obj2;
                n1.i2_2 composerEmpty = n1.o_2.d;
                // Worked case: intValue 2 gives false, and any value whose low two bits are not 2
                // gives true; P's result decides between the body and S.
                boolean shouldRun = (intValue & 3) != 2;
                n1.u_2 composerImpl = (n1.u_2) composer;
                if (composerImpl.P(intValue & 1, shouldRun)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.android.shared.components.gallery.GalleryView.<anonymous>.<anonymous> (GalleryView.kt:159)");
                    }
                    // A new StateUpdater is built and passed to k0 only when g(left) is true or M
                    // returned the n1.o_2.d object itself; otherwise M's earlier result is reused.
                    boolean changed = composerImpl.g(left);
                    Object rememberedValue = composerImpl.M();
                    if (changed || rememberedValue == composerEmpty) {
                        rememberedValue = new StateUpdater(left, 1);
                        composerImpl.k0(rememberedValue);
                    }
                    Function1 function12 = (Function1) rememberedValue;
                    // The same pattern runs again for right, with ToggleStateAction in place of
                    // StateUpdater; M is called a second time, so the two checks stay in this
                    // order.
                    boolean changed2 = composerImpl.g(right);
                    Object rememberedValue2 = composerImpl.M();
                    if (changed2 || rememberedValue2 == composerEmpty) {
                        rememberedValue2 = new ToggleStateAction(right, 4);
                        composerImpl.k0(rememberedValue2);
                    }
                    fo.a_2 nullaryFunction = (fo.a_2) rememberedValue2;
                    // The item content wraps the stored fo.p_2 together with right, so each
                    // gallery item sees the same right state that the toggle action uses.
                    v1.c_2 composableLambda = v1.d_2.e(-831817443, new GalleryImageItem(function5, right), composerImpl);
                    // flags goes in as an ordinary argument here, not through J; the third and
                    // sixth arguments are null.
                    GalleryKt.Gallery2(list, function1, null, this.flags, function12, null, nullaryFunction, composableLambda, composerImpl, 12582912);
                    if (n1.v_2.f()) {
                        n1.v_2.h();
                    }
                } else {
                    composerImpl.S();
                }
                // This case returns from inside its block; the other cases break to the shared
                // return below, which yields the same value.
                return qn.n0_2.a;
            }
            default:
                ((Number) obj2).intValue();
                ((v1.c_2) rightState).b(items, onItemClick, leftState, scope, (n1.p_2) obj, n1.b0_2.J(this.flags) | 1);
                break;
        }
        return qn.n0_2.a;
    }

    /**
     * Sets kind 1; here every slot holds what its name suggests, and flags goes to Gallery2 as an
     * argument.
     */
    public GalleryViewLambda(List itemsProp, Function1 onItemClickProp, int flags, n1.f1_2 leftStateProp, n1.f1_2 rightStateProp, fo.p_2 scopeProp) {
        kind = 1;
        items = itemsProp;
        onItemClick = onItemClickProp;
        this.flags = flags;
        leftState = leftStateProp;
        rightState = rightStateProp;
        scope = scopeProp;
    }

    /**
     * Sets kind 2; content goes into rightState and the four values go into the other slots in
     * declaration order.
     */
    public GalleryViewLambda(v1.c_2 content, Object first, Object second, Object third, Object fourth, int flags) {
        kind = 2;
        this.rightState = content;
        this.items = first;
        this.onItemClick = second;
        this.leftState = third;
        this.scope = fourth;
        this.flags = flags;
    }
}
