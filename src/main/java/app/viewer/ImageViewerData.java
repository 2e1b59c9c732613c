/*
 * Value for an image viewer: title, subtitle, date text, image list and selected index. equals,
 * hashCode and toString all cover the five fields in that order.
 */
package app.viewer;

import app.coroutines2.MiscHelpers;
import app.inject2.HashUtils;
import app.lambdas.FragmentUtils;
import app.draratia.ProtoHelpers;

import java.util.ArrayList;

public final class ImageViewerData {
    public final String title;
    public final String subtitle;
    public final String dateText;
    public final ArrayList images;
    public final int selectedIndex;

    public ImageViewerData(String title, String subtitle, String dateText, ArrayList images, int selectedIndex) {
        this.title = title;
        this.subtitle = subtitle;
        this.dateText = dateText;
        // Keeps the caller's list itself, so later changes to it alter equals and hashCode
        // results.
        this.images = images;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImageViewerData) {
                ImageViewerData imageViewerData = (ImageViewerData) obj;
                // All three strings and images must be non-null; images match element by element,
                // in order.
                if (this.title.equals(imageViewerData.title) && this.subtitle.equals(imageViewerData.subtitle) && this.dateText.equals(imageViewerData.dateText) && this.images.equals(imageViewerData.images) && this.selectedIndex == imageViewerData.selectedIndex) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Strings fold in with multiplier 31, title first.
        int hash = FragmentUtils.combineHashString(FragmentUtils.combineHashString(this.title.hashCode() * 31, 31, this.subtitle), 31, this.dateText);
        // selectedIndex is added last without a multiplier, so indexes 2 and 3 give hashes exactly
        // 1 apart.
        return HashUtils.combineHashList(this.images, hash, 31) + this.selectedIndex;
    }

    @Override
    public final String toString() {
        StringBuilder concat5 = MiscHelpers.concat5("ImageViewerData(title=", this.title, ", subtitle=", this.subtitle, ", dateText=");
        concat5.append(this.dateText);
        concat5.append(", images=");
        concat5.append(this.images);
        concat5.append(", selectedIndex=");
        // joinReversed gets the index, the closing ")" and the builder to finish the text.
        return ProtoHelpers.joinReversed(this.selectedIndex, ")", concat5);
    }
}
