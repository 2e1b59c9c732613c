/*
 * Annotation with no members; with no Retention given, it is kept only in class files.
 */
package app.coroutines.util;

public @interface MarkerAnnotation {
}
