/*
 * Describes a class source for messages: b returns the name quoted as "Class '...'", and toString
 * prefixes "ClassDescriptor: " to source.
 */
package model;

import app.draratia.ProtoHelpers;

public final class ClassDescriptor implements jq.k_2 {
   public final ap.c_2 source;

   public ClassDescriptor(ap.c_2 source, jq.j_2 owner) {
      this.source = source;
   }

   @Override
   public final String b() {
      StringBuilder builder = new StringBuilder("Class '");
      // The name comes from bp.e_2.a applied to source.a and a chain of accessors;
      // ProtoHelpers.appendCharSuffix adds the closing quote.
      return ProtoHelpers.appendCharSuffix(builder, bp.e_2.a(this.source.a).a().a.a, '\'');
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(ClassDescriptor.class.getSimpleName());
      builder.append(": ");
      builder.append(this.source);
      return builder.toString();
   }
}
