/*
 * Serializable argument carrying a token; with @Required, decoding fails when token is absent, so
 * the default only applies when the class is built in code.
 */
package com.obleza.feature.signup.account.confirm.api

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import navigation.Argument

@Serializable
data class AccountConfirmNavArgument(
    @Required val token: String = "no_token",
) : Argument
