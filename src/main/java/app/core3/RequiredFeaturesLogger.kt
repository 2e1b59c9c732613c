package app.core3

import com.obleza.norsarix.core.RequiredFeaturesCallback
import iu.logger
import java.util.EnumSet

/**
 * Handler for callbacks that request client resources.
 *
 */

class RequiredFeaturesLogger : RequiredFeaturesCallback() {

    /**
     * Logging client service features
     *
     */

    override fun invoke(features: EnumSet<*>) = logger.info("Required features: $features")
}
