/*
 * Navigation action that carries a user id and has value equality: two instances are equal exactly
 * when their ids match, and the hash comes from the id alone.
 */
package app.auth4;

import app.inject2.HashUtils;

import app.navigation4.NavigationAction;

public final class CompleteState implements 
  NavigationAction {
  public final long userId;

  public CompleteState(long userId) {
    this.userId = userId;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // The class is final, so this instanceof test admits only CompleteState itself.
    if (!(other instanceof CompleteState)) {
      return false;
    }
    return this.userId == ((CompleteState) other).userId;
  }

  @Override
  public final int hashCode() {
    return Long.hashCode(this.userId);
  }

  @Override
  public final String toString() {
    return HashUtils.wrap(this.userId, 
      "Complete(userId=", ")");
   
  }
}
