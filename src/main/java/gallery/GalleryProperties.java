/*
 * Immutable pair of flags, allowImmersive and allowLandscape, with value equality; DEFAULT enables
 * both.
 */
package gallery;

public final class GalleryProperties {

    public static final GalleryProperties DEFAULT = new GalleryProperties(true, true);
    public final boolean allowImmersive;
    public final boolean allowLandscape;

    public GalleryProperties(boolean allowImmersive, boolean allowLandscape) {
        this.allowImmersive = allowImmersive;
        this.allowLandscape = allowLandscape;
    }

    /**
     * Equal only to another GalleryProperties whose two flags both match; null or any other type
     * gives false.
     */
    public final boolean equals(Object obj) {
        boolean flag;
        if (this == obj) {
            flag = true;
        } else if (obj instanceof GalleryProperties) {
            GalleryProperties galleryproperties = (GalleryProperties) obj;
            flag = false;
            if (allowImmersive == galleryproperties.allowImmersive &&
                    allowLandscape == galleryproperties.allowLandscape) {
                flag = true;
            }
        } else {
            return false;
        }
        return flag;
    }

    public final int hashCode() {
        // Uses the Boolean.hashCode values, 1231 for true and 1237 for false, combined with 31, so
        // equal objects share a hash; DEFAULT hashes to 1231 * 31 + 1231 = 39392.
        return ((allowImmersive ? 1231 : 1237) * 31)
                + (allowLandscape ? 1231 : 1237);
    }

    public final String toString() {
        // DEFAULT prints as GalleryProperties(allowImmersive=true, allowLandscape=true).
        return (new StringBuilder()).append("GalleryProperties(allowImmersive=")
                .append(allowImmersive)
                .append(", allowLandscape=").append(allowLandscape).append(')')
                .toString();
    }
}
