/*
 * Holds state for the project creation screen. It keeps a lifecycle scope bound to itself, an
 * atomic busy flag and a timed state built from a default state and a transform, and exposes that
 * state's source as state and its target as effects.
 */
package app.createproject.view

import app.analytics2.AnalyticsManager
import app.analytics3.ScreenViewEvent
import app.compose.util2.lifecycleScopeOf
import app.model.SystemServices
import app.project.ProjectCreator
import app.ui2.AnalyticsViewModel
import app.ui2.createTimedState
import app.ui4.DateFormats
import gr.c2_2
import java.util.concurrent.atomic.AtomicBoolean

class CreateProjectViewModel(
  private val projectCreatorFactory: ProjectCreator,
  private val dataServiceModuleApi: SystemServices,
  private val format: DateFormats,
  analyticsManager: AnalyticsManager
) : AnalyticsViewModel(analyticsManager) {

  /**
   * Must be set before its first read, or Kotlin throws UninitializedPropertyAccessException.
   */
  lateinit var callback: c2_2
  private val scope = lifecycleScopeOf(this)
  private val isCreating = AtomicBoolean(false)
  /**
   * projectState is not read until the lazy value is first accessed.
   */
  private val stateHolder = lazy {
    dataServiceModuleApi.projectState
  }

  private val sharedState = createTimedState(::defaultState, this::transformState)

  val state = sharedState.source
  val effects = sharedState.target

  /**
   * Tells the analytics base class which screen is shown.
   */
  override fun getScreenName(): ScreenViewEvent {
    return ScreenViewEvent.PROJECT_CREATE
  }
}
