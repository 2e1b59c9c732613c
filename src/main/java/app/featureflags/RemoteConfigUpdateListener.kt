/*
 * Responds to real-time Remote Config updates by activating the fetched values and then
 * republishing the ConfigState; update errors are only logged.
 */
package app.featureflags

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import logging.AppLogger

class RemoteConfigUpdateListener(
    private val remoteConfigManager: RemoteConfigManager
) : ConfigUpdateListener {

    override fun onUpdate(configUpdate: ConfigUpdate) {
        AppLogger.instance.debug("Updated keys: ${configUpdate.updatedKeys}")
        remoteConfigManager.remoteConfig.activate()
            .addOnCompleteListener {
                remoteConfigManager.emitConfigState()
            }
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        AppLogger.instance.warn("Config update error with code: ${error.code}", error)
    }
}
