/*
 * JobDetailsEvent carrying the ImageViewerData to request, fixed at construction.
 */
package app.jobdetails;

import app.viewer.ImageViewerData;

public final class RequestEffect implements JobDetailsEvent {
    public final ImageViewerData request;

    public RequestEffect(ImageViewerData imageViewerData) {
        this.request = imageViewerData;
    }
}
