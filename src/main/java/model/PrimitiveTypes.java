/*
 * Holds one shared PrimitiveType per primitive kind and renders any of them through
 * Details.typeToString.
 */
package model;

public abstract class PrimitiveTypes {
   public static final PrimitiveType BOOLEAN_TYPE = new PrimitiveType(cq.c_2.BOOLEAN);
   public static final PrimitiveType BYTE_TYPE;
   public static final PrimitiveType CHAR_TYPE = new PrimitiveType(cq.c_2.CHAR);
   public static final PrimitiveType DOUBLE_TYPE;
   public static final PrimitiveType FLOAT_TYPE;
   public static final PrimitiveType INT_TYPE;
   public static final PrimitiveType LONG_TYPE;
   public static final PrimitiveType SHORT_TYPE;

   static {
      // Static initializers run in source order, so BOOLEAN_TYPE and CHAR_TYPE exist before these
      // six; each is a subclass instance created during this class's own initialization.
      BYTE_TYPE = new PrimitiveType(cq.c_2.BYTE);
      SHORT_TYPE = new PrimitiveType(cq.c_2.SHORT);
      INT_TYPE = new PrimitiveType(cq.c_2.INT);
      FLOAT_TYPE = new PrimitiveType(cq.c_2.FLOAT);
      LONG_TYPE = new PrimitiveType(cq.c_2.LONG);
      DOUBLE_TYPE = new PrimitiveType(cq.c_2.DOUBLE);
   }

   @Override
   public final String toString() {
      return Details.typeToString(this);
   }
}
