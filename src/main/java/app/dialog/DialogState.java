/*
 * Dialog value: visibility, the chosen FormOptionAction and an onClose callback. copy swaps
 * visibility and action while keeping onClose, and equals and hashCode both cover all three
 * fields.
 */
package app.dialog;

import app.hashing.HashMixer;

import invite.form.FormOptionAction;

import kotlin.jvm.functions.Function1;

public final class DialogState {
    public final FormOptionAction action;
    public final Function1 onClose;
    public final boolean visible;

    public DialogState(boolean z, FormOptionAction formOptionAction, Function1 function1) {
        this.visible = z;
        this.action = formOptionAction;
        this.onClose = function1;
    }

    public static DialogState copy(DialogState dialogState, boolean z, FormOptionAction formOptionAction) {
        return new DialogState(z, formOptionAction, dialogState.onClose);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DialogState) {
                DialogState dialogState = (DialogState) obj;
                // action and onClose must be non-null, or this comparison throws
                // NullPointerException.
                if (this.visible == dialogState.visible && this.action.equals(dialogState.action) && this.onClose.equals(dialogState.onClose)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values; visible true gives 1231 * 31 = 38161 before
        // action's hash is added and the sum is multiplied by 31.
        int i = (this.visible ? 1231 : 1237) * 31;
        return HashMixer.mix((this.action.hashCode() + i) * 31, 31, this.onClose);
    }

    @Override
    public final String toString() {
        return "DialogState(visible=" + this.visible + ", action=" + this.action + ", onClose=" + this.onClose + ", onOpenWeb=null)";
    }
}
