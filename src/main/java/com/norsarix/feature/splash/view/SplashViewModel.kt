/*
 * Decides where the splash screen leads once authentication settles. After a half-second pause,
 * the init coroutine collects the auth state and ignores UNKNOWN. It then hides the progress
 * indicator. An unauthenticated user gets a negative Result at once. An authenticated user's data
 * is loaded and used to set up system services before a positive Result is sent through events.
 */
package com.norsarix.feature.splash.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import authentication.AuthState
import authentication.AuthenticationService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import navigation.EventChannel
import navigation.EventChannelFactory
import session.SessionServiceApi
import splash.SplashEvent
import systemservice.SystemServiceModule

class SplashViewModel(
    private val authenticationService: AuthenticationService,
    private val systemServiceModule: SystemServiceModule,
    private val sessionServiceApi: SessionServiceApi

): ViewModel() {

    val events: EventChannel<SplashEvent> = EventChannelFactory.create(this)

    data class SplashState (
        val showProgress: Boolean

    )

    /**
     * Starts with progress shown, so the spinner stays visible during the initial delay and until
     * a known auth state arrives.
     */
    private val _state = MutableStateFlow(SplashState(showProgress = true))
    val uiState: StateFlow<SplashState> = _state.asStateFlow()



    init {
        viewModelScope.launch {
            // Waits 500 ms before the first look at the auth state, so the splash stays up at
            // least that long.
            delay(500)

            // Collection keeps running for the ViewModel's lifetime, so every later non-UNKNOWN
            // emission repeats the routing below.
            authenticationService.authState.filter { it != AuthState.UNKNOWN  }.cancellable().collect { authState ->

                _state.value = SplashState(showProgress = false)
                when (authState)  {

                    AuthState.AUTHENTICATED -> {
                        // openMain runs in its own coroutine, so the collector is not held while
                        // user data and setup are awaited.
                        viewModelScope.launch {
                            openMain()
                        }
                    }

                    AuthState.UNAUTHENTICATED -> {
                        events.send(SplashEvent.Result(null, false))
                    }
                    AuthState.UNKNOWN -> {
                        events.send(SplashEvent.Result(null, false))
                    }
                }

            }
        }

    }

    private suspend fun openMain() {

        // Steps run in order: user data is fetched before setup receives it, and the success event
        // is sent only after setup returns.
        await {
            authenticationService.getCurrentUserData()
        }.let { authData ->

            await {
                systemServiceModule.setup(authData)
            }

            events.send(SplashEvent.Result(null, true))
        }
    }
}
