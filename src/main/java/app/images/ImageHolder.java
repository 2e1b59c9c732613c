/*
 * Static slot for one shared ActivityRef, null until assigned, next to a singleton INSTANCE.
 */
package app.images;

public final class ImageHolder {
    public static final ImageHolder INSTANCE = new ImageHolder();

    public static ActivityRef sharedInstance;
}
