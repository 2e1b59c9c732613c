/*
 * Value holder pairing a screen-opened invoker with a menu-opened lambda; equality, hash and text
 * form all use both fields.
 */
package app.callback;

import app.account.AccountActionInvoker;

import app.ui.lambdas.ReceiverActionLambda;

public final class Callback {
  public final ReceiverActionLambda onMenuOpened;
  public final AccountActionInvoker onScreenOpened;

  /**
   * The invoker comes first in the arguments and becomes onScreenOpened, even though the fields
   * are declared in the other order.
   */
  public Callback(AccountActionInvoker accountActionInvoker, ReceiverActionLambda receiverActionLambda) {
    this.onScreenOpened = accountActionInvoker;
    this.onMenuOpened = receiverActionLambda;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Callback) {
        Callback callback = (Callback) other;
        // Both fields are dereferenced directly here and in hashCode, so they must be non-null.
        if (this.onScreenOpened.equals(callback.onScreenOpened) 
          && this.onMenuOpened.equals(callback.onMenuOpened)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash is 31 * onScreenOpened + onMenuOpened, so swapping the two values changes it.
    return this.onMenuOpened.hashCode() 
      + (this.onScreenOpened.hashCode() * 31);
   
  }

  @Override
  public final String toString() {
    return "Callback(onScreenOpened=" + this.onScreenOpened 
      + ", onMenuOpened=" + this.onMenuOpened + ")";
   
  }
}
