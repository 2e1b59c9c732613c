/*
 * Callback interface paired with ClassVisitor; visitBlock returns a nested ClassVisitor.
 */
package model;

public interface MethodVisitor {
   void finish();

   ClassVisitor visitBlock(up.b_2 owner);

   void visitConstant(Object value);

   void visitEnd(zp.f_2 value);

   void visitFieldInsn(up.b_2 owner, up.e_2 name);
}
