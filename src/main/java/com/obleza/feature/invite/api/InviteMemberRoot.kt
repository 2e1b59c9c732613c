/*
 * Stateless serializable navigation argument with no fields, so one shared instance serves every
 * use.
 */
package com.obleza.feature.invite.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
object InviteMemberRoot : Argument
