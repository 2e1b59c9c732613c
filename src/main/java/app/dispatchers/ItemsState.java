/*
 * Value object holding a DataStatus2, a list of items and a list of statuses, with equality,
 * hashing and text all built from those three fields.
 */
package app.dispatchers;

import hashes.Hashes;

import java.util.ArrayList;
import java.util.List;

import app.reports2.DataStatus2;

import strings.StringBuilders;

public final class ItemsState {
   public final DataStatus2 status;
   public final List items;
   public final ArrayList statuses;

   public ItemsState(DataStatus2 status, List items, ArrayList statuses) {
      this.status = status;
      this.items = items;
      this.statuses = statuses;
   }

   /**
    * Compares status, then items, then statuses with equals and stops at the first mismatch. This
    * object's three fields are dereferenced, so none of them may be null.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ItemsState)) {
         return false;
      } else {
         ItemsState state = (ItemsState)other;
         if (!this.status.equals(state.status)) {
            return false;
         } else if (!this.items.equals(state.items)) {
            return false;
         } else {
            return this.statuses.equals(state.statuses);
         }
      }
   }

   /**
    * Starts from status's hash times 31, folds items in through Hashes.mix, then adds the hash of
    * statuses. It reads the same three fields that equals compares.
    */
   public int hashCode() {
      int hash = this.status.hashCode() * 31;
      int combined = Hashes.mix(this.items, hash, 31);
      return this.statuses.hashCode() + combined;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Data(status=");
      builder.append(this.status);
      builder.append(", items=");
      builder.append(this.items);
      builder.append(", statuses=");
      // The statuses value and the closing ")" are handed to StringBuilders.appendAndClose, which
      // finishes the text.
      return StringBuilders.appendAndClose(")", builder, this.statuses);
   }
}
