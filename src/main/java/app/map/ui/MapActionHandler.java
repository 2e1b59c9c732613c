/*
 * Two-way composable lambda whose constructor picks the branch: the first constructor keeps a
 * dismiss callback and selects the permission rationale dialog, the second keeps the activity and
 * selects its Content. Both branches take the composer from the first argument and pass the stored
 * animated flag on.
 */
package app.map.ui;

import com.norsarix.app.screen.MainActivity;

/// Composable callback that renders either the permission rationale dialog or the activity content.
public final class MapActionHandler implements fo.m {
    public final int kind;
    public final Object target;
    public final boolean animated;

    public MapActionHandler(boolean animated, int navDirections,
                     fo.a_2 onDismiss) { kind = 0; this.animated = animated; target = onDismiss; }
    public MapActionHandler(MainActivity activity, boolean animated,
                     int content) { kind = 1; this.target = activity; this.animated = animated; }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                fo.a_2 onDismiss = (fo.a_2) target;
                n1.p_2 composer = (n1.p_2) first;
                ((Integer) second).getClass();
                // The dialog always gets n1.b0_2.J of the constant 49, whatever flags arrived.
                int settledFlags = n1.b0_2.J(49);
                MapViewKt.PermissionRationaleDialog(animated, onDismiss, composer, settledFlags);
                return qn.n0_2.a;
            }
            default: {
                MainActivity activity = (MainActivity) target;
                n1.p_2 composer = (n1.p_2) first;
                ((Integer) second).getClass();
                // Likewise the activity branch always passes n1.b0_2.J of the constant 1.
                int settledFlags = n1.b0_2.J(1);
                activity.Content(animated, composer, settledFlags);
                return qn.n0_2.a;
            }
        }
    }
}
