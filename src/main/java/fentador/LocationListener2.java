/*
 * A navigation handler that is also told about a chosen ProjectItem through onLocation.
 */
package fentador;

import app.reports2.ProjectItem;

import navigation.NavHandler;

public interface LocationListener2 extends NavHandler {
    void onLocation(ProjectItem projectItem);
}
