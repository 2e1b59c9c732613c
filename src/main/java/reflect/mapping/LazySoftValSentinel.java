/*
 * Placeholder object that stands for a cached null value.
 */
package reflect.mapping;

public final class LazySoftValSentinel {
}
