/*
 * Packs one of six composable calls behind a two-argument function: kind chooses the call,
 * function holds its single captured argument, and changed supplies flags. Most cases forward
 * changed | 1 through b0_2.J, the floating-action icon case checks the incoming flags itself
 * before drawing, and the modifier case passes changed unmodified. Two extra constructors fix kind
 * at 2 or 4.
 */
package app.lambdas2;

import app.support.s_2;
import app.content.ContentViews;
import app.form.CreateOrganizationFormState;
import app.graph.MemberTitleIcon;
import app.lambdas.AnimatedValue;
import app.task.TaskAttribute;
import app.task.TaskAttributeViews;
import app.theme.Dimens;
import app.ui2.ContentState;
import app.function.m;
import n1.Composer;
import n1.ComposerImpl;
import n1.ComposerKt;
import n1.b0_2;
import n1.e3_2;
import app.coroutines.util.n0_2;

public final class ComposeSlot implements m {
    public final int kind;
    public final int changed;
    public final Object function;

    /**
     * Any kind outside 0 to 4 reaches the ContentViews.Content branch.
     */
    public ComposeSlot(int changed, int kind, Object function) {
        this.kind = kind;
        this.changed = changed;
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CreateOrganizationFormState createOrganizationFormState = (CreateOrganizationFormState) this.function;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                r2.c_2.g(createOrganizationFormState, composer, b0_2.J(this.changed | 1));
                break;
            case 1:
                TaskAttribute taskAttribute = (TaskAttribute) this.function;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TaskAttributeViews.AttributeItem(taskAttribute, composer2, b0_2.J(this.changed | 1));
                break;
            case 2:
                {
                    e3_2 rotation = (e3_2) this.function;
                    Composer composer3 = (Composer) obj;
                    int flags = (Integer) obj2;
                    // shouldRun is false only when the low two bits equal 2: flags 2 or 6 give
                    // false, while 0, 1 and 3 give true. The low bit alone is passed to P as its
                    // first argument.
                    boolean shouldRun = (flags & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer3;
                    // When P returns true the icon is built and drawn; otherwise only S is called
                    // and nothing is drawn.
                    if (composerImpl.P(flags & 1, shouldRun)) {
                        // The i and h calls bracket the drawing and run only while ComposerKt.f()
                        // returns true; the string names the source location of this block.
                        if (ComposerKt.f()) {
                            ComposerKt.i("com.norsarix.theme.components.FabMenu.<anonymous>.<anonymous> (FloatingActionMenu.kt:86)");
                        }
                        // The icon modifier combines the fixed Dimens.fabIconSize with the float
                        // read from rotation at this moment, so each invocation uses the latest
                        // value.
                        s_2 iconModifier = r2.c_2.e0(androidx.compose.foundation.layout.c_2.n(a2.p_2.a, Dimens.fabIconSize),
                                ((Number) rotation.getValue()).floatValue());
                        // Here changed is handed to N as a plain value rather than as flags, and
                        // the literal "fab" is passed next to the icon modifier.
                        d1.s4_2.a(com.bumptech.glide.e_2.N(this.changed, composerImpl, 0), "fab", iconModifier, 0L, composerImpl, 48, 8);
                        if (ComposerKt.f()) {
                            ComposerKt.h();
                        }
                    } else {
                        composerImpl.S();
                    }
                    return n0_2.a;
                }
            case 3:
                MemberTitleIcon memberTitleIcon = (MemberTitleIcon) this.function;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                memberTitleIcon.draw(composer4, b0_2.J(this.changed | 1));
                break;
            case 4:
                s_2 modifier = (s_2) this.function;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the other cases, changed is passed raw as the second argument, and the
                // first argument is the constant b0_2.J(1).
                r0.c_2.b(b0_2.J(1), this.changed, modifier, composer5);
                break;
            default:
                ContentState contentState = (ContentState) this.function;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContentViews.Content(contentState, composer6, b0_2.J(this.changed | 1));
                break;
        }
        return n0_2.a;
    }

    /**
     * Fixes kind at 2; the AnimatedValue is stored as function, which case 2 casts to e3_2.
     */
    public ComposeSlot(int changed, AnimatedValue function) {
        this.kind = 2;
        this.changed = changed;
        this.function = function;
    }

    public ComposeSlot(s_2 function, int defaults, int changed) {
        this.kind = 4;
        this.function = function;
        this.changed = changed;
    }
}
