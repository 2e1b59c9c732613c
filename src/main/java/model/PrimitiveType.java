/*
 * PrimitiveTypes subclass tying one cq.c_2 kind to a type object.
 */
package model;

public final class PrimitiveType extends PrimitiveTypes {
   public final cq.c_2 type;

   public PrimitiveType(cq.c_2 type) {
      this.type = type;
   }
}
