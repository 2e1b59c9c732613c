package app.key;

import app.cache.StoreKey;

import java.security.MessageDigest;

/** A shared {@link StoreKey} that does nothing in {@link #updateDigest(MessageDigest)}. */
public final class EmptySignature implements StoreKey {

  /**
   * One shared instance; it writes no bytes to any digest it is given.
   */
  public static final  EmptySignature instance = new EmptySignature();

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
