/*
 * Stateless class with one shared INSTANCE and no other members.
 */
package model;

public final class EmptyHolder {
   public static final EmptyHolder INSTANCE = new EmptyHolder();
}
