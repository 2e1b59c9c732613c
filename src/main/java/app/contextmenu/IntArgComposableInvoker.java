/*
 * Function2 that re-enters ContextMenuDropdown.dropdownItem with the index and long offset
 * captured at construction, using the Composer passed as the first argument. The second argument
 * is ignored, and the constructor takes changedBits before offset.
 */
package app.contextmenu;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntArgComposableInvoker implements Function2 {
    public final int index;
    public final long offset;
    public final int changedBits;

    public IntArgComposableInvoker(int index, int changedBits, long offset) {
        this.index = index;
        this.offset = offset;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        // Bit 0 is forced on before updateChangedFlags; for example, changedBits 0 becomes 1.
        int updatedBits = this.changedBits | 1;
        ContextMenuDropdown.dropdownItem(this.index, this.offset, currentComposer, ComposerUtils.updateChangedFlags(updatedBits));
        return Unit.INSTANCE;
    }
}
