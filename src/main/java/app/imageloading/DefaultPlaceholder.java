/*
 * Holds one shared placeholder value, built once at class load.
 */
package app.imageloading;

public abstract class DefaultPlaceholder {
    public static final v1.c_2 DEFAULT_PLACEHOLDER = new v1.c_2(1443599613, AndroidApiCompat.content, false);
}
