/*
 * Stores an item state, a colour and an n1.f1_2 state. When invoked, it uses the second argument's
 * low bits to choose between running the body and calling S. The body wraps a
 * NotificationCardLambda built from the stored values in a composable lambda and hands that lambda
 * to n1.b0_2.a.
 */
package app.ui;

public final class NotificationCardLambda3 implements fo.m {
    public final ItemState itemState;
    public final long color;
    public final n1.f1_2 anchoredDraggableState;

    public NotificationCardLambda3(ItemState itemState, long color, n1.f1_2 anchoredDraggableState) {
        this.itemState = itemState;
        this.color = color;
        this.anchoredDraggableState = anchoredDraggableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.p_2 composer = (n1.p_2) obj;
        int intValue = (Integer) obj2;
        // Worked case: intValue 2 gives false, and 0, 1 and 3 give true; P then decides which
        // branch runs.
        boolean shouldRun = (intValue & 3) != 2;
        int i = intValue & 1;
        n1.u_2 composerImpl = (n1.u_2) composer;
        if (composerImpl.P(i, shouldRun)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.example.android.shared.components.NotificationCard.<anonymous> (NotificationScaffold.kt:275)");
            }
            // The first argument is derived from a.a_2.s(composerImpl, 0) through d1.s2_2.a.a, and
            // the inner lambda receives the same three stored values unchanged.
            n1.b0_2.a(d1.s2_2.a.a(a.a_2.s(composerImpl, 0)), v1.d_2.e(1136949860, new NotificationCardLambda(itemState, color, anchoredDraggableState), composerImpl), composerImpl, 56);
            if (n1.v_2.f()) {
                n1.v_2.h();
            }
        } else {
            composerImpl.S();
        }
        return qn.n0_2.a;
    }
}
