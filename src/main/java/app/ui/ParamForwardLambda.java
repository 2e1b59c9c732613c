/*
 * Stores a modifier, two strings, an fo.n_2 content and an fo.a_2 click handler along with two
 * flag words. invoke forwards all of them, plus the composer from its first argument, to
 * ComponentsKt.UserComponent.
 */
package app.ui;

public final class ParamForwardLambda implements fo.m {
    public final a2.s_2 modifier;
    public final String title;
    public final String subtitle;
    public final fo.n_2 content;
    public final fo.a_2 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public ParamForwardLambda(a2.s_2 modifier, String title, String subtitle, fo.n_2 content, fo.a_2 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.p_2 composer = (n1.p_2) obj;
        ((Number) obj2).intValue();
        // Only changedFlags passes through J, with its low bit forced on; for example, 4 becomes
        // 5. defaultFlags is forwarded untouched.
        int updateChangedFlags = n1.b0_2.J(changedFlags | 1);
        ComponentsKt.UserComponent(this.modifier, title, subtitle, content, this.onClick, composer, updateChangedFlags, this.defaultFlags);
        return qn.n0_2.a;
    }
}
