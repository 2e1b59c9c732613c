/*
 * Receives the core SDK's consent requests as a feature set and only logs them, granting or
 * refusing nothing.
 */
package app.core3

import com.obleza.norsarix.core.RequiredFeaturesCallback
import iu.logger
import java.util.EnumSet

class ConsentRequestCallback : RequiredFeaturesCallback() {
    /**
     * Handler method for requesting consent
     *
     */

    override fun invoke(features: EnumSet<*>) {
        logger.info("Consent request: $features")
    }
}
