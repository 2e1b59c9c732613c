/*
 * Serializable object implementing Argument; it holds no state, so every reference is identical.
 */
package com.obleza.android.projects.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
object ProjectListRoot : Argument
