/*
 * Dispatches by caseId to one of five composable or map-effect calls, reusing four untyped fields
 * whose meaning changes per case. The typed constructors fix caseId 2 and 4, and the general one
 * takes caseId from the caller. Cases other than 1 ignore the number argument and derive the last
 * argument from the stored flags. Case 1 passes both the raw number and flags through and returns
 * whatever MapEffectKt.d returns.
 */
package app.ui.content;

import app.compose.util.LazyItemKt;
import app.compose.util.LazyItemState;
import app.forms2.TextFieldConstraints;
import app.support.Modifier2;
import app.util.TextUtils2;

import androidx.compose.runtime.Composer;

import com.google.maps.android.compose.MapEffectKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import layout.ListItemScope;

import n1.b0_2;

import textfield.Clickable;
import textfield.Decoration;
import textfield.Extras;

import v1.c_2;

public final class ParamLambda implements Function2 {
    public final int caseId;
    public final Object owner;
    public final Object state;
    public final Object title;
    public final Object onClick;
    public final int flags;

    /**
     * Fixes caseId 2, matching the types that branch casts to.
     */
    public ParamLambda(Modifier2 owner, LazyItemState state, String title, Function3 onClick, int flags) {
        this.caseId = 2;
        this.owner = owner;
        this.state = state;
        this.title = title;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        switch (this.caseId) {
            case 0: {
                ListItemScope listItemScope = (ListItemScope) this.state;
                Modifier2 modifier = (Modifier2) this.owner;
                TextFieldConstraints constraints = (TextFieldConstraints) this.onClick;
                String str = (String) this.title;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                // ORs 1 into the stored flags before calling b0_2.J, as cases 2 and 4 also do.
                int i = b0_2.J(this.flags | 1);
                GenericFormFieldsKt.TextFieldCounterExtension(listItemScope, modifier, constraints, str, composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                Function3 function3 = (Function3) this.title;
                // Here title holds the Function3, and it goes fourth, after state, owner and
                // onClick.
                return MapEffectKt.d(this.state, this.owner, this.onClick, function3, this.flags, (Composer) o1, ((Number) o2).intValue());
            }
            case 2: {
                Modifier2 modifier = (Modifier2) this.owner;
                LazyItemState itemState = (LazyItemState) this.state;
                String str = (String) this.title;
                Function3 onTap = (Function3) this.onClick;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                int i = b0_2.J(this.flags | 1);
                LazyItemKt.LazyItem(modifier, itemState, str, onTap, composer, i);
                return Unit.INSTANCE;
            }
            case 3: {
                c_2 composable = (c_2) this.state;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                // Unlike cases 0, 2 and 4, the 1 is ORed into the result of b0_2.J rather than
                // into flags before the call.
                int changed = b0_2.J(this.flags) | 1;
                composable.c(this.owner, this.onClick, this.title, composer, changed);
                return Unit.INSTANCE;
            }
            // Reached for caseId 4 and for any other value outside 0 to 3.
            default: {
                Decoration field = (Decoration) this.state;
                String str = (String) this.title;
                Extras extras = (Extras) this.owner;
                Clickable clickable = (Clickable) this.onClick;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                int i = b0_2.J(this.flags | 1);
                TextUtils2.renderField(field, str, extras, clickable, composer, i);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Parameters come in state, owner, onClick, title order rather than field declaration order,
     * followed by flags and caseId.
     */
    public ParamLambda(Object state, Object owner, Object onClick, Object title, int flags, int caseId) {
        this.caseId = caseId;
        this.state = state;
        this.owner = owner;
        this.onClick = onClick;
        this.title = title;
        this.flags = flags;
    }

    /**
     * Fixes caseId 4. The string goes to title and the extras to owner, matching the casts in the
     * default branch.
     */
    public ParamLambda(Decoration field, String str, Extras extras, Clickable clickable, int flags) {
        this.caseId = 4;
        this.state = field;
        this.title = str;
        this.owner = extras;
        this.onClick = clickable;
        this.flags = flags;
    }
}
