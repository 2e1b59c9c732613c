/*
 * Source of a packed long offset, read by AnchoredOffsetProvider on each positioning call.
 */
package app.compose.lambdas;

public interface OffsetProvider {
   long getOffset();
}
