/*
 * Supplies a fixed LocationController, returning the same instance from every create() call.
 */
package app.location

import com.obleza.norsarix.core.LocationController
import com.obleza.norsarix.core.LocationControllerFactory

class FixedLocationControllerFactory(val locationController: LocationController) : LocationControllerFactory() {
    override fun create(): LocationController = locationController
}
