/*
 * The fields are set in a fixed order: the four mutable states first, then the two derived states,
 * whose thunks are given this object.
 */
package app.map.sheet;

import lambdas.EmptySlot;
import app.lambdas.SwitchedThunk;

import runtime.ComposerUtils;
import runtime.ComputedState;
import runtime.MutableState2;

/** Sheet anchor positions held as snapshot state, plus two states derived from them. */
public final class SheetAnchors {
   public final ComputedState collapsedState;
   public final ComputedState expandedState;
   public final MutableState2 expandedAnchor;
   public final MutableState2 selectedContentAnchor;
   public final MutableState2 collapsedOffset;
   public final MutableState2 expandedOffset;

   public SheetAnchors() {
      super();
      this.expandedOffset = ComposerUtils.mutableStateOf((Float) null);
      // Unlike expandedOffset and selectedContentAnchor, collapsedOffset starts non-null, as does
      // expandedAnchor at 0. This lets toString unbox both before anything is set.
      this.collapsedOffset = ComposerUtils.mutableStateOf(2.6843546E08F);
      this.selectedContentAnchor = ComposerUtils.mutableStateOf((Float) null);
      this.expandedAnchor = ComposerUtils.mutableStateOf(0.0F);
      // The derived states are built last, so every mutable state is already assigned by the time
      // the thunks receive this.
      this.collapsedState = ComposerUtils.derivedStateOf(new SwitchedThunk(this, 18));
      this.expandedState = ComposerUtils.derivedStateOf(new EmptySlot(this, 21));
   }

   public final Float getSelectedContent() {
      // Returns null until selectedContentAnchor is given a Float.
      return (Float)this.selectedContentAnchor.getValue();
   }

   @Override
   public String toString() {
      // collapsed reads collapsedOffset and expanded reads expandedAnchor, and both are unboxed,
      // so storing null in either makes toString throw. selectedContent may print as null.
      return "BottomSheetAnchors[collapsed=" + ((Number)this.collapsedOffset.getValue()).floatValue() + ", expanded=" + ((Number)this.expandedAnchor.getValue()).floatValue() + ", selectedContent=" + this.getSelectedContent() + ']';
   }
}
