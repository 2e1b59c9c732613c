/*
 * Creates the ClassVisitor for a given owner and source.
 */
package model;

public interface VisitorFactory {
   ClassVisitor create(up.b_2 owner, ap.b_2 source);
}
