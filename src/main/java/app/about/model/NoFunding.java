/*
 * FundingState with no data, shared through the single INSTANCE field.
 */
package app.about.model;

public final class NoFunding implements FundingState {
   public static final NoFunding INSTANCE = new NoFunding();
}
