/*
 * Singleton n_2 subclass built with 1, "protected_static" and true. b() returns its display text,
 * which contains an inline comment marker, and c() returns the shared l1_2.d object.
 */
package app.ui.style;

import accountconfirm2.n_2;

import descriptors2.l1_2;

public final class ProtectedStaticModifier extends n_2 {
    public static final ProtectedStaticModifier instance = new ProtectedStaticModifier(1, "protected_static", true);

    public ProtectedStaticModifier(int i, Object obj, boolean flag) {
        super(i, obj, flag);
    }

    public final String b() {
        return "protected/*protected static*/";
    }

    public final n_2 c() {
        return l1_2.d;
    }
}
