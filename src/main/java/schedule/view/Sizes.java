/*
 * Two shared q0.e_2 values: small comes from q0.f_2.b(6), and defaultValue is derived from small
 * by q0.e_2.b.
 */
package schedule.view;

public abstract class Sizes {
    public static final q0.e_2 small;

    public static final q0.e_2 defaultValue;

    static {
        q0.e_2 base = q0.f_2.b(6);
        small = base;
        defaultValue = q0.e_2.b(base, null, q0.b_2.a(0), q0.b_2.a(0), null, 9);
    }
}
