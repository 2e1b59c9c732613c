/*
 * FundingState with no data, shared through the single INSTANCE field.
 */
package app.about.model;

public final class NoneState implements FundingState {
   public static final NoneState INSTANCE = new NoneState();
}
