/*
 * @Keep prevents shrinkers from removing or renaming this serializable navigation singleton.
 */
package com.obleza.feature.activities.overview.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import navigation.Argument

@Keep
@Serializable
object ScreenshotsRoot : Argument
