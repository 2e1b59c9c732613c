/*
 * Pairs an AuthState with an optional id as a Listener.
 */
package app.signin

import app.auth.AuthState

class StateWithId(
    val state: AuthState,
    val id: Long?
) : Listener
