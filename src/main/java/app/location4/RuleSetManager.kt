/*
 * Keeps the current rule in ruleFlow and starts a watcher coroutine in the caller's scope the
 * first time a non-empty list arrives. Only the first rule of a list is used. An empty list clears
 * the rule, stops both executors and cancels the watcher, so the next non-empty list launches a
 * new one.
 */
package app.location4

import app.featureflags.FeatureFlagsHolder
import app.feature.AppLogger
import app.sync.PermissionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RuleSetManager(
  private val configServiceModule: FeatureFlagsHolder,
  private val timerExecutor: LocationWrapper,
  private val drivingExecutor: DrivingRuleExecutor,
  private val permissionService: PermissionManager,
) {

  private var ruleJob: Job? = null
  private val ruleFlow = MutableStateFlow<Any?>(null)

  /**
   * Synchronizing keeps the check and launch of ruleJob atomic, so concurrent calls cannot start
   * two watchers.
   */
  @Synchronized
  fun applyRules(rules: List<Any>, scope: CoroutineScope) {
    if (rules.isEmpty()) {
      AppLogger.instance.log("No rules to execute, stop all")
      ruleFlow.value = null
      timerExecutor.stop()
      drivingExecutor.stop()
      ruleJob?.cancel()
      ruleJob = null
      return
    }
    ruleFlow.value = rules[0]

    if (ruleJob == null) {
      AppLogger.instance.log("start listening for feature flags")
      ruleJob = scope.launch { watchFeatureFlags() }
    }
  }
}
