/*
 * Callback interface; visitMethod hands back a nested ClassVisitor and visitField a MethodVisitor
 * for deeper callbacks.
 */
package model;

public interface ClassVisitor {
   void finish();

   MethodVisitor visitField(up.e_2 name);

   void visitInfo(up.e_2 name, zp.f_2 value);

   void visitInvoke(up.e_2 name, up.b_2 owner, up.e_2 member);

   ClassVisitor visitMethod(up.b_2 owner, up.e_2 name);

   void visitValue(up.e_2 name, Object value);
}
