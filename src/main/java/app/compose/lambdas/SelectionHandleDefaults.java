/*
 * Shared handle constants: size 25, a touch size equal to it, and a key named SelectionHandleInfo,
 * plus one offset helper.
 */
package app.compose.lambdas;

import h3.d0_2;

public abstract class SelectionHandleDefaults {
   public static final float HandleSize;
   public static final float HandleTouchSize;
   public static final d0_2 handleInfoKey;

   static {
      HandleSize = 25;
      HandleTouchSize = HandleSize;
      handleInfoKey = new d0_2("SelectionHandleInfo");
   }

   // Keeps the packed x half and lowers the packed y half by one.
   public static final long decrementOffset(long offset) {
      float x = Float.intBitsToFloat((int)(offset >> 32));
      float y = Float.intBitsToFloat((int)(4294967295L & offset)) - 1.0F;
      long xBits = (long)Float.floatToRawIntBits(x);
      // Masking to 32 bits stops a negative y pattern from sign-extending into the x half; for
      // example, (3.0, 5.0) becomes (3.0, 4.0).
      return (long)Float.floatToRawIntBits(y) & 4294967295L | xBits << 32;
   }
}
