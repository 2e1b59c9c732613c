/*
 * Navigation step contract that adds showing ImageViewerData and closing to NavHandler and Step.
 */
package app.jobdetails;

import app.flow4.Step;
import app.viewer.ImageViewerData;
import ec.NavHandler;

public interface JobDetailsSheet extends NavHandler, Step {
    void show(ImageViewerData imageViewerData);
    void close();
}
