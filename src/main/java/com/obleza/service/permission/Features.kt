/*
 * Lists the permission feature identifiers in an enum marked @Keep for code shrinkers.
 */
package com.obleza.service.permission

import androidx.annotation.Keep

interface Features {

    @Keep
    enum class Id {
        FOREGROUND_LOCATION,
        FULL_LOCATION,
        ACTIVITY_RECOGNITION,
        NOTIFICATION,
        FULL_LOCATION_WITH_ACTIVITY_RECOGNITION,
    }
}
