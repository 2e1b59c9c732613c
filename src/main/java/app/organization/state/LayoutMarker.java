/*
 * Marker interface that adds nothing to FormFieldSource.
 */
package app.organization.state;

import app.form2.FormFieldSource;

public interface LayoutMarker extends FormFieldSource {
}
