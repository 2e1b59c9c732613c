/*
 * Holds three lookup maps, stored by reference as passed, without copying or checks.
 */
package model;

import java.util.HashMap;

public final class TypeIndex {
   public final HashMap byName;
   public final HashMap byId;
   public final HashMap byType;

   public TypeIndex(HashMap byName, HashMap byId, HashMap byType) {
      this.byName = byName;
      this.byId = byId;
      this.byType = byType;
   }
}
