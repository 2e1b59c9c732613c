/*
 * Holds one snapshot state for an anchor; it starts as null until a Float is stored.
 */
package app.map.sheet;

import runtime.ComposerUtils;
import runtime.MutableState2;

public final class AnchorHolder {
   public final MutableState2 anchor;

   public AnchorHolder() {
      super();
      this.anchor = ComposerUtils.mutableStateOf((Float) null);
   }
}
